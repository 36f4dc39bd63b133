/*
 * Runs the camera pizza-scanning screen on top of TensorFlowFragment. onAfterViews reads the
 * first-time flag, takes the camera-freeze thresholds from the P4P config, sets the tip text and
 * starts a three-second radar spin. When the spin ends, a chain of view animations runs, and its
 * last step grows and fades the radar and then calls setUpScanning. That method builds the scan
 * overlay and creates the ScanFragmentViewModel whose timers report camera and timeout codes. When
 * cloud fallback is enabled, this fragment observes its own view lifecycle to post a delayed
 * runnable on resume and remove it on pause.
 */
package com.bralenor.pizzapoints.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.android.sdk.common.LocalizationUtil;
import com.bralenor.pizzapoints.activity.P4PMainActivity;
import com.bralenor.pizzapoints.manager.PromoPresentationManager;
import com.bralenor.pizzapoints.models.P4PConfig;
import com.bralenor.pizzapoints.models.TransactionDetail;
import com.bralenor.pizzapoints.tensorflow.TensorFlowFragment;
import com.bralenor.pizzapoints.util.FirebaseLogger;
import com.bralenor.pizzapoints.util.P4PUtil;
import com.bralenor.pizzapoints.view.P4PSCanBoxView;
import com.bralenor.pizzapoints.viewmodel.ScanFragmentViewModel;

public class P4PPizzaScanFragment extends TensorFlowFragment implements LifecycleObserver {
    private static final String ARG_EXTRA = "ARG_EXTRA";

    /**
     * Duration in milliseconds shared by the radar grow and fade animators, so both finish
     * together.
     */
    private static final int RADAR_SCALE_UP = 800;
    /**
     * Number of pixels added to the radar's width and height while it grows.
     */
    private static final int NUMBER_500 = 500;
    /**
     * Length in milliseconds of one full radar rotation; the screen transition starts when it
     * ends.
     */
    private static final int ANIMATION_DURATION = 3000;
    private ScanFragmentViewModel mViewModel;
    private Bitmap mBitmap;
    private Bitmap mBitMapFull;
    private ImageView mRadarImageView;
    private LottieAnimationView mLookingForAnimation;
    private View mParentView;
    /**
     * Exists only between ON_RESUME and ON_PAUSE of the view lifecycle once cloud fallback is
     * enabled.
     */
    private Handler mHandler;

    /**
     * Posted with a delay by startCloudFallback and removed by stopCloudFallback.
     */
    private Runnable mRunnable = this::labelImage;

    /**
     * Makes the first resume after enabling wait 7000 ms; later resumes wait 4000 ms.
     */
    private boolean mIsFirstTime = true;

    /**
     * Slides the welcome layout out and the title image, then plays the radar point's exit
     * animation. When that exit ends, the radar grows and fades, and scanning is set up 500 ms
     * later.
     */
    private void handleScreenTransition() {
        LinearLayout linearLayout = getViewById(R.id.welcome_layout);
        Animation slide1 = AnimationUtils.loadAnimation(getContext(), R.anim.move_out_top);
        slide1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE rather than INVISIBLE, so the welcome layout stops taking space once it has
                // slid out.
                linearLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        linearLayout.startAnimation(slide1);

        ImageView titleImage = getViewById(R.id.title_image);
        Animation slide2 = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_top);
        slide2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                titleImage.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        titleImage.startAnimation(slide2);

        // Width and height are both set to the animated value, so the radar becomes square as it
        // grows. Example: a radar 300 pixels high grows to 800 × 800 over 800 ms.
        final ValueAnimator animationScale = ValueAnimator.ofInt(mRadarImageView.getHeight(), mRadarImageView.getHeight() + NUMBER_500);
        animationScale.addUpdateListener(animator -> {
            int value = (Integer) animator.getAnimatedValue();
            mRadarImageView.getLayoutParams().height = value;
            mRadarImageView.getLayoutParams().width = value;
            mRadarImageView.requestLayout();
        });
        animationScale.setDuration(RADAR_SCALE_UP);

        // Fades the radar and its parent together; the parent is set to GONE at the end so it no
        // longer covers the scan view.
        final ValueAnimator animationAlpha = ValueAnimator.ofFloat(1.0f, 0.0f);
        animationAlpha.addUpdateListener(animator -> {
            float value = (float) animator.getAnimatedValue();
            mRadarImageView.setAlpha(value);
            mParentView.setAlpha(value);
        });
        animationAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mParentView.setVisibility(View.GONE);
            }
        });
        animationAlpha.setDuration(RADAR_SCALE_UP);

        final ImageView radarPoint = getViewById(R.id.today_tips_layout);
        Animation radarExitAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.radar_exit_animation);
        radarExitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                radarPoint.setVisibility(View.GONE);
                getViewById(R.id.fps_text).setVisibility(View.INVISIBLE);
                animationScale.start();
                animationAlpha.start();
                Handler handler = new Handler();
                // The 500 ms delay is shorter than the 800 ms grow and fade, so scanning is set up
                // while the radar is still fading out.
                handler.postDelayed(() -> {
                    // Setup for P4P scanning
                    setUpScanning();
                }, 500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        radarPoint.startAnimation(radarExitAnimation);
    }

    public P4PPizzaScanFragment(){
    }

    /**
     * The flag picks which camera-freeze threshold and which analytics event onAfterViews uses.
     */
    public static P4PPizzaScanFragment newInstance(boolean isFirstTime) {

        Bundle args = new Bundle();
        args.putBoolean(ARG_EXTRA, isFirstTime);

        P4PPizzaScanFragment fragment = new P4PPizzaScanFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void labelImage() {
    }

    @Override
    protected void enableCloudFallback() {
        FirebaseLogger.logEvent(getContext(), "p4p_cloud_fallback");
        getViewLifecycleOwner().getLifecycle().addObserver(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_p4p_scan, container, false);
    }

    @Override
    protected void onAfterViews(Bundle savedInstanceState) {

        Analytics.trackPageView(new Analytics.Builder("P4P Warming Up")
                .group(P4PUtil.getP4PCustomerGroup())
                .build());

        // Assumes the arguments are set; a missing flag counts as a first attempt.
        boolean isFirstTime = getArguments().getBoolean(ARG_EXTRA, true);
        FirebaseLogger.logEvent(getContext(), isFirstTime ? "p4p_scan_screen_first_time"
                : "p4p_scan_screen_retry");

        // Update threshold values from config
        P4PConfig p4PConfig = mSession.getApplicationConfiguration().getP4PConfig();

        // These fields are inherited from TensorFlowFragment. A first scan uses the first-attempt
        // threshold and a retry uses the subsequent-attempt one, while the consecutive-image count
        // is the same for both.
        mCameraFreezeThreshold = isFirstTime
                ? p4PConfig.getP4pFirstAttemptThreshold()
                : p4PConfig.getP4pSubsequentAttemptThreshold();
        mCameraFreezeConsecutiveImages = p4PConfig.getP4pConsecutiveImages();

        // Starts the rotate, transition and scan-setup chain; nothing is scanned until that chain
        // reaches setUpScanning.
        showInitialLoadingAnimation();

        // Set up the tip before pizza is found!
        setTip();
    }

    /**
     * Passes the pizza-points transaction details and the ACTIVE status to P4PUtil.getP4PPoints.
     * The result, the Spanish-locale flag and the session then go to getP4PTipText.
     */
    private void setTip() {
        int potentialPoints = P4PUtil.getP4PPoints(
                PromoPresentationManager.getInstance().getPizzaPoints().getTransactionDetails(),
                TransactionDetail.PointStatus.ACTIVE);
        TextView textView = getViewById(R.id.tip_text);
        textView.setText(P4PUtil.getP4PTipText(LocalizationUtil.isSpanishLocale(),
                potentialPoints, mSession));
    }

    /**
     * Runs from a delayed post, so it returns without doing anything if the fragment has already
     * left its activity.
     */
    private void setUpScanning() {
        if (getActivity() == null) {
            return;
        }
        // Records when scanning began, along with the page name and a page view for the scanning
        // state.
        PromoPresentationManager.getInstance().setScanTime(System.currentTimeMillis());
        P4PMainActivity.updatePageName("P4P Scanning");
        Analytics.trackPageView(new Analytics.Builder("P4P Scanning")
                .group(P4PUtil.getP4PCustomerGroup())
                .build());

        FrameLayout linearLayout = getViewById(R.id.dimmer_top);
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams)
                linearLayout.getLayoutParams();
        // Matches the top dimmer's height to the camera preview's current height, so it must run
        // after layout.
        relativeParams.height = textureView.getHeight();
        linearLayout.setLayoutParams(relativeParams);

        RelativeLayout relativeDrawingLayout = getViewById(R.id.drawing_layout);
        relativeDrawingLayout.addView(new P4PSCanBoxView(getContext()));

        ImageView finder = getViewById(R.id.unmasked_finder);
        final Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.move_from_top);
        finder.startAnimation(anim);

        mLookingForAnimation.playAnimation();

        // The view model is created here rather than in onAfterViews. Until scanning starts,
        // onStart and onStop therefore find it null and leave the timers alone.
        mViewModel = new ViewModelProvider(this).get(ScanFragmentViewModel.class);
        mViewModel.startScanTimers(mSession.getApplicationConfiguration().getP4PConfig());
        mViewModel.getTimeOutData().observe(this, mObserver);
    }

    // 2: camera not ready yet, 3: scan timed out
    private Observer<Integer> mObserver = integer -> {
        if (integer == 2) {
            getViewById(R.id.camera_loading_animation).setVisibility(View.VISIBLE);
            mLookingForAnimation.setVisibility(View.GONE);
        } else if (integer == 3) {
            if (mCameraListener != null) {
                mCameraListener.onPizzaScanTimeOut();
            }
        }
    };

    private void showInitialLoadingAnimation() {
        mRadarImageView = getViewById(R.id.radar_image);
        mParentView = getViewById(R.id.radar_parent_view);
        mLookingForAnimation = getViewById(R.id.looking_for_animation);

        // Pivots at half the view's own width and height, so the radar spins about its centre.
        final RotateAnimation animation = new RotateAnimation(
                0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(ANIMATION_DURATION);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                handleScreenTransition();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        mRadarImageView.startAnimation(animation);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != mViewModel) {
            mViewModel.startScanTimers(mSession.getApplicationConfiguration().getP4PConfig());
            getViewById(R.id.camera_loading_animation).setVisibility(View.GONE);
            mLookingForAnimation.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        if (null != mViewModel) {
            mViewModel.stopScanTimer();
        }
        super.onStop();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void startCloudFallback() {
        mHandler = new Handler();
        mHandler.postDelayed(mRunnable, mIsFirstTime ? 7000 : 4000);
        mIsFirstTime = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void stopCloudFallback() {
        mHandler.removeCallbacks(mRunnable);
        mHandler = null;
    }
}
