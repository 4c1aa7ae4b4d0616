/*
 * Callback contract for a view to receive playback progress, duration and current-time text,
 * errors, and prepared and completed notifications.
 */
package com.solbefen.bwom.interfaces;

public interface MediaPlayerUI {

    void setProgress(int progress);
    void addTotalTimeDuration(String duration);
    void updateCurrentTime(String time);
    void prepareProgressBar();
    void notifyError();
    void onCompleted();
    void onPrepared();
}
