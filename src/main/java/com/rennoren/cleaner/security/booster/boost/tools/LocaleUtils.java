/*
 * Forces the app's resources to the device's system locale, read from the system Resources'
 * configuration, using the first entry of its locale list on Android N and later. updateLocale
 * rewrites a context's resources in place; applyLocale does that and then posts
 * LanguageChangedEvent; wrapContext returns a context carrying the locale, a new configuration
 * context on Android O and later.
 */
package com.rennoren.cleaner.security.booster.boost.tools;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.rennoren.cleaner.security.booster.boost.event.LanguageChangedEvent;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class LocaleUtils {
    /**
     * Updates the resources in place, then posts LanguageChangedEvent so subscribers can refresh.
     */
    public static void applyLocale(Context context) {
        updateLocale(context);
        EventBus.getDefault().post(new LanguageChangedEvent());
    }

    public static Context wrapContext(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // The Configuration taken from the resources is changed here, before either branch below
        // uses it.
        setLocaleInConfig(context, configuration);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later updateConfiguration is not called, so the locale reaches views only
            // through the returned context.
            return context.createConfigurationContext(configuration);
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    /**
     * Resolves to the system locale in every case.
     */
    private static Locale getLocale(Context context) {
        Locale loc;
        loc = getSystemLocale();
        return loc;
    }

    private static Locale getSystemLocale() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Resources.getSystem().getConfiguration().getLocales().get(0);
        }
        // Before N the configuration has a single locale field instead of a list.
        return Resources.getSystem().getConfiguration().locale;
    }

    public static void updateLocale(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        setLocaleInConfig(context, configuration);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private static void setLocaleInConfig(Context context, Configuration configuration) {
        Locale loc = getLocale(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(loc);
            // Besides the configuration, this replaces the process-wide default locale list, and
            // the branch below calls Locale.setDefault, so later Locale.getDefault calls follow
            // the system locale.
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            return;
        }
        Locale.setDefault(loc);
        configuration.setLocale(loc);
    }
}
