/*
 * Lists the notes recorded on one date and keeps that list current. configView restores the date,
 * builds the recycler and asks the presenter for notes. The notes come back through showNotes to
 * the adapter. It also subscribes to the Realm tracking results for that date, so any change
 * reloads the list. Tapping a cell opens the note type screen for that cell's tag.
 */
package com.solbefen.bwom.presentation.main.calendar.list;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.controllers.NoteController;
import com.solbefen.bwom.domain.models.Notes;
import com.solbefen.bwom.domain.models.Tracking;
import com.solbefen.bwom.presentation.adapters.CalendarListAdapter;
import com.solbefen.bwom.presentation.base.BaseFragment;
import com.solbefen.bwom.presentation.noteType.NoteTypeActivity;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.Date;
import java.util.List;

public class MyCalendarListFragment extends BaseFragment<MyCalendarListContract.Presenter> implements MyCalendarListContract.View, View.OnClickListener, RealmChangeListener<RealmResults<Tracking>> {
    private CalendarListAdapter adapter;
    private Date date;
    private RealmResults<Tracking> trackings;

    /**
     * The date is held in a field and also kept in the fragment arguments.
     */
    public static MyCalendarListFragment newInstance(Date date) {
        MyCalendarListFragment fragment = new MyCalendarListFragment();
        fragment.date = date;
        Bundle args = new Bundle();
        args.putSerializable("date", date);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_calendar_notelist;
    }

    @Override
    public void configToolbar() {
    }

    @Override
    protected void configView(View v) {
        // When the fragment is recreated this field is empty, so the date is read back from the
        // arguments set in newInstance.
        if (date == null && getArguments() != null) {
            date = (Date) getArguments().getSerializable("date");
        }
        // The adapter must exist before loading, because the presenter answers through showNotes,
        // which uses the adapter.
        setUpRecycler();
        // A presenter given through setPresenter is kept; otherwise a default one is built with
        // this fragment as its view.
        if (presenter == null) {
            presenter = new MyCalendarListPresenter(getContext(), this);
        }
        presenter.loadNotesForDate(date);
        // Held in a field so the change listener can be removed in onDestroy.
        trackings = NoteController.getTrackingsForDate(date);
        if (trackings != null) {
            trackings.addChangeListener(this);
        }
    }

    private void setUpRecycler() {
        RecyclerView recycler = $(R.id.custom_calendar_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new CalendarListAdapter(getBaseActivity());
        adapter.setOnItemClickListener(this);
        recycler.setAdapter(adapter);
    }

    @Override
    public void setPresenter(MyCalendarListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showNotes(List<Notes> notes) {
        adapter.setNotes(notes);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onChange(RealmResults<Tracking> element) {
        presenter.loadNotesForDate(date);
    }

    @Override
    public void onDestroy() {
        if (trackings != null) {
            trackings.removeChangeListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.calendar_list_cell_container:
                // The cell's tag is passed as a string to NoteTypeActivity, and 3333 is the
                // request code for the result.
                startActivityForResult(NoteTypeActivity.makeIntent(getBaseActivity(), view.getTag().toString()), 3333);
                break;
        }

    }
}
