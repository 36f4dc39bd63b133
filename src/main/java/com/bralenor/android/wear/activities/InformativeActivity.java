/*
 * Shows a swipeable set of watch pages built from a single PageInfo passed in the launching
 * Intent: one message page followed by one ActionFragment page per action. The pages are made once
 * in onAfterViews and handed to a fragment pager, with a dot indicator added only when there is
 * more than one page. Action taps come back through onActionClicked. The open-on-phone action
 * sends a data request, plays the system confirmation animation and, when that activity returns,
 * closes this activity and those below it that share its affinity.
 */
package com.bralenor.android.wear.activities;

import android.content.Context;
import android.content.Intent;
import android.support.wearable.activity.ConfirmationActivity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bralenor.android.wear.common.LogUtil;
import com.bralenor.android.wear.fragments.ActionFragment;
import com.bralenor.android.wear.fragments.InformativeFragment;
import com.bralenor.android.wear.model.PageInfo;
import com.bralenor.android.wear.views.IndicatorView;
import com.vallerel.R;

import java.util.ArrayList;
import java.util.List;

public class InformativeActivity extends DataClientActivity implements ViewPager.OnPageChangeListener,
    ActionFragment.ActionListener {
  private static final String TAG = InformativeActivity.class.getSimpleName();
  /**
   * Used as a request code for the confirmation animation, and onActivityResult compares it
   * against the request code.
   */
  private static final int OPEN_ON_PHONE_ANIMATION_RESULT = 18;
  /**
   * IntentBuilder writes the PageInfo under this key and getFragments reads it back, so both sides
   * must use this same constant.
   */
  private static final String EXTRA_PAGE_INFO = "extra.informative.activity.page.info";

  /**
   * Matched in onActionClicked; other activities put these ids into PageInfo.Action so that a
   * tapped action page is routed to the right case.
   */
  public static final int ACTION_ID_OPEN_ON_PHONE = 16;
  public static final int ACTION_ID_OPEN_RECENT_ORDERS = 17;

  /**
   * Created only when there is more than one page and left null otherwise, which is why
   * onPageScrolled checks it.
   */
  private IndicatorView mIndicatorView;

  public static class IntentBuilder {
    Intent mIntent;

    public IntentBuilder(Context context) {
      mIntent = new Intent(context, InformativeActivity.class);
    }

    /**
     * PageInfo travels as a Parcelable extra; if this is never called, getFragments finds nothing
     * and the pager is empty.
     */
    public IntentBuilder pageInfo(PageInfo pageInfo) {
      mIntent.putExtra(EXTRA_PAGE_INFO, pageInfo);
      return this;
    }

    public Intent build() {
      return mIntent;
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_view_page;
  }

  @Override
  protected void onAfterViews() {
    super.onAfterViews();

    ViewPager viewPager = getViewById(R.id.viewPager);
    FrameLayout pageIndicatorLayout = getViewById(R.id.pageIndicatorLayout);

    List<Fragment> fragments = getFragments();
    viewPager.setAdapter(
        new ViewPageAdapter(getSupportFragmentManager(), fragments));

    // A single page needs no indicator, so the indicator layout keeps its inflated visibility and
    // no page listener is attached.
    if (fragments.size() > 1) {
      pageIndicatorLayout.setVisibility(View.VISIBLE);
      mIndicatorView = new IndicatorView(this);
      mIndicatorView.setCount(fragments.size());
      pageIndicatorLayout.addView(mIndicatorView);
      viewPager.setOnPageChangeListener(this);
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if (mIndicatorView != null) {
      // Uses the index of the first page currently displayed, so the highlighted dot follows the
      // page being dragged from.
      mIndicatorView.setSelectedIndex(position);
    }
  }

  @Override
  public void onPageSelected(int position) {

  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Matches requestCode, so the activity task closes once the confirmation animation returns.
    if (OPEN_ON_PHONE_ANIMATION_RESULT == requestCode) {
      finishAffinity();
    }
  }

  @Override
  public void onActionClicked(PageInfo.Action action) {
    LogUtil.d(TAG, "Action clicked Id:" + action.getId());

    switch (action.getId()) {
      case ACTION_ID_OPEN_ON_PHONE:
        LogUtil.d(TAG, "Sent request to open app on phone!");
        // Sends request code 24 with no payload through the data client before the confirmation
        // animation is shown.
        requestData(24, null);

        Intent intent = new Intent(this, ConfirmationActivity.class);
        intent.putExtra(ConfirmationActivity.EXTRA_ANIMATION_TYPE,
            ConfirmationActivity.OPEN_ON_PHONE_ANIMATION);
        // Started for result so that onActivityResult can match the request code and close the
        // task once the animation ends.
        startActivityForResult(intent, OPEN_ON_PHONE_ANIMATION_RESULT);
        break;
      case ACTION_ID_OPEN_RECENT_ORDERS:
        LogUtil.d(TAG, "Navigating to recent orders...");
        startActivity(new Intent(InformativeActivity.this, RecentListActivity.class));
        break;
      default:
        break;
    }
  }

  private List<Fragment> getFragments() {
    Intent intent = getIntent();

    PageInfo pageInfo = intent.getParcelableExtra(EXTRA_PAGE_INFO);
    if (pageInfo == null) {
      // With no PageInfo the pager gets zero pages and no indicator.
      return new ArrayList<>();
    }

    List<Fragment> fragments = new ArrayList<>();
    // The message is always page zero; the icon variant is used only when the PageInfo reports its
    // icon as visible.
    fragments.add(pageInfo.isIconVisible()
        ? InformativeFragment
        .newInstance(pageInfo.getHeaderText(), pageInfo.getContentText(), true,
            pageInfo.getIconResId())
        : InformativeFragment.newInstance(pageInfo.getHeaderText(), pageInfo.getContentText()));
    List<PageInfo.Action> actions = pageInfo.getActions();
    // Each action becomes its own page after the message, in list order; a PageInfo with two
    // actions yields three pages and a three-dot indicator.
    for (PageInfo.Action action : actions) {
      fragments.add(ActionFragment.newInstance(action));
    }
    return fragments;
  }

  /**
   * Serves the prebuilt fragment list unchanged: position i returns fragments.get(i), so page
   * order is exactly the order built in getFragments.
   */
  private class ViewPageAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    ViewPageAdapter(FragmentManager fm, List<Fragment> fragments) {
      super(fm);
      this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
      return fragments.get(position);
    }

    @Override
    public int getCount() {
      return fragments.size();
    }
  }
}
