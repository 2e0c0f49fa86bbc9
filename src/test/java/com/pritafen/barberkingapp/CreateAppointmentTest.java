/*
 * Tests making a new appointment from Home. CreateActivity takes the visitor's name and the kids
 * and VIP choices, and ServiceActivity sums up what is chosen. The services and products screens
 * add their tapped rows to that summary. The static helpers summary, pick, pickFailing, choose and
 * lines are shared with AppointmentsTest. pick and choose tap rows and then the add button, and
 * lines turns a list into "name price;" text so that one assertEquals checks a whole list. The
 * failure test restarts StandInServer each round and fails calls only once the summary already
 * holds a choice.
 */
package com.pritafen.barberkingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import barberserver.StandInServer;

import com.pritafen.barberkingapp.api.Api;
import com.pritafen.barberkingapp.api.endpoints.Endpoints;
import com.pritafen.barberkingapp.view.activity.AddServiceActivity;
import com.pritafen.barberkingapp.view.activity.CreateActivity;
import com.pritafen.barberkingapp.view.activity.HomeNavigationActivity;
import com.pritafen.barberkingapp.view.activity.ServiceActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CreateAppointmentTest extends AppTest {

    /** From Home's Create to the summary, with the visitor's name and the kids and VIP choice. */
    static ServiceActivity summary(HomeNavigationActivity home, String visitor, boolean kids, boolean vip) {
        tap(home.findViewById(R.id.create));
        // The Create button on Home starts CreateActivity. The form is then filled in directly,
        // and btnAdd goes on to the summary.
        CreateActivity create = (CreateActivity) next();
        ((TextView) create.findViewById(R.id.etVisitor)).setText(visitor);
        ((CheckBox) create.findViewById(R.id.check1)).setChecked(kids);
        ((CheckBox) create.findViewById(R.id.check2)).setChecked(vip);
        tap(create.findViewById(R.id.btnAdd));
        return (ServiceActivity) next();
    }

    /** Opens the services or the products with a tap on opener, taps the given rows and adds them. */
    static Activity pick(Activity from, int opener, boolean services, int... rows) {
        tap(from.findViewById(opener));
        Activity choice = next();
        // Services are shown in recycler with 4 rows and products in recycler2 with 3 rows. That
        // count is what row is told to expect.
        RecyclerView list = choice.findViewById(services ? R.id.recycler : R.id.recycler2);
        // Rows may repeat. A second tap on a row drops it again, so rows 0, 1, 0 leave only row 1
        // chosen.
        for (int i : rows) {
            tap(row(list, services ? 4 : 3, i));
        }
        tap(choice.findViewById(services ? R.id.addButton1 : R.id.addButton2));
        return choice;
    }

    /** Opens the services or the products while calls fail: Add, with no list, keeps the screen. */
    static void pickFailing(Activity from, int opener, boolean services, boolean unreachable) {
        tap(from.findViewById(opener));
        // The choice screen still opens when its list call fails. With no rows loaded, Add must
        // leave it open.
        Activity choice = nextFailing(unreachable);
        tap(choice.findViewById(services ? R.id.addButton1 : R.id.addButton2));
        assertFalse(choice.isFinishing());
    }

    /** Chooses services or products from the summary, and returns the summary that follows. */
    static ServiceActivity choose(ServiceActivity summary, boolean services, int... rows) {
        pick(summary, services ? R.id.btnAddService : R.id.btnAddProduct, services, rows);
        return (ServiceActivity) next();
    }

    /** The rows of a list: name and price of each. */
    static String lines(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        StringBuilder lines = new StringBuilder();
        // row is given the adapter's current count each time. An empty list gives an empty string.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, list.getAdapter().getItemCount(), i);
            lines.append(text(row, R.id.serviceName)).append(' ').append(text(row, R.id.serviceFee)).append(';');
        }
        return lines.toString();
    }

    @Test
    public void aNewAppointmentWithServicesAndProductsJoinsTheUpcomingList() {
        HomeNavigationActivity home = signIn();
        // With kids chosen and VIP not, services rows 0 and 2 come out as Haircut at £10.00 and
        // Hot towel shave at £14.00.
        ServiceActivity summary = choose(summary(home, "Ali Demir", true, false), true, 0, 2);
        assertEquals("Haircut £10.00;Hot towel shave £14.00;", lines(summary, R.id.rvService));
        // Adding products afterwards leaves the services already chosen in place.
        summary = choose(summary, false, 0, 1);
        assertEquals("Haircut £10.00;Hot towel shave £14.00;", lines(summary, R.id.rvService));
        assertEquals("Hair wax £7.50;Beard oil £11.00;", lines(summary, R.id.rvProduct));

        tap(summary.findViewById(R.id.btnStart));
        home = (HomeNavigationActivity) next();
        assertEquals("Appointment created for Ali Demir", message());
        // The new appointment is the fourth row, after the three that were already there. Its
        // total is £10.00 + £14.00 + £7.50 + £11.00 = £42.50.
        View row = row(home.findViewById(R.id.rv), 4, 3);
        assertEquals("Ali Demir", text(row, R.id.tvName));
        assertEquals("£42.50", text(row, R.id.tvPrice));
    }

    @Test
    public void servicesArePricedByTheKidsAndVipChoice() {
        HomeNavigationActivity home = signIn();
        boolean[][] choices = {{false, false}, {true, false}, {false, true}, {true, true}};
        // The Haircut price for each choice in turn: £15.00 with neither, £10.00 for kids, and
        // £25.00 for VIP whether or not kids is also chosen.
        String[] fees = {"£15.00", "£10.00", "£25.00", "£25.00"};
        for (int i = 0; i < choices.length; i++) {
            ServiceActivity summary = summary(home, "Visitor", choices[i][0], choices[i][1]);
            tap(summary.findViewById(R.id.btnAddService));
            AddServiceActivity services = (AddServiceActivity) next();
            View haircut = row(services.findViewById(R.id.recycler), 4, 0);
            assertEquals(fees[i], text(haircut, R.id.serviceFee));
            tap(haircut);
            tap(services.findViewById(R.id.addButton1));
            assertEquals("Haircut " + fees[i] + ";", lines(next(), R.id.rvService));
        }
    }

    @Test
    public void theSummaryListsWhatIsChosenOnceAndNotWhatIsDropped() {
        HomeNavigationActivity home = signIn();
        // Row 0 is tapped twice, so only Beard trim, row 1, stays chosen.
        ServiceActivity summary = choose(summary(home, "Ali Demir", false, false), true, 0, 1, 0);
        assertEquals("Beard trim £8.00;", lines(summary, R.id.rvService));

        // Products row 2, Shampoo, is chosen first and row 0, Hair wax, on a second visit. The
        // summary keeps them in the order they were added.
        summary = choose(choose(summary, false, 2), false, 0);
        assertEquals("Beard trim £8.00;", lines(summary, R.id.rvService));
        assertEquals("Shampoo £6.00;Hair wax £7.50;", lines(summary, R.id.rvProduct));
    }

    @Test
    public void theProductsShownAgainShowWhichAreChosen() {
        ServiceActivity summary = choose(summary(signIn(), "Ali Demir", false, false), false, 2);
        tap(summary.findViewById(R.id.btnAddProduct));
        RecyclerView list = next().findViewById(R.id.recycler2);
        // When the products are shown again, the chosen row 2 shows bg_golden2 and the unchosen
        // row 0 shows bg_golden.
        assertEquals(R.drawable.bg_golden, shadowOf(row(list, 3, 0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_golden2, shadowOf(row(list, 3, 2).getBackground()).getCreatedFromResId());
    }

    @Test
    public void theChoicesAndStartTellAFailedCallAndKeepTheSummary() throws Exception {
        for (boolean unreachable : UNREACHABLE) {
            StandInServer.startAll();
            // Haircut is chosen before calls fail, so the summary has something to keep.
            ServiceActivity summary = choose(summary(signIn(), "Ali Demir", false, false), true, 0);
            failCalls(unreachable);
            pickFailing(summary, R.id.btnAddService, true, unreachable);
            pickFailing(summary, R.id.btnAddProduct, false, unreachable);
            tap(summary.findViewById(R.id.btnStart));
            told(unreachable);
            assertFalse(summary.isFinishing());
            assertEquals("Haircut £15.00;", lines(summary, R.id.rvService));
        }
    }

    @Test
    public void startWithNothingChosenAsksForAServiceOrProduct() {
        ServiceActivity summary = summary(signIn(), "Ali Demir", false, false);
        tap(summary.findViewById(R.id.btnStart));
        assertEquals("Select a service or product", ShadowToast.getTextOfLatestToast());
        // A null next started activity means that Start opened no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aFullQueueRefusesCreateWithTheServersReason() throws Exception {
        HomeNavigationActivity home = signIn();
        String token = token(home);
        for (String visitor : new String[] {"Ali Demir", "Ben Cole"}) {
            // Two appointments with service 1 are created straight through Api. Together with the
            // three already waiting, this fills the queue. getApiStatus must be true for each, or
            // the test stops here.
            assertTrue(Api.getEndpoints().createAppointment(new Endpoints.Appointment(false, false, visitor,
                    new ArrayList<>(Arrays.asList(1)), new ArrayList<>()), token).execute().body().getApiStatus());
        }
        tap(home.findViewById(R.id.create));
        // The Create button shows the server's refusal as its message and opens no screen.
        assertEquals("the queue is full: 5 appointments are waiting", message());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
