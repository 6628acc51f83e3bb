/*
 * Runs as the scheduled background job: when the network is up it posts a notification and pulls
 * the user's master data from the sync endpoint into the local database. onStartJob checks
 * connectivity, startSyncData reads the stored login preferences and starts a thread that enqueues
 * the Retrofit call, and the callback wipes and refills the tables in one transaction, then stores
 * the server's login time for the next request. Each outcome the code handles ends in jobFinished
 * with reschedule set to true, so the scheduler queues the job again. onStartJob returns true
 * because the work finishes after it returns.
 */
package com.zentetro.service.jobPart;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.zentetro.R;
import com.zentetro.activity.fragments.baseLevel.NavZoneBaseActivity;
import com.zentetro.base.ObservationApp;
import com.zentetro.database.masterTables.CustomerTable;
import com.zentetro.database.masterTables.InstructionTable;
import com.zentetro.database.masterTables.ModuleTypeTable;
import com.zentetro.database.masterTables.ProductGroupTable;
import com.zentetro.database.masterTables.RouteTable;
import com.zentetro.database.masterTables.StateCityTable;
import com.zentetro.retrofit.RetrofitUtil;
import com.zentetro.retrofit.loginResponse.ObjLoginResponse;
import com.zentetro.retrofit.loginResponse.loginResponse;
import com.zentetro.utils.Utility;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class TestJobService extends JobService {
    private ObservationApp appInstance;
    /**
     * Set only by initialiseDBObj, which startSyncData calls before the request is made, so the
     * response callback finds it assigned.
     */
    private SQLiteDatabase writeDB;
    private String TAG = TestJobService.class.getSimpleName();

    private StateCityTable dbStateCityTable;
    private InstructionTable dbInstructionTable;
    private ProductGroupTable dbProductGroupTable;
    private ModuleTypeTable dbModuleTypeTable;
    private RouteTable dbRouteTable;
    private CustomerTable dbCustomerTable;

    /**
     * Posts a notification that opens NavZoneBaseActivity when tapped; the builder starts with a
     * null channel, which is filled in below on Android 8+.
     */
    private void addAnotherNotification()
    {
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, NavZoneBaseActivity.class), PendingIntent.FLAG_IMMUTABLE);
        NotificationManager notificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, null);
        mBuilder.setContentTitle(getString(R.string.app_name))
                .setSmallIcon(R.mipmap.harvest_logo)
                .setContentIntent(contentIntent)
                .setContentText("Test Notification");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Creating a channel whose ID already exists does not make a second channel, so this
            // can run on every job start.
            NotificationChannel mChannel = new NotificationChannel("my_channel_01", name, importance);
            mChannel.setDescription("Test Notification");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(mChannel);
            // notifications without a channel are dropped on Android 8+
            mBuilder.setChannelId("my_channel_01");

        } else {
            // Below Android 8 there are no channels, so priority, vibration, lights and
            // auto-cancel are set on the notification itself; auto-cancel is set only on this
            // branch.
            mBuilder.setContentTitle(getString(R.string.app_name))
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setColor(ContextCompat.getColor(this, android.R.color.transparent))
                    .setVibrate(new long[]{100, 250})
                    .setLights(Color.YELLOW, 500, 5000)
                    .setAutoCancel(true);
        }

        // The ID is the current time in whole seconds folded into int range, so notifications
        // posted in different seconds stack while two in the same second replace each other; for
        // example 5,000,000,000,000 ms gives 5,000,000,000 s, and modulo 2,147,483,647 that is
        // 705,032,706.
        int notificationId = (int) ((new Date().getTime() / 1000L) % Integer.MAX_VALUE);
        notificationManager.notify(notificationId, mBuilder.build());
    }
    /******************
     * Method to delete app's db table data
     *****************/
    private void eraseAllTableData()
    {
        // Erases five tables; the customer table is not erased, and its rows go through
        // insertUpdateOutlet instead. This must run inside the callback's transaction so that the
        // erase can be rolled back.
        dbRouteTable.eraseTable(writeDB);
        dbModuleTypeTable.eraseTable(writeDB);
        dbProductGroupTable.eraseTable(writeDB);
        dbInstructionTable.eraseTable(writeDB);
        dbStateCityTable.eraseTable(writeDB);
    }

    /*******
     * Method to initialise db object
     *******/
    private void initialiseDBObj()
    {
        // The app singleton supplies the shared writable database, and a fresh set of table
        // helpers is created on every sync run.
        appInstance = ObservationApp.getInstance();
        writeDB = appInstance.writeDB();

        dbRouteTable = new RouteTable();
        dbCustomerTable = new CustomerTable();
        dbModuleTypeTable= new ModuleTypeTable();
        dbProductGroupTable= new ProductGroupTable();
        dbInstructionTable= new InstructionTable();
        dbStateCityTable = new StateCityTable();
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        // onStartJob runs on the main thread, which is what lets it show a Toast directly.
        Toast.makeText(this, "Bg Service Started", Toast.LENGTH_LONG).show();
        Log.e("Bg Service", "onStartJob: ");
        // Connectivity is checked here and again on the worker thread, because the network can
        // drop in between.
        if (Utility.isNetworkAvailable(this)){
            addAnotherNotification();
            startSyncData(this, jobParameters);
        }else{
            Toast.makeText(this, "Bg Service No Internet", Toast.LENGTH_LONG).show();
            Log.e("Bg Service", "No Internet: ");
            // When offline the job finishes at once with reschedule true, so the scheduler retries
            // it under its backoff policy instead of dropping it.
            jobFinished(jobParameters, true);
        }
        // Returning true tells the scheduler that work continues after this method returns, so
        // every branch must end in a jobFinished call, as the offline branch above does.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        Toast.makeText(this, "Bg Service Stopped", Toast.LENGTH_LONG).show();
        Log.e("Bg Service", "onStopJob: ");
        // Returning false asks the system not to reschedule a job that it stops; this method does
        // not cancel the request already in flight.
        return false;
    }

    public void startSyncData(final Context context, final JobParameters job){
        initialiseDBObj();
        // The preferences are read on the calling thread and captured as finals for the worker
        // thread.
        final String userLoginId = Utility.readPreference(context, "user_login_id");
        final String userLoginZone = Utility.readPreference(context, "user_login_zone");
        final String deviceImei = Utility.readPreference(context, "device_imei");
        // This is the value saved after the previous successful sync, and the response handler
        // below replaces it.
        final String lastLoginDateTime = Utility.readPreference(context, "last_login_date_time");

        // The thread only enqueues the request, and Retrofit runs the request asynchronously, so
        // the thread ends almost at once.
        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                if (Utility.isNetworkAvailable(context)) {
                    synchronizeDataResponse(context, userLoginId, userLoginZone, deviceImei, lastLoginDateTime, job );

                } else {
                    Log.e(TAG, getString(R.string.str_check_internet));
                    jobFinished(job, true);
                }
            }
        });
        th.start();
    }

    public void synchronizeDataResponse(final Context context, String userLoginId, String userLoginZone, String deviceImei,
												String lastLoginDateTime, final JobParameters job) {

        // Besides the login details, the request sends the app version and the literal source tag
        // "JobScheduler".
        RetrofitUtil.retrofitClient().syncAppDatabase(userLoginId, userLoginZone, deviceImei, lastLoginDateTime,
                Utility.getAppVersion(context),"JobScheduler")
				.enqueue(new Callback<loginResponse>() {
					@Override
					public void onResponse(Call<loginResponse> call, Response<loginResponse> response) {
						try {
							// body() is null for a non-success HTTP response; the next line then
							// throws, and the outer catch logs it and the job still finishes
							// below.
							loginResponse objSyncData = response.body();
                            // When the return code is false, only the server's message is logged
                            // and no table is touched.
                            if (objSyncData.getReturnCode()) {
                                // Erase and inserts are one transaction: a failed insert leaves every table as it was.
                                writeDB.beginTransaction();
								try {
									ObjLoginResponse objLoginResponse = objSyncData.getObjLoginResponse();
                                    // Tables are wiped first and then filled in a fixed order from
                                    // the matching arrays of the response.
                                    eraseAllTableData();
                                    dbRouteTable.insertRoutes(writeDB, objLoginResponse.getArrRoutes());
                                    dbCustomerTable.insertUpdateOutlet(writeDB, objLoginResponse.getArrShops());
                                    dbModuleTypeTable.insertModuleType(writeDB, objLoginResponse.getArrModuleType());
                                    dbProductGroupTable.insertProductGroup(writeDB, objLoginResponse.getArrProductGroup());
                                    dbInstructionTable.insertInstructions(writeDB, objLoginResponse.getArrInstructions());
                                    dbStateCityTable.insertStateCity(writeDB, objLoginResponse.getArrStateCity());
                                    // Marked successful only after the last insert; the preference
                                    // save below is outside the transaction, so an exception there
                                    // still leaves the commit in place.
                                    writeDB.setTransactionSuccessful();

                                    // The stored time becomes lastLoginDateTime for the next run
                                    // of startSyncData.
                                    Utility.savePreference(context, "last_login_date_time", objLoginResponse.getLoginDateTime());
									Log.e(TAG, context.getString(R.string.str_sync_complete));
								} catch (Exception e) {
									Log.e(TAG, context.getString(R.string.str_error_sync_data));
								} finally {
									// endTransaction commits if setTransactionSuccessful was
									// reached, and otherwise rolls back both the erase and any
									// inserts.
									writeDB.endTransaction();
								}
                            } else {
								Log.e(TAG, objSyncData.getStrMessage());
							}
						} catch (Exception e) {
							Log.e(TAG, context.getString(R.string.str_error_sync_data));
						}
						// Reached whether the sync succeeded, failed or returned false, so the job
						// is queued again in each case.
						jobFinished(job, true);
					}

					@Override
					public void onFailure(Call<loginResponse> call, Throwable t) {
						// String.valueOf turns a null message into the text "null", so the log
						// call never receives null.
						Log.e(TAG, String.valueOf(t.getMessage()));
						jobFinished(job, true);
					}
				});
	}

}
