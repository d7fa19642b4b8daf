/*
 * Tests InsuranceActivity and the lock-screen insurance offer against the StandInServer, with
 * ANDROID_ID fixed in setUp and the device ids for server checks taken from
 * Utils.getDeviceId(app). The helpers sign in through the repository, open screens through
 * ScreensTestSupport, click and then settle, and read the local insurance with load. The tests
 * cover joining through the account picker, the SIM check, the active screen's date and day count
 * across a daylight-saving change, and the guide links. They also cover termination with and
 * without a server membership, and the lock screen's one-time insurance check leading to
 * MainActivity and then InsuranceActivity.
 */
package com.galveno.discover.insurance;

import static com.galveno.discover.ScreensTestSupport.repository;
import static com.galveno.discover.StartSupport.load;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.galveno.discover.R;
import com.galveno.discover.ScreensTestSupport;
import com.galveno.discover.StartSupport;
import com.galveno.discover.data.Insurance;
import com.galveno.discover.data.source.LockScreenDataSource;
import com.galveno.discover.data.source.remote.request.SignInRequest;
import com.galveno.discover.data.source.remote.response.InsuranceResult;
import com.galveno.discover.data.source.remote.response.Result;
import com.galveno.discover.lock.LockScreenActivity;
import com.galveno.discover.main.MainActivity;
import com.galveno.discover.main.MainInfo;
import com.galveno.discover.util.DateUtil;
import com.galveno.discover.util.Utils;
import com.galveno.discover.web.WebActivity;
import com.galveno.discover.web.WebInfo;
import com.galveno.standin.StandInServer;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InsuranceActivityTest {

    /**
     * Account name returned from the account picker and used for the direct sign-ins.
     */
    private static final String EMAIL = "member@example.com";

    private StandInServer server;
    private Context app;

    @Before
    public void setUp() {
        server = StandInServer.start();
        server.reset();
        app = RuntimeEnvironment.getApplication();
        // Set before any screen opens, so every device-id lookup in the test sees this value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e31");
    }

    @After
    public void tearDown() {
        ScreensTestSupport.closeAll();
        server.stop();
    }

    /** Signs in with EMAIL as the insurance screen does, which joins this device; stores nothing. */
    private InsuranceResult signInWithAccount() {
        AtomicReference<Result<InsuranceResult>> signedIn = new AtomicReference<>();
        // The email together with the device id from Utils, so the server joins this device to
        // that account.
        repository().signIn(new SignInRequest(EMAIL, Utils.getDeviceId(app), DateUtil.getCreateAt()),
                new LockScreenDataSource.CallbackWithError<Result<InsuranceResult>>() {
                    @Override public void onDataLoaded(Result<InsuranceResult> data) { signedIn.set(data); }
                    // Any failure message is turned into an AssertionError.
                    @Override public void onFailed(String message) { throw new AssertionError(message); }
                });
        StartSupport.await("the sign-in", () -> signedIn.get() != null);
        return signedIn.get().getResult();
    }

    private static InsuranceActivity open(Insurance insurance) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InsuranceActivity.class);
        // Without the extra, the screen opens in its no-insurance state.
        if (insurance != null) intent.putExtra(InsuranceActivity.ARG_INSURANCE, insurance);
        InsuranceActivity activity = ScreensTestSupport.open(InsuranceActivity.class, intent).get();
        // Settles so the screen's startup work is done before it is read.
        StartSupport.settle(100);
        return activity;
    }

    /** Clicks a view ButterKnife binds; its debouncer re-enables clicks on the next main-loop turn. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        StartSupport.settle(50);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean isOf(Intent intent, Class<?> activity) {
        // Intents without a component never match.
        return intent.getComponent() != null && activity.getName().equals(intent.getComponent().getClassName());
    }

    private static Insurance localInsurance() {
        return load(cb -> repository().getInsurance(cb));
    }

    private static void setSimState(int state) {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // Sets the SIM state the insurance screen checks before it starts the account picker.
        shadowOf(tm).setSimState(state);
    }

    @Test
    public void withoutInsuranceANewAccountJoinsStoresItAndConfirmsIt() {
        setSimState(TelephonyManager.SIM_STATE_READY);
        InsuranceActivity activity = open(null);
        // The no-insurance layout has no uid view.
        assertNull(activity.findViewById(R.id.insurance_uid));
        assertFalse(text(activity, R.id.sponsored).isEmpty());

        click(activity, R.id.confirm);
        // Confirming with a SIM present starts the account picker for a result.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(picker);
        // Replying with the account name drives the sign-in and the join.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, EMAIL));

        // The confirm dialog appears after the join completes, so the checks below run after that
        // point.
        StartSupport.await("the confirm dialog", () -> activity.getFragmentManager()
                .findFragmentByTag(InsuranceConfirmDialogFragment.TAG) != null);
        assertNotNull(localInsurance());
        assertTrue(server.isMember(Utils.getDeviceId(app)));
        assertFalse(StartSupport.prefs().getString("AccessToken", "").isEmpty());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean active = false;
        // Looks through every posted notification for one titled with the active-insurance string.
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            active |= app.getString(R.string.noti_title_active_insurance)
                    .equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        }
        assertTrue(active);

        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag(InsuranceConfirmDialogFragment.TAG);
        StartSupport.settle(100);
        // The screen stays open until the dialog's OK button is pressed.
        assertFalse(activity.isFinishing());
        dialog.getDialog().findViewById(R.id.ok_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDeviceWithoutSimShowsTheSimError() {
        setSimState(TelephonyManager.SIM_STATE_ABSENT);
        InsuranceActivity activity = open(null);
        click(activity, R.id.confirm);
        assertEquals(app.getString(R.string.error_usim), ShadowToast.getTextOfLatestToast());
        // No account picker was started.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void theActiveScreenShowsTheDateTheDayCountAndTheUid() {
        // Joined three days ago in the default zone.
        Date joined = new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3));
        Insurance insurance = new Insurance(1, "INS-1234", true, joined);
        InsuranceActivity activity = open(insurance);
        assertEquals(insurance.getCreateAtDotStr(), text(activity, R.id.insurance_date));
        // The expected count comes from DateUtil.calculateDay, so this checks that the screen
        // shows that value.
        assertEquals(app.getString(R.string.insurance_duration, DateUtil.calculateDay(joined)), text(activity, R.id.insurance_duration));
        assertEquals("INS-1234", text(activity, R.id.insurance_uid));

        // Joined the day before the last spring-forward of a zone now on summer time: the count
        // is still in whole calendar days, today being day 1.
        TimeZone saved = TimeZone.getDefault();
        TimeZone zone = TimeZone.getTimeZone("America/New_York");
        // New York and Sydney keep summer time in opposite halves of the year, so one of them is
        // on it now, and the previous transition below is then a spring-forward.
        if (!zone.inDaylightTime(new Date())) zone = TimeZone.getTimeZone("Australia/Sydney");
        TimeZone.setDefault(zone);
        try {
            ZoneId id = zone.toZoneId();
            // One day before the last transition, so the span includes the short day.
            Instant before = id.getRules().previousTransition(Instant.now()).getInstant().minus(1, ChronoUnit.DAYS);
            // Calendar days between the two local dates, plus one for today: joining on the 9th
            // with today the 12th gives 3 + 1 = 4.
            long days = ChronoUnit.DAYS.between(before.atZone(id).toLocalDate(), LocalDate.now(id)) + 1;
            activity = open(new Insurance(2, "INS-5678", true, Date.from(before)));
            assertEquals(app.getString(R.string.insurance_duration, (int) days), text(activity, R.id.insurance_duration));
        } finally {
            // Restores the default zone for later tests even when an assertion fails.
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void aGuideOpensItsPageInWebActivityWithItsTitle() {
        InsuranceActivity activity = open(new Insurance(1, "INS-1234", true, new Date()));
        click(activity, R.id.guide_2);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        WebInfo info = (WebInfo) web.getSerializableExtra(WebActivity.ARG_WEB_INFO);
        assertEquals(app.getString(R.string.insurance_guide_2), info.getTitle());
        // The guide's page is named after the guide.
        assertTrue(info.getUrl().endsWith("discover_guide_2.html"));
        assertTrue(info.isToolbarShown());
    }

    private static void confirmTermination(InsuranceActivity activity) {
        click(activity, R.id.termination);
        // Once the click has shown it, the termination dialog is found by its tag.
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag(TerminationDialogFragment.TAG);
        dialog.getDialog().findViewById(R.id.ok_btn).performClick();
    }

    @Test
    public void terminationAtTheServerRemovesTheLocalInsuranceAndClosesTheScreen() throws Exception {
        InsuranceResult result = signInWithAccount();
        // signInWithAccount stores nothing, so the tokens are saved here for the termination call.
        repository().saveToken(result.getToken());
        // A local copy of the insurance the server issued, with id 0.
        Insurance insurance = new Insurance(0, result.getInsurance().getUid(), true, result.getInsurance().getCreateAt());
        repository().insertInsurance(insurance);
        StartSupport.await("the stored insurance", () -> localInsurance() != null);

        InsuranceActivity activity = open(insurance);
        confirmTermination(activity);
        // Success closes the screen; the local row and the server membership are checked
        // afterwards.
        StartSupport.await("the screen to close", activity::isFinishing);
        assertNull(localInsurance());
        assertFalse(server.isMember(Utils.getDeviceId(app)));
    }

    @Test
    public void aServerErrorOnTerminationShowsServerError() {
        // A local insurance the server never issued, with no tokens saved in this test.
        Insurance insurance = new Insurance(1, "INS-1234", true, new Date());
        repository().insertInsurance(insurance);
        InsuranceActivity activity = open(insurance);
        confirmTermination(activity);
        // The toast comes from the failed termination.
        StartSupport.await("the error", () -> "Server Error".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // The local insurance is kept after the failed termination.
        assertNotNull(localInsurance());
    }

    @Test
    public void onTheLockScreenOnlyAJoinedDeviceIsOfferedTheInsurance_enterStoresItAndOpensIt() {
        Intent lock = new Intent(app, LockScreenActivity.class).putExtra(LockScreenActivity.ARG_FORCE, true);
        ScreensTestSupport.open(LockScreenActivity.class, lock);
        // CHECK_INSURNACE turns false once the lock screen has made its check; the device has not
        // joined yet.
        StartSupport.await("the check", () -> !StartSupport.prefs().getBoolean("CHECK_INSURNACE", true));
        StartSupport.settle(200);
        // The device has not joined, so no offer dialog appeared.
        assertNull(ShadowDialog.getLatestDialog());
        // The lock screen is closed before the device joins.
        ScreensTestSupport.closeAll();

        String uid = signInWithAccount().getInsurance().getUid();
        // The check is made once; the app installed again on this device checks once more.
        StartSupport.prefs().edit().remove("CHECK_INSURNACE").commit();
        ScreensTestSupport.open(LockScreenActivity.class, lock);
        // The offer is an AlertDialog, awaited until it is showing.
        StartSupport.await("the insurance offer", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.check_insurance_message),
                ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        // Accepting stores the server's insurance locally and starts MainActivity.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        StartSupport.await("the stored insurance", () -> localInsurance() != null);
        assertEquals(uid, localInsurance().getUid());
        // Started intents are skipped until the one for MainActivity.
        Intent main = StartSupport.nextStartedActivity();
        while (!isOf(main, MainActivity.class)) main = StartSupport.nextStartedActivity();
        // MainInfo carries the insurance that was just stored.
        MainInfo info = (MainInfo) main.getSerializableExtra(MainActivity.ARG_MAIN);
        assertEquals(uid, info.getInsurance().getUid());

        // Opening the main screen with that intent in turn starts InsuranceActivity.
        MainActivity mainActivity = ScreensTestSupport.open(MainActivity.class, main).get();
        Intent insurance = StartSupport.nextStartedActivity();
        while (!isOf(insurance, InsuranceActivity.class)) insurance = StartSupport.nextStartedActivity();
        // InsuranceActivity is started with FLAG_ACTIVITY_NEW_TASK and the stored insurance as its
        // extra.
        assertTrue((insurance.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(uid, ((Insurance) insurance.getSerializableExtra(InsuranceActivity.ARG_INSURANCE)).getUid());
    }
}
