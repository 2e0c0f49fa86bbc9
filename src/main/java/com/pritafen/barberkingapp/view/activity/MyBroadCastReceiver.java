/*
 * Receives broadcasts but ignores them: onReceive has an empty body, so every delivered intent is
 * dropped.
 */
package com.pritafen.barberkingapp.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
