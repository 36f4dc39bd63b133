/*
 * Draws a row of page dots, marks one as selected, and hides the row again two seconds after the
 * last selection change. setCount rebuilds the dots from scratch. setSelectedIndex updates the
 * selected state and shows the row. One reusable Runnable, posted through a Handler, performs the
 * delayed hide. setCount must run first, or setSelectedIndex has no dots to mark.
 */
package com.bralenor.android.wear.views;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallerel.R;

import java.util.ArrayList;
import java.util.List;

public class IndicatorView extends BaseLinearLayout {
    /**
     * Delay in milliseconds before the row is hidden.
     */
    private static final long INDICATOR_VISIBILITY_TIMEOUT = 2000;

    private List<ImageView> mIndicators = new ArrayList<>();
    private int mCount;
    private Handler mIndicatorHandler;
    private Runnable mIndicatorRunnable;

    public IndicatorView(Context context) {
        super(context);
        // A Handler built with no arguments uses the looper of the constructing thread, so the
        // hide runs on that thread.
        mIndicatorHandler = new Handler();
        mIndicatorRunnable = new Runnable() {
            @Override
            public void run() {
                setVisibility(View.INVISIBLE);
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_page_indicator;
    }

    @Override
    protected void onAfterViews() {
        // Nothing to do here
    }

    public void setCount(int count) {
        setGravity(Gravity.CENTER);
        mCount = count;
        removeAllViews();
        // Clearing both the child views and the list keeps list index i matched to child dot i.
        mIndicators.clear();
        addIndicators();
    }

    private ImageView createIndicatorView() {
        ImageView indicator = new ImageView(getContext());
        indicator.setBackgroundResource(android.R.color.transparent);
        indicator.setImageResource(R.drawable.ic_indicator);
        indicator.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return indicator;
    }

    private void addIndicators() {
        for (int i = 0; i < mCount; i++) {
            ImageView imageView = createIndicatorView();
            // Every dot except the last gets right padding as spacing. With a count of 3, gaps
            // follow dots 0 and 1 only.
            if (i < mCount - 1) {
                // Add padding
                imageView.setPadding(0, 0, getResources().getDimensionPixelOffset(R.dimen.page_indicator_item_margin), 0);
            }
            addView(imageView);
            mIndicators.add(imageView);
        }
    }

    public void setSelectedIndex(int index) {
        // Removing the pending hide before posting a new one means repeated calls restart the 2000
        // ms countdown instead of hiding early.
        mIndicatorHandler.removeCallbacks(mIndicatorRunnable);
        // An index outside 0..size-1 leaves every dot unselected, but the row is still shown.
        for (int i = 0; i < mIndicators.size(); i++) {
            if (i == index) {
                mIndicators.get(i).setSelected(true);
            } else {
                mIndicators.get(i).setSelected(false);
            }
        }

        setVisibility(View.VISIBLE);

        // Hides the indicator again after the timeout
        mIndicatorHandler.postDelayed(mIndicatorRunnable, INDICATOR_VISIBILITY_TIMEOUT);
    }
}
