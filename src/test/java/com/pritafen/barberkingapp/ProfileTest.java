/*
 * Checks the profile screen opened from Home's profile picture. It covers the screen's name and
 * email, its links to settings and previous appointments, and a picked picture becoming the
 * barber's avatar on the server. The profile helper, which SettingsTest also uses, waits until the
 * email is filled, since the profile is shown only after the server answers.
 */
package com.pritafen.barberkingapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import barberserver.StandInServer;

import com.pritafen.barberkingapp.api.Api;
import com.pritafen.barberkingapp.view.activity.HomeNavigationActivity;
import com.pritafen.barberkingapp.view.activity.PreviousAppointmentsActivity;
import com.pritafen.barberkingapp.view.activity.ProfileActivity;
import com.pritafen.barberkingapp.view.activity.SettingsActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics give real decoding and compression, so the compressed copy and the uploaded
 * avatar can be compared byte for byte.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends AppTest {

    static ProfileActivity profile(HomeNavigationActivity home) {
        tap(home.findViewById(R.id.profile_image));
        ProfileActivity profile = (ProfileActivity) next();
        await(() -> !text(profile.getWindow().getDecorView(), R.id.tvEmail).isEmpty());
        return profile;
    }

    @Test
    public void theProfileShowsTheBarbersNameAndEmailAndOpensSettings() {
        ProfileActivity profile = profile(signIn());
        View screen = profile.getWindow().getDecorView();
        assertEquals("Jack Sharp", text(screen, R.id.tvName));
        assertEquals(EMAIL, text(screen, R.id.tvEmail));
        tap(profile.findViewById(R.id.tvSettings));
        assertTrue(next() instanceof SettingsActivity);
        tap(profile.findViewById(R.id.tvPrevClients));
        assertTrue(next() instanceof PreviousAppointmentsActivity);
    }

    @Test
    public void aPickedPictureBecomesTheAvatar() throws Exception {
        // Under scoped storage the gallery tells no path, and the picture is read from its content.
        for (boolean withPath : new boolean[] {true, false}) {
            ProfileActivity profile = profile(signIn());
            // A picked picture is uploaded at once, with no confirm step; success leads to Home
            // with the update message.
            File picked = Gallery.pick(profile, profile.findViewById(R.id.profile_image), withPath);
            HomeNavigationActivity home = (HomeNavigationActivity) next();
            assertEquals(string(R.string.update), message());
            dismissDialog();
            // The new avatar's URL is asked of the server directly, with the token Home holds.
            String avatar = Api.getEndpoints().getProfile(token(home)).execute().body().getData().getAvatar();
            // Without a path the app names its compressed copy picked.jpg; with one it keeps the
            // picked file's name.
            File compressed = new File(profile.getCacheDir(), "images/" + (withPath ? picked.getName() : "picked.jpg"));
            assertArrayEquals(Files.readAllBytes(compressed.toPath()), download(avatar));
        }
    }

    @Test
    public void theProfileAndANewAvatarTellAFailedCall() throws Exception {
        for (boolean unreachable : UNREACHABLE) {
            // Each pass restarts the server, then signs in and opens the profile while calls still
            // work.
            StandInServer.startAll();
            HomeNavigationActivity home = signIn();
            ProfileActivity profile = profile(home);
            failCalls(unreachable);
            // A failed avatar upload must be told and must leave the profile screen open.
            Gallery.pick(profile, profile.findViewById(R.id.profile_image));
            told(unreachable);
            assertFalse(profile.isFinishing());
            // Tapping Home's picture again opens a second profile, whose load fails and must be
            // told as well.
            tap(home.findViewById(R.id.profile_image));
            next();
            told(unreachable);
        }
    }
}
