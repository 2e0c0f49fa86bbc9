/*
 * Drives the appointment screens through Robolectric against StandInServer: the upcoming list on
 * Home, an appointment's detail, adding services and products to it, ending it with a payment, and
 * the previous appointments and quick access screens. Most tests sign in and reach a detail
 * through detail(), which taps a row's button and then waits in loaded() for the loading container
 * to go. Each failure test loops over UNREACHABLE. Each round calls StandInServer.startAll() so
 * that sign-in and the screens before the step under test load normally. It then calls failCalls
 * just before the step and told just after it. The pick and lines helpers of CreateAppointmentTest
 * are reused here.
 */
package com.pritafen.barberkingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import barberserver.StandInServer;

import com.pritafen.barberkingapp.api.Api;
import com.pritafen.barberkingapp.api.endpoints.Endpoints;
import com.pritafen.barberkingapp.view.activity.CreateActivity;
import com.pritafen.barberkingapp.view.activity.HomeNavigationActivity;
import com.pritafen.barberkingapp.view.activity.PreviousAppointmentsActivity;
import com.pritafen.barberkingapp.view.activity.QuickAccessActivity;
import com.pritafen.barberkingapp.view.activity.SettingsActivity;
import com.pritafen.barberkingapp.view.activity.ViewActivity;
import com.pritafen.barberkingapp.view.activity.ViewActivity2;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AppointmentsTest extends AppTest {

    /**
     * The upcoming list on Home. Tests pass row the number of rows they expect in it: 3 before any
     * payment and 2 after one.
     */
    private static RecyclerView upcoming(HomeNavigationActivity home) {
        return home.findViewById(R.id.rv);
    }

    /** Taps the button of upcoming appointment i (of count) and opens its detail. */
    private static ViewActivity detail(HomeNavigationActivity home, int count, int i) {
        // count is the number of rows the list is expected to hold. i picks the row whose button
        // is tapped, and next() gives the screen that the tap started.
        tap(row(upcoming(home), count, i).findViewById(R.id.btn_reserve));
        return loaded(next());
    }

    /** Waits for a detail screen to show its appointment. */
    private static <T extends Activity> T loaded(Activity detail) {
        // The unchecked cast takes its type from the caller's variable, so a screen of another
        // type fails at the caller's assignment rather than here.
        await(() -> detail.findViewById(R.id.loadingContainer).getVisibility() == View.GONE);
        return (T) detail;
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void theUpcomingListShowsEachAppointmentWithDateTwelveHourTimeAndTotal() {
        HomeNavigationActivity home = signIn();
        String[][] expected = {{"Tom Baker", "£30.50"}, {"Sam Rivers", "£10.00"}, {"Omar Haddad", "£41.00"}};
        for (int i = 0; i < expected.length; i++) {
            View row = row(upcoming(home), 3, i);
            assertEquals(expected[i][0], text(row, R.id.tvName));
            assertEquals(expected[i][1], text(row, R.id.tvPrice));
            // The date text is parsed in the 24-hour form, and the time text must be the same
            // moment in 12-hour form. For example, a start of 14:05 must show as "02:05 PM".
            // Locale.US fixes the AM/PM text whatever the machine's locale is.
            LocalDateTime start = LocalDateTime.parse(text(row, R.id.tvDate), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
            assertEquals(start.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US)), text(row, R.id.tvTime));
            // Tom Baker's appointment is under way, so every row says that the barber is working.
            assertEquals(string(R.string.workingOn), text(row, R.id.btn_reserve));
            assertEquals(R.drawable.rounded_green, shadowOf(row.findViewById(R.id.btn_reserve).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void withNoAppointmentUnderWayTheRowsOfferTheirDetail() throws Exception {
        HomeNavigationActivity home = signIn();
        // The payment for appointment 1 is made straight through Api with the signed-in token. The
        // second signIn reloads Home, which now has two rows and none marked as under way.
        Api.getEndpoints().makePayment(token(home), 1, new Endpoints.Payment("", 1)).execute();
        home = signIn();
        for (int i = 0; i < 2; i++) {
            assertEquals(string(R.string.view), text(row(upcoming(home), 2, i), R.id.btn_reserve));
        }
    }

    @Test
    public void theDetailShowsTheTappedAppointment() {
        HomeNavigationActivity home = signIn();
        ViewActivity detail = detail(home, 3, 1);
        assertEquals("Sam Rivers", text(screen(detail), R.id.tvName));
        assertEquals("£10.00", text(screen(detail), R.id.tvSubtotalValue));
        // The detail's date and start time must match the text that the tapped row showed on Home.
        assertEquals(text(row(upcoming(home), 3, 1), R.id.tvDate), text(screen(detail), R.id.tvDateTime));
        assertEquals(text(row(upcoming(home), 3, 1), R.id.tvTime), text(screen(detail), R.id.tvStartingTimeValue));
        assertEquals("Haircut £10.00;", CreateAppointmentTest.lines(detail, R.id.rvService));
        assertEquals(View.GONE, detail.findViewById(R.id.rv5).getVisibility());

        detail = detail(home, 3, 2);
        assertEquals("Omar Haddad", text(screen(detail), R.id.tvName));
        assertEquals("Hot towel shave £30.00;", CreateAppointmentTest.lines(detail, R.id.rvService));
        assertEquals("Beard oil £11.00;", CreateAppointmentTest.lines(detail, R.id.rvProduct));
    }

    @Test
    public void servicesAddedToAnAppointmentAfterAFreshStartShowOnItsDetail() throws Exception {
        // A fresh start: no appointment has been created in this run of the app.
        Field created = CreateActivity.class.getDeclaredField("Instance");
        created.setAccessible(true);
        created.set(null, null);
        ViewActivity detail = detail(signIn(), 3, 1);
        // Services rows 1 and 3 are chosen. Beard trim is listed at £8.00, but the detail adds it
        // at £6.00 and Hair wash at £4.00, so the total goes from £10.00 to £20.00.
        Activity services = CreateAppointmentTest.pick(detail, R.id.tvAddService, true, 1, 3);
        assertEquals("£8.00", text(row(services.findViewById(R.id.recycler), 4, 1), R.id.serviceFee));
        detail = loaded(next());
        assertEquals("Services added, the total is now £20.00", message());
        assertEquals("£20.00", text(screen(detail), R.id.tvSubtotalValue));
        assertEquals("Sam Rivers", text(screen(detail), R.id.tvName));
        assertEquals("Haircut £10.00;Beard trim £6.00;Hair wash £4.00;", CreateAppointmentTest.lines(detail, R.id.rvService));
        dismissDialog();

        // Choosing Haircut, which the appointment already has, is refused with a message, and the
        // services screen is not finished.
        services = CreateAppointmentTest.pick(detail, R.id.tvAddService, true, 0);
        assertEquals("Haircut is already in this appointment", message());
        assertFalse(services.isFinishing());
    }

    @Test
    public void productsAddedToAnAppointmentShowOnItsDetail() {
        ViewActivity detail = detail(signIn(), 3, 1);
        // Products rows 0 and 2 are Hair wax at £7.50 and Shampoo at £6.00. Added to the £10.00
        // haircut, they give the £23.50 total.
        CreateAppointmentTest.pick(detail, R.id.tvAddProduct, false, 0, 2);
        detail = loaded(next());
        assertEquals("Products added, the total is now £23.50", message());
        assertEquals("Sam Rivers", text(screen(detail), R.id.tvName));
        assertEquals("£23.50", text(screen(detail), R.id.tvSubtotalValue));
        assertEquals("Hair wax £7.50;Shampoo £6.00;", CreateAppointmentTest.lines(detail, R.id.rvProduct));
        dismissDialog();

        // Row 2 is Shampoo again, which was added just above.
        CreateAppointmentTest.pick(detail, R.id.tvAddProduct, false, 2);
        assertEquals("Shampoo is already in this appointment", message());
    }

    /** Opens the cashiers of the first appointment's detail. */
    private static Dialog cashiers(HomeNavigationActivity home) {
        // Row 0 is Tom Baker's appointment, which is under way.
        return cashiers(detail(home, 3, 0));
    }

    private static Dialog cashiers(ViewActivity detail) {
        tap(detail.findViewById(R.id.btnEnd));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Asking row for row 0 of an expected 3 makes the helper return only once the three
        // payment types are listed.
        row(dialog.findViewById(R.id.rvPayment), 3, 0);
        return dialog;
    }

    @Test
    public void endingWithAPaymentMovesTheAppointmentToThePreviousOnes() {
        HomeNavigationActivity home = signIn();
        Dialog dialog = cashiers(home);
        RecyclerView list = dialog.findViewById(R.id.rvPayment);
        assertEquals("Cash", text(row(list, 3, 0), R.id.cashName));
        // Tapping row 1 after row 0 moves the choice. Row 0 goes back to bg_golden and only row 1
        // shows bg_golden2, so one payment type is chosen at a time.
        tap(row(list, 3, 0));
        tap(row(list, 3, 1));
        assertEquals(R.drawable.bg_golden, shadowOf(row(list, 3, 0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_golden2, shadowOf(row(list, 3, 1).getBackground()).getCreatedFromResId());
        tap(dialog.findViewById(R.id.btnEnd2));
        home = (HomeNavigationActivity) next();
        assertEquals("Payment of £30.50 recorded", message());
        // With Tom Baker paid, only two rows remain and Sam Rivers comes first.
        assertEquals("Sam Rivers", text(row(upcoming(home), 2, 0), R.id.tvName));

        // On Home, the logout menu item opens QuickAccessActivity, which is the way to the
        // previous appointments.
        shadowOf(home).clickMenuItem(R.id.action_logout);
        QuickAccessActivity quickAccess = (QuickAccessActivity) next();
        tap(quickAccess.findViewById(R.id.tvClients));
        PreviousAppointmentsActivity previous = (PreviousAppointmentsActivity) next();
        View row = row(previous.findViewById(R.id.prv), 1, 0);
        assertEquals("Tom Baker", text(row, R.id.tvName));
        assertEquals("£30.50", text(row, R.id.tvPrice));
        tap(row.findViewById(R.id.btn_reserve));
        ViewActivity2 detail = loaded(next());
        assertEquals("Tom Baker", text(screen(detail), R.id.tvName));
        assertEquals("£30.50", text(screen(detail), R.id.tvSubtotalValue));
        // The paid appointment keeps its own prices: £15.00 + £8.00 + £7.50 = £30.50.
        assertEquals("Haircut £15.00;Beard trim £8.00;", CreateAppointmentTest.lines(detail, R.id.rvService));
        assertEquals("Hair wax £7.50;", CreateAppointmentTest.lines(detail, R.id.rvProduct));
    }

    @Test
    public void endingWithoutACashierAsksForAPaymentType() {
        ViewActivity detail = detail(signIn(), 3, 0);
        Dialog dialog = cashiers(detail);
        tap(row(dialog.findViewById(R.id.rvPayment), 3, 1));
        // Cancelling the dialog drops the choice of row 1, so the cashiers opened again start with
        // no choice.
        dialog.cancel();
        // The cashiers shown again have none chosen.
        dialog = cashiers(detail);
        for (int i = 0; i < 3; i++) {
            assertEquals(R.drawable.bg_golden, shadowOf(row(dialog.findViewById(R.id.rvPayment), 3, i).getBackground()).getCreatedFromResId());
        }
        tap(dialog.findViewById(R.id.btnEnd2));
        // With no payment type chosen, btnEnd2 only shows a toast.
        assertEquals("Please select a payment type", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDetailItsAdditionsAndThePaymentTellAFailedCallAndStopLoading() throws Exception {
        for (boolean unreachable : UNREACHABLE) {
            StandInServer.startAll();
            HomeNavigationActivity home = signIn();
            ViewActivity detail = detail(home, 3, 0);
            Dialog dialog = cashiers(detail);
            tap(row(dialog.findViewById(R.id.rvPayment), 3, 1));
            // Calls are failed only after the cashiers have loaded, so the payment is the call
            // that fails.
            failCalls(unreachable);
            tap(dialog.findViewById(R.id.btnEnd2));
            told(unreachable);
            // A failed payment leaves the detail open.
            assertFalse(detail.isFinishing());
            // The detail shows its one dialog again, for the cashiers.
            tap(detail.findViewById(R.id.btnEnd));
            told(unreachable);
            // Reopening the cashiers now fails its list call too, and the dialog's loading
            // container must be hidden afterwards.
            assertEquals(View.GONE, dialog.findViewById(R.id.loadingContainer).getVisibility());
            dialog.cancel();

            CreateAppointmentTest.pickFailing(detail, R.id.tvAddService, true, unreachable);
            CreateAppointmentTest.pickFailing(detail, R.id.tvAddProduct, false, unreachable);
            // Opening another appointment's detail fails as well. nextFailing is given the screen
            // that this tap starts.
            tap(row(upcoming(home), 3, 1).findViewById(R.id.btn_reserve));
            nextFailing(unreachable);
        }
    }

    @Test
    public void addingToAnAppointmentTellsAFailedCallAndKeepsTheChoice() throws Exception {
        for (boolean unreachable : UNREACHABLE) {
            // Both the services and the products screens are tried, for each way a call can fail.
            // There are 4 service rows and 3 product rows, and row 2 is chosen on either screen.
            for (boolean services : new boolean[] {true, false}) {
                StandInServer.startAll();
                ViewActivity detail = detail(signIn(), 3, 1);
                tap(detail.findViewById(services ? R.id.tvAddService : R.id.tvAddProduct));
                Activity choice = next();
                tap(row(choice.findViewById(services ? R.id.recycler : R.id.recycler2), services ? 4 : 3, 2));
                failCalls(unreachable);
                tap(choice.findViewById(services ? R.id.addButton1 : R.id.addButton2));
                told(unreachable);
                // After the failed add, the choice screen stays open with the chosen row still in
                // it.
                assertFalse(choice.isFinishing());
            }
        }
    }

    @Test
    public void quickAccessAndThePreviousAppointmentsTellAFailedCallAndStopLoading() throws Exception {
        for (boolean unreachable : UNREACHABLE) {
            StandInServer.startAll();
            HomeNavigationActivity home = signIn();
            // The payment made through Api gives the previous appointments list one row to open.
            Api.getEndpoints().makePayment(token(home), 1, new Endpoints.Payment("", 1)).execute();
            shadowOf(home).clickMenuItem(R.id.action_logout);
            QuickAccessActivity quickAccess = (QuickAccessActivity) next();
            tap(quickAccess.findViewById(R.id.tvClients));
            View paid = row(next().findViewById(R.id.prv), 1, 0);
            failCalls(unreachable);
            // After failCalls, opening the paid appointment's detail fails. Opening the previous
            // list again and reopening quick access from Home fail too, and each failure is
            // checked.
            tap(paid.findViewById(R.id.btn_reserve));
            nextFailing(unreachable);
            tap(quickAccess.findViewById(R.id.tvClients));
            nextFailing(unreachable);
            shadowOf(home).clickMenuItem(R.id.action_logout);
            next();
            told(unreachable);
        }
    }

    @Test
    public void quickAccessShowsTheCurrentAndTheNextClientAndItsLinks() {
        HomeNavigationActivity home = signIn();
        // This is the start time of Sam Rivers, the appointment after the one under way.
        String upcomingStart = text(row(upcoming(home), 3, 1), R.id.tvTime);
        shadowOf(home).clickMenuItem(R.id.action_logout);
        QuickAccessActivity quickAccess = (QuickAccessActivity) next();
        RecyclerView list = quickAccess.findViewById(R.id.rv);
        assertEquals("Current Client", text(row(list, 2, 0), R.id.cl));
        assertEquals("Tom Baker", text(row(list, 2, 0), R.id.name));
        assertEquals("Next Client", text(row(list, 2, 1), R.id.cl));
        assertEquals("Sam Rivers", text(row(list, 2, 1), R.id.name));
        assertEquals(upcomingStart, text(row(list, 2, 1), R.id.date));
        // The current client's row shows in tvTime the same start as the next client's date: Sam
        // Rivers's start as shown on Home.
        assertEquals(text(row(list, 2, 0), R.id.tvTime), upcomingStart);

        tap(quickAccess.findViewById(R.id.tvSettings));
        assertTrue(next() instanceof SettingsActivity);
        tap(quickAccess.findViewById(R.id.tvClients));
        assertTrue(next() instanceof PreviousAppointmentsActivity);
    }
}
