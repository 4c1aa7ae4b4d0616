/*
 * Keeps the user's goals in Realm and syncs them with the server. getObjectives downloads goals
 * only when forced or when none are stored. If the server answers with a test id, the goals are
 * left unsaved and the id becomes the task result. Storing merges each downloaded goal with any
 * stored copy, so fields the server left empty keep their earlier values, and then recounts the
 * user's goal total. Activating a goal forces a reload and completes with the stored list, and the
 * color helpers turn stored hex strings into Android color ints.
 */
package com.solbefen.bwom.domain.controllers;

import android.graphics.Color;
import android.text.TextUtils;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

import com.solbefen.bwom.data.api.APIService;
import com.solbefen.bwom.data.api.requests.GoalActivateRequest;
import com.solbefen.bwom.data.api.responses.BaseResponse;
import com.solbefen.bwom.data.api.responses.GoalResponse;
import com.solbefen.bwom.data.error.ResultHandler;
import com.solbefen.bwom.domain.models.realm.Objective;
import com.solbefen.bwom.presentation.base.BaseActivity;
import com.solbefen.bwom.utils.LocaleHelper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ObjectivesController {

    //<editor-fold desc="Public Methods">

    public static Task<String> getObjectives(final BaseActivity activity, boolean forceDownload) {
        final TaskCompletionSource<String> taskCompletionSource = new TaskCompletionSource<>();

        RealmResults<Objective> storedObjectives = getStoredObjectives();
        // With stored goals and no force flag, nothing is downloaded and the task completes at
        // once with a null test id.
        if(forceDownload || storedObjectives == null || storedObjectives.isEmpty()) {
            fetchObjectives(activity).continueWith(new Continuation<GoalResponse, Void>() {
                @Override
                public Void then(Task<GoalResponse> results) throws Exception {
                    // continueWith runs on success and failure alike, so errors from
                    // fetchObjectives are checked here and passed on to the outer task.
                    if(results.getError() == null && results.isCompleted()) {
                        // A non-empty test id means the goals are not saved. The id is the result
                        // either way, so an empty or null id tells the caller the goals were
                        // stored.
                        boolean hasTest = !TextUtils.isEmpty(results.getResult().getTestId());
                        if (!hasTest) {
                            storeObjectives(results.getResult().getGoals());
                        }
                        taskCompletionSource.setResult(results.getResult().getTestId());
                    } else {
                        taskCompletionSource.setError(results.getError());
                    }
                    return null;
                }

            });
        } else {
            taskCompletionSource.setResult(null);
        }

        return taskCompletionSource.getTask();
    }

    private static Task<GoalResponse> fetchObjectives(final BaseActivity activity) {
        final TaskCompletionSource<GoalResponse> taskCompletionSource = new TaskCompletionSource<>();

        Call<BaseResponse<GoalResponse>> callObjectives = APIService.getInstance().getAPI().getUserGoals(LocaleHelper.getAppLanguage());
        callObjectives.enqueue(new Callback<BaseResponse<GoalResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GoalResponse>> call, Response<BaseResponse<GoalResponse>> response) {
                if(ResultHandler.isCallSuccessful(response)) {
                    // Only a successful call yields the payload; getObjectives then examines its
                    // test id and goals.
                    taskCompletionSource.setResult(response.body().getPayload());
                } else {
                    // Failures are routed through showGoalError, which reads an error key from the
                    // payload and otherwise falls back to the generic handler.
                    showGoalError(response, activity, taskCompletionSource);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GoalResponse>> call, Throwable t) {
                taskCompletionSource.setError(new Exception(t));
            }
        });

        return taskCompletionSource.getTask();
    }

    private static void showGoalError(Response<BaseResponse<GoalResponse>> res, BaseActivity activity,
                                      TaskCompletionSource<GoalResponse> taskCompletionSource) {

        String errorWord = res.body() != null && res.body().getPayload() != null ? res.body().getPayload().getErrorKey() : null;
        if(!TextUtils.isEmpty(errorWord)) {
            try {
                // getIdentifier returns 0 when no string resource has that name, and getString(0)
                // then throws. An unknown key therefore ends in the catch and falls through to the
                // generic handler.
                String error = activity.getString(activity.getResources().getIdentifier(errorWord, "string", "com.solbefen.womalaandroid"));
                String name = UserController.getUser()!=null?UserController.getUser().getFirstName():null;
                // Every %1$s placeholder is replaced with the user's first name; with no user or
                // no name, the text keeps the raw placeholder.
                if (name!=null)
                    error=error.replace("%1$s",name);
                taskCompletionSource.setError(new Exception(error));
                // Returning here stops the generic handler from also handling a task that is
                // already completed.
                return;
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        ResultHandler.manageAPIResponse(activity, res, taskCompletionSource);
    }

    /**
     * Mètode que carrega un objectiu de l'usuari (concret amb contingut extra).
     * @param activity Activitat que crida al mètode
     * @param id Identificador de l'objectiu concret
     * @return Tasca asincrona resposta de la petició al servidor
     */
    public static Task<Objective> fetchObjetiveDetail(final BaseActivity activity, String id) {
        final TaskCompletionSource<Objective> taskCompletionSource = new TaskCompletionSource<>();

        Call<BaseResponse<Objective>> detail = APIService.getInstance().getAPI().getGoalDetail(LocaleHelper.getAppLanguage(), id);
        detail.enqueue(new Callback<BaseResponse<Objective>>() {
            @Override
            public void onResponse(Call<BaseResponse<Objective>> call, Response<BaseResponse<Objective>> response) {
                if(ResultHandler.isCallSuccessful(response)) {
                    // The payload is merged and stored first, then read back by id, so the result
                    // is the stored, merged goal rather than the raw payload.
                    storeObjective(response.body().getPayload());
                    taskCompletionSource.setResult(getObjectiveForId(id));
                } else {
                    ResultHandler.manageAPIResponse(activity, response, taskCompletionSource);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Objective>> call, Throwable t) {
                taskCompletionSource.setError(new Exception(t));
            }
        });

        return taskCompletionSource.getTask();
    }

    /**
     * Mètode que activa o desactiva un objectiu de l'usuari.
     * @param activity Activitat que crida al mètode
     * @param objectiveId Identificador de l'objectiu que es vol activar o desactivar
     * @return Tasca asincrona resposta de la petició al servidor
     */
    public static Task<List<Objective>> activateObjective(final BaseActivity activity, final String objectiveId, boolean active) {
        final TaskCompletionSource<List<Objective>> taskCompletionSource = new TaskCompletionSource<>();

        Call<BaseResponse<Void>> activate = APIService.getInstance().getAPI().activateGoal(LocaleHelper.getAppLanguage(),
                new GoalActivateRequest(UserController.getUser().getId(), objectiveId, active));
        activate.enqueue(new Callback<BaseResponse<Void>>() {
            @Override
            public void onResponse(Call<BaseResponse<Void>> call, Response<BaseResponse<Void>> response) {
                if(ResultHandler.isCallSuccessful(response)) {
                    // After a successful toggle the goals are force-reloaded. The continuation
                    // ignores whether that reload failed, so the caller gets whatever goals are
                    // stored, possibly the previous list.
                    ObjectivesController.getObjectives(activity, true).continueWith(new Continuation<String, Void>() {
                        @Override
                        public Void then(Task<String> results) throws Exception {
                            taskCompletionSource.setResult(getStoredObjectives());
                            return null;
                        }
                    });
                } else {
                    ResultHandler.manageAPIResponse(activity, response, taskCompletionSource);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Void>> call, Throwable t) {
                taskCompletionSource.setError(new Exception(t));
            }
        });

        return taskCompletionSource.getTask();
    }

    //</editor-fold>

    //<editor-fold desc="Private Methods">

    private static void storeObjective(Objective response) {
        if(response != null) {
            /*Si estava previament descarregat hem de vigilar no perdre la informació
            que el servidor no ha tornat */
            Objective objectiveForId = getObjectiveForId(response.getId());
            // Example: a list download returns a goal with no habits and zero exercises, while the
            // stored copy from an earlier detail fetch has both. The stored habits and exercise
            // count are copied onto the response before it overwrites the row.
            if(objectiveForId != null) {
                if(response.getHabits() == null || response.getHabits().isEmpty())
                    response.setHabits(objectiveForId.getHabits());
                if(response.getExercises() == null || response.getExercises().isEmpty())
                    response.setExercises(objectiveForId.getExercises());
                if(response.getCuriosities() == null || response.getCuriosities().isEmpty())
                    response.setCuriosities(objectiveForId.getCuriosities());
                if(response.getNumExercises() == 0)
                    response.setNumExercises(objectiveForId.getNumExercises());
                if(response.getDescription() == null)
                    response.setDescription(objectiveForId.getDescription());
                if(response.getTitle() == null)
                    response.setTitle(objectiveForId.getTitle());
                if(response.getTestId() == null)
                    response.setTestId(objectiveForId.getTestId());
            }
            // Each goal gets its own Realm instance and transaction, opened and closed here.
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(response);
            realm.commitTransaction();
            realm.close();
        }
    }

    private static void storeObjectives(final List<Objective> response) {
        if(response != null) {
            for(Objective objective : response) {
                storeObjective(objective);
            }
        }

        /*Guardem el nombre de objectius que l'usuari te assignats*/
        Realm realm = Realm.getDefaultInstance();
        // The user is changed inside a write transaction, which Realm requires for a managed
        // object. The total counts every stored goal, including ones from earlier downloads that
        // are missing from this response.
        realm.beginTransaction();
        UserController.getUser().setTotalGoals(getStoredObjectives().size());
        realm.commitTransaction();
        realm.close();
    }

    //</editor-fold>

    //<editor-fold desc="Realm">

    public static RealmResults<Objective> getStoredObjectives() {
        // Sorted by the server's order field. The results are loaded when returned, since callers
        // read them at once.
        return Realm.getDefaultInstance().where(Objective.class).sort("order").findAll();
    }

    public static Objective getObjectiveForId(String id) {
        // findFirst returns null when no goal has that id, and storeObjective relies on this to
        // tell new goals from stored ones.
        return Realm.getDefaultInstance().where(Objective.class).equalTo("id", id).findFirst();
    }

    //</editor-fold>

    //<editor-fold desc="Utils">

    public static int getObjectiveBaseColor(Objective objective) {
        // parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException
        // otherwise. A stored value like "FF0000" becomes opaque red, 0xFFFF0000, while a null or
        // malformed value throws.
        return Color.parseColor("#" + objective.getColor());
    }

    public static int getObjectiveMediumColor(Objective objective) {
        return Color.parseColor("#" + objective.getColorHighlight());
    }

    public static int getObjectiveDarkColor(Objective objective) {
        return Color.parseColor("#" + objective.getColorHighlight());

    }

    public static int getObjectiveLightColor(Objective objective) {
        return Color.parseColor("#" + objective.getColorHighlight());
    }

    public static int getColor(String color) {
        // Unlike the getters above, a null string gives black instead of an exception; a non-null
        // malformed string still throws.
        return (color != null) ? Color.parseColor("#" + color) : Color.BLACK;
    }

    public static boolean isObjectiveBought(String objectiveId) {
        return UserController.userHasSubscriptionActive();
    }

    //</editor-fold>

    //<editor-fold desc="Clear">

    public static void clearObjectives() {
        // Removes every stored goal in one transaction; the user's stored goal total is not
        // changed here.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(Objective.class);
        realm.commitTransaction();
        realm.close();
    }

    //</editor-fold>
}
