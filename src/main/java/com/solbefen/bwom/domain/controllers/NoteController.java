/*
 * Creates, edits, downloads and queries the user's dated notes, and keeps a Realm copy that
 * screens read directly. Network methods return Bolts tasks that Retrofit callbacks complete. A
 * successful download stamps each note with a day key built from DATE_FORMAT and upserts it, and
 * the date queries then match on that key rather than on the full timestamp. Any server response
 * to note creation starts a fresh download. The spinner and description helpers turn a note's
 * stored strings into positions in string-array resources, and then into display text.
 */
package com.solbefen.bwom.domain.controllers;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.bzutils.BZUtils;
import com.bzutils.LogBZ;
import com.solbefen.bwom.R;
import com.solbefen.bwom.data.api.APIService;
import com.solbefen.bwom.data.api.requests.NoteRequest;
import com.solbefen.bwom.data.api.responses.BaseResponse;
import com.solbefen.bwom.data.error.ResultHandler;
import com.solbefen.bwom.domain.models.Tracking;
import com.solbefen.bwom.presentation.base.BaseActivity;
import com.solbefen.bwom.utils.LocaleHelper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoteController {

    /**
     * Pattern of the day key stored in each note's dateString. Queries and map lookups must format
     * dates with this same pattern, or they will not match.
     */
    private static final String DATE_FORMAT = "dd/MM/yyyy";

    //<editor-fold desc="Public methods">
    public static Task<Void> createNewNote(final BaseActivity activity, String text, Date date,
                                          String type, String place, String quantity, String quality, String extra)
    {
        final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();

        // A null id marks a new note; editNote passes the existing id both here and in the request
        // path.
        NoteRequest newTracking = new NoteRequest(null, date, type, text, place, quantity, quality, extra);
        Call<BaseResponse<Void>> callCreateNote = APIService.getInstance().getAPI().createTracking(LocaleHelper.getAppLanguage(), newTracking);
        callCreateNote.enqueue(new Callback<BaseResponse<Void>>() {
            @Override
            public void onResponse(Call<BaseResponse<Void>> call, Response<BaseResponse<Void>> response) {
                ResultHandler.manageAPIResponse(activity, response, taskCompletionSource);
                // Runs after every HTTP response, including rejected ones, so the local store is
                // refreshed from the server. Its returned task is not awaited, so the creation
                // task may finish before the refresh arrives.
                getUserTracking(activity);
            }

            @Override
            public void onFailure(Call<BaseResponse<Void>> call, Throwable t) {
                taskCompletionSource.setError(new Exception(t));
            }
        });

        return taskCompletionSource.getTask();
    }

    public static Task<Void> editNote(final BaseActivity activity, String id, String text, Date date,
                                           String type, String place, String quantity, String quality, String extra)
    {
        final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();

        NoteRequest newTracking = new NoteRequest(id, date, type, text, place, quantity, quality, extra);
        Call<BaseResponse<Void>> callEditNote = APIService.getInstance().getAPI()
                .editTracking(LocaleHelper.getAppLanguage(), id, newTracking);
        callEditNote.enqueue(new Callback<BaseResponse<Void>>() {
            @Override
            public void onResponse(Call<BaseResponse<Void>> call, Response<BaseResponse<Void>> response) {
                ResultHandler.manageAPIResponse(activity, response, taskCompletionSource);
            }

            @Override
            public void onFailure(Call<BaseResponse<Void>> call, Throwable t) {
                taskCompletionSource.setError(new Exception(t));
            }
        });

        return taskCompletionSource.getTask();
    }

    public static Task<List<Tracking>> getUserTracking(final BaseActivity activity) {
        final TaskCompletionSource<List<Tracking>> taskCompletionSource = new TaskCompletionSource<>();

        Call<BaseResponse<List<Tracking>>> callTracking = APIService.getInstance().getAPI().getUserTracking(LocaleHelper.getAppLanguage());
        callTracking.enqueue(new Callback<BaseResponse<List<Tracking>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<Tracking>>> call, Response<BaseResponse<List<Tracking>>> response) {
                // On success the payload is stored first and the task result is then read back
                // from Realm. The result therefore holds every stored note, including ones saved
                // earlier that are missing from this payload.
                if(ResultHandler.isCallSuccessful(response)) {
                    storeUserTracking(response.body().getPayload());
                    taskCompletionSource.setResult(getAllTrackings());
                } else {
                    ResultHandler.manageAPIResponse(activity, response, taskCompletionSource);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<Tracking>>> call, Throwable t) {
                taskCompletionSource.setError(new Exception(t));
            }
        });

        return taskCompletionSource.getTask();
    }

    public static RealmResults<Tracking> getTrackingsForDate(Date date) {
        // findAllAsync returns results that Realm fills in the background, so they may still be
        // empty when this method returns; callers have to wait for loading, for example with a
        // change listener. Within a day, notes are sorted by their full date.
        return Realm.getDefaultInstance().where(Tracking.class).equalTo("dateString", BZUtils.dateToString(date, DATE_FORMAT)).sort("date").findAllAsync();
    }

    public static RealmResults<Tracking> getAllTrackings() {
        return Realm.getDefaultInstance().where(Tracking.class).findAll();
    }

    public static Tracking getTrackingForId(String id) {
        return Realm.getDefaultInstance().where(Tracking.class).equalTo("id", id).findFirst();
    }

    /**
     * Opens and closes its own Realm. The synchronous findAll is read before closing, and the
     * finally block makes the close happen even if the query throws.
     */
    public static boolean dayHasNotes(Date date) {
        Realm realm = Realm.getDefaultInstance();
        try {
            List<Tracking> tracking = realm.where(Tracking.class).equalTo("dateString", BZUtils.dateToString(date, DATE_FORMAT)).findAll();
            return tracking != null && !tracking.isEmpty();
        } finally {
            realm.close();
        }
    }

    /**
     * Works on notes already grouped by day key. A null or empty map returns false without
     * formatting the date.
     */
    public static boolean dayHasNotes(Map<String, ArrayList<Tracking>> trackingForMonth, Date date) {
        if(trackingForMonth != null && !trackingForMonth.isEmpty()) {
            return trackingForMonth.containsKey(BZUtils.dateToString(date, DATE_FORMAT));
        }

        return false;
    }

    public static List<Tracking> getNonMenstruationTrackingsForDate(Date date) {
        // Same asynchronous day query as getTrackingsForDate, but leaves out notes whose type
        // equals "menstruation".
        return Realm.getDefaultInstance().where(Tracking.class).equalTo("dateString", BZUtils.dateToString(date, DATE_FORMAT))
                .notEqualTo("type", "menstruation").sort("date").findAllAsync();
    }

    //</editor-fold>

    //<editor-fold desc="Private Methods">
    private static void storeUserTracking(final List<Tracking> response)
    {
        LogBZ.d("Starting to store user tracking");

        // The day key is derived from the note's date before saving. A note without a date keeps
        // whatever dateString it arrived with, so it may not match the date queries.
        if(response != null) {
            for (Tracking note: response) {
                if(note.getDate() != null) {
                    note.setDateString(BZUtils.dateToString(note.getDate(), DATE_FORMAT));
                }
            }
        }

        Realm defaultInstance = Realm.getDefaultInstance();
        defaultInstance.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(final Realm realm) {
                // copyToRealmOrUpdate inserts new notes and overwrites ones with the same primary
                // key; notes absent from the payload stay stored.
                realm.copyToRealmOrUpdate((List<Tracking>)response);
            }
        });
        defaultInstance.close();
    }
    //</editor-fold>

    //<editor-fold desc="Spinner utils">
    public static int getTrackingTypeIndex(final BaseActivity activity, Tracking tracking) {
        // Finds the position of the note's type among the localized noteType entries by exact
        // string equality. When nothing matches, including a null type, it falls back to 0, unlike
        // the other index helpers, which return -1.
        String[] typeArray = activity.getResources().getStringArray(R.array.noteType);
        for(int i = 0; i < typeArray.length; i++) {
            if(typeArray[i].equals(tracking.getType())) {
                return i;
            }
        }

        return 0;
    }

    public static int getTrackingPlaceIndex(final BaseActivity activity, Tracking tracking) {
        // Returns -1 when the place is not in notePlace, and the description switch turns that
        // into an empty text.
        String[] placeArray = activity.getResources().getStringArray(R.array.notePlace);
        for(int i = 0; i < placeArray.length; i++) {
            if(placeArray[i].equals(tracking.getPlace())) {
                return i;
            }
        }

        return -1;
    }

    public static int getTrackingQuantityIndex(final BaseActivity activity, Tracking tracking) {
        String[] placeArray = activity.getResources().getStringArray(R.array.noteQuantity);
        for(int i = 0; i < placeArray.length; i++) {
            if(placeArray[i].equals(tracking.getQuantity())) {
                return i;
            }
        }

        return -1;
    }

    public static int getTrackingQualityIndex(final BaseActivity activity, Tracking tracking) {
        // The quality is matched against the noteSex array.
        String[] placeArray = activity.getResources().getStringArray(R.array.noteSex);
        for(int i = 0; i < placeArray.length; i++) {
            if(placeArray[i].equals(tracking.getQuality())) {
                return i;
            }
        }

        return -1;
    }
    //</editor-fold>

    //<editor-fold desc="Description">
    public static String getListDescriptionForTracking(final BaseActivity activity, Tracking tracking) {
        // The type position picks the detail shown: positions 0 to 2 show the place, 3 the
        // quantity, 4 the quality, and anything else an empty string. Example: a note whose type
        // matches no entry gets index 0, so it shows its place text.
        switch(getTrackingTypeIndex(activity, tracking)) {
            case 0:
            case 1:
            case 2:
                return getTrackingPlace(activity, tracking);
            case 3:
                return getTrackingQuantity(activity, tracking);
            case 4:
                return getTrackingSex(activity, tracking);
            case 5:
            default:
                break;
        }

        return "";
    }

    private static String getTrackingPlace(final BaseActivity activity, Tracking tracking) {
        // Place positions 0, 1 and 2 map to the home, work and street strings; -1 or any later
        // position gives "".
        switch(getTrackingPlaceIndex(activity, tracking)) {
            case 0:
                return activity.getString(R.string.note_home);
            case 1:
                return activity.getString(R.string.note_work);
            case 2:
                return activity.getString(R.string.note_street);
            default:
                break;
        }

        return "";
    }

    private static String getTrackingQuantity(final BaseActivity activity, Tracking tracking) {
        // Quantity positions 0 to 2 give the abundant, medium and low strings; anything else gives
        // "".
        switch(getTrackingQuantityIndex(activity, tracking)) {
            case 0:
                return activity.getString(R.string.note_abundant);
            case 1:
                return activity.getString(R.string.note_medium);
            case 2:
                return activity.getString(R.string.note_low);

            default:
                break;
        }

        return "";
    }

    private static String getTrackingSex(final BaseActivity activity, Tracking tracking) {
        // Quality positions 0 to 2 give the note_pleasure, note_tramit and note_painful strings;
        // no match gives "".
        switch(getTrackingQualityIndex(activity, tracking)) {
            case 0:
                return activity.getString(R.string.note_pleasure);
            case 1:
                return activity.getString(R.string.note_tramit);
            case 2:
                return activity.getString(R.string.note_painful);
            default:
                break;
        }

        return "";
    }

    //</editor-fold>
}
