/*
 * Signs in through LoginActivity with the account the server ships, with a wrong password or an
 * empty email, and with the server stopped, and checks what the app shows in each case. The login
 * helper launches the start screen and lets it settle. It dismisses the dialog shown at start,
 * fills both fields and taps the button.
 */
package com.pritafen.barberkingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import barberserver.StandInServer;

import com.pritafen.barberkingapp.model.AuthResponse;
import com.pritafen.barberkingapp.ui.MessageDialog;
import com.pritafen.barberkingapp.view.activity.HomeNavigationActivity;
import com.pritafen.barberkingapp.view.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTest {

    private static LoginActivity login(String email, String password) {
        LoginActivity login = launch();
        settle();
        dismissDialog();
        ((TextView) login.findViewById(R.id.etUserName)).setText(email);
        ((TextView) login.findViewById(R.id.etPassword)).setText(password);
        tap(login.findViewById(R.id.btnLogin));
        return login;
    }

    @Test
    public void theShippedAccountOpensHomeWithTheServersMessage() {
        // Spaces around the email and after the password still sign in. The test expects the
        // welcome with a capital first letter, though the server sends it in lower case.
        LoginActivity login = login("  " + EMAIL + " ", PASSWORD + " ");
        assertTrue(next() instanceof HomeNavigationActivity);
        assertTrue(login.isFinishing());
        assertEquals("Welcome back, Jack", message());
        // A successful login keeps the token in shared preferences, read back here through
        // AuthResponse.
        assertTrue(AuthResponse.GetFromSharedPrefs(RuntimeEnvironment.getApplication()).getData().getBarber().getToken().length() > 0);
    }

    @Test
    public void aWrongPasswordOrAnEmptyEmailShowsTheServersReasonOnLogin() {
        // Each try pairs the inputs with the server's message. With an empty email, the email
        // field is refused before the password is looked at.
        String[][] tries = {
                {EMAIL, "comb", "These credentials do not match our records."},
                {"", PASSWORD, "The email field is required."}};
        for (String[] attempt : tries) {
            LoginActivity login = login(attempt[0], attempt[1]);
            assertEquals(attempt[2], message());
            assertTrue(ShadowDialog.getLatestDialog() instanceof MessageDialog);
            assertFalse(login.isFinishing());
            // No screen was started, so a refused login stays on LoginActivity.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            dismissDialog();
        }
    }

    @Test
    public void anUnreachableServerShowsTheConnectionToast() {
        // With the server stopped the call cannot connect, and the app tells that with a toast
        // rather than a message dialog.
        StandInServer.stopAll();
        LoginActivity login = login(EMAIL, PASSWORD);
        await(() -> "Internet connection error".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }
}
