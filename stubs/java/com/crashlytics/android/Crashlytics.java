// Stand-in for the Crashlytics crash-report kit (com.crashlytics.android.Crashlytics): reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
