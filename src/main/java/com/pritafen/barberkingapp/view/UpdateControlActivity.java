package com.pritafen.barberkingapp.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.pritafen.barberkingapp.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Asks the app store, at the store_url setting, for the latest version of this package, and tells
 * the listener whether it is newer than the installed versionName.
 */
public class UpdateControlActivity extends AsyncTask<Void, Void, String> {

    private final Context context;
    private final WSCallerVersionListener listener;

    public UpdateControlActivity(Context context, WSCallerVersionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... voids) {
        String url = context.getString(R.string.store_url) + context.getPackageName();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream()))) {
            return reader.readLine();
        } catch (IOException e) {
            // The store can't be reached: no update is offered.
            return null;
        }
    }

    @Override
    protected void onPostExecute(String latestVersion) {
        try {
            String installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            listener.onGetResponse(latestVersion != null && isNewer(latestVersion.trim(), installed));
        } catch (PackageManager.NameNotFoundException e) {
            listener.onGetResponse(false);
        }
    }

    /**
     * Compares dotted versions part by part as numbers, so that 1.10 is newer than 1.9.
     */
    static boolean isNewer(String latest, String installed) {
        String[] a = latest.split("\\.");
        String[] b = installed.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }
}
