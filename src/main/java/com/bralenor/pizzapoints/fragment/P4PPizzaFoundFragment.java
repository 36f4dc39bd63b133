/*
 * Shows the photo of a found pizza, plays a congratulation animation and a particle burst, and
 * then submits the image to claim the promotion. The request goes through a fragment-scoped
 * PromotionP4PViewModel, which starts it once the Lottie animation ends. The fragment watches that
 * view model's loading flag and its promotion response, and hands each response a callback that
 * maps the outcome to the next step. That step is a host notification, an alert whose neutral
 * button resubmits or redirects, or a login dialog that resubmits on success. The host activity
 * receives results through Listener and is held only between onAttach and onDetach.
 */
package com.bralenor.pizzapoints.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.common.BaseFragment;
import com.bralenor.dialogs.LoginDialogFragment;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.models.loyalty.CustomerLoyalty;
import com.bralenor.pizzapoints.manager.callback.PromotionCallback;
import com.bralenor.pizzapoints.models.Promotion;
import com.bralenor.pizzapoints.util.FirebaseLogger;
import com.bralenor.pizzapoints.view.PizzaFettiView;
import com.bralenor.pizzapoints.viewmodel.PromotionP4PViewModel;
import com.bralenor.utils.AlertType;

public class P4PPizzaFoundFragment extends BaseFragment {

    static final String TAG = P4PPizzaFoundFragment.class.getSimpleName();
    /**
     * Argument key for the bitmap shown on screen; the next key holds the bitmap that is sent with
     * each promotion request.
     */
    private static final String ARG_PIZZA_FOUND_IMAGE = "ARG_PIZZA_FOUND_IMAGE";
    private static final String ARG_IMAGE_TO_UPLOAD = "ARG_IMAGE_TO_UPLOAD";

    /**
     * The host activity, set in onAttach only if it implements Listener and cleared in onDetach,
     * so every use checks for null.
     */
    Listener mListener;
    /**
     * Counts onFailure responses and is only ever incremented, so once it reaches 3 every later
     * failure also goes straight to the error screen.
     */
    int mTryAgainCount;
    /**
     * Read from the arguments in onAfterViews and reused unchanged by every resubmission: after
     * the animation, after a try-again alert and after a login.
     */
    private Bitmap mBitmapToUpload;
    private PromotionP4PViewModel mViewModel;
    private Observer<Boolean> mLoadingObserver =
            loading -> {
                if (loading) {
                    showLoading();
                } else {
                    hideLoading();
                }
            };

    /**
     * Both bitmaps travel as Parcelables in the fragment arguments; onAfterViews reads them and
     * then clears the arguments.
     */
    public static P4PPizzaFoundFragment newInstance(Bitmap pizzaFoundImage, Bitmap imageToUpload) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_PIZZA_FOUND_IMAGE, pizzaFoundImage);
        args.putParcelable(ARG_IMAGE_TO_UPLOAD, imageToUpload);

        P4PPizzaFoundFragment fragment = new P4PPizzaFoundFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Each emitted response gets a new PromotionCallback, and execute() is then called on that
     * response, so the methods below pick what happens after each request.
     */
    private Observer<Response<PromotionCallback>> mObserver = response ->
            response.setCallback(
                    new PromotionCallback() {
                        @Override
                        public void onBadRequest() {
                            // The neutral button of this timeout alert sends the host to the
                            // captcha flow; see onSimpleAlertNeutralButtonClicked.
                            showAlert(AlertType.P4P_TIMEOUT_ERROR, TAG).setOnAlertDialogListener(P4PPizzaFoundFragment.this);
                        }

                        @Override
                        public void onFailure() {
                            mTryAgainCount++;
                            // Example: the first failure makes the count 1 and shows the try-again
                            // alert, the second makes it 2 and shows it again, and the third
                            // reaches 3 and opens the error screen instead.
                            if (mTryAgainCount >= 3) {
                                if(mListener != null) {
                                    mListener.onShowP4PErrorScreen();
                                }
                            } else {
                                showAlert(AlertType.P4P_ERROR_GENERIC_FAILURE_TRY_AGAIN, TAG).setOnAlertDialogListener(P4PPizzaFoundFragment.this);
                            }
                        }

                        @Override
                        public void onForbidden() {
                            if (mListener != null) {
                                mListener.onShowP4PErrorScreen();
                            }
                        }

                        @Override
                        public void onNotFound() {
                            if (mListener != null) {
                                mListener.onShowP4PErrorScreen();
                            }
                        }

                        @Override
                        public void onSuccess(Promotion promotion) {
                            // The pending balance is stored in the session before the host is
                            // told, so the session already holds it when onPromotionClaimed runs.
                            updateLoyaltyPoints(promotion);
                            if (mListener != null) {
                                mListener.onPromotionClaimed();
                            }
                        }

                        @Override
                        public void onUnauthorized() {
                            // Asks the user to sign in; a successful login resubmits the same
                            // image.
                            popLoginDialog();
                        }
                    })
                    .execute();

    /**
     * On login success the same session and bitmap are resubmitted. On failure a sign-in alert is
     * shown, and its neutral button calls this method again, so the user can keep retrying. Cancel
     * and guest end the flow here without a request.
     */
    final void popLoginDialog() {
        LoginDialogFragment.OnActionListener listener = new LoginDialogFragment.OnActionListener() {
            @Override
            public void onSignOut() {
            }

            @Override
            public void onLoginSuccess() {
                mViewModel.promotion(mSession, mBitmapToUpload);
            }

            @Override
            public void onLoginFailed() {
                showAlert(AlertType.SIGN_IN_FAILURE, TAG).setOnAlertDialogListener(P4PPizzaFoundFragment.this);
            }

            @Override
            public void onCanceled() {
                // No retry of the promotion
            }

            @Override
            public void onContinueAsGuest() {
                // No retry of the promotion
            }
        };

        // Show the Login Dialog
        LoginDialogFragment.newInstance(null, null, false, false, listener)
                .show(getFragmentManager());
    }

    /**
     * Overwrites the session's pending point balance rather than adding to it. For example, a
     * promotion with a pending balance of 25 sets the balance to 25. Zero or negative balances,
     * and sessions without customer loyalty data, leave the session unchanged.
     */
    final void updateLoyaltyPoints(Promotion promotion) {
        int points = promotion.getPendingBalance();

        if (points < 1) {
            return;
        }

        CustomerLoyalty customerLoyalty =
                mSession.getLoyaltyData().getCustomerLoyalty();
        if (customerLoyalty == null) {
            return;
        }
        customerLoyalty.setPendingPointBalance(points);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_p4p_pizza_found, container, false);
    }

    @Override
    protected void onAfterViews(Bundle savedInstanceState) {
        FirebaseLogger.logEvent(getContext(), "p4p_pizza_found_screen");
        Analytics.trackPageView(new Analytics.Builder().pageName("P4P Success").build());

        // The view model is scoped to this fragment, and both observers are tied to the fragment's
        // lifecycle, so they stop receiving updates once it is destroyed.
        mViewModel = new ViewModelProvider(this).get(PromotionP4PViewModel.class);
        mViewModel.getLoadingStatus().observe(this, mLoadingObserver);
        mViewModel.getPromotionLiveDate().observe(this, mObserver);

        final Bundle args = getArguments();
        if (args != null) {
            mBitmapToUpload = args.getParcelable(ARG_IMAGE_TO_UPLOAD);
        }

        final Bitmap pizzaFoundImage = args != null ? args.getParcelable(ARG_PIZZA_FOUND_IMAGE) : null;
        // Clearing the arguments after reading them means the bitmaps are no longer held in the
        // fragment's arguments. If the arguments were already null, both bitmaps stay null.
        setArguments(null);

        final ImageView capturedPhotoImageView = getViewById(R.id.captured_photo_image_view);
        capturedPhotoImageView.setImageDrawable(new BitmapDrawable(getResources(), pizzaFoundImage));

        final LottieAnimationView lottieAnimationView = getViewById(R.id.congratulations_animation);
        // The promotion request starts only when the congratulation animation ends, and the dimmer
        // is shown over the photo at the same moment.
        lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                getViewById(R.id.captured_photo_dimmer).setVisibility(View.VISIBLE);
                mViewModel.promotion(mSession, mBitmapToUpload);
            }
        });

        final PizzaFettiView pizzaFettiView = getViewById(R.id.animationLayout);

        // Get display metrics
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int height = metrics.heightPixels;
        // Extend the burst area by a tenth of the screen height
        int marginForGlide = height / 10;
        int heightWithMargin = height + marginForGlide;
        int width = metrics.widthPixels;

        // Posting to a Handler on this thread's looper defers both starts until after onAfterViews
        // returns, so the animation and the burst begin together in one message.
        new Handler().post(() -> {
            lottieAnimationView.playAnimation();

            // Start the particle burst
            pizzaFettiView.burstParticles(width, heightWithMargin);
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Listener) {
            mListener = (Listener) context;
        }
    }

    @Override
    public void onDetach() {
        mListener = null;
        super.onDetach();
    }

    @Override
    public void onSimpleAlertNeutralButtonClicked(AlertType alertType, Object tag) {
        if (alertType == AlertType.P4P_ERROR_GENERIC_FAILURE_TRY_AGAIN) {
            mViewModel.promotion(mSession, mBitmapToUpload);
        } else if (alertType == AlertType.SIGN_IN_FAILURE) {
            popLoginDialog();
        } else if(alertType == AlertType.P4P_TIMEOUT_ERROR) {
            if (null != mListener) {
                mListener.onPromotionFailureGoToCaptcha();
            }
        }
    }

    /**
     * Implemented by the host activity to move the flow on after a claim, a timeout or an
     * unrecoverable error.
     */
    public interface Listener {
        void onPromotionClaimed();
        void onPromotionFailureGoToCaptcha();
        void onShowP4PErrorScreen();
    }
}
