/*
 * Checks the update offer the app shows at launch when the store reports a newer version of the
 * package. Update now opens the store page and Later only closes the dialog. No offer appears for
 * an equal or older version or when the store can't be reached, and sign-in still works then.
 */
package com.pritafen.barberkingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import barberserver.StandInServer;

import com.pritafen.barberkingapp.ui.TextInputDialog;
import com.pritafen.barberkingapp.view.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class UpdateOfferTest extends AppTest {

    private static final String PACKAGE = "com.pritafen.barberkingapp";

    /**
     * The offer appears only after the store has answered, so the test waits for a TextInputDialog
     * before checking its message.
     */
    private static Dialog offer() {
        await(() -> ShadowDialog.getLatestDialog() instanceof TextInputDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.update_message), text(dialog.getWindow().getDecorView(), R.id.dialogText));
        return dialog;
    }

    @Test
    public void aNewerVersionInTheStoreOpensItsPageOnUpdateNow() {
        launch();
        Dialog dialog = offer();
        // The update now label sits on noButton and the later label on yesButton, so the buttons
        // are told apart by their labels.
        assertEquals(string(R.string.update_now), text(dialog.getWindow().getDecorView(), R.id.noButton));
        tap(dialog.findViewById(R.id.noButton));
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The store page is opened through the market scheme with the app's package id.
        assertEquals("market://details?id=" + PACKAGE, market.getDataString());
    }

    @Test
    public void laterOnlyClosesTheOffer() {
        launch();
        Dialog dialog = offer();
        assertEquals(string(R.string.update_later), text(dialog.getWindow().getDecorView(), R.id.yesButton));
        tap(dialog.findViewById(R.id.yesButton));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void noOfferForTheSameOrAnOlderVersionOrWithoutTheStore() {
        // Each of these versions is set as the store's latest for this package, and neither may
        // raise an offer.
        for (String version : new String[] {"1.0", "0.9"}) {
            StandInServer.setLatestVersion(PACKAGE, version);
            launch();
            // Settling several times gives the store call, and any dialog it would raise, time to
            // happen before the check.
            for (int i = 0; i < 5; i++) {
                settle();
            }
            assertNull(version, ShadowDialog.getLatestDialog());
        }
        // With the store stopped its call fails; the app then shows no offer and still signs in.
        StandInServer.stopStore();
        LoginActivity login = launch();
        settle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(signIn(login));
    }
}
