/*
 * Downloads a model file of a given version with DownloadManager inside a WorkManager job, and
 * records that version in preferences once the download completes. doWork enqueues the download,
 * then blocks on a one-count latch that two paths can release: the completion broadcast handled by
 * onComplete, or a polling thread that checks the download's status every second. Both paths end
 * in processDone, which clears the tracked download ID, unregisters the receiver and counts the
 * latch down. Clearing the ID also stops polling, since checkDownloadStatus returns early on
 * DEFAULT_ID.
 */
package com.bralenor.pizzapoints.manager;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import com.bralenor.helper.PreferenceProvider;
import com.bralenor.utils.BuildConfigUtil;

import java.util.concurrent.CountDownLatch;

/**
 * download and replace the model file
 */
public class ModelUpdateWorker extends Worker {
  private static final String TAG = "ModelUpdateWorker";

  private static final String MODEL_DOWNLAND_URL = "https://cache.pizzashop.example/mobile/loyalty/ppt/v%s.tflite";
  private static final String MODEL_SAVED_NAME = "v%s.tflite";
  private static final long DEFAULT_ID = -1;
  private static final String DATA_EXTRA = "key_value";

  private int mVersion;
  private CountDownLatch mCountDownLatch;

  /**
   * ID of the download in progress, read by the polling thread and by the receiver; DEFAULT_ID
   * when no download is tracked.
   */
  private long mLastDownload = DEFAULT_ID;

  public ModelUpdateWorker(Context appContext, WorkerParameters workerParams) {
    super(appContext, workerParams);
  }

  private void checkDownloadStatus() {
    if (mLastDownload == DEFAULT_ID) {
      return;
    }

    DownloadManager dm = (DownloadManager) getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);

    DownloadManager.Query query = new DownloadManager.Query();
    query.setFilterById(mLastDownload);
    Cursor cursor = dm.query(query);
    // An empty cursor ends polling and releases the latch, so doWork does not keep waiting on the
    // broadcast.
    if (cursor.moveToFirst()) {
      int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
      int status = cursor.getInt(columnIndex);
      // A failed download ends the wait without saving a version; any other status, including
      // pending, running or successful, polls again one second later.
      if (status == DownloadManager.STATUS_FAILED) {
        BuildConfigUtil.isDebugMode();
        processDone();

      } else {
        BuildConfigUtil.isDebugMode();
        startCheckRunnable();
      }
    } else {
      BuildConfigUtil.isDebugMode();
      processDone();
    }
  }

  private void processDone() {
    mLastDownload = DEFAULT_ID;
    // Unregister errors are swallowed so the latch is still counted down even when the receiver is
    // already gone.
    try {
      getApplicationContext().unregisterReceiver(onComplete);
    } catch (Exception ignored) {
    }
    mCountDownLatch.countDown();
  }

  /**
   * Queues one run with the version in its input data; for example, scheduleWork(7) downloads and
   * saves v7.tflite. Throws IllegalStateException when no WorkManager instance exists.
   */
  public static void scheduleWork(int latest) {
    Data.Builder builder = new Data.Builder();
    builder.putInt(DATA_EXTRA, latest);
    OneTimeWorkRequest.Builder workBuilder = new OneTimeWorkRequest.Builder(ModelUpdateWorker.class);
    OneTimeWorkRequest request = workBuilder.setInputData(builder.build()).build();
    WorkManager manager = WorkManagerImpl.getInstance();
    if (manager != null) {
      manager.enqueue(request);
    } else {
      throw new IllegalStateException("WorkManager is not initialized properly.  The most " +
          "likely cause is that you disabled WorkManagerInitializer in your manifest but " +
          "forgot to call WorkManager#initialize in your Application#onCreate or a " +
          "ContentProvider.");
    }
  }

  private void startCheckRunnable() {
    // Each check runs on a fresh thread after a one-second sleep, and an interrupt only cuts that
    // sleep short.
    Thread thread = new Thread(() -> {
      try {
        Thread.sleep(1000);
      } catch (InterruptedException ignored) {
      }
      checkDownloadStatus();
    });
    thread.start();
  }

  @NonNull
  @Override
  public Result doWork() {

    mVersion = getInputData().getInt(DATA_EXTRA, 0);
    // A missing version reads as 0, so input without the key fails here before any download
    // starts.
    if (mVersion <= 0) {
      return Result.failure();
    }

    String url = String.format(MODEL_DOWNLAND_URL, String.valueOf(mVersion));

    mCountDownLatch = new CountDownLatch(1);
    // The receiver is registered before the download is enqueued, so a completion broadcast cannot
    // arrive unobserved.
    getApplicationContext().registerReceiver(onComplete,
        new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
    request.setDestinationInExternalFilesDir(getApplicationContext(),
        Environment.DIRECTORY_DOWNLOADS, String.format(MODEL_SAVED_NAME, mVersion));
    request.allowScanningByMediaScanner();
    DownloadManager dm = (DownloadManager) getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
    mLastDownload = dm.enqueue(request);
    startCheckRunnable();

    try {
      // Blocks the worker thread until processDone runs; an interrupt also ends the wait. Success
      // is recorded only through the version preference that onComplete saves.
      mCountDownLatch.await();
    } catch (InterruptedException e) {
    }

    return Result.failure();
  }

  private BroadcastReceiver onComplete = new BroadcastReceiver() {
    public void onReceive(Context ctxt, Intent intent) {
      long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
      // The broadcast fires for every completed download, so IDs other than the tracked one are
      // ignored; a missing extra reads as 0.
      if (downloadId != mLastDownload) {
        BuildConfigUtil.isDebugMode();
        return;
      }
      BuildConfigUtil.isDebugMode();
      PreferenceProvider.getPreferencesHelper().setIntegerValue("KEY_P4P_MODEL_VERSION", mVersion);
      processDone();
    }
  };
}
