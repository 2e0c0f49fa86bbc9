package com.pritafen.barberkingapp;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application; it keeps the application context for classes that have no other.
 */
public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
