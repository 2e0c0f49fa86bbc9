/*
 * Reads the first four rows of Home's widgets tab as one key=value string. It checks that paying
 * an appointment through the API moves one appointment from upcoming to paid today and adds its
 * total to today's takings.
 */
package com.pritafen.barberkingapp;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pritafen.barberkingapp.api.Api;
import com.pritafen.barberkingapp.api.endpoints.Endpoints;
import com.pritafen.barberkingapp.view.activity.HomeNavigationActivity;

import org.junit.Test;

public class WidgetsTest extends AppTest {

    private static String rows(HomeNavigationActivity home) {
        RecyclerView list = HomeTest.tab(home, R.id.widgets).getView().findViewById(R.id.rv);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            View row = row(list, 4, i);
            rows.append(text(row, R.id.text1)).append('=').append(text(row, R.id.fee)).append(';');
        }
        return rows.toString();
    }

    @Test
    public void theWidgetsTabListsTheDashboardAsTheServerCountsIt() throws Exception {
        HomeNavigationActivity home = signIn();
        assertEquals("Upcoming appointments=3;Paid today=0;Takings today=£0.00;Posts=2;", rows(home));

        String token = token(home);
        // Paying appointment 1 goes straight to the API rather than through the screens; rows then
        // reads the tab again and must see the new counts.
        Api.getEndpoints().makePayment(token, 1, new Endpoints.Payment("", 2)).execute();
        assertEquals("Upcoming appointments=2;Paid today=1;Takings today=£30.50;Posts=2;", rows(home));
    }
}
