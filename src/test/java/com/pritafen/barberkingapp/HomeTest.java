/*
 * Tests Home: the bottom navigation tabs and the toolbar title, what each tab and Create show when
 * calls fail, the avatar link to the profile, the bar sliding away on scroll, and the back button
 * leading to the logout question. The tab helper selects a menu item, lets the switch finish and
 * returns the fragment now in contentFragment. The failure test restarts StandInServer each round,
 * signs in, fails calls and then opens a new Home, so that every load of that Home meets the
 * failure.
 */
package com.pritafen.barberkingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import barberserver.StandInServer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pritafen.barberkingapp.view.activity.HomeNavigationActivity;
import com.pritafen.barberkingapp.view.activity.LoginActivity;
import com.pritafen.barberkingapp.view.activity.ProfileActivity;
import com.pritafen.barberkingapp.view.fragment.PostFragment;
import com.pritafen.barberkingapp.view.fragment.ReservationsFragment;
import com.pritafen.barberkingapp.view.fragment.WidgetFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTest {

    static Fragment tab(HomeNavigationActivity home, int item) {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(item);
        // settle runs before the lookup, so the fragment returned is the one the switch put in
        // place.
        settle();
        return home.getSupportFragmentManager().findFragmentById(R.id.contentFragment);
    }

    @Test
    public void homeStartsOnReservationsAndItsTabsSwitchScreenAndTitle() {
        HomeNavigationActivity home = signIn();
        settle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.contentFragment) instanceof ReservationsFragment);
        assertEquals(string(R.string.RESERVATIONS), text(home.getWindow().getDecorView(), R.id.tvToolbarTitle));
        assertTrue(tab(home, R.id.home) instanceof PostFragment);
        assertEquals(string(R.string.POSTS), text(home.getWindow().getDecorView(), R.id.tvToolbarTitle));
        assertTrue(tab(home, R.id.widgets) instanceof WidgetFragment);
        assertEquals(string(R.string.WIDGETS), text(home.getWindow().getDecorView(), R.id.tvToolbarTitle));
    }

    @Test
    public void eachTabAndCreateTellAFailedCallAndStopLoading() throws Exception {
        for (boolean unreachable : UNREACHABLE) {
            StandInServer.startAll();
            signIn();
            failCalls(unreachable);
            // Home made anew, as after a rotation.
            HomeNavigationActivity home = (HomeNavigationActivity) open(new Intent(RuntimeEnvironment.getApplication(), HomeNavigationActivity.class));
            for (int item : new int[] {R.id.home, R.id.widgets, R.id.reservation}) {
                // Each tab is checked before the next one is selected. The order is reservations,
                // posts and widgets, and then reservations again after the loop.
                told(unreachable);
                assertEquals(View.GONE, home.findViewById(R.id.loadingContainer).getVisibility());
                tab(home, item);
            }
            told(unreachable);
            tap(home.findViewById(R.id.create));
            told(unreachable);
        }
    }

    @Test
    public void theAvatarOpensProfile() {
        HomeNavigationActivity home = signIn();
        ImageView avatar = home.findViewById(R.id.profile_image);
        // The avatar is tapped only once its image has loaded.
        await(() -> avatar.getDrawable() != null);
        tap(avatar);
        assertTrue(next() instanceof ProfileActivity);
    }

    @Test
    public void scrollingDownSlidesTheBarAwayAndBackAtTheTopItReturns() {
        HomeNavigationActivity home = signIn();
        PostFragment posts = (PostFragment) tab(home, R.id.home);
        RecyclerView list = posts.getView().findViewById(R.id.rv);
        // Two posts must be listed so the list has room to scroll.
        row(list, 2, 0);
        BottomNavigationView bar = home.findViewById(R.id.navigation);
        list.scrollBy(0, 300);
        settle();
        // After a 300-pixel scroll down, the bar is moved by twice its height, which takes it
        // fully off screen.
        assertEquals(2f * bar.getHeight(), bar.getTranslationY(), 0.1f);
        // A height above zero keeps the check above from passing with 0 equal to 0.
        assertTrue(bar.getHeight() > 0);
        list.scrollBy(0, -300);
        settle();
        assertEquals(0f, bar.getTranslationY(), 0.1f);
    }

    @Test
    public void backGoesToReservationsThenAsksToLogOut() {
        HomeNavigationActivity home = signIn();
        tab(home, R.id.home);
        // Back from the posts tab returns to reservations, menu item 0, rather than asking about
        // logout.
        home.onBackPressed();
        settle();
        BottomNavigationView bar = home.findViewById(R.id.navigation);
        assertTrue(bar.getMenu().getItem(0).isChecked());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.contentFragment) instanceof ReservationsFragment);

        home.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        // The dialog's buttons are crossed: yesButton is labelled NO and noButton is labelled YES.
        // Tapping yesButton keeps Home open.
        assertEquals(string(R.string.logout), text(ask.getWindow().getDecorView(), R.id.dialogText));
        assertEquals(string(R.string.NO), text(ask.getWindow().getDecorView(), R.id.yesButton));
        tap(ask.findViewById(R.id.yesButton));
        assertFalse(home.isFinishing());

        Context app = RuntimeEnvironment.getApplication();
        // "screen" is written into the "Activity" preferences first, so that their emptying after
        // the logout can be seen.
        app.getSharedPreferences("Activity", Context.MODE_PRIVATE).edit().putString("screen", "home").commit();
        home.onBackPressed();
        ask = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.YES), text(ask.getWindow().getDecorView(), R.id.noButton));
        tap(ask.findViewById(R.id.noButton));
        // Confirming logout empties the "Activity" preferences and sets setLoggingOut in
        // "LoginState". It then starts LoginActivity and finishes Home.
        assertTrue(app.getSharedPreferences("Activity", Context.MODE_PRIVATE).getAll().isEmpty());
        assertTrue(app.getSharedPreferences("LoginState", Context.MODE_PRIVATE).getBoolean("setLoggingOut", false));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
