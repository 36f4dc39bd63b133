/*
 * Keeps the state of a points-for-pies promotion flow in one process-wide instance and turns each
 * data-source call into a Response whose status picks a callback method. getPointsForPies stores
 * the PizzaPoints that promotion and verifyPhone later need for their promotion and capacity IDs.
 * promotion stores the Promotion whose JWT header a background image upload then uses. Survey
 * questions are cached by fetchP4PSurveyQuestions, and answers set through setSurveyUploadData are
 * sent and cleared by submitSurvey. Data-source exceptions are mapped to status constants rather
 * than thrown, and the nested Response classes dispatch those constants to the matching callback.
 */
package com.bralenor.pizzapoints.manager;

import android.graphics.Bitmap;

import com.bralenor.ecommerce.order.exception.customer.UnauthorizedCustomerException;
import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent;
import com.bralenor.ecommerce.order.manager.impl.Session;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.customer.Customer;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.helper.PreferenceProvider;
import com.bralenor.pizzapoints.api.P4PPhoneVerifyError;
import com.bralenor.pizzapoints.api.SpringImageUploadDataSource;
import com.bralenor.pizzapoints.api.SpringPPSDataSource;
import com.bralenor.pizzapoints.api.exceptions.PPSBadRequest;
import com.bralenor.pizzapoints.api.exceptions.PPSForbiddenException;
import com.bralenor.pizzapoints.api.exceptions.PPSNotFoundException;
import com.bralenor.pizzapoints.api.exceptions.PPSPhoneVerifyException;
import com.bralenor.pizzapoints.api.exceptions.PPSUnknownException;
import com.bralenor.pizzapoints.manager.callback.P4PSurveyCallback;
import com.bralenor.pizzapoints.manager.callback.PhoneVerificationCallback;
import com.bralenor.pizzapoints.manager.callback.PointsForPieCallback;
import com.bralenor.pizzapoints.manager.callback.PromotionCallback;
import com.bralenor.pizzapoints.models.PhoneVerification;
import com.bralenor.pizzapoints.models.PizzaPoints;
import com.bralenor.pizzapoints.models.Promotion;
import com.bralenor.pizzapoints.models.SurveyQuestion;
import com.bralenor.pizzapoints.models.SurveyUpload;
import com.bralenor.utils.BuildConfigUtil;

import java.util.Map;

public class PromoPresentationManager {
  private static final String TAG = "PromoPresentationManager";
  /**
   * Created lazily by the first getInstance call and kept for the process, so cached points,
   * promotion and survey state outlive any one screen.
   */
  private static PromoPresentationManager sManager = null;
  /**
   * Set by promotion from the service reply; uploadImage reads its JWT header.
   */
  private Promotion mPromotion;
  private PizzaPoints mPizzaPoints;
  /**
   * Every network method calls through this source, so setUpDataSource must run first; a call made
   * while it is null throws NullPointerException.
   */
  private SpringPPSDataSource mDateSource;
  private SpringImageUploadDataSource mImageDataSource;
  /**
   * Question map cached by the last successful fetchP4PSurveyQuestions call and returned as is by
   * getSurveyQuestions.
   */
  private Map<String, SurveyQuestion> mSurveyQuestions;
  /**
   * Answers waiting to be sent; submitSurvey sets this back to null only after a send that returns
   * normally.
   */
  private SurveyUpload mSurveyUploadData;
  private long mScanTime;

  public static PromoPresentationManager getInstance() {
    if (null == sManager) {
      sManager = new PromoPresentationManager();
    }

    return sManager;
  }

  public void setUpDataSource(SpringPPSDataSource dataSource) {
    mDateSource = dataSource;
  }

  public void setImageDataSource(SpringImageUploadDataSource imageDataSource) {
    mImageDataSource = imageDataSource;
  }

  /**
   * Runs on a thread started by promotion and reads mPromotion and mPizzaPoints when it runs, not
   * when it was started; with a blank JWT header nothing is sent. The bitmap is recycled only
   * after the upload returns normally, and every exception is dropped, so a failed upload leaves
   * the bitmap unrecycled.
   */
  private void uploadImage(Session session, Bitmap bitmap) {
    if (StringUtil.isBlank(mPromotion.getJwtHeader())) {
      return;
    }
    try {
      mImageDataSource.uploadImage(session.getMarket(), session.getLocale(), (AuthorizedCustomer) CustomerAgent.getCustomer(session), mPizzaPoints.getCapacityId(), mPromotion.getJwtHeader(), bitmap);
      bitmap.recycle();
    } catch (Exception ignored) {
    }
  }

  /**
   * Get points for a list of pieIds
   *
   * @param session Session
   * @param pieIds  pies ids
   * @return Response of points
   */
  public Response<PointsForPieCallback> getPointsForPies(Session session, String pieIds) {
    // A null customer also fails the instanceof check, so a session with no customer yields
    // UNAUTHORIZED without touching the data source.
    Customer customer = CustomerAgent.getCustomer(session);
    if (!(customer instanceof AuthorizedCustomer)) {
      return new PointsForPieResponse(PointsForPieCallback.UNAUTHORIZED);
    }

    try {
      // pieIds is passed to the data source as one unchanged string.
      PizzaPoints pizzaPoints = mDateSource.getPointsForPies(session.getMarket(), session.getLocale(), (AuthorizedCustomer) customer, pieIds);

      if (null == pizzaPoints) {
        return new PointsForPieResponse(PointsForPieCallback.FAILURE);
      }

      // Only a non-null result replaces the cached points; failures keep whatever an earlier call
      // stored.
      mPizzaPoints = pizzaPoints;
      return new PointsForPieResponse(PointsForPieCallback.SUCCESS, pizzaPoints);

    } catch (UnauthorizedCustomerException e) {
      return new PointsForPieResponse(PointsForPieCallback.UNAUTHORIZED);
    } catch (PPSForbiddenException e) {
      return new PointsForPieResponse(PointsForPieCallback.FORBIDDEN);
    } catch (PPSNotFoundException e) {
      return new PointsForPieResponse(PointsForPieCallback.NOT_FOUND);
    } catch (PPSUnknownException e) {
      return new PointsForPieResponse(PointsForPieCallback.FAILURE);
    } catch (PPSBadRequest e) {
      return new PointsForPieResponse(PointsForPieCallback.BAD_REQUEST);
    }
  }

  public Response<PromotionCallback> promotion(Session session, Bitmap bitmap) {
    Customer customer = CustomerAgent.getCustomer(session);
    if (!(customer instanceof AuthorizedCustomer)) {
      return new PromotionResponse(PromotionCallback.UNAUTHORIZED);
    }

    // Needs points from an earlier getPointsForPies call, since the request carries their
    // promotion and capacity IDs.
    if (null == mPizzaPoints) {
      return new PromotionResponse(PromotionCallback.FAILURE);
    }

    // Only the promotion ID is set on the request body; the capacity ID goes as a separate
    // argument.
    Promotion promotion = new Promotion();
    promotion.setPromotionId(mPizzaPoints.getPromotionId());

    try {
      Promotion promotionResponse = mDateSource.promotion(session.getMarket(), session.getLocale(), (AuthorizedCustomer) customer, promotion, mPizzaPoints.getCapacityId());

      if (null == promotionResponse) {
        return new PromotionResponse(PromotionCallback.FAILURE);
      }

      // The reply is cached before the upload thread starts, so that thread can read this
      // promotion's header.
      mPromotion = promotionResponse;

      // The upload is not awaited, so SUCCESS is returned whether or not the image upload later
      // works.
      new Thread(() -> uploadImage(session, bitmap)).start();

      return new PromotionResponse(PromotionCallback.SUCCESS, promotionResponse);

    } catch (UnauthorizedCustomerException e) {
      return new PromotionResponse(PromotionCallback.UNAUTHORIZED);
    } catch (PPSForbiddenException e) {
      return new PromotionResponse(PromotionCallback.FORBIDDEN);
    } catch (PPSNotFoundException e) {
      return new PromotionResponse(PromotionCallback.NOT_FOUND);
    } catch (PPSUnknownException e) {
      return new PromotionResponse(PromotionCallback.FAILURE);
    } catch (PPSBadRequest e) {
      return new PromotionResponse(PromotionCallback.BAD_REQUEST);
    }
  }

  public Response<PhoneVerificationCallback> verifyPhone(Session session, String phoneNumber, String token) {
    Customer customer = CustomerAgent.getCustomer(session);
    if (!(customer instanceof AuthorizedCustomer)) {
      return new PhoneVerificationResponse(PhoneVerificationCallback.UNAUTHORIZED);
    }

    if (null == mPizzaPoints) {
      return new PhoneVerificationResponse(PhoneVerificationCallback.FAILURE);
    }

    PhoneVerification phoneRequest = new PhoneVerification();
    phoneRequest.setPhoneNumber(phoneNumber);
    phoneRequest.setVerificationToken(token);
    // The promotion ID ties the phone check to the points fetched earlier, and the capacity ID is
    // passed alongside it.
    phoneRequest.setPromotionId(mPizzaPoints.getPromotionId());

    try {
      PhoneVerification phoneVerification = mDateSource.verifyPhone(session.getMarket(), session.getLocale(), (AuthorizedCustomer) customer, phoneRequest, mPizzaPoints.getCapacityId());

      // A null result is FAILURE; a verification result is not cached, unlike points and
      // promotions.
      if (null == phoneVerification) {
        return new PhoneVerificationResponse(PhoneVerificationCallback.FAILURE);
      }

      return new PhoneVerificationResponse(PhoneVerificationCallback.SUCCESS, phoneVerification);

    } catch (UnauthorizedCustomerException e) {
      return new PhoneVerificationResponse(PhoneVerificationCallback.UNAUTHORIZED);
    } catch (PPSForbiddenException e) {
      return new PhoneVerificationResponse(PhoneVerificationCallback.FORBIDDEN);
    } catch (PPSNotFoundException e) {
      return new PhoneVerificationResponse(PhoneVerificationCallback.NOT_FOUND);
    } catch (PPSUnknownException e) {
      return new PhoneVerificationResponse(PhoneVerificationCallback.FAILURE);
    } catch (PPSPhoneVerifyException e) {
      return new PhoneVerificationResponse(PhoneVerificationCallback.BAD_REQUEST, e.getError());
    }
  }

  /**
   * Takes no session and checks no customer; a null map reports FAILURE and keeps any questions
   * cached earlier.
   */
  public Response<P4PSurveyCallback> fetchP4PSurveyQuestions() {
    Map<String, SurveyQuestion> mapQuestions = mDateSource.fetchP4PSurveyQuestions();
    if (null == mapQuestions) {
      return new SurveyResponse(P4PSurveyCallback.FAILURE);
    }

    mSurveyQuestions = mapQuestions;

    return new SurveyResponse(P4PSurveyCallback.SUCCESS, mapQuestions);
  }

  /**
   * Sends nothing and reports nothing when the customer is not authorized, no upload data is set,
   * or the data holds no answers.
   */
  public void submitSurvey(Session session) {
    Customer customer = CustomerAgent.getCustomer(session);
    if (!(customer instanceof AuthorizedCustomer)) {
      return;
    }

    if (null == mSurveyUploadData) {
      return;
    }

    if (mSurveyUploadData.getSurveyAnswers().isEmpty()) {
      return;
    }

    try {
      mDateSource.submitSurvey(session.getMarket(), session.getLocale(), (AuthorizedCustomer) customer, mSurveyUploadData);
      // After a successful send, the in-memory answers are dropped and the survey-data preference
      // is overwritten with an empty string; on a caught exception both are kept, so a later call
      // sends them again.
      setSurveyUploadData(null);
      PreferenceProvider.getPreferencesHelper().setSurveyData("");
    } catch (UnauthorizedCustomerException | PPSUnknownException | PPSForbiddenException | PPSNotFoundException e) {
      BuildConfigUtil.isDebugMode();
    }
  }

  public Promotion getPromotion() {
    return mPromotion;
  }

  public PizzaPoints getPizzaPoints() {
    return mPizzaPoints;
  }

  @Deprecated
  public void setPizzaPoints(PizzaPoints pizzaPoints) {
    mPizzaPoints = pizzaPoints;
  }

  public Map<String, SurveyQuestion> getSurveyQuestions() {
    return mSurveyQuestions;
  }

  public SurveyUpload getSurveyUploadData() {
    return mSurveyUploadData;
  }

  public void setSurveyUploadData(SurveyUpload surveyUploadData) {
    mSurveyUploadData = surveyUploadData;
  }

  /**
   * Only FAILURE and SUCCESS reach the callback; any other status runs no callback method.
   */
  class SurveyResponse extends Response<P4PSurveyCallback> {
    Map<String, SurveyQuestion> mSurvey;

    SurveyResponse(int status, Map<String, SurveyQuestion> surveyQuestionMap) {
      super(status);
      mSurvey = surveyQuestionMap;
    }

    SurveyResponse(int status) {
      super(status);
    }

    @Override
    public CallbackExecutor<P4PSurveyCallback> setCallback(P4PSurveyCallback callback) {
      return new CallbackExecutor<P4PSurveyCallback>(callback, getStatus()) {
        @Override
        protected void execute(P4PSurveyCallback callback) {
          switch (getStatus()) {
            case P4PSurveyCallback.FAILURE:
              callback.onFailure();
              break;
            case P4PSurveyCallback.SUCCESS:
              callback.onSuccess(mSurvey);
              break;
          }
        }
      };
    }
  } // end of SurveyResponse

  /**
   * Carries either a verification result or a verify error, depending on which constructor built
   * it, and the status picks which one the callback receives.
   */
  class PhoneVerificationResponse extends Response<PhoneVerificationCallback> {
    PhoneVerification mPhoneVerification;
    /**
     * Set only by the error constructor, which verifyPhone uses for BAD_REQUEST, so onBadRequest
     * gets the service's error details.
     */
    P4PPhoneVerifyError mError;

    PhoneVerificationResponse(int status, PhoneVerification phoneVerification) {
      super(status);
      mPhoneVerification = phoneVerification;
    }

    public PhoneVerificationResponse(int status, P4PPhoneVerifyError error) {
      super(status);
      mError = error;
    }

    PhoneVerificationResponse(int status) {
      super(status);
    }

    @Override
    public CallbackExecutor<PhoneVerificationCallback> setCallback(PhoneVerificationCallback callback) {
      // Each case calls exactly one callback method; statuses outside these six call none.
      return new CallbackExecutor<PhoneVerificationCallback>(callback, getStatus()) {
        @Override
        protected void execute(PhoneVerificationCallback callback) {
          switch (getStatus()) {
            case PhoneVerificationCallback.UNAUTHORIZED:
              callback.onUnauthorized();
              break;
            case PhoneVerificationCallback.FORBIDDEN:
              callback.onForbidden();
              break;
            case PhoneVerificationCallback.NOT_FOUND:
              callback.onNotFound();
              break;
            case PhoneVerificationCallback.FAILURE:
              callback.onFailure();
              break;
            case PhoneVerificationCallback.BAD_REQUEST:
              callback.onBadRequest(mError);
              break;
            case PhoneVerificationCallback.SUCCESS:
              callback.onSuccess(mPhoneVerification);
              break;
          }
        }
      };
    }
  } // end of PhoneVerificationResponse

  /**
   * The status chosen in promotion picks one callback method; onSuccess receives the Promotion
   * only for SUCCESS, and the status-only constructor leaves it null.
   */
  class PromotionResponse extends Response<PromotionCallback> {
    Promotion mPromotion;

    PromotionResponse(int status, Promotion promotion) {
      super(status);
      mPromotion = promotion;
    }

    PromotionResponse(int status) {
      super(status);
    }

    @Override
    public CallbackExecutor<PromotionCallback> setCallback(PromotionCallback callback) {
      return new CallbackExecutor<PromotionCallback>(callback, getStatus()) {
        @Override
        protected void execute(PromotionCallback callback) {
          switch (getStatus()) {
            case PromotionCallback.UNAUTHORIZED:
              callback.onUnauthorized();
              break;
            case PromotionCallback.FORBIDDEN:
              callback.onForbidden();
              break;
            case PromotionCallback.NOT_FOUND:
              callback.onNotFound();
              break;
            case PromotionCallback.FAILURE:
              callback.onFailure();
              break;
            case PromotionCallback.BAD_REQUEST:
              callback.onBadRequest();
              break;
            case PromotionCallback.SUCCESS:
              callback.onSuccess(mPromotion);
              break;
          }
        }
      };
    }
  } // end of PromotionResponse

  /**
   * Maps each PointsForPieCallback status from getPointsForPies to its callback method; the points
   * object is set only by the two-argument constructor used for SUCCESS.
   */
  class PointsForPieResponse extends Response<PointsForPieCallback> {
    PizzaPoints mPizzaPoints;

    PointsForPieResponse(int status, PizzaPoints pizzaPoints) {
      super(status);
      mPizzaPoints = pizzaPoints;
    }

    PointsForPieResponse(int status) {
      super(status);
    }

    @Override
    public CallbackExecutor<PointsForPieCallback> setCallback(PointsForPieCallback callback) {
      return new CallbackExecutor<PointsForPieCallback>(callback, getStatus()) {
        @Override
        protected void execute(PointsForPieCallback callback) {
          switch (getStatus()) {
            case PointsForPieCallback.UNAUTHORIZED:
              callback.onUnauthorized();
              break;
            case PointsForPieCallback.FORBIDDEN:
              callback.onForbidden();
              break;
            case PointsForPieCallback.NOT_FOUND:
              callback.onNotFound();
              break;
            case PointsForPieCallback.FAILURE:
              callback.onFailure();
              break;
            case PointsForPieCallback.BAD_REQUEST:
              callback.onBadRequest();
              break;
            case PointsForPieCallback.SUCCESS:
              callback.onSuccess(mPizzaPoints);
              break;
          }
        }
      };
    }
  } // end of PointsForPieResponse

  public long getScanTime() {
    return mScanTime;
  }

  /**
   * Only stored and returned here; nothing in this class reads the scan time.
   */
  public void setScanTime(long scanTime) {
    mScanTime = scanTime;
  }
} // end of PromoPresentationManager
