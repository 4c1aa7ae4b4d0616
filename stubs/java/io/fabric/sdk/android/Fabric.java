// Stand-in for Fabric (io.fabric.sdk.android.Fabric), the crash-report kit loader: starts nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Kit... kits) {
    }
}
