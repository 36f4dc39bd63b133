/*
 * Builds one page of a six-page onboarding sequence, chosen by the page index stored in the
 * fragment arguments. onAfterViews reads that index. The first page shows a looping video, or a
 * fallback view below API M, and creates a Handler so that onStart can post a swipe-hint animation
 * after a delay. Every other page gets a title, stacked text views and a Lottie animation.
 * setUserVisibleHint plays the page's animation when the page is shown, and when it is hidden it
 * cancels the hint and drops the handler. Clicks and alert answers go to the host activity through
 * Listener, and only if the activity implements it.
 */
package com.bralenor.pizzapoints.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.analytics.AppboyAnalytics;
import com.bralenor.common.BaseFragment;
import com.bralenor.helper.PushHelper;
import com.bralenor.pizzapoints.util.FirebaseLogger;
import com.bralenor.pizzapoints.util.P4PUtil;
import com.bralenor.utils.AlertType;

public class P4PIntroFragment extends BaseFragment {

  /**
   * Page indices 0 to 5 accepted by newInstance. Only the first and last are public; the others
   * are matched only in this class's switch.
   */
  public static final int SCREEN_ONE = 0;
  public static final int SCREEN_SIX = 5;
  private static final int SCREEN_TWO = 1;
  private static final int SCREEN_THREE = 2;
  private static final int SCREEN_FOUR = 3;
  private static final int SCREEN_FIVE = 4;
  private static final String TAG = P4PIntroFragment.class.getSimpleName();
  private static final String ARG_PAGE_NUMBER = "ARG_PAGE_NUMBER";
  private static final String ARG_PAGE_SHOW_NOTIFICATION = "ARG_PAGE_SHOW_NOTIFICATION";

  /**
   * Delay in milliseconds that postDelayed waits before the swipe hint appears on the first page.
   */
  private static final int SWIPE_ANIMATION_DELAY = 6000;
  /**
   * Standard animation view, used on every page except page three, which hides it and uses
   * mBigAnimationView instead.
   */
  private LottieAnimationView mAnimationView;
  private LottieAnimationView mBigAnimationView;

  /**
   * Non-null only on the first page, from onAfterViews until the page is first hidden. onStart and
   * onStop schedule or cancel the hint only while it is set.
   */
  private Handler mHandler;
  private VideoView mVideoView;
  private int mScreenPosition;
  private Listener mListener;
  /**
   * Returns early if the fragment is detached, the hint view is absent or the hint is already
   * visible, so a repeated post from a later onStart never restarts an animation that is already
   * showing.
   */
  private Runnable mRunnable = () -> {
    if (getActivity() == null) {
      return;
    }
    LottieAnimationView animationView = getViewById(R.id.lottie_animation_view_for_swip);
    if (animationView == null) {
      return;
    }
    if (animationView.getVisibility() == View.VISIBLE) {
      return;
    }
    animationView.setVisibility(View.VISIBLE);
    animationView.setAnimation(R.raw.pp_swipe);
    animationView.playAnimation();
  };

  // Create a TextView programmatically.
  private TextView createTextView(String text, boolean addExtraPadding) {
    com.bralenor.views.custom.TextView textView = new com.bralenor.views.custom.TextView(getContext(),
        2);
    textView.setText(text);
    int paddingLeft, paddingTop;

    // Extra padding is horizontal only. With addExtraPadding false the text gets 0 on the left and
    // right but still space_small on the top and bottom.
    if (addExtraPadding) {
      paddingLeft = getResources().getDimensionPixelSize(R.dimen.point_title_padding);
    } else {
      paddingLeft = 0;
    }

    paddingTop = getResources().getDimensionPixelSize(R.dimen.space_small);
    textView.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
    // getDimension already returns pixels, so the size is applied as COMPLEX_UNIT_PX to avoid
    // scaling it a second time.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
        getResources().getDimension(R.dimen.text_size_xlarge));
    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.graphite));
    textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    return textView;
  }

  /**
   * type is the page index. showNoti only changes page five's content and the page name used for
   * terms-link analytics.
   */
  public static P4PIntroFragment newInstance(int type, boolean showNoti) {
    P4PIntroFragment fragment = new P4PIntroFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(ARG_PAGE_NUMBER, type);
    bundle.putBoolean(ARG_PAGE_SHOW_NOTIFICATION, showNoti);
    fragment.setArguments(bundle);
    return fragment;
  }

  // Plays the intro video in a loop without requesting audio focus
  private void setIntroVideo() {
    // setAudioFocusRequest exists only from API 26, hence the version guard.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      mVideoView.setAudioFocusRequest(0);
    }
    mVideoView.start();
    // Looping is set in the prepared callback because the MediaPlayer is only exposed there. The
    // screen is not kept awake by the video.
    mVideoView.setOnPreparedListener(mp -> {
      mp.setScreenOnWhilePlaying(false);
      mp.setLooping(true);
    });
  }

  private void startAnimation(int pageNumber) {
    // The first page has no Lottie animation to play here, because its swipe hint is driven by
    // mHandler instead.
    if (pageNumber == SCREEN_ONE) {
      return;
    }

    // Show alert about push notifications status
    if (pageNumber == SCREEN_SIX) {
      // The device-level setting is checked first. The in-app marketing alert appears only when
      // device notifications are on but marketing push is off. When both are enabled, no alert is
      // shown.
      if (!PushHelper.getInstance().isDeviceNotificationSettingsEnabled(getContext())) {
        showAlert(AlertType.P4P_NOTIFICATION_DEVICE, TAG).setOnAlertDialogListener(this);
      } else if (!PushHelper.getInstance().isMarketingPushEnabled()) {
        showAlert(AlertType.P4P_NOTIFICATION_APP, TAG).setOnAlertDialogListener(this);
      }
    }

    // Page three must play the big view because onAfterViews hid the standard one on that page.
    if (pageNumber == SCREEN_THREE) {
      mBigAnimationView.playAnimation();
    } else {
      mAnimationView.playAnimation();
    }
  }

  @Override
  protected void onAfterViews(Bundle savedInstanceState) {
    // On the first page this regular page container is hidden and initial_info_container is shown
    // in its place.
    View view = getView().findViewById(R.id.main_container);
    mScreenPosition = getArguments().getInt(ARG_PAGE_NUMBER);

    mAnimationView = getViewById(R.id.lottie_animation_view);
    mBigAnimationView = getViewById(R.id.lottie_animation_view_big);
    if (mScreenPosition == SCREEN_ONE) {
      // Below API M the video is replaced by gifView and mVideoView stays null, so onPause and
      // onResume skip video handling.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        VideoView video = getViewById(R.id.video_view);
        video.setVisibility(View.GONE);
        View gif = getViewById(R.id.gifView);
        gif.setVisibility(View.VISIBLE);
      } else {
        mVideoView = getViewById(R.id.video_view);
        setIntroVideo();
      }
      getView().findViewById(R.id.initial_info_container).setVisibility(View.VISIBLE);
      view.setVisibility(View.GONE);
      // The handler is created only for the first page, which limits the swipe hint to that page.
      mHandler = new Handler();
    } else {
      TextView tvTitle = (TextView) getView().findViewById(R.id.title);
      LinearLayout contentLayout = getViewById(R.id.dynamic_content_container);
      Button button = (Button) getView().findViewById(R.id.btn_get_start);

      // Stored as a final local so the click lambdas below can capture it.
      final boolean showNotification = getArguments()
          .getBoolean(ARG_PAGE_SHOW_NOTIFICATION);
      switch (mScreenPosition) {
        case SCREEN_TWO:
          tvTitle.setText(R.string.pp_onboarding_2_title);
          contentLayout.addView(createTextView(getString(R.string.pp_onboarding_2_title_bottom_1),
              false));
          contentLayout.addView(createTextView(getString(R.string.pp_onboarding_2_title_bottom_2),
              false));
          contentLayout.addView(createTextView(getString(R.string.pp_onboarding_2_title_bottom_3),
              false));
          mAnimationView.setAnimation(R.raw.pp_account);
          break;
        case SCREEN_THREE:
          tvTitle.setText(R.string.pp_onboarding_3_title);
          contentLayout.addView(createTextView(getString(R.string.pp_onboarding_3_title_bottom_1),
              false));
          contentLayout.addView(createTextView(getString(R.string.pp_onboarding_3_title_bottom_2),
              true));
          mAnimationView.setVisibility(View.GONE);
          mBigAnimationView.setVisibility(View.VISIBLE);
          break;
        case SCREEN_FOUR:
          tvTitle.setText(R.string.pp_onboarding_4_title);
          contentLayout.addView(
              createTextView(getString(R.string.pp_onboarding_title_bottom), true));
          contentLayout.addView(
              createTextView(getString(R.string.pp_onboarding_title_bottom2), false));
          mAnimationView.setAnimation(R.raw.pp_rewards);
          break;
        case SCREEN_FIVE:
          // With showNotification false, page five shows the same title, button and animation as
          // page six.
          if (showNotification) {
            tvTitle.setText(R.string.pp_onboarding_5_title_v3);
            contentLayout.addView(
                createTextView(getString(R.string.pp_onboarding_5_title_bottom_v3), true));
            mAnimationView.setAnimation(R.raw.pp_point_notify);
          } else {
            tvTitle.setText(R.string.pp_onboarding_6_title);
            button.setVisibility(View.VISIBLE);
            mAnimationView.setAnimation(R.raw.pp_points_avail);
          }
          break;
        case SCREEN_SIX:
          // screen 6
          tvTitle.setText(R.string.pp_onboarding_6_title);
          button.setVisibility(View.VISIBLE);
          mAnimationView.setAnimation(R.raw.pp_points_avail);
          break;
      }

      TextView tvTermsLink = getViewById(R.id.txt_bottom_link);
      tvTermsLink.setPaintFlags(tvTermsLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

      // The analytics page name comes from the page index together with the notification flag, so
      // page five reports a different name depending on which variant it showed.
      tvTermsLink.setOnClickListener(v -> {
        Analytics.trackEvent(new Analytics.Builder().pageName(
            P4PUtil.getP4POnboardingScreenName(mScreenPosition, showNotification))
            .eventName("Terms And Conditions").build());
        if (mListener != null) {
          mListener.onTermsAndCondition();
        }
      });

      button.setOnClickListener(view1 -> {
        AppboyAnalytics.trackEvent("P4P Onboarding 6",
            "Get Started",
            "Tap");
        if (mListener != null) {
          mListener.onEarnPointsNow();
        }
      });
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // If the host does not implement Listener, mListener stays null and every callback below is
    // silently skipped.
    if (context instanceof Listener) {
      mListener = (Listener) context;
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.pp_fragment_intro_screen, container, false);
  }

  @Override
  public void onDetach() {
    // Cleared so that no callback reaches an activity the fragment has left.
    mListener = null;
    super.onDetach();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pausing here and restarting in onResume keeps the first page's video from playing while the
    // fragment is not in the foreground.
    if (mVideoView != null && mVideoView.isPlaying()) {
      mVideoView.pause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (mVideoView != null && !mVideoView.isPlaying()) {
      mVideoView.start();
    }
  }

  @Override
  public void onSimpleAlertPositiveButtonClicked(AlertType alertType, Object extras) {
    // The device alert asks the host to open the system notification settings. The app alert
    // subscribes to marketing push directly, with no host involvement.
    switch (alertType) {
      case P4P_NOTIFICATION_DEVICE:
        if (mListener != null) {
          mListener.onOpenDeviceNotification();
        }
        break;
      case P4P_NOTIFICATION_APP:
        FirebaseLogger.logEvent(getContext(), "intro_app_notification");
        PushHelper.getInstance().setMarketingPushSubscriptionStatus(getContext(), true);
        break;
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    if (mHandler != null) {
      // Posting on every start is harmless because the runnable returns early once the hint is
      // already visible.
      mHandler.postDelayed(mRunnable, SWIPE_ANIMATION_DELAY);
    }
  }

  @Override
  public void onStop() {
    // Removing the pending callback before stopping keeps the hint from firing while the fragment
    // is stopped.
    if (mHandler != null) {
      mHandler.removeCallbacks(mRunnable);
    }
    super.onStop();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    // The page's animation is started only when the page becomes visible to the user.
    if (isVisibleToUser) {
      startAnimation(mScreenPosition);
    }

    if (!isVisibleToUser) {
      // Nulling the handler means later onStart calls no longer schedule the hint. Once the first
      // page has been hidden, its hint stays hidden for the rest of the fragment's life.
      if (mHandler != null) {
        mHandler.removeCallbacks(mRunnable);
        mHandler = null;
        getViewById(R.id.lottie_animation_view_for_swip).setVisibility(View.GONE);
      }
    }
    super.setUserVisibleHint(isVisibleToUser);
  }

  public interface Listener {

    void onTermsAndCondition();

    void onEarnPointsNow();

    void onOpenDeviceNotification();
  }
}
