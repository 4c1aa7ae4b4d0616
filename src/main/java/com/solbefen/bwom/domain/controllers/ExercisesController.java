/*
 * Fetches exercise details and stores them in Realm, and downloads exercise audio to local files.
 * fetchExercisesDetail stores the first payload item and then completes with whatever Realm holds
 * for the identifier. getAudio first checks for a file named from the exercise identifier and
 * audio type in the folder chosen by getAbsolutePath. If the file is missing, it picks the
 * matching URL, streams the download through saveMp3Audio, and reports the file Uri, or null, to
 * the ExerciseAudio callback.
 */
package com.solbefen.bwom.domain.controllers;

import android.net.Uri;
import android.os.Environment;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.solbefen.bwom.data.api.APIService;
import com.solbefen.bwom.data.api.responses.BaseResponse;
import com.solbefen.bwom.data.error.ResultHandler;
import com.solbefen.bwom.domain.models.realm.ObjExercise;
import com.solbefen.bwom.enums.AudioType;
import com.solbefen.bwom.interfaces.ExerciseAudio;
import com.solbefen.bwom.presentation.base.BaseActivity;
import com.solbefen.bwom.utils.LocaleHelper;
import com.solbefen.bwom.utils.Utils;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExercisesController {

    /**
     * The result comes from Realm rather than the payload, so an empty payload still completes
     * with an earlier stored copy, or with null.
     */
    public static Task<ObjExercise> fetchExercisesDetail(final BaseActivity activity, final String identifier) {
        final TaskCompletionSource<ObjExercise> completionSource = new TaskCompletionSource<>();

        Call<BaseResponse<List<ObjExercise>>> call = APIService.getInstance().getAPI().getExerciseDetail(LocaleHelper.getAppLanguage(), identifier);
        call.enqueue(new Callback<BaseResponse<List<ObjExercise>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<ObjExercise>>> call, retrofit2.Response<BaseResponse<List<ObjExercise>>> response) {

                if (ResultHandler.isCallSuccessful(response)) {

                    if (response.body() != null && response.body().getPayload() != null && !response.body().getPayload().isEmpty()) {
                        // Only the first element of the payload list is kept.
                        storeExercise(response.body().getPayload().get(0), identifier);
                    }

                    completionSource.setResult(getExercisesForIdentifier(identifier));
                } else {
                    // If there is an error
                    ResultHandler.manageAPIResponse(activity, response, completionSource);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<ObjExercise>>> call, Throwable t) {
                completionSource.setError(new Exception(t));
            }
        });

        return completionSource.getTask();
    }

    /***** Audios functions  *****/
    public static void getAudio(final ExerciseAudio exerciseAudio, BaseActivity activity, ObjExercise exercise, AudioType audioType) {
        // Check if audio exists
        File tempMp3 = new File(getAbsolutePath(activity), createFileUriName(exercise, audioType));
        // An existing file is taken as complete and reused without downloading.
        if (!tempMp3.exists()) {
            // If no case matches, the URL stays empty and is still requested.
            String url = "";

            switch (audioType) {
                case WHY:
                    url = exercise.getAudio().getIntro().getUrl();
                    break;
                case POSTURE:
                    url = exercise.getAudio().getPosition().getUrl();
                    break;
                case EXERCISE:
                    url = exercise.getAudio().getPattern().getUrl();
                    break;

            }

            // finalUrl holds the local file name, not the download address.
            final String finalUrl = createFileUriName(exercise, audioType);
            getAudioCall(url).continueWith(task -> {

                if (task.isCompleted() && task.getError() == null) {
                    // saveMp3Audio returns null after an IOException, so the callback can receive
                    // null on this branch too.
                    Uri uri = saveMp3Audio(activity, task.getResult(), finalUrl);
                    exerciseAudio.onDownloadCompleted(uri);
                } else {
                    exerciseAudio.onDownloadCompleted(null);
                }

                return null;
            });
        } else {
            exerciseAudio.onDownloadCompleted(Uri.fromFile(tempMp3));
        }
    }

    private static Task<InputStream> getAudioCall(String url) {
        final TaskCompletionSource<InputStream> completionSource = new TaskCompletionSource<>();

        Call<ResponseBody> call = APIService.getInstance().getAPI().getAudio(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Success is judged only by the absence of an error body; the stream is handed
                // over unread and is consumed later in saveFile.
                if (response.errorBody() == null) {
                    completionSource.setResult(response.body().byteStream());
                } else {
                    completionSource.setError(new Exception());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                completionSource.setError(new Exception(t));
            }
        });

        return completionSource.getTask();
    }

    public static String createFileUriName(ObjExercise exercise, AudioType audioType) {
        // Produces identifier-type.mp3, the name that getAudio checks for and later saves under.
        return exercise.getIdentifier() + "-" + audioType.getType() + ".mp3";
    }

    public static String getAbsolutePath(BaseActivity activity) {
        // The folder is chosen on each call, so a file saved under the cache is not found again
        // once external storage becomes writable.
        if (Utils.availableWritableExternalStorage()) {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/bwom";
        } else {
            return activity.getCacheDir() + "/bwom";
        }
    }

    public static Uri saveMp3Audio(BaseActivity activity, InputStream responseBody, String fileName) {
        Uri uri = null;

        try {
            File femSleepFolder = new File(getAbsolutePath(activity));

            if (!femSleepFolder.exists()) {
                // mkdir creates only the last folder level; both branches then save the same way.
                femSleepFolder.mkdir();
                File tempMp3 = new File(femSleepFolder.getAbsolutePath(), fileName);
                saveFile(tempMp3, responseBody);
                uri = Uri.fromFile(tempMp3);
            } else if (femSleepFolder.exists()) {
                File tempMp3 = new File(femSleepFolder.getAbsolutePath(), fileName);
                saveFile(tempMp3, responseBody);
                uri = Uri.fromFile(tempMp3);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return uri;
    }

    private static void saveFile(File tempMp3, InputStream responseBody) throws IOException {
        // If the file already exists, nothing is written and the existing file is kept.
        if (tempMp3.createNewFile()) {
            // Try-with-resources closes both the input stream and the file stream, including on
            // error.
            try (InputStream input = responseBody; FileOutputStream fileOutputStream = new FileOutputStream(tempMp3)) {
                // available() may report 0 before data arrives, so the buffer needs a fixed minimum size
                byte[] byteArray = new byte[Math.max(responseBody.available(), 8192)];
                int lenghtOfFile;
                while ((lenghtOfFile = responseBody.read(byteArray)) != -1) {
                    // Only the bytes actually read are written, so a short final read does not
                    // leave stale buffer data.
                    fileOutputStream.write(byteArray, 0, lenghtOfFile);
                }
            } catch (IOException e) {
                // A partly written file would later be taken as complete
                tempMp3.delete();
                throw e;
            }
        }
    }

    private static void storeExercise(ObjExercise exercise, String identifier) {
        // A missing exercise identifier is filled from the requested one. The audio record takes
        // the exercise identifier as its id.
        if (exercise.getIdentifier() == null)
            exercise.setIdentifier(identifier);
        if (exercise.getAudio() != null)
            exercise.getAudio().setId(exercise.getIdentifier());

        Realm realm = Realm.getDefaultInstance();
        try {
            // executeTransaction commits on success and cancels if the copy throws; the finally
            // block closes the instance either way.
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(exercise));
        } finally {
            realm.close();
        }
    }

    public static ObjExercise getExercisesForIdentifier(String identifier) {
        Realm realm = Realm.getDefaultInstance();

        // findFirst returns null when no exercise with this identifier is stored.
        ObjExercise exercises = realm.where(ObjExercise.class).equalTo("identifier", identifier).findFirst();

        return exercises;
    }
}
