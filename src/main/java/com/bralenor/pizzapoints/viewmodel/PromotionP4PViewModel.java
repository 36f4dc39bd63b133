/*
 * Holds the state of a points-for-pies promotion screen as LiveData and runs the server calls off
 * the main thread. Each load method posts loading true, then runs its PromoPresentationManager
 * call on a new Thread. When the call returns it posts loading false and then the response to the
 * LiveData for that call. Every update uses postValue because results arrive on worker threads.
 * All calls share a single loading flag, so when calls overlap the first one to finish clears it
 * while the others are still running. Captcha verification instead goes through the SafetyNet
 * reCAPTCHA task and reports a token or null.
 */
package com.bralenor.pizzapoints.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.manager.impl.Session;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.loader.BackgroundTask;
import com.bralenor.pizzapoints.manager.PromoPresentationManager;
import com.bralenor.pizzapoints.manager.callback.P4PSurveyCallback;
import com.bralenor.pizzapoints.manager.callback.PhoneVerificationCallback;
import com.bralenor.pizzapoints.manager.callback.PointsForPieCallback;
import com.bralenor.pizzapoints.manager.callback.PromotionCallback;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class PromotionP4PViewModel extends ViewModel {

  private MutableLiveData<Response<PointsForPieCallback>> mP4PLiveData = new MutableLiveData<>();
  private MutableLiveData<Response<PhoneVerificationCallback>> mPhoneVerificationLiveData = new MutableLiveData<>();
  private MutableLiveData<Response<PromotionCallback>> mPromotionLiveData = new MutableLiveData<>();
  private MutableLiveData<Response<P4PSurveyCallback>> mSurveyLiveData = new MutableLiveData<>();
  private MutableLiveData<String> mCaptchaVerify = new MutableLiveData<>();

  /**
   * Holds true from the moment a request starts until its own worker posts false. It is not a
   * count of pending calls.
   */
  private MutableLiveData<Boolean> mLoadingStatus = new MutableLiveData<>();

  public LiveData<String> getCaptchaVerify() {
    return mCaptchaVerify;
  }

  public LiveData<Boolean> getLoadingStatus() {
    return mLoadingStatus;
  }

  public LiveData<Response<PointsForPieCallback>> getP4PLiveData() {
    return mP4PLiveData;
  }

  public LiveData<Response<PhoneVerificationCallback>> getPhoneVerificationLiveDate() {
    return mPhoneVerificationLiveData;
  }

  public LiveData<Response<PromotionCallback>> getPromotionLiveDate() {
    return mPromotionLiveData;
  }

  public LiveData<Response<P4PSurveyCallback>> getSurveyLiveData() {
    return mSurveyLiveData;
  }

  public void loadPointsForPies(Session session, String promo) {
    mLoadingStatus.postValue(true);

    // The callback interface only wraps the work. The next lines start it on a plain Thread, not
    // through BackgroundTask.
    BackgroundTask.BackgroundTaskCallback callback = () -> {
      Response<PointsForPieCallback> response = PromoPresentationManager.getInstance()
          .getPointsForPies(session, promo);

      // Loading is cleared before the result is posted. The two values go to separate LiveData, so
      // observers get both.
      mLoadingStatus.postValue(false);
      mP4PLiveData.postValue(response);
    };

    // Each call starts a new thread with no way to cancel it, so a result can still be posted
    // after the screen is gone.
    new Thread(callback::onExecuteInBackground).start();
  }

  public void loadSurveyQuestions() {
    mLoadingStatus.postValue(true);

    // Takes no arguments and otherwise follows the same post-loading, fetch and post-result
    // pattern as the other loaders.
    BackgroundTask.BackgroundTaskCallback callback = () -> {
      Response<P4PSurveyCallback> response =
          PromoPresentationManager.getInstance().fetchP4PSurveyQuestions();

      mLoadingStatus.postValue(false);
      mSurveyLiveData.postValue(response);
    };

    new Thread(callback::onExecuteInBackground).start();
  }

  public void promotion(Session session, Bitmap bitmap) {
    mLoadingStatus.postValue(true);

    BackgroundTask.BackgroundTaskCallback callback = () -> {
      // The bitmap is captured by the lambda and handed to the manager from the worker thread.
      Response<PromotionCallback> response = PromoPresentationManager.getInstance()
          .promotion(session, bitmap);

      mLoadingStatus.postValue(false);
      mPromotionLiveData.postValue(response);
    };

    new Thread(callback::onExecuteInBackground).start();
  }

  public void runCaptchaVerification(Context context) {
    final String SITE_KEY = "YOUR_RECAPTCHA_SITE_KEY";

    Task<SafetyNetApi.RecaptchaTokenResponse> response = SafetyNet.getClient(context).verifyWithRecaptcha(SITE_KEY);
    response.addOnSuccessListener((OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse>) result -> {
      String token = result.getTokenResult();
      // A blank token is reported as null, the same as a failed task, so observers cannot tell the
      // two apart.
      if (StringUtil.isBlank(token)) {
        mCaptchaVerify.postValue(null); //ERROR
      } else {
        mCaptchaVerify.postValue(token);
      }
    });
    // Any failure of the reCAPTCHA task ends in the same null.
    response.addOnFailureListener((OnFailureListener) error -> {
      mCaptchaVerify.postValue(null);
    });
  }

  /**
   * sessionId is passed to the manager alongside the number.
   */
  public void verifyPhone(Session session, String phoneNumber, String sessionId) {
    mLoadingStatus.postValue(true);

    BackgroundTask.BackgroundTaskCallback callback = () -> {
      Response<PhoneVerificationCallback> response = PromoPresentationManager.getInstance()
          .verifyPhone(session, phoneNumber, sessionId);

      mLoadingStatus.postValue(false);
      mPhoneVerificationLiveData.postValue(response);
    };

    new Thread(callback::onExecuteInBackground).start();
  }
}
