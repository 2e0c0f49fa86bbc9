/*
 * Keeps the app's UI language in default shared preferences under one key and applies it to an
 * activity's resources. beforeCreate reads the saved code, falling back to "tr" when the default
 * locale is Turkish and "en" otherwise, then sets both the JVM default locale and the activity's
 * configuration. changeAppLang applies and saves a new code, then reopens the settings screen in
 * place of the caller. currentLang reads the same key with the same fallback.
 */
package com.pritafen.barberkingapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import com.pritafen.barberkingapp.view.activity.SettingsActivity;

import java.util.Locale;

public class LanguageUtils {

    /**
     * Fallback for an unsaved language. beforeCreate switches it to "tr" and nothing sets it back,
     * so currentLang answers "en" for an unsaved language until beforeCreate has seen a Turkish
     * default.
     */
    private static String DEFAULT_LANG = "en";
    private static final String LANG_KEY = "LANG_KEY";

    public static void beforeCreate(Activity activity) {

        // Locale.getDefault here already reflects any language an earlier beforeCreate or
        // changeAppLang applied.
        if(Locale.getDefault().getLanguage().equals("tr")) {
           DEFAULT_LANG = "tr";
       }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);

        //Get the language from shared preference
        String languageCode = preferences.getString(LANG_KEY, DEFAULT_LANG);

        //Then, set the language
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // Only this activity's Resources change, so each activity must call this before it loads
        // localized text.
        activity.getResources().updateConfiguration(config, null);
    }

    public static void changeAppLang(Activity activity, String languageCode) {
        // An unchanged choice returns here, skipping the save and the restart of the settings
        // screen.
        if (currentLang(activity.getApplicationContext()).equals(languageCode))
            return;

        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        activity.getResources().updateConfiguration(config, null);

        //Save the new lang to the preference
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // following currentLang already sees the new code.
        preferences.edit().putString(LANG_KEY, languageCode).apply();

        //Reopen the settings screen
        Intent intent = new Intent(activity, SettingsActivity.class);
        activity.startActivity(intent);
        // A fresh SettingsActivity replaces this one so its text is loaded again under the new
        // locale.
        activity.finish();
    }

    /**
     * The language that beforeCreate applies.
     */
    public static String currentLang(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        //Return the saved language, else the default
        return preferences.getString(LANG_KEY, DEFAULT_LANG);
    }
}
