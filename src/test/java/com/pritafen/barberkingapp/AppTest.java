package com.pritafen.barberkingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import barberserver.StandInServer;

import com.pritafen.barberkingapp.model.AuthResponse;
import com.pritafen.barberkingapp.view.activity.HomeNavigationActivity;
import com.pritafen.barberkingapp.view.activity.LoginActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app as Android would, against the stand-in server of stubs/server, whose data each
 * test starts from.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    /** The account that the stand-in server ships. */
    protected static final String EMAIL = "jack@barber.test";
    protected static final String PASSWORD = "scissors";

    /** Starts the stand-ins, and creates the manifest's content providers as Android does. */
    @Before
    public void start() throws Exception {
        StandInServer.startAll();
        Context app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /** Runs the main thread a little, while the server answers. */
    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        try {
            Thread.sleep(15);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main thread until the condition holds. */
    protected static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            step();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("timed out");
    }

    /** Runs the main thread for a while, for what the app does on its own. */
    protected static void settle() {
        for (int i = 0; i < 10; i++) {
            step();
        }
    }

    /** A user's tap; the app answers it before the next one. Screens started before it are done. */
    protected static void tap(View view) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // Each is opened, or was not asked for, already.
        }
        view.performClick();
        settle();
    }

    /** The screen that Android starts from the launcher, as the manifest names it. */
    protected static LoginActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(intent);
        return (LoginActivity) open(intent);
    }

    protected static Activity open(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the app to start a screen, and opens it as Android would. */
    protected static Activity next() {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return open(started[0]);
    }

    /** Signs in with the shipped account from the launcher, and opens Home. */
    protected static HomeNavigationActivity signIn() {
        return signIn(launch());
    }

    protected static HomeNavigationActivity signIn(LoginActivity login) {
        ((TextView) login.findViewById(R.id.etUserName)).setText(EMAIL);
        ((TextView) login.findViewById(R.id.etPassword)).setText(PASSWORD);
        tap(login.findViewById(R.id.btnLogin));
        HomeNavigationActivity home = (HomeNavigationActivity) next();
        dismissDialog();
        return home;
    }

    protected static void dismissDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        ShadowDialog.reset();
    }

    /** The text of the message dialog on screen, once it shows. */
    protected static String message() {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialogText2) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogText2)).getText().toString();
    }

    /** Both ways in which the server fails the app: unreachable, or with the session expired. */
    protected static final boolean[] UNREACHABLE = {true, false};

    /** From now on the server fails the app's calls: it is unreachable, or it forgot the session. */
    protected static void failCalls(boolean unreachable) throws IOException {
        if (unreachable) {
            StandInServer.stopAll();
        } else {
            StandInServer.startAll();
        }
    }

    /** Waits for the app to tell the user of the failure that failCalls() caused, and puts it away. */
    protected static void told(boolean unreachable) {
        if (unreachable) {
            await(() -> string(R.string.connection_error).equals(ShadowToast.getTextOfLatestToast()));
            ShadowToast.reset();
        } else {
            assertEquals("Unauthenticated.", message());
            dismissDialog();
        }
    }

    /** Opens the screen that the app starts while calls fail: it tells the failure and stops loading. */
    protected static Activity nextFailing(boolean unreachable) {
        Activity screen = next();
        told(unreachable);
        assertEquals(View.GONE, screen.findViewById(R.id.loadingContainer).getVisibility());
        return screen;
    }

    /** Waits for the list to show the given number of rows, and returns row i. */
    protected static View row(RecyclerView list, int count, int i) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.scrollToPosition(i);
        await(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The signed-in barber's Authorization header. */
    protected static String token(Context screen) {
        return "Bearer " + AuthResponse.GetFromSharedPrefs(screen).getData().getBarber().getToken();
    }

    /** What the server serves at a URL, as a browser would get it. */
    protected static byte[] download(String url) throws IOException {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
