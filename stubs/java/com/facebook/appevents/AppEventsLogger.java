// Stand-in for Facebook's AppEvents (an ad and analytics service): the served SDK needs its init provider to run before Application.onCreate, which Robolectric does not do.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;

public class AppEventsLogger {

    public static void activateApp(Application application) {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }
}
