/*
 * Moves the app between screens, mostly by relaunching MainActivity with a path string and an
 * optional parameter stored as intent extras under NAVIGATION_PATH and NAVIGATION_PARAM. The For
 * You, My Coach and Calendar destinations first try to switch tabs on a live MainFragment and
 * relaunch only when none is attached. Login and the questionnaire are started for a result with
 * one shared request code. News is shown by adding a fragment into content_frame. Most methods
 * then set RESULT_OK on the calling activity, but only navigationToMainActivity also finishes it.
 */
package com.solbefen.bwom.presentation.main.deeplinks

import android.app.Activity
import android.content.Intent

import com.solbefen.bwom.R
import com.solbefen.bwom.newCode.presentation.ViewFactory
import com.solbefen.bwom.presentation.base.BaseActivity
import com.solbefen.bwom.presentation.base.NewBaseActivity
import com.solbefen.bwom.presentation.login.LoginActivity
import com.solbefen.bwom.presentation.main.MainActivity
import com.solbefen.bwom.presentation.main.MainFragment
import com.solbefen.bwom.presentation.news.NewsFragment
import com.solbefen.bwom.presentation.news.NewsListener
import com.solbefen.bwom.presentation.news.NewsViewConfiguration
import com.solbefen.bwom.presentation.test.InitialTestActivity

class Navigation {

    /**
     * Login and the questionnaire both use 111, so the code returned in onActivityResult cannot
     * tell those two flows apart.
     */
    private val INITIAL_REQUEST_CODE = 111

    companion object {
        /**
         * Intent extra key whose value is one of the path constants below.
         */
        const val NAVIGATION_PATH = "NAVIGATION_PATH"
        /**
         * Intent extra key for the optional parameter; it is written only when the parameter is
         * non-null.
         */
        const val NAVIGATION_PARAM = "NAVIGATION_PARAM"
        /**
         * Each path value is the same text as its constant name, e.g. TIMELINE_EXERCISE is
         * "TIMELINE_EXERCISE".
         */
        const val TIMELINE_EXERCISE = "TIMELINE_EXERCISE"
        const val TIMELINE_BLOG = "TIMELINE_BLOG"
        const val TIMELINE_CURIOSITY = "TIMELINE_CURIOSITY"
        const val TIMELINE_HABIT = "TIMELINE_HABIT"
        const val OBJECTIVES = "OBJECTIVES"
        const val FORYOU = "FORYOU"
        const val FORYOU_PRODUCT = "FORYOU_PRODUCT"
        const val MYCOACH = "MYCOACH"
        const val PROFILE = "PROFILE"
        const val NEXTSESSION = "NEXTSESSION"
        const val YOUVSOTHERS = "YOUVSOTHERS"
        const val CALENDAR = "CALENDAR"
        const val CALENDAR_NEWNOTE_EXERCISE = "CALENDAR_NEWNOTE_EXERCISE"
        const val CALENDAR_NEWNOTE = "CALENDAR_NEWNOTE"
        const val CALENDAR_NEWNOTE_BATHROOM = "CALENDAR_NEWNOTE_BATHROOM"
        const val CALENDAR_NEWNOTE_URINELEAK = "CALENDAR_NEWNOTE_URINELEAK"
        const val CALENDAR_NEWNOTE_SEX = "CALENDAR_NEWNOTE_SEX"
        const val ALLIANCE = "ALLIANCE"
    }

    /**
     * Builds the news fragment through ViewFactory.buildTermsFragment and adds it over
     * content_frame, passing true to loadFragmentAdding. It returns the fragment so the caller can
     * keep a reference to it.
     */
    fun navigateToNews(activity: BaseActivity, viewConfiguration: NewsViewConfiguration,
                       newsListener: NewsListener
    ): NewsFragment {

        val fragment = ViewFactory.buildTermsFragment(viewConfiguration, newsListener)

        (activity as BaseActivity).loadFragmentAdding(fragment, R.id.content_frame, true)
        return fragment
    }

    /**
     * Same steps as the BaseActivity overload, used for NewBaseActivity hosts; Kotlin picks the
     * overload from the argument's static type.
     */
    fun navigateToNews(activity: NewBaseActivity, viewConfiguration: NewsViewConfiguration,
                       newsListener: NewsListener
    ): NewsFragment {

        val fragment = ViewFactory.buildTermsFragment(viewConfiguration, newsListener)
        (activity).loadFragmentAdding(fragment, R.id.content_frame, true)
        return fragment
    }

    /**
     * The caller is finished after MainActivity starts, so it leaves the back stack, and its
     * RESULT_OK reaches whatever started it.
     */
    fun navigationToMainActivity(activity: BaseActivity) {
        val intent = MainActivity.makeIntent(activity)
        startActivity(activity, intent)
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    /**
     * The caller is not finished, so it stays under the login screen and receives login's result
     * with request code 111.
     */
    fun navigateToLogin(activity: BaseActivity) {
        val intent = LoginActivity.makeIntent(activity)
        startActivityForResult(activity, intent, INITIAL_REQUEST_CODE)
        activity.setResult(Activity.RESULT_OK)
    }

    fun navigateToQuestionnaire(activity: BaseActivity) {
        val intent = InitialTestActivity.makeIntent(activity)
        startActivityForResult(activity, intent, INITIAL_REQUEST_CODE)
        activity.setResult(Activity.RESULT_OK)
    }

    /**
     * A null param leaves out the NAVIGATION_PARAM extra, and only the path is sent.
     */
    fun navigateToTimeLineExercice(activity: BaseActivity, param: String?) {
        navigateToActivity(activity, TIMELINE_EXERCISE, param)
    }

    fun navigateToTimeLineBlog(activity: BaseActivity, param: String?) {
        navigateToActivity(activity, TIMELINE_BLOG, param)
    }

    fun navigateToTimeLineCuriosity(activity: BaseActivity, param: String?) {
        navigateToActivity(activity, TIMELINE_CURIOSITY, param)
    }

    fun navigateToTimeLineHabit(activity: BaseActivity, param: String?) {
        navigateToActivity(activity, TIMELINE_HABIT, param)
    }

    fun navigateToObjectives(activity: BaseActivity) {
        navigateToActivity(activity, OBJECTIVES, null)
    }

    /**
     * This is a tab destination, not a plain relaunch: it goes through selectTabBarIndex with
     * MainFragment's For You index.
     */
    fun navigateToForYou(activity: BaseActivity) {
        selectTabBarIndex(activity, MainFragment.TAB_FORYOU_INDEX, FORYOU)
    }

    fun navigateToForYouProduct(activity: BaseActivity, param: String?) {
        navigateToActivity(activity, FORYOU_PRODUCT, param)
    }

    fun navigateToMyCoach(activity: BaseActivity) {
        selectTabBarIndex(activity, MainFragment.TAB_COACH_INDEX, MYCOACH)
    }

    fun navigateToProfile(activity: BaseActivity) {
        navigateToActivity(activity, PROFILE, null)
    }

    fun navigateToNextSession(activity: BaseActivity) {
        navigateToActivity(activity, NEXTSESSION, null)
    }

    fun navigateToYouVsOthers(activity: BaseActivity) {
        navigateToActivity(activity, YOUVSOTHERS, null)
    }

    fun navigateToCalendar(activity: BaseActivity) {
        selectTabBarIndex(activity, MainFragment.TAB_CALENDAR_INDEX, CALENDAR)
    }

    fun navigateToNewNoteExercise(activity: BaseActivity) {
        navigateToActivity(activity, CALENDAR_NEWNOTE_EXERCISE, null)
    }

    fun navigateToNewNote(activity: BaseActivity) {
        navigateToActivity(activity, CALENDAR_NEWNOTE, null)
    }

    fun navigateToNewNoteBathroom(activity: BaseActivity) {
        navigateToActivity(activity, CALENDAR_NEWNOTE_BATHROOM, null)
    }

    fun navigateToNewNoteUrineLeak(activity: BaseActivity) {
        navigateToActivity(activity, CALENDAR_NEWNOTE_URINELEAK, null)
    }

    fun navigateToNewNoteSex(activity: BaseActivity) {
        navigateToActivity(activity, CALENDAR_NEWNOTE_SEX, null)
    }

    fun navigateToAlliance(activity: BaseActivity, param: String?) {
        navigateToActivity(activity, ALLIANCE, param)
    }

    private fun selectTabBarIndex(activity: BaseActivity, tabNumber: Int, navigationPath: String) {
        // Without a live MainFragment (cold start) MainActivity opens on the tab of the flow.
        val mainFragment = MainFragment.getInstance()
        // Falling back drops any parameter. For example, navigateToCalendar with no attached
        // fragment sends only NAVIGATION_PATH=CALENDAR.
        if (mainFragment == null || !mainFragment.isAdded) return navigateToActivity(activity, navigationPath, null)
        // Drops only the top back-stack entry of MainActivity, and the pop runs asynchronously.
        mainFragment.fragmentManager!!.popBackStack()
        // The tab switch is requested right away, before the pop queued above has run.
        mainFragment.selectTab(tabNumber)
    }

    // Restarts MainActivity with the target path (and optional parameter) as extras
    private fun navigateToActivity(activity: BaseActivity, navigationPath: String, param: String?) {
        val intent = MainActivity.makeIntent(activity)
        intent.putExtra(NAVIGATION_PATH, navigationPath)
        // Skipping a null value means the receiver finds the extra absent rather than present with
        // a null value.
        param?.let {
            intent.putExtra(NAVIGATION_PARAM, it)
        }
        startActivity(activity, intent)
        // The result is only recorded; the caller keeps running under the relaunched MainActivity.
        activity.setResult(Activity.RESULT_OK)
    }

    /**
     * Every plain launch in this class goes through this single wrapper.
     */
    private fun startActivity(activity: BaseActivity, intent: Intent) {
        activity.startActivity(intent)
    }

    /**
     * Used only by login and questionnaire, and always with INITIAL_REQUEST_CODE.
     */
    private fun startActivityForResult(activity: BaseActivity, intent: Intent, requestCode: Int) {
        activity.startActivityForResult(intent, requestCode)
    }

}
