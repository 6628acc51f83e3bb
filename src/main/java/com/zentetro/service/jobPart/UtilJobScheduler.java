/*
 * Schedules and cancels the sync job that runs TestJobService, all under the single ID
 * SCHEDULE_JOB_ID. checkStartJob, which the receiver calls, cancels a pending job with that ID if
 * one exists and then schedules a fresh one through startMyJob, so repeated broadcasts leave one
 * job queued rather than several. schedulerJob is a separate builder with stricter constraints
 * that reuses the same ID, so scheduling it replaces whatever job startMyJob queued.
 */
package com.zentetro.service.jobPart;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import java.util.List;

public class UtilJobScheduler {
    private static final String TAG = UtilJobScheduler.class.getSimpleName();
    public static final int SCHEDULE_JOB_ID = 125;
    /**
     * 60,000 ms, used as the delay or period in startMyJob and as the deadline in schedulerJob.
     */
    private static final int JOB_INTERVAL = 60 * 1000; //1 min
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void checkStartJob(Context context){
        if(isJobActive(context, SCHEDULE_JOB_ID)){
            Log.e(TAG,"Job will cancel as already exist");
            stopMyJob(context, SCHEDULE_JOB_ID);
        }
        startMyJob(context,SCHEDULE_JOB_ID);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static boolean isJobActive(Context context, int jobId) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Pending jobs are the ones scheduled and not yet finished or cancelled, and they are
        // scanned one by one for a matching ID.
        List<JobInfo> jobs = jobScheduler.getAllPendingJobs();

        //loop to find job info with same Job ID
        for (JobInfo job : jobs) {
            if (job.getId() == jobId) {
                return true;
            }
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void schedulerJob(Context context)
    {
        ComponentName serviceName = new ComponentName(context,
                TestJobService.class);

        JobInfo.Builder builder = new JobInfo.Builder(SCHEDULE_JOB_ID, serviceName);
        builder.setMinimumLatency(1000);
        // The job becomes eligible after 1 s, and once the 60 s deadline passes it runs even if
        // the unmetered-network and idle constraints are not met.
        builder.setOverrideDeadline(JOB_INTERVAL);

        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED);
        builder.setRequiresCharging(false); // charging state does not matter

        builder.setRequiresDeviceIdle(true);
        Log.e(TAG,"Scheduler Job");

        JobScheduler jobScheduler = null;
        // getSystemService(Class) exists only from API 23, so older versions look the service up
        // by name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            jobScheduler = context.getSystemService(JobScheduler.class);
        } else {
            jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        }
        jobScheduler.schedule(builder.build());
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private static void startMyJob(Context context, int jobId){
        //build job info object
        ComponentName name = new ComponentName(context, TestJobService.class);
        JobInfo.Builder builderJob = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {

            //run once after the interval
            builderJob = new JobInfo.Builder(jobId, name).setPersisted(true).setMinimumLatency(JOB_INTERVAL);
        }else{
            // Below Android 7 the job repeats every JOB_INTERVAL by itself. On both paths
            // setPersisted keeps it across reboots, which requires the boot-completed permission,
            // or schedule throws.
            builderJob = new JobInfo.Builder(jobId, name).setPersisted(true).setPeriodic(JOB_INTERVAL);
        }

        //set properties
        builderJob.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        builderJob.setRequiresCharging(false);
        builderJob.setRequiresDeviceIdle(false);

        //schedule job
        JobInfo myJobInfo = builderJob.build();

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        int result = jobScheduler.schedule(myJobInfo);
        if (JobScheduler.RESULT_SUCCESS != result) {
            //job failed to start
            Log.e(TAG,"Job failed to start");
        }
        Log.e(TAG,"Job started");
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void stopMyJob(Context context, int jobId){

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Cancelling an ID that has no pending job does nothing.
        jobScheduler.cancel(jobId);
    }
}
