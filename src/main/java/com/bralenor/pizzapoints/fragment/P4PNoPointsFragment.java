/*
 * Shows the screen displayed when no more points can be claimed. It picks an image, title and
 * subtitle from the points status held by PromoPresentationManager. It then reports a page view
 * with the customer group, records the page name on P4PMainActivity, and binds the bottom sheet in
 * its limit-reached state with this fragment as its listener. Bottom-sheet callbacks are passed on
 * to the host activity's Listener when the host implements it.
 */
package com.bralenor.pizzapoints.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.appboy.Appboy;
import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.common.BaseFragment;
import com.bralenor.pizzapoints.activity.P4PMainActivity;
import com.bralenor.pizzapoints.manager.PromoPresentationManager;
import com.bralenor.pizzapoints.models.PizzaPoints;
import com.bralenor.pizzapoints.util.FirebaseLogger;
import com.bralenor.pizzapoints.util.P4PUtil;
import com.bralenor.pizzapoints.view.P4PBottomSheetView;

public class P4PNoPointsFragment extends BaseFragment implements
    P4PBottomSheetView.Listener {

  private Listener mListener;

  @Override
  protected void onAfterViews(Bundle savedInstanceState) {
    // The shared PizzaPoints and its status must already be set before this view is built, since
    // the switch below dereferences both.
    PizzaPoints pizzaPoints = PromoPresentationManager.getInstance().getPizzaPoints();

    ImageView img = getViewById(R.id.img_no_points);
    TextView textViewTitle = getViewById(R.id.btn_title_no_pizzapoints);
    TextView textViewSubTitle = getViewById(R.id.btn_subtitle_no_pizzapoints);
    String customerGroup = P4PUtil.getP4PCustomerGroup();
    String pageName;
    // Any status other than the three limits keeps the layout's default image and text and uses
    // the page name P4P_ERROR_NONE. Each limit case logs its own error key, and only the cap case
    // also records a custom event through Appboy.
    switch (pizzaPoints.getPointsAvailableStatus()) {
      default:
        pageName = "P4P_ERROR_NONE";
        break;
      case CAP_LIMIT_EXCEEDED:
        FirebaseLogger.logError(getContext(), "cap_limit_exceeded");
        pageName = "P4P No More Points";
        Appboy.getInstance(getContext()).logCustomEvent("P4P Point Limit Exceeded", null); // logs this on Braze
        img.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_no_points));
        textViewTitle.setText(R.string.point_limit_reached);
        textViewSubTitle.setText(R.string.point_limit_reached_content);
        break;
      case WEEKLY_LIMIT_EXCEEDED:
        FirebaseLogger.logError(getContext(), "weekly_limit_exceeded");
        pageName = "P4P Dashboard Already Claimed This Week";
        img.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_no_points_olio));
        textViewTitle.setText(R.string.points_claimed_weekly_limit);
        textViewSubTitle.setText(R.string.points_claimed_weekly_limit_content);
        break;
      case LIFETIME_LIMIT_EXCEEDED:
        FirebaseLogger.logError(getContext(), "lifetime_limit_exceeded");
        pageName = "P4P Dashboard Claimed 60 Points";
        img.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_no_points_olio));
        textViewTitle.setText(R.string.olio_points_end_ppoc);
        textViewSubTitle.setText(R.string.olio_points_end_ppoc_content);
        break;
    }

    // The same pageName is passed to analytics, to the activity and to the bottom sheet, so all
    // three report the same screen.
    Analytics.trackPageView(new Analytics.Builder(pageName).group(customerGroup).build());
    P4PMainActivity.updatePageName(pageName);
    P4PBottomSheetView bottomSheetView = getViewById(R.id.bottom_sheet);
    bottomSheetView.bindView(P4PBottomSheetView.STATE_LIMIT_REACHED, this, pageName);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The listener is set only when the host implements Listener. Otherwise every button callback
    // below does nothing.
    if (context instanceof Listener) {
      mListener = (Listener) context;
    }
  }

  @Override
  public void onBttmSheetButtonClicked() {
    // The bottom sheet's main button returns the user home through the host.
    if (mListener != null) {
      mListener.onNoPointsBackToHome();
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.pp_fragment_no_points_screen, container, false);
  }

  @Override
  public void onDetach() {
    // Cleared so that no callback reaches a detached activity.
    mListener = null;
    super.onDetach();
  }

  @Override
  public void onFaqsCliked() {
    if (mListener != null) {
      mListener.onFaqs();
    }
  }

  @Override
  public void enableButtonBehind(boolean enabled) {
  }

  @Override
  public void onTermsClicked() {
    if (mListener != null) {
      mListener.onTermsCondition();
    }
  }

  public interface Listener {

    void onNoPointsBackToHome();

    void onFaqs();

    void onTermsCondition();
  }
}
