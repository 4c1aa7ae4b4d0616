/*
 * Feeds a RecyclerView timeline of HomeItem entries and turns each entry into one of ten card
 * layouts. getItemViewType maps an item's type to a view-type constant, and for content items it
 * also checks whether the item is completed. onCreateViewHolder inflates the matching layout into
 * a BaseHolder subclass, which looks up its own views. onBindViewHolder then shows or hides the
 * shared left date line and calls a configure method for the view type. Last, it tags the card
 * with its item and attaches the shared click listener. Header rows build their day number, label
 * and colour from the item's date, and today gets its own label and colour.
 */
package com.solbefen.bwom.presentation.adapters;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bzutils.BZUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.controllers.ObjectivesController;
import com.solbefen.bwom.domain.models.HomeItem;
import com.solbefen.bwom.domain.models.realm.TimelineMessage;
import com.solbefen.bwom.presentation.base.BaseActivity;
import com.solbefen.bwom.presentation.custom.cell.BigImageCellView;
import com.solbefen.bwom.presentation.custom.cell.BuyPlanCellView;
import com.solbefen.bwom.presentation.custom.cell.CoachQuestionCellView;
import com.solbefen.bwom.presentation.custom.cell.CompletedOptionsCellView;
import com.solbefen.bwom.presentation.custom.cell.WelcomeCellView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CustomPlanAdapter extends RecyclerView.Adapter<CustomPlanAdapter.BaseHolder>{

    /**
     * View-type ids that getItemViewType returns and that onCreateViewHolder and onBindViewHolder
     * switch on. getItemViewType returns several of them as bare literals (0, 1, 2, 3, 4, 5), so
     * renumbering a constant means changing those literals too.
     */
    private final int HEADER = 0;
    private final int WELCOME = 1;
    private final int COMPLETED_OPTIONS = 2;
    private final int BIG_IMAGE = 3;
    private final int CONGRATULATIONS = 4;
    private final int BUY_PLAN = 5;
    private final int WELCOME_COMPLETED = 6;
    private final int GOAL_ACTIVATION = 7;
    private final int GOAL_REACTIVATION = 8;
    private final int COACH_QUESTION = 9;


    /**
     * Backing list for every position. getItems hands out this same list, so items added or
     * removed through it appear only after the caller notifies the adapter, as RecyclerView
     * requires.
     */
    private List<HomeItem> items = new ArrayList<>();
    private BaseActivity activity;
    /**
     * Shared handler attached to each row's cardView, the buy-plan card, the reactivation
     * container and the knowledge share action. Before it is attached, each of those views gets
     * its HomeItem as tag.
     */
    private View.OnClickListener onItemClickListener;
    /**
     * Position at which a header row shows its bottom line. With the default of 1, a header at
     * position 1 shows both its top and bottom lines.
     */
    private int totalCards = 1;
    /**
     * Read on every bind to show or hide each holder's dateLine. Changing it affects only rows
     * that are bound afterwards.
     */
    private boolean showLeftLine = true;

    /**
     * Common holder type. cardView and dateLine stay null unless a subclass assigns them, and
     * onBindViewHolder skips the date-line and click setup for whichever is null, as happens for
     * header and congratulations rows.
     */
    class BaseHolder extends RecyclerView.ViewHolder {
        View cardView;
        ImageView dateLine;
        BaseHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Keeps the activity for layout inflation and for the string and colour lookups made in every
     * bind.
     */
    public CustomPlanAdapter(BaseActivity activity) {
        super();
        this.activity = activity;
    }


    /**
     * Inflates one layout per view type without attaching it, because RecyclerView attaches the
     * view itself. WELCOME and GOAL_ACTIVATION share the welcome layout and holder, and
     * CONGRATULATIONS and GOAL_REACTIVATION share the congratulations one; only their bind methods
     * differ. Any other type, including the -1 that getItemViewType returns for an unlisted item
     * type, falls through to null.
     */
    @Override
    public CustomPlanAdapter.BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER:
                return new HeaderHolder(activity.getLayoutInflater().inflate(R.layout.adapter_custom_plan_header_cell, parent, false));
            case WELCOME:
            case GOAL_ACTIVATION:
                return new WelcomeHolder(activity.getLayoutInflater().inflate(R.layout.adapter_custom_cardview_welcome, parent, false));
            case COMPLETED_OPTIONS:
                return new CompletedOptionsHolder(activity.getLayoutInflater().inflate(R.layout.adapter_custom_cardview_article_evaluation, parent, false));
            case BIG_IMAGE:
                return new BigImageHolder(activity.getLayoutInflater().inflate(R.layout.adapter_custom_cardview_article, parent, false));
            case CONGRATULATIONS:
            case GOAL_REACTIVATION:
                return new CongratulationsHolder(activity.getLayoutInflater().inflate(R.layout.adapter_custom_cardview_congratulations, parent, false));
            case BUY_PLAN:
                return new BuyPlanHolder(activity.getLayoutInflater().inflate(R.layout.adapter_custom_cardview_buyplan, parent, false));
            case WELCOME_COMPLETED:
                return new WelcomeCompletedHolder(activity.getLayoutInflater().inflate(R.layout.adapter_custom_cardview_welcome_completed, parent, false));
            case COACH_QUESTION:
                return new CoachQuestionHolder(activity.getLayoutInflater().inflate(R.layout.adapter_custom_cardview_coach_question, parent, false));
        }
        return null;
    }


    /**
     * Binds in a fixed order: date line, then the per-type configure method, then tag and click
     * listener on cardView. Because the listener is set last, it replaces any listener a configure
     * method put on the same view. WELCOME_COMPLETED has no case here, so those rows get only the
     * date-line and click setup.
     */
    @Override
    public void onBindViewHolder(CustomPlanAdapter.BaseHolder holder, int position) {
        HomeItem item =  items.get(position);
        if(holder != null) {

            if (holder.dateLine != null) {
                holder.dateLine.setVisibility(showLeftLine ? View.VISIBLE : View.GONE);
            }

            // The casts inside the configure methods rely on this value matching the holder class
            // that onCreateViewHolder created for the same type.
            switch (getItemViewType(position)) {

                case HEADER:
                    configureHeaderHolder(holder, position, item);
                    break;

                case WELCOME:
                    configureWelcomeHolder(holder, item);
                    break;

                case COMPLETED_OPTIONS:
                    configureCompletedOptionsHolder(holder, position, item);
                    break;

                case BIG_IMAGE:
                    configureBigImageHolder(holder, item);
                    break;

                case CONGRATULATIONS:
                    configureCongratulationsHolder(holder, item);
                    break;

                case BUY_PLAN:
                    configureBuyPlanHolder(holder, item);
                    break;

                case GOAL_ACTIVATION:
                    configureActivationHolder(holder, item);
                    break;

                case GOAL_REACTIVATION:
                    configureReactivationHolder(holder, item);
                    break;
                case COACH_QUESTION: {
                    configureCoachQuestionHolder(holder, item);
                    break;
                }
            }
            // The tag carries the HomeItem that the shared listener receives through the clicked
            // view. Rows whose holder has no cardView get neither the tag nor the listener.
            if (holder.cardView != null){
                holder.cardView.setTag(item);
                holder.cardView.setOnClickListener(onItemClickListener);
            }
        }

    }

    /**
     * Header rows carry only a date. The circle shows the day of the month (a date on the 5th
     * shows "5"). Below it sits the month name or today's label, and the background is pink
     * instead of gray when the date is today.
     */
    private void configureHeaderHolder(CustomPlanAdapter.BaseHolder holder, int position,HomeItem item){

        HeaderHolder headerHolder = (HeaderHolder) holder;
        
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(item.getDate());

        headerHolder.dayNumber.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        headerHolder.dayName.setText(getDayText(item.getDate()));
        headerHolder.dayBackground.setBackgroundColor(getDayBackground(item.getDate()));


        // Only position 0 hides the top line, and only position == totalCards shows the bottom
        // line. Every other position shows the top line and hides the bottom line.
        headerHolder.lineTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        headerHolder.lineBottom.setVisibility(position != 0 && position == totalCards ? View.VISIBLE : View.GONE);

    }

    /**
     * Sets up the welcome card with the fireworks image and the button image shown, calling update
     * after the setters. The null listener set here is replaced by onItemClickListener in
     * onBindViewHolder's cardView step, because it is the same view.
     */
    private void configureWelcomeHolder(CustomPlanAdapter.BaseHolder holder, HomeItem item){

        WelcomeCellView cardView = (WelcomeCellView) ((WelcomeHolder)holder).cardView;
        cardView.setMessage(item.getMessage());
        cardView.setImage(R.drawable.ilus_fireworks_single);
        cardView.showButtonImage();
        cardView.update();
        cardView.setOnClickListener(null);
    }

    /**
     * Uncompleted content card. The type label comes from the item type's string resource, then a
     * per-type method fills in the rest. getItemViewType routes only the seven types handled below
     * to this layout, each only when not completed; AVISO is always routed here.
     */
    private void configureBigImageHolder(CustomPlanAdapter.BaseHolder holder, HomeItem item){

        BigImageCellView cardView = (BigImageCellView) ((BigImageHolder)holder).cardView;
        cardView.setType(activity.getString(item.getType().getText()));

        switch (item.getType()) {
            case EXERCISE:
                configureExerciseCell(item, cardView);
                break;
            case CURIOSITY:
                configureCuriosityCell(item, cardView);
                break;
            case HABIT:
                configureHabitCell(item, cardView);
                break;
            case PRACTICE:
                configurePracticeCell(item, cardView);
                break;
            case EXPLORATION:
                configureExplorationCell(item, cardView);
                break;
            case KNOWLEDGE:
                configureKnowledgeCell(item, cardView);
                break;
            case AVISO:
                configureNoticeCell(cardView);
                break;
        }
    }

    /**
     * Sets the placeholder first and replaces it with the image URL only when the exercise has a
     * normal image, so every bind sets a header whether or not an image exists.
     */
    private void configureExerciseCell(HomeItem item, BigImageCellView cardView) {
        cardView.setTitle(item.getExercise().getName());
        cardView.setTime(activity.getString(R.string.custom_plan_notice_time, item.getExercise().getTime()));

        cardView.setHeader(R.drawable.placeholder_logo);
        if(item.getExercise().getNormalImage() != null) {
            cardView.setHeader(item.getExercise().getNormalImage().getUrl());
        }
        
        cardView.setDescription(item.getExercise().getDescription());


        cardView.setObjective( item.getExercise().getGoalId(), ObjectivesController.getColor(item.getExercise().getGoalColor()),
            item.getExercise().getGoalTitle());
    }

    /**
     * Curiosity and habit cards use a fixed illustration and clear the description. Their time
     * text is the reading time placed into the custom_plan_notice_time string.
     */
    private void configureCuriosityCell(HomeItem item, BigImageCellView cardView) {
        cardView.setHeader(R.drawable.ilus_curiosidad);
        cardView.setTitle(item.getCuriosity().getTitle());
        cardView.setTime(activity.getString(R.string.custom_plan_notice_time, item.getCuriosity().getReadingTime()));
        cardView.setDescription(null);

        cardView.setObjective(
                item.getCuriosity().getGoalId(),
                ObjectivesController.getColor(item.getCuriosity().getGoalColor()),
                item.getCuriosity().getGoalTitle());
    }

    /**
     * Same steps as the curiosity card, using the habit illustration and the habit's reading time.
     */
    private void configureHabitCell(HomeItem item, BigImageCellView cardView) {

        cardView.setHeader(R.drawable.three_circling_arrows);
        cardView.setTitle(item.getHabit().getTitle());
        cardView.setTime(activity.getString(R.string.custom_plan_notice_time, item.getHabit().getReadingTime()));
        cardView.setDescription(null);

        cardView.setObjective(
                item.getHabit().getGoalId(),
                ObjectivesController.getColor(item.getHabit().getGoalColor()),
                item.getHabit().getGoalTitle());
    }

    /**
     * Practices use setHeaderIcon rather than setHeader, and the card's title is the practice's
     * subtitle.
     */
    private void configurePracticeCell(HomeItem item, BigImageCellView cardView) {
        cardView.setHeaderIcon(R.drawable.ico_practices);
        cardView.setTitle(item.getPractice().getSubtitle());
        cardView.setTime(activity.getString(R.string.custom_plan_notice_time, item.getPractice().getTime()));
        cardView.setDescription(null);

        cardView.setObjective(
                item.getPractice().getGoalId(),
                ObjectivesController.getColor(item.getPractice().getGoalColor()),
                item.getPractice().getGoalTitle());
    }

    /**
     * Explorations pass no goal here, so the objective area is hidden rather than filled.
     */
    private void configureExplorationCell(HomeItem item, BigImageCellView cardView) {
        cardView.setHeaderIcon(R.drawable.ico_explorations);
        cardView.setTitle(item.getExploration().getTitle());
        cardView.setTime(activity.getString(R.string.custom_plan_notice_time, item.getExploration().getTime()));
        cardView.setDescription(null);
        cardView.hideObjective();
    }

    /**
     * Same placeholder-then-image order as the exercise card, but the knowledge image is passed
     * directly instead of through getUrl.
     */
    private void configureKnowledgeCell(HomeItem item, BigImageCellView cardView) {
        cardView.setHeader(R.drawable.placeholder_logo);
        if(item.getKnowledge().getImage() != null){
            cardView.setHeader(item.getKnowledge().getImage());
        }

        cardView.setDescription(item.getKnowledge().getDescription());
        cardView.setTitle(item.getKnowledge().getTitle());
        cardView.setTime(activity.getString(R.string.custom_plan_notice_time, item.getKnowledge().getReadingTime()));

        cardView.setObjective(item.getKnowledge().getGoalId(), ObjectivesController.getColor(item.getKnowledge().getGoalColor()),
                item.getKnowledge().getGoalTitle());

    }

    /**
     * Notice cards show only the fireworks illustration: title, time and description are cleared
     * and the objective is hidden.
     */
    private void configureNoticeCell(BigImageCellView cardView) {
        cardView.setHeader(R.drawable.ilus_fireworks);
        cardView.setTitle(null);
        cardView.setTime(null);
        cardView.setDescription(null);
        cardView.hideObjective();
    }

    /**
     * Completed content card. Whatever the item type, every bind clears the coach question and
     * hides the coach icon before or after the per-type setup.
     */
    private void configureCompletedOptionsHolder(CustomPlanAdapter.BaseHolder holder, int position, HomeItem item){

        CompletedOptionsHolder completedHolder = (CompletedOptionsHolder) holder;
        CompletedOptionsCellView cardView = (CompletedOptionsCellView) completedHolder.cardView;
        // items.get(position) is the same HomeItem as item, read again from the list.
        cardView.setType(activity.getString(items.get(position).getType().getText()));
        cardView.setCoachQuestion(null);

        switch (item.getType()) {
            case EXERCISE:
                configureExerciseCompletedCell(item, cardView);
                break;
            case CURIOSITY:
                configureCuriosityCompletedCell(item, cardView);
                break;
            case HABIT:
                configureHabitCompletedCell(item, cardView);
                break;
            case PRACTICE:
                configurePracticeCompletedCell(item, cardView);
                break;
            case EXPLORATION:
                configureExplorationCompletedCell(item, cardView);
                break;
            case KNOWLEDGE:
                configureKnowledgeCompletedCell(item, cardView);
                break;
            case AVISO:
                configureNoticeCompletedCell(cardView);
                break;
        }
        completedHolder.coachIcon.setVisibility(View.GONE);
    }

    /**
     * Uses the small image where the uncompleted exercise card uses the normal one, and passes the
     * repeat label to showShare. Time goes through formatTime, so a null time sets null instead of
     * being formatted.
     */
    private void configureExerciseCompletedCell(HomeItem item, CompletedOptionsCellView cardView) {
        cardView.setHeader(R.drawable.placeholder_logo);
        if(item.getExercise().getSmallImage() != null){
            cardView.setHeader(item.getExercise().getSmallImage().getUrl());
        }
        cardView.showShare(activity.getString(R.string.custom_plan_repeat));
        cardView.setDescription(item.getExercise().getDescription());
        cardView.setTitle(item.getExercise().getName());
        cardView.setTime(formatTime(item.getExercise().getTime()));

        cardView.setObjective(item.getExercise().getGoalId(), ObjectivesController.getColor(item.getExercise().getGoalColor()),
            item.getExercise().getGoalTitle());
    }

    /**
     * The single-argument showShare(null) is used for every completed type except exercise and
     * knowledge, which pass a label.
     */
    private void configureCuriosityCompletedCell(HomeItem item, CompletedOptionsCellView cardView) {

        cardView.setHeader(R.drawable.ilus_curiosidad);
        cardView.showShare(null);
        cardView.setDescription(null);
        cardView.setTitle(item.getCuriosity().getTitle());
        cardView.setTime(formatTime(item.getCuriosity().getReadingTime()));

        cardView.setObjective(
                item.getCuriosity().getGoalId(),
                ObjectivesController.getColor(item.getCuriosity().getGoalColor()),
                item.getCuriosity().getGoalTitle());
    }

    private void configureHabitCompletedCell(HomeItem item, CompletedOptionsCellView cardView) {

        cardView.setHeader(R.drawable.three_circling_arrows);
        cardView.showShare(null);
        cardView.setDescription(null);
        cardView.setTitle(item.getHabit().getTitle());
        cardView.setTime(formatTime(item.getHabit().getReadingTime()));

        cardView.setObjective(
                item.getHabit().getGoalId(),
                ObjectivesController.getColor(item.getHabit().getGoalColor()),
                item.getHabit().getGoalTitle());
    }

    /**
     * Unlike the uncompleted practice card, the practice icon goes through setHeader here.
     */
    private void configurePracticeCompletedCell(HomeItem item, CompletedOptionsCellView cardView) {
        cardView.setHeader(R.drawable.ico_practices);
        cardView.showShare(null);
        cardView.setTitle(item.getPractice().getSubtitle());
        cardView.setDescription(null);
        cardView.setTime(formatTime(item.getPractice().getTime()));

        cardView.setObjective(
                item.getPractice().getGoalId(),
                ObjectivesController.getColor(item.getPractice().getGoalColor()),
                item.getPractice().getGoalTitle());
    }

    private void configureExplorationCompletedCell(HomeItem item, CompletedOptionsCellView cardView) {
        cardView.setHeader(R.drawable.ico_explorations);
        cardView.showShare(null);
        cardView.setTitle(item.getExploration().getTitle());
        cardView.setDescription(null);
        cardView.setTime(formatTime(item.getExploration().getTime()));
        cardView.hideObjective();
    }

    /**
     * The share action receives the congrats label, the adapter's click listener and the knowledge
     * id. This is the only completed card that hands the listener to its share action.
     */
    private void configureKnowledgeCompletedCell(HomeItem item, CompletedOptionsCellView cardView) {

        cardView.setHeader(R.drawable.placeholder_logo);
        if(item.getKnowledge().getImage() != null){
            cardView.setHeader(item.getKnowledge().getImage());
        }
        cardView.showShare(activity.getString(R.string.custom_plan_congrats_share), onItemClickListener,  item.getKnowledge().getId());
        cardView.setDescription(null);
        cardView.setTitle(item.getKnowledge().getTitle());
        cardView.setTime(formatTime(item.getKnowledge().getReadingTime()));

        cardView.setObjective(item.getKnowledge().getGoalId(), ObjectivesController.getColor(item.getKnowledge().getGoalColor()),
                item.getKnowledge().getGoalTitle());
    }

    /**
     * Returns null for a null time; otherwise it returns the custom_plan_notice_time string
     * formatted with the time. For example, "10" yields that template with "10" inserted.
     */
    private String formatTime(String time){
        String formatTime = null;
        if (time != null) {
            formatTime = activity.getString(R.string.custom_plan_notice_time, time);
        }
        return formatTime;
    }

    private void configureNoticeCompletedCell(CompletedOptionsCellView cardView) {
        cardView.setHeader(R.drawable.ilus_fireworks);
        cardView.showShare(null);
        cardView.setDescription(null);
    }

    /**
     * The buy-plan card gets its tag and listener before update, and onBindViewHolder then sets
     * the same tag and listener on this view again.
     */
    private void configureBuyPlanHolder(CustomPlanAdapter.BaseHolder holder, HomeItem item){
        BuyPlanCellView cardView = (BuyPlanCellView) ((BuyPlanHolder)holder).cardView;
        cardView.setMessage(item.getMessage());
        cardView.setTag(item);
        cardView.setOnClickListener(onItemClickListener);
        cardView.update();
    }

    /**
     * Congratulations rows show the message title and body beside the medal image. A background
     * colour of 0 is fully transparent, so no fill is drawn behind the medal.
     */
    private void configureCongratulationsHolder(CustomPlanAdapter.BaseHolder holder, HomeItem item){
        CongratulationsHolder congratulationsHolder = (CongratulationsHolder) holder;

        TimelineMessage message = item.getMessage();
        congratulationsHolder.title.setText(message.getTitle());
        congratulationsHolder.description.setText(message.getBody());
        congratulationsHolder.image.setImageResource(R.drawable.ilus_medalla);
        congratulationsHolder.image.setBackgroundColor(0);
    }

    /**
     * Reactivation rows reuse the congratulations layout, with the coach image on a rounded white
     * shadow. This holder has no cardView, so the item tag and click listener go on the container
     * instead.
     */
    private void configureReactivationHolder(CustomPlanAdapter.BaseHolder holder, HomeItem item){
        CongratulationsHolder congratulationsHolder = (CongratulationsHolder) holder;

        TimelineMessage message = item.getMessage();
        congratulationsHolder.title.setText(message.getTitle());
        congratulationsHolder.description.setText(message.getBody());
        congratulationsHolder.image.setBackgroundResource(R.drawable.rounded_white_shadow);
        congratulationsHolder.image.setImageResource(R.drawable.coach_small);
        congratulationsHolder.container.setTag(item);
        congratulationsHolder.container.setOnClickListener(onItemClickListener);
    }

    /**
     * Goal activation uses the welcome layout with its own image and the button image hidden.
     */
    private void configureActivationHolder(CustomPlanAdapter.BaseHolder holder, HomeItem item){
        WelcomeCellView cardView = (WelcomeCellView) ((WelcomeHolder)holder).cardView;
        cardView.setMessage(item.getMessage());
        cardView.setImage(R.drawable.objectives_new);
        cardView.hideButtonImage();
        cardView.update();
    }

    /**
     * Coach-question rows show the message and make the coach icon visible, the opposite of what
     * completed cards do.
     */
    private void configureCoachQuestionHolder(CustomPlanAdapter.BaseHolder holder, HomeItem item){
        CoachQuestionHolder coachQuestionHolder = (CoachQuestionHolder) holder;
        CoachQuestionCellView cardView = (CoachQuestionCellView) coachQuestionHolder.cardView;
        cardView.setMessage(item.getMessage());
        cardView.update();
        coachQuestionHolder.coachIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        if(items != null){
            return items.size();
        }
        return 0;
    }

    /**
     * Content items map to COMPLETED_OPTIONS (2) when completed and to BIG_IMAGE (3) otherwise;
     * for example, a HABIT whose isCompleted is false returns 3. AVISO always returns 3, WELCOME
     * returns WELCOME_COMPLETED or WELCOME depending on the item's own completed flag, and an
     * unlisted type returns -1. Each content case reads its typed payload, so that payload must be
     * non-null for the item's type.
     */
    @Override
    public int getItemViewType(int position) {
        HomeItem item =  items.get(position);
        switch (item.getType()) {

            case EXERCISE: return item.getExercise().getCompleted() ? 2 : 3;
            case CURIOSITY: return !item.getCuriosity().isCompleted() ? 3 : 2;
            case HABIT: return !item.getHabit().isCompleted() ? 3 : 2;
            case PRACTICE: return !item.getPractice().isCompleted() ? 3 : 2;
            case EXPLORATION: return !item.getExploration().isCompleted() ? 3 : 2;
            case KNOWLEDGE: return !item.getKnowledge().isCompleted() ? 3 : 2;
            case AVISO: return 3;
            case HEAD: return 0;
            case INFORM: return COACH_QUESTION;
            case ACTIVATION_GOAL: return GOAL_ACTIVATION;
            case WELCOME: return item.isCompleted() ? WELCOME_COMPLETED : 1;
            case BUYPLAN: return 5;
            case REACTIVATION_GOAL: return GOAL_REACTIVATION;
            case CONGRATULATIONS: return 4;
            default: return -1;
        }

    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<HomeItem> getItems() {
        return items;
    }

    /**
     * Takes effect the next time each row is bound.
     */
    public void setShowLeftLine(boolean showLeftLine) {
        this.showLeftLine = showLeftLine;
    }

    /**
     * Gray by default, and pink when isToday says the date falls on today.
     */
    private int getDayBackground(Date date) {
        int color = ContextCompat.getColor(activity, R.color.bw_gray);
        if (isToday(date)) {
            color = ContextCompat.getColor(activity, R.color.bw_pink);
        }
        return color;
    }

    /**
     * Formats the date with pattern "MMMM" and upper-cases the result. If the date is today, the
     * custom_plan_date_today string is shown instead.
     */
    private String getDayText(Date date) {
        String dateText = BZUtils.dateToString(date,"MMMM").toUpperCase();
        if (isToday(date)) {
            dateText = activity.getString(R.string.custom_plan_date_today);
        }
        return  dateText;

    }

    /**
     * Compares day of year and year, both in the default calendar's time zone. A date on day 60 of
     * last year is not today, even though its day of year matches.
     */
    private boolean isToday(Date date) {
        Calendar today = Calendar.getInstance();
        Calendar calendarEntry = Calendar.getInstance();
        calendarEntry.setTime(date);

        return today.get(Calendar.DAY_OF_YEAR) == calendarEntry.get(Calendar.DAY_OF_YEAR) &&
            today.get(Calendar.YEAR) == calendarEntry.get(Calendar.YEAR);
    }

    /**
     * The coach-question and completed-options layouts look up their date line and coach icon
     * under the same ids, each inside its own inflated layout.
     */
    private class CoachQuestionHolder extends BaseHolder {

        RoundedImageView coachIcon;

        CoachQuestionHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.my_plan_coach_question);
            dateLine = (ImageView)itemView.findViewById(R.id.article_evaluation_cell_linear_imageView);
            coachIcon = (RoundedImageView)itemView.findViewById(R.id.cardview_round);
        }
    }

    private class CompletedOptionsHolder extends BaseHolder {

        RoundedImageView coachIcon;
        CompletedOptionsHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.my_plan_article_evaluation);
            dateLine = (ImageView)itemView.findViewById(R.id.article_evaluation_cell_linear_imageView);
            coachIcon = (RoundedImageView)itemView.findViewById(R.id.cardview_round);
        }
    }

    private class BigImageHolder extends BaseHolder {
        BigImageHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.my_plan_article);
            dateLine = (ImageView)itemView.findViewById(R.id.article_cell_linear_imageView);
        }
    }

    /**
     * The buy-plan, welcome and welcome-completed layouts all take their date line from the
     * exercise_cell id.
     */
    private class BuyPlanHolder extends BaseHolder {
        BuyPlanHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.my_plan_buy_plan);
            dateLine = (ImageView)itemView.findViewById(R.id.exercise_cell_linear_imageView);
        }
    }

    private class WelcomeCompletedHolder extends BaseHolder {
        WelcomeCompletedHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.my_plan_welcome_completed);
            dateLine = (ImageView)itemView.findViewById(R.id.exercise_cell_linear_imageView);
        }
    }

    private class WelcomeHolder extends BaseHolder {
        WelcomeHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.my_plan_welcome);
            dateLine = (ImageView)itemView.findViewById(R.id.exercise_cell_linear_imageView);
        }
    }


    /**
     * Leaves cardView and dateLine unset, so header rows get no click listener and ignore
     * showLeftLine. Their own top and bottom lines are set in configureHeaderHolder.
     */
    private class HeaderHolder extends BaseHolder {

        ImageView lineTop;
        ImageView lineBottom;
        TextView dayNumber;
        TextView dayName;
        RoundedImageView dayBackground;

        HeaderHolder(View itemView) {
            super(itemView);
            lineTop = (ImageView)itemView.findViewById(R.id.line_top);
            lineBottom = (ImageView)itemView.findViewById(R.id.line_bottom);

            dayNumber = (TextView)itemView.findViewById(R.id.day_number);
            dayName = (TextView)itemView.findViewById(R.id.day_name);
            dayBackground = (RoundedImageView)itemView.findViewById(R.id.rounded_holder_day);
        }
    }


    /**
     * Leaves cardView and dateLine unset. Clicks for reactivation rows are attached to container
     * in configureReactivationHolder.
     */
    private class CongratulationsHolder extends BaseHolder {
        TextView title;
        TextView description;
        LinearLayout container;
        ImageView image;

        CongratulationsHolder(View itemView) {
            super(itemView);

            title = (TextView)itemView.findViewById(R.id.title_congrats_plan);
            description = (TextView)itemView.findViewById(R.id.description_congrats_plan);
            container = (LinearLayout)itemView.findViewById(R.id.congratulation_container);
            image = (ImageView)itemView.findViewById(R.id.header_advisee_plan);
        }
    }

}
