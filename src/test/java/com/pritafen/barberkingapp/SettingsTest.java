/*
 * Checks the settings screen reached from the profile. It is filled from the server, saves edits
 * back, tells failed calls, and switches the app's language through a dialog. The two settings
 * helpers open it from Home or from a profile, then wait until its loading view is gone. The
 * language test chooses Turkish, then forgets everything but the saved choice, as a new start of
 * the process would. It checks that the choice still holds before choosing English again.
 * forgetTheLanguage runs after every test, so no language is carried into the next.
 */
package com.pritafen.barberkingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import barberserver.StandInServer;

import com.pritafen.barberkingapp.utils.LanguageUtils;
import com.pritafen.barberkingapp.view.activity.HomeNavigationActivity;
import com.pritafen.barberkingapp.view.activity.ProfileActivity;
import com.pritafen.barberkingapp.view.activity.SettingsActivity;

import java.lang.reflect.Field;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SettingsTest extends AppTest {

    private static SettingsActivity settings(HomeNavigationActivity home) {
        return settings(ProfileTest.profile(home));
    }

    private static SettingsActivity settings(ProfileActivity profile) {
        tap(profile.findViewById(R.id.tvSettings));
        SettingsActivity settings = (SettingsActivity) next();
        // The fields are read only after the loading container is gone, so they already hold the
        // server's values.
        await(() -> settings.findViewById(R.id.loadingContainer).getVisibility() == View.GONE);
        return settings;
    }

    @Test
    public void settingsShowTheProfileAndKeepWhatIsChanged() {
        SettingsActivity settings = settings(signIn());
        View screen = settings.getWindow().getDecorView();
        assertEquals("jack", text(screen, R.id.etuserName));
        assertEquals("Jack", text(screen, R.id.etfirstName));
        assertEquals("Sharp", text(screen, R.id.etlastName));
        assertEquals(EMAIL, text(screen, R.id.etEmail));
        assertEquals("07700 900123", text(screen, R.id.etPhone));
        ((TextView) settings.findViewById(R.id.etfirstName)).setText("Jackie");
        ((TextView) settings.findViewById(R.id.etPhone)).setText("07700 900999");
        // Saving leads to a profile screen, and the test waits there until the name shows the new
        // first name.
        tap(settings.findViewById(R.id.btnStart));
        ProfileActivity profile = (ProfileActivity) next();
        await(() -> "Jackie Sharp".equals(text(profile.getWindow().getDecorView(), R.id.tvName)));
        // Opening settings again from that profile shows the saved phone, so the change is read
        // back from the server and not only from the old form.
        assertEquals("07700 900999", text(settings(profile).getWindow().getDecorView(), R.id.etPhone));
    }

    @Test
    public void settingsTellAFailedCallAndStopLoading() throws Exception {
        for (boolean unreachable : UNREACHABLE) {
            StandInServer.startAll();
            ProfileActivity profile = ProfileTest.profile(signIn());
            failCalls(unreachable);
            tap(profile.findViewById(R.id.tvSettings));
            SettingsActivity settings = (SettingsActivity) nextFailing(unreachable);
            // Saving after a failed load must still tell the failure and leave settings open.
            tap(settings.findViewById(R.id.btnStart));
            told(unreachable);
            assertFalse(settings.isFinishing());
        }
    }

    /** Chooses a language in the dialog of the language row, and opens the Home that follows. */
    private static HomeNavigationActivity choose(SettingsActivity settings, String shown, int language) {
        // shown is the code the row displays before the choice. The dialog marks the current
        // language by showing img1 for English and img2 for any other.
        assertEquals(shown, text(settings.getWindow().getDecorView(), R.id.langTv));
        tap(settings.findViewById(R.id.languageLinearLayout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean english = shown.equals("EN");
        assertEquals(english ? View.VISIBLE : View.GONE, dialog.findViewById(R.id.img1).getVisibility());
        assertEquals(english ? View.GONE : View.VISIBLE, dialog.findViewById(R.id.img2).getVisibility());
        tap(dialog.findViewById(language));
        HomeNavigationActivity home = (HomeNavigationActivity) next();
        // Settings restarts in the new language first; Home, started with CLEAR_TOP, closes it.
        Intent restarted = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), restarted.getComponent().getClassName());
        settle();
        return home;
    }

    @Test
    public void theLanguageRowSwitchesTheTextsAndTheChoiceStays() throws Exception {
        // Choosing tr turns the Home toolbar title into its Turkish text.
        HomeNavigationActivity home = choose(settings(signIn()), "EN", R.id.tr);
        assertEquals("Randevular", text(home.getWindow().getDecorView(), R.id.tvToolbarTitle));

        // The next start of the app, on an English device: only the saved choice is left, and Home
        // and Settings are in Turkish, and the row shows TR.
        forgetTheLanguage();
        // The device is set to US English, so any Turkish text after this can only come from the
        // saved choice.
        RuntimeEnvironment.setQualifiers("en-rUS");
        home = signIn();
        settle();
        assertEquals("Randevular", text(home.getWindow().getDecorView(), R.id.tvToolbarTitle));
        SettingsActivity settings = settings(home);
        // The Turkish settings title shows the saved choice reaches that screen as well.
        assertEquals("Ayarlar", settings.getTitle().toString());
        // The row now shows TR, and choosing eng brings the English texts back.
        home = choose(settings, "TR", R.id.eng);
        assertEquals("Reservations", text(home.getWindow().getDecorView(), R.id.tvToolbarTitle));
    }

    /** The language stays in the process, as it would on a device: the next test starts afresh. */
    @After
    public void forgetTheLanguage() throws Exception {
        // LanguageUtils.DEFAULT_LANG is static, so it outlives a test within one JVM.
        // setAccessible lets the test write it back to en whatever its access.
        Field fallback = LanguageUtils.class.getDeclaredField("DEFAULT_LANG");
        fallback.setAccessible(true);
        fallback.set(null, "en");
        // Locale.setDefault is JVM-wide, so the default locale is reset to US as well.
        Locale.setDefault(Locale.US);
    }
}
