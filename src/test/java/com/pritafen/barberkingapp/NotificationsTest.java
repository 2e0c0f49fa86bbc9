/*
 * Signs in, picks the Home menu item with the settings id and checks that it opens the
 * notifications screen. That screen must carry the notification string as its action-bar title and
 * a list that already has a layout manager.
 */
package com.pritafen.barberkingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.pritafen.barberkingapp.view.activity.HomeNavigationActivity;
import com.pritafen.barberkingapp.view.activity.NotificationActivity;

import org.junit.Test;

public class NotificationsTest extends AppTest {

    @Test
    public void notificationsOpenTitledWithTheirList() {
        HomeNavigationActivity home = signIn();
        shadowOf(home).clickMenuItem(R.id.action_settings);
        NotificationActivity notifications = (NotificationActivity) next();
        assertEquals(string(R.string.notification), notifications.getSupportActionBar().getTitle().toString());
        // A RecyclerView with no layout manager lays out no rows, so a non-null one shows the
        // screen set its list up.
        assertNotNull(((RecyclerView) notifications.findViewById(R.id.rv)).getLayoutManager());
    }
}
