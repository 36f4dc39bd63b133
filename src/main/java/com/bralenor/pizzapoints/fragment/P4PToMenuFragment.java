/*
 * Shows a screen that logs a "to_menu" event and a page view, starts its Lottie animation after a
 * delay, and reports the done button to the host through Listener. The host is captured in
 * onAttach and dropped in onDetach, so clicks only reach it while the fragment is attached.
 */
package com.bralenor.pizzapoints.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.common.BaseFragment;
import com.bralenor.pizzapoints.util.FirebaseLogger;
import com.bralenor.pizzapoints.util.P4PUtil;

public class P4PToMenuFragment extends BaseFragment {
  private Listener mListener;

  @Override
  protected void onAfterViews(Bundle savedInstanceState) {
    FirebaseLogger.logEvent(getContext(), "to_menu");
    Analytics.trackPageView(new Analytics.Builder("P4P How to Access")
        .group(P4PUtil.getP4PCustomerGroup())
        .build());

    // Clicks while no listener is held do nothing, so a host that does not implement Listener gets
    // no navigation from this button.
    getViewById(R.id.btnToMenuDone).setOnClickListener(v -> {
      if (mListener != null) {
        mListener.onToMenuDoneGoHome();
      }
    });

    LottieAnimationView lottieView = (LottieAnimationView) getViewById(R.id.v_animation);
    Handler handler = new Handler();
    // playAnimation runs after P4PUtil.ANIMATION_DELAY milliseconds on the looper of the thread
    // that ran onAfterViews.
    handler.postDelayed(lottieView::playAnimation, P4PUtil.ANIMATION_DELAY);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof Listener) {
      mListener = (Listener) context;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_p4p_to_menu, container, false);
  }

  @Override
  public void onDetach() {
    mListener = null;
    super.onDetach();
  }

  public interface Listener {
    void onToMenuDoneGoHome();
  }
}
