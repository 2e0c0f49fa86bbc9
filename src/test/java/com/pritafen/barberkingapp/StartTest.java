/*
 * Checks that the launcher screen runs under MyApplication and has its login fields, and that each
 * activity the manifest declares opens once signed in.
 */
package com.pritafen.barberkingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.EditText;

import com.pritafen.barberkingapp.view.activity.LoginActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {

    @Test
    public void theLauncherOpensLoginWithItsFields() {
        LoginActivity login = launch();
        assertEquals(MyApplication.class, login.getApplication().getClass());
        assertNotNull((EditText) login.findViewById(R.id.etUserName));
        assertNotNull((EditText) login.findViewById(R.id.etPassword));
        assertNotNull(login.findViewById(R.id.btnLogin));
    }

    @Test
    public void everyScreenOfTheManifestOpens() throws Exception {
        signIn();
        ActivityInfo[] screens = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // The manifest declares 18 activities, so adding or removing one changes this count.
        assertEquals(18, screens.length);
        // One bundle carries the extras that some screens read at start, so no screen is opened
        // without its keys; every screen gets all of them.
        Bundle extras = new Bundle();
        extras.putInt("idl", 1);
        extras.putInt("appId", 1);
        extras.putIntegerArrayList("id", new ArrayList<>());
        extras.putIntegerArrayList("id2", new ArrayList<>());
        extras.putIntegerArrayList("id3", new ArrayList<>());
        for (ActivityInfo screen : screens) {
            // The activity's name is the failure message, so an activity that does not open is
            // named.
            assertNotNull(screen.name, open(new Intent().setClassName(screen.packageName, screen.name).putExtras(extras)));
        }
        settle();
    }
}
