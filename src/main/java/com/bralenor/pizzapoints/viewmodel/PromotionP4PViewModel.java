package com.bralenor.pizzapoints.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.p;
import androidx.lifecycle.y;

import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.manager.impl.Session;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.loader.BackgroundTask;
import com.bralenor.pizzapoints.manager.PromoPresentationManager;
import com.bralenor.pizzapoints.manager.callback.P4PSurveyCallback;
import com.bralenor.pizzapoints.manager.callback.PhoneVerificationCallback;
import com.bralenor.pizzapoints.manager.callback.PointsForPieCallback;
import com.bralenor.pizzapoints.manager.callback.PromotionCallback;
import com.google.android.gms.g.d_2;
import com.google.android.gms.g.e_2;
import com.google.android.gms.g.h_2;
import com.google.android.gms.safetynet.a_2;
import com.google.android.gms.safetynet.b_2;

public class PromotionP4PViewModel extends y {

  private p<Response<PointsForPieCallback>> mP4PLiveData = new p<>();
  private p<Response<PhoneVerificationCallback>> mPhoneVerificationLiveData = new p<>();
  private p<Response<PromotionCallback>> mPromotionLiveData = new p<>();
  private p<Response<P4PSurveyCallback>> mSurveyLiveData = new p<>();
  private p<String> mCaptchaVerify = new p<>();

  private p<Boolean> mLoadingStatus = new p<>();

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

  /**
   * The loading flag is set before the thread starts. The background thread clears it and then
   * publishes the response, so observers see loading end before the result arrives.
   */
  public void loadPointsForPies(Session session, String promo) {
    mLoadingStatus.b(true);

    BackgroundTask.BackgroundTaskCallback callback = () -> {
      Response<PointsForPieCallback> response = PromoPresentationManager.getInstance()
          .getPointsForPies(session, promo);

      mLoadingStatus.a(false);
      mP4PLiveData.a(response);
    };

    // Each call starts a new thread. Overlapping calls are not cancelled or ordered, so the last
    // one to finish sets the value.
    new Thread(callback::onExecuteInBackground).start();
  }

  public void loadSurveyQuestions() {
    mLoadingStatus.b(true);

    BackgroundTask.BackgroundTaskCallback callback = () -> {
      Response<P4PSurveyCallback> response =
          PromoPresentationManager.getInstance().fetchP4PSurveyQuestions();

      mLoadingStatus.a(false);
      mSurveyLiveData.a(response);
    };

    new Thread(callback::onExecuteInBackground).start();
  }

  public void promotion(Session session, Bitmap bitmap) {
    mLoadingStatus.b(true);

    BackgroundTask.BackgroundTaskCallback callback = () -> {
      Response<PromotionCallback> response = PromoPresentationManager.getInstance()
          .promotion(session, bitmap);

      mLoadingStatus.a(false);
      mPromotionLiveData.a(response);
    };

    new Thread(callback::onExecuteInBackground).start();
  }

  /**
   * This method does not touch the loading flag. A blank token and a failed request both publish
   * null, so observers cannot tell the two cases apart.
   */
  public void runCaptchaVerification(Context context) {
    final String SITE_KEY = "YOUR_RECAPTCHA_SITE_KEY";

    h_2<b_2.a_2> response = a_2.a(context).a(SITE_KEY);
    // The cast selects the success-listener overload. The failure listener is added separately
    // below.
    response.a((e_2<b_2.a_2>) result -> {
      String token = result.b();
      if (StringUtil.isBlank(token)) {
        mCaptchaVerify.b(null); //ERROR
      } else {
        mCaptchaVerify.b(token);
      }
    });
    response.a((d_2) error -> {
      mCaptchaVerify.b(null);
    });
  }

  /**
   * This follows the same thread and loading pattern as loadPointsForPies.
   */
  public void verifyPhone(Session session, String phoneNumber, String sessionId) {
    mLoadingStatus.b(true);

    BackgroundTask.BackgroundTaskCallback callback = () -> {
      Response<PhoneVerificationCallback> response = PromoPresentationManager.getInstance()
          .verifyPhone(session, phoneNumber, sessionId);

      mLoadingStatus.a(false);
      mPhoneVerificationLiveData.a(response);
    };

    new Thread(callback::onExecuteInBackground).start();
  }
}
