/*
 * Callback contract that hands an implementer the Uri of a completed download.
 */
package com.solbefen.bwom.interfaces;

import android.net.Uri;

public interface ExerciseAudio {

    void onDownloadCompleted(Uri path);
}
