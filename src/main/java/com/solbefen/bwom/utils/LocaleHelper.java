/*
 * Resolves the app's language and switches the locale of an activity. getAppLanguage prefers the
 * logged-in user's registered language and otherwise chooses Spanish or English from the device
 * default. Both changeLanguage overloads set the JVM default locale, update the activity's
 * resource configuration when they can, and always store the language on the user through
 * UserController.
 */
package com.solbefen.bwom.utils;

import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import com.solbefen.bwom.domain.controllers.UserController;
import com.solbefen.bwom.presentation.base.BaseActivity;
import com.solbefen.bwom.presentation.base.NewBaseActivity;

import java.util.Locale;

public class LocaleHelper {
    public static final Locale spanish = new Locale("es", "ES");
    public static final Locale english = new Locale("en", "EN");

    public static String getAppLanguage() {
        if (UserController.getUser() != null) {
            // Returned as stored, so it is not limited to "es" or "en" like the fallback path
            // below.
            return UserController.getUser().getRegisterLang();
        } else {
            String currentLanguage = Locale.getDefault().getLanguage();
            // Any device language other than Spanish falls back to English.
            if (currentLanguage.equals("es")) {
                return spanish.getLanguage();
            } else {
                return english.getLanguage();
            }
        }
    }

    @Deprecated
    public static void changeLanguage(BaseActivity activity, Locale locale) {
        // Even without an activity or resources, the default locale and the saved user language
        // are still updated.
        if (activity != null && activity.getResources() != null) {
            Configuration configuration = activity.getResources().getConfiguration();
            Locale.setDefault(locale);
            // Below API 17 the public locale field is the only option; API 17–23 uses setLocale;
            // API 24+ uses a single-entry LocaleList.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                configuration.locale = locale;
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                configuration.setLocale(locale);
            } else {
                configuration.setLocales(new LocaleList(locale));
                // The returned context is not used, so the change takes effect through
                // updateConfiguration below.
                activity.createConfigurationContext(configuration);
            }
            activity.getResources().updateConfiguration(configuration,
                    activity.getResources().getDisplayMetrics());
            UserController.updateUserLanguage(locale.getLanguage());
        } else {
            Locale.setDefault(locale);
            UserController.updateUserLanguage(locale.getLanguage());
        }
    }

    public static void changeLanguage(NewBaseActivity activity, Locale locale) {
        if (activity != null && activity.getResources() != null) {
            Configuration configuration = activity.getResources().getConfiguration();
            Locale.setDefault(locale);
            // Unlike the deprecated overload, this one has no pre-API-17 branch and calls
            // setLocale directly below API 24.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                configuration.setLocale(locale);
            } else {
                configuration.setLocales(new LocaleList(locale));
                activity.createConfigurationContext(configuration);
            }
            activity.getResources().updateConfiguration(configuration,
                    activity.getResources().getDisplayMetrics());
            UserController.updateUserLanguage(locale.getLanguage());
        } else {
            Locale.setDefault(locale);
            UserController.updateUserLanguage(locale.getLanguage());
        }
    }
}
