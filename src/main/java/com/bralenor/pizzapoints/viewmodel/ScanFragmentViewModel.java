/*
 * Runs a two-stage timeout while scanning. startScanTimers schedules the helper stage after the
 * help threshold, which posts HELPER_TIMEOUT and then arms the error stage for the timeout
 * threshold, which posts ERROR_TIMEOUT. For example, with 10 and 20 seconds, help shows at 10 s
 * and the error at 30 s. Both Handlers are bound to the Looper of the thread that creates this
 * model.
 */
package com.bralenor.pizzapoints.viewmodel;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralenor.pizzapoints.models.P4PConfig;

public class ScanFragmentViewModel extends ViewModel {

  public static final int ERROR_TIMEOUT = 3;
  public static final int HELPER_TIMEOUT = 2;
  private static final int DEFAULT_TIMEOUT = 20_000;
  private static final int ONE_SECOND_IN_MILLI_SEC = 1_000;
  private int mTimeout = DEFAULT_TIMEOUT;
  private MutableLiveData<Integer> mTimeOutData = new MutableLiveData<>();
  private Handler mTimeOutOne = new Handler();
  private Handler mTimeOutTwo = new Handler();
  private Runnable mRunnableOne = () -> run();
  private Runnable mRunnableTwo = () -> {
    mTimeOutData.postValue(ERROR_TIMEOUT);
  };

  private void run() {
    mTimeOutData.postValue(HELPER_TIMEOUT);
    // Clearing first keeps only one error timer pending if the helper fires again.
    mTimeOutTwo.removeCallbacks(mRunnableTwo);
    mTimeOutTwo.postDelayed(mRunnableTwo, mTimeout);
  }

  public MutableLiveData<Integer> getTimeOutData() {
    return mTimeOutData;
  }

  @Override
  protected void onCleared() {
    mTimeOutOne.removeCallbacks(mRunnableOne);
    mTimeOutTwo.removeCallbacks(mRunnableTwo);
  }

  public void startScanTimers(P4PConfig config) {
    mTimeOutOne.removeCallbacks(mRunnableOne);
    mTimeOutOne
        .postDelayed(mRunnableOne, config.getP4pScanHelpThreshold() * ONE_SECOND_IN_MILLI_SEC);
    // Set right after scheduling, yet it is read only once the helper fires, so the new value
    // applies.
    mTimeout = config.getP4pScanTimeoutThreshold() * ONE_SECOND_IN_MILLI_SEC;
  }

  public void stopScanTimer() {
    // Removes both pending runnables, and the LiveData keeps its last value.
    onCleared();
  }
}
