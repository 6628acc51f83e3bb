/*
 * Robolectric tests that drive the app's three sync paths against the stub server and then check
 * the local tables and the stored last-sync time. The three paths are the sync icon on the home
 * screen, the half-hour alarm whose receiver enqueues SyncBackgroundService work, and the
 * boot-scheduled TestJobService. Most tests log in with loginHome, plant local differences and an
 * old sync time with makeTablesStale, trigger one path, and end with either assertTablesRefreshed
 * or assertTablesStale. Offline cases clear the shadow connectivity manager's active network.
 * Refusals store a zone or login id the server rejects. The @Before step empties
 * JobIntentService's static enqueuer cache, so work enqueued in each test reaches that test's
 * shadow JobScheduler.
 */
package com.zentetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.zentetro.activity.fragments.baseLevel.NavZoneBaseActivity;
import com.zentetro.base.ObservationApp;
import com.zentetro.service.SyncBackgroundService;
import com.zentetro.service.jobPart.TestJobService;
import com.zentetro.service.jobPart.UtilJobScheduler;
import com.zentetro.utils.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowJobScheduler;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/**
 * Manual sync, background sync (alarm → receiver → job-intent service) and the scheduled
 * job (boot → job → sync): each refreshes the local tables from the server's master data.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTest extends AppTestSupport {
    /**
     * A sync time far in the past, stored as last_login_date_time. A successful sync replaces it,
     * so tests wait for lastSync() to differ from it, while a refused or failed sync leaves it
     * equal.
     */
    private static final String OLD_SYNC = "2000-01-01 00:00:00.000";

    /** A new process has no job-intent enqueuer cached with an earlier test's job scheduler. */
    @Before
    public void newProcess() throws Exception {
        // The field is static, so get(null) reads it; clearing the map forces a fresh enqueuer
        // bound to the current scheduler on the next enqueue.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
    }

    @Test
    public void syncIconReplacesTablesWithServerData() {
        NavZoneBaseActivity home = loginHome();
        makeTablesStale();
        // Counting syncData requests before the click lets the check below demand exactly one new
        // request, whatever login already sent.
        int sent = server().requests("syncData").size();
        home.findViewById(R.id.imgSync).performClick();
        // Polls until the stored sync time changes, which only a stored successful reply does,
        // since the request and its answer run off the main thread.
        waitFor("sync", () -> !OLD_SYNC.equals(lastSync()));
        assertEquals(sent + 1, server().requests("syncData").size());
        Map<String, String> request = server().lastRequest("syncData");
        assertEquals(USER, request.get("loginId"));
        assertEquals(ZONE, request.get("zone"));
        assertEquals(IMEI, request.get("imei"));
        // The request echoes the stored last-sync time, here the OLD_SYNC planted by
        // makeTablesStale.
        assertEquals(OLD_SYNC, request.get("lastSyncDateTime"));
        assertEquals("ManualSync", request.get("syncType"));
        assertTablesRefreshed();
        assertEquals(app.getString(R.string.str_sync_complete), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void manualSyncOfflineOrRefusedLeavesTablesAlone() {
        NavZoneBaseActivity home = loginHome();
        makeTablesStale();
        int sent = server().requests("syncData").size();
        // The previous network is kept so the second half of the test can go back online.
        NetworkInfo online = setOnline(null);
        home.findViewById(R.id.imgSync).performClick();
        // Idling lets the click's offline dialog appear; no request leaves, so the count stays at
        // sent.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog offline = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.str_check_internet), text(offline.findViewById(android.R.id.message)));
        assertEquals(sent, server().requests("syncData").size());

        // The server does not know this user in the stored zone: its message, nothing stored.
        setOnline(online);
        // The stub server does not pair USER with SOUTH, so it answers with a refusal message
        // instead of data.
        Utility.savePreference(app, "user_login_zone", "SOUTH");
        home.findViewById(R.id.imgSync).performClick();
        // The refusal arrives asynchronously, so this waits for a dialog other than the offline
        // one that has a message view.
        waitFor("refusal", () -> ShadowDialog.getLatestDialog() != offline && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        assertEquals("Unknown user or zone", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));
        // The refused request is still counted at the server (sent + 1), yet nothing local
        // changes.
        assertEquals(sent + 1, server().requests("syncData").size());
        assertTablesStale();
    }

    @Test
    public void alarmWhenLoggedInRefreshesTablesAndUpsertsShops() throws Exception {
        loginHome();
        makeTablesStale();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Login leaves a repeating half-hour alarm; the test fires it directly instead of
        // advancing the clock.
        assertEquals(AlarmManager.INTERVAL_HALF_HOUR, alarms.peekNextScheduledAlarm().getIntervalMs());
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver only enqueues work; the sync itself runs when the enqueued work is handled
        // here.
        runEnqueuedSyncWork();
        waitFor("background sync", () -> !OLD_SYNC.equals(lastSync()));
        // syncType tells the server which path sent the request: ManualSync, AlarmSync or
        // JobScheduler.
        assertEquals("AlarmSync", server().lastRequest("syncData").get("syncType"));
        assertEquals(USER, server().lastRequest("syncData").get("loginId"));
        assertTablesRefreshed();
    }

    @Test
    public void alarmOfflineDoesNothingRefusedKeepsTablesLoggedOutCancelsItself() throws Exception {
        loginHome();
        makeTablesStale();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowJobScheduler jobs = shadowOf(app.getSystemService(JobScheduler.class));
        int sent = server().requests("syncData").size();

        // Offline: the fired alarm enqueues no job and stays scheduled, so exactly one alarm
        // remains.
        NetworkInfo online = setOnline(null);
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(jobs.getPendingJob(SyncBackgroundService.JOB_ID));
        assertEquals(1, alarms.getScheduledAlarms().size());

        // A user the server does not know: the server says no, the tables stay as they are.
        setOnline(online);
        // A login id the server does not know, so the alarm's request is refused.
        Utility.savePreference(app, "user_login_id", "ghost");
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        runEnqueuedSyncWork();
        // The request count shows the request left; settle then lets the refusal be handled before
        // the tables are checked unchanged.
        waitFor("refused sync", () -> server().requests("syncData").size() == sent + 1);
        settle();
        assertEquals("ghost", server().lastRequest("syncData").get("loginId"));
        assertTablesStale();

        // Logged out: the next alarm cancels itself and sends nothing, so the count stays at sent
        // + 1 even after settling.
        Utility.saveBooleanPreference(app, "login_status", false);
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        settle();
        assertEquals(sent + 1, server().requests("syncData").size());
    }

    @Test
    public void bootSchedulesJobThatNotifiesAndSyncs() {
        loginHome();
        makeTablesStale();
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        // Two boot broadcasts must still leave a single pending job.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, scheduler.getAllPendingJobs().size());
        JobInfo job = scheduler.getAllPendingJobs().get(0);
        assertEquals(UtilJobScheduler.SCHEDULE_JOB_ID, job.getId());
        assertEquals(TestJobService.class.getName(), job.getService().getClassName());
        // A persisted job survives a device restart.
        assertTrue(job.isPersisted());

        // The service is built and started directly with null parameters. The true return means
        // its work continues asynchronously, after it posts one notification.
        TestJobService service = Robolectric.buildService(TestJobService.class).create().get();
        assertTrue(service.onStartJob(null));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        // The shadow reports the job finished once the service calls jobFinished after its sync.
        waitFor("job finished", () -> shadowOf(service).getIsJobFinished());
        assertEquals("JobScheduler", server().lastRequest("syncData").get("syncType"));
        assertTablesRefreshed();
    }

    @Test
    public void jobOfflineFinishesForRetryWithoutNotifyingOrSending() {
        int sent = server().requests("syncData").size();
        // Offline with no login: the job must finish at once and ask to be rescheduled, with no
        // notification and no request.
        setOnline(null);
        TestJobService service = Robolectric.buildService(TestJobService.class).create().get();
        service.onStartJob(null);
        settle();
        assertTrue(shadowOf(service).getIsJobFinished());
        assertTrue(shadowOf(service).getIsRescheduleNeeded());
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
        assertEquals(sent, server().requests("syncData").size());
    }

    @Test
    public void replyMissingAListLeavesEveryTableAsItWas() throws Exception {
        NavZoneBaseActivity home = loginHome();
        makeTablesStale();
        // The stub server's seed is read by reflection. Removing arrStateCity makes every syncData
        // reply lack that list, and the finally block puts it back even if an assertion fails.
        Field seedField = StubServer.class.getDeclaredField("seed");
        seedField.setAccessible(true);
        JsonObject seed = (JsonObject) seedField.get(server());
        JsonElement cities = seed.remove("arrStateCity");
        try {
            int sent = server().requests("syncData").size();
            home.findViewById(R.id.imgSync).performClick();
            // The manual sync shows an error dialog and stores nothing from the incomplete reply.
            assertEquals(app.getString(R.string.str_error_sync_data), SupervisionScreensTest.dialogMessage());
            assertTablesStale();

            ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
            alarms.fireAlarm(alarms.peekNextScheduledAlarm());
            runEnqueuedSyncWork();
            // The manual sync already added one request, so the alarm's request is sent + 2.
            waitFor("background sync", () -> server().requests("syncData").size() == sent + 2);
            settle();
            assertTablesStale();

            TestJobService job = Robolectric.buildService(TestJobService.class).create().get();
            job.onStartJob(null);
            waitFor("job finished", () -> shadowOf(job).getIsJobFinished());
            // Each of the three paths sent one request, and none touched any table: a reply
            // missing a list is rejected as a whole.
            assertEquals(sent + 3, server().requests("syncData").size());
            assertTablesStale();
        } finally {
            seed.add("arrStateCity", cities);
        }
    }

    /** The work the alarm's receiver enqueued, run as the system runs a job-intent service. */
    private void runEnqueuedSyncWork() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // The alarm receiver's work appears as a pending job under SyncBackgroundService.JOB_ID.
        JobInfo job = shadowOf(app.getSystemService(JobScheduler.class)).getPendingJob(SyncBackgroundService.JOB_ID);
        assertNotNull("no work enqueued", job);
        assertEquals(SyncBackgroundService.class.getName(), job.getService().getClassName());
        SyncBackgroundService service = Robolectric.buildService(SyncBackgroundService.class).create().get();
        // onHandleWork is not public, so it is called by reflection with an empty Intent, doing
        // the sync work as the job would.
        Method onHandleWork = SyncBackgroundService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        onHandleWork.invoke(service, new Intent());
    }

    /** Local changes a sync must undo (1005 missing, 1001 renamed); the shop 9999 exists only here. */
    private void makeTablesStale() {
        ObservationApp.getInstance().writeDB().execSQL("UPDATE RetailerMaster SET shopName='Stale' WHERE recId=1001");
        ObservationApp.getInstance().writeDB().execSQL("DELETE FROM RetailerMaster WHERE recId=1005");
        ObservationApp.getInstance().writeDB().execSQL("INSERT INTO RetailerMaster (recId, route, shopName) VALUES (9999, 'R101', 'Local')");
        // An extra route and a deleted instruction row show whether these tables are erased and
        // reloaded rather than merged.
        ObservationApp.getInstance().writeDB().execSQL("INSERT INTO V_SD_Route_Master (Route_Id, Route_Name) VALUES ('R999', 'Gone')");
        ObservationApp.getInstance().writeDB().execSQL("DELETE FROM instructionTable WHERE id=1");
        // This old time is also what the next sync sends as lastSyncDateTime.
        Utility.savePreference(app, "last_login_date_time", OLD_SYNC);
    }

    private void assertTablesStale() {
        // Expected untouched state: 1001 still renamed, 1005 absent, 9999 present.
        assertEquals(Arrays.asList("1001 Stale", "1002 Gupta Kirana", "1003 New Bakery", "1004 Verma Distributors", "9999 Local"),
                column("SELECT recId || ' ' || shopName FROM RetailerMaster ORDER BY recId"));
        assertEquals(Arrays.asList("R101", "R102", "R201", "R999"), column("SELECT Route_Id FROM V_SD_Route_Master ORDER BY Route_Id"));
        assertEquals(Arrays.asList("2", "3"), column("SELECT id FROM instructionTable ORDER BY id"));
        assertEquals(OLD_SYNC, lastSync());
    }

    /** Other tables erased and reloaded; shops upserted: updated in place (no duplicates), missing ones inserted, local ones kept. */
    private void assertTablesRefreshed() {
        // Worked case: 1001 regains its server name, 1005 is inserted again, and 9999, unknown to
        // the server, is kept because shops are upserted and never deleted.
        assertEquals(Arrays.asList("1001 Sharma Traders", "1002 Gupta Kirana", "1003 New Bakery",
                        "1004 Verma Distributors", "1005 Anand General Store", "9999 Local"),
                column("SELECT recId || ' ' || shopName FROM RetailerMaster ORDER BY recId"));
        // R999 is gone because the route table is erased before reloading.
        assertEquals(Arrays.asList("R101", "R102", "R201"), column("SELECT Route_Id FROM V_SD_Route_Master ORDER BY Route_Id"));
        assertEquals(Arrays.asList("1", "2", "3"), column("SELECT id FROM instructionTable ORDER BY id"));
        // One query joins three row counts: 33 module types, 4 product groups and 5 state-city
        // rows from the seed.
        assertEquals(Arrays.asList("33 4 5"), column("SELECT (SELECT count(*) FROM ModuleTypeDetail) || ' ' || "
                + "(SELECT count(*) FROM ProductGroup) || ' ' || (SELECT count(*) FROM StateCityMaster)"));
        assertNotEquals(OLD_SYNC, lastSync());
        assertFalse(lastSync().isEmpty());
    }

    /**
     * Collects the first column of every row as strings in cursor order; returns an empty list
     * when no row matches, and try-with-resources closes the cursor.
     */
    private static List<String> column(String sql) {
        List<String> values = new ArrayList<>();
        try (Cursor cursor = ObservationApp.getInstance().readDB().rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }

    /**
     * The sync stores its completion time in this preference, so it serves as the success marker.
     */
    private String lastSync() {
        return Utility.readPreference(app, "last_login_date_time");
    }

    /** Sets the active network (null: offline); returns the one before. */
    private NetworkInfo setOnline(NetworkInfo network) {
        // The shadow's active network decides whether the app sees itself online; null makes it
        // offline.
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkInfo before = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(network);
        return before;
    }

    /** Lets answers still on their way arrive (there is nothing to wait for when nothing changes). */
    private static void settle() {
        // Idles the main looper every 20 ms for a fixed 500 ms, so replies handled on other
        // threads can post their results. A fixed wait is used because an unchanged state has no
        // condition to poll for. An interrupt is re-flagged rather than swallowed.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
