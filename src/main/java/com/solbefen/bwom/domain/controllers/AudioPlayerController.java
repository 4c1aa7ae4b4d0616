/*
 * Drives a single MediaPlayer for one audio Uri and reports its state to a MediaPlayerUI. Setting
 * a Uri resets the player and prepares it asynchronously. onPrepared then pushes the duration and
 * position to the UI. Starting playback kicks off ProgressHandler, which re-posts itself about
 * once per second while playing and pulls progress through updateProgress. On completion the
 * player is reset and re-prepared with the same Uri. onDestroy stops and releases the player,
 * after which the controller's player field is null.
 */
package com.solbefen.bwom.domain.controllers;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.solbefen.bwom.interfaces.MediaPlayerUI;

import java.io.IOException;
import java.util.Formatter;
import java.util.Locale;

import timber.log.Timber;

public class AudioPlayerController implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    /**
     * Message code for the progress loop in ProgressHandler.
     */
    private final static int PROGRESS = 0;
    private Context context;
    private Uri currentAudio;
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private Handler handler;
    /**
     * The Formatter writes into this builder, so both are reused across calls and stringForTime
     * clears the builder first.
     */
    private StringBuilder formatBuilder;
    private Formatter formatter;
    private MediaPlayerUI mediaPlayerUI;

    public AudioPlayerController(Context context, MediaPlayerUI mediaPlayerUI) {
        this.context = context;
        this.mediaPlayerUI = mediaPlayerUI;
        // A Handler built with no Looper argument binds to the constructing thread's Looper, so
        // the controller must be created on a thread that has one.
        handler = new ProgressHandler(mediaPlayer, this);

        initPlayer();
    }

    private void initPlayer() {
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        mediaPlayerUI.prepareProgressBar();
        // With no Uri set yet, this only returns the player to its idle state.
        reset();
    }

    public void setUri(Uri uri) {
        currentAudio = uri;
        // After onDestroy the player is null, so only the Uri is stored.
        if (mediaPlayer != null) {
            reset();
        }
    }

    private void reset() {
        try {
            // Resetting first is needed because setDataSource is only allowed in the idle state;
            // prepareAsync later triggers onPrepared.
            mediaPlayer.reset();
            if (currentAudio != null) {
                mediaPlayer.setDataSource(context, currentAudio);
                mediaPlayer.prepareAsync();
            }
        } catch (IOException e) {
            mediaPlayerUI.notifyError();
            Timber.e(e, "Could not open file %s for playback.", currentAudio);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Reset the media player once the audio is done
        reset();
        mediaPlayerUI.onCompleted();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        Timber.v("Media player prepared %s", currentAudio);

        updateProgress();
        mediaPlayerUI.onPrepared();
    }

    private int updateProgress() {
        int position = 0;
        if (mediaPlayer != null) {
            position = mediaPlayer.getCurrentPosition();
            int duration = mediaPlayer.getDuration();
            if (duration > 0) {
                // The progress is scaled to 0..1000; for example, position 30000 and duration
                // 120000 give 250. Using 1000L keeps the product in long arithmetic, since an int
                // product overflows past roughly 35 minutes of position.
                long pos = 1000L * position / duration;
                mediaPlayerUI.setProgress((int) pos);
            }
            mediaPlayerUI.addTotalTimeDuration(stringForTime(duration));
            mediaPlayerUI.updateCurrentTime(stringForTime(position));
        }
        return position;
    }

    private String stringForTime(int timeMs) {
        // For example, 3725000 ms gives 3725 s, which formats as 1:02:05, while 65000 ms formats
        // as 01:05.
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // The Formatter appends to the builder, so without this reset each call would carry the
        // text of the previous one.
        formatBuilder.setLength(0);
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return formatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    public void doPlayPause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            mediaPlayer.start();
            // The progress loop is only started on play; while paused it stops by itself at the
            // next tick.
            handler.sendEmptyMessage(PROGRESS);
        }
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public void seekUpSeconds(int seconds) {
        if (mediaPlayer.isPlaying()) {
            // A seek is applied only while playing, and the target in milliseconds is not clamped
            // here.
            mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + seconds * 1000);
        }
    }

    public void seekDownSeconds(int seconds) {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() - seconds * 1000);
        }
    }

    /**
     * Invoked when the activity is being destroyed. Here is where we terminate our mediaPlayer
     * instance in order to free resources.
     */
    public void onDestroy() {
        // destroy media player instance
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) 
{
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            } finally {
                // The field is cleared even if stop or release throws.
                mediaPlayer = null;
            }
        }
    }

    /**
     * The handler keeps its own references to the player and the controller, set once at
     * construction.
     */
    private static class ProgressHandler extends Handler {

        private MediaPlayer mediaPlayer;
        private AudioPlayerController audioPlayerController;

        ProgressHandler(MediaPlayer mediaPlayer, AudioPlayerController audioPlayerController) {
            this.mediaPlayer = mediaPlayer;
            this.audioPlayerController = audioPlayerController;
        }

        @Override
        public void handleMessage(Message msg) {
            if (mediaPlayer == null) return;

            if (msg.what == PROGRESS) {
                try {
                    int pos = audioPlayerController.updateProgress();
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        // This delayed send causes the update to occur during the remainder of a second, so that it occurs once per second.
                        msg = obtainMessage(PROGRESS);
                        // Aligns ticks to whole seconds of playback; at position 2300 the next
                        // update is 700 ms later.
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                    }
                } catch (Exception e) {
                    // An exception ends the loop, because the next message is then not posted.
                    e.printStackTrace();
                }
            }
        }
    }
}
