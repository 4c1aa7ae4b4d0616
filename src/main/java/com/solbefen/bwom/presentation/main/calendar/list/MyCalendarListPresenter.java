/*
 * Turns the trackings stored for a date into a list of Notes grouped by note type and hands that
 * list to the view. Types are taken in the order of the noteType array. The first matching
 * tracking of each type adds a header row with a name and an icon, and then each matching tracking
 * adds its own row.
 */
package com.solbefen.bwom.presentation.main.calendar.list;

import android.content.Context;

import com.bzutils.LogBZ;
import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.controllers.NoteController;
import com.solbefen.bwom.domain.models.Notes;
import com.solbefen.bwom.domain.models.Tracking;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyCalendarListPresenter implements MyCalendarListContract.Presenter{
    private MyCalendarListContract.View view;
    private Context context;


    public MyCalendarListPresenter(Context context, MyCalendarListContract.View view) {
        this.context = context;
        this.view = view;
    }


    @Override
    public void start() {

    }

    @Override
    public void loadNotesForDate(Date date) {
        LogBZ.d("Loading notes for date: " + date);
        List<Tracking> trackings = NoteController.getTrackingsForDate(date);
        // With no results or no context, the view is left unchanged.
        if (trackings != null && context != null){
            List<Notes> result = new ArrayList<>();
            String[] noteTypes = context.getResources().getStringArray(R.array.noteType);
            String[] noteNames = context.getResources().getStringArray(R.array.noteButtons);
            // noteButtons must have at least as many entries as noteType, because names are paired
            // with types by index.
            for (int i=0; i < noteTypes.length;i++){
                String noteType = noteTypes[i];
                Notes note = new Notes(noteNames[i],0, getIconForTrackingType(i));
                for(Tracking tracking : trackings){
                    if (noteType.equals(tracking.getType())){
                        if (!result.contains(note)) {
                            result.add(note);
                        }
                        // For example, two trackings of one type give that type's header followed
                        // by two rows that carry the tracking ids.
                        result.add(new Notes(tracking.getId(),1));
                    }
                }
            }
            view.showNotes(result);
        }
    }

    /**
     * The icon is chosen by the index in the noteType array, not by the type string, and any index
     * past 4 gets the exercise icon.
     */
    private int getIconForTrackingType(int type) {
        switch (type) {
            case 0:
                return R.drawable.calendar_icon_regla_blue;
            case 1:
                return R.drawable.calendar_icon_exercise;
            case 2:
                return R.drawable.calendar_icon_bath;
            case 3:
                return R.drawable.calendar_icon_orina;
            case 4:
                return R.drawable.calendar_icon_sex;
        }

        return R.drawable.calendar_icon_exercise;
    }
}
