/*
 * Draws a centred row of dot indicators for a paged screen and marks the current page. setCount
 * stores the number of dots and rebuilds them; setSelectedIndex picks the colour set (plain on the
 * first page, blue on later ones), rebuilds the row only when that colour changes, then selects
 * the dot at the index and deselects the rest.
 */
package com.bralenor.pizzapoints.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bralenor.R;
import com.bralenor.common.BaseLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of page indicator dots.
 */

public class P4PIndicatorView extends BaseLinearLayout {

    /**
     * Kept in step with the child views: drawViews clears both before adding new dots, so list
     * indexes match page numbers.
     */
    private List<ImageView> mIndicators = new ArrayList<>();
    private Context mContext;
    private int mCount;
    private boolean mIsBlue;

    public P4PIndicatorView(Context context) {

        super(context);
        mContext = context;

    }

    /** Inflated from a layout (activity_p4p_intro). */
    public P4PIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    private void addIndicators() {

        for (int i = 0; i < mCount; i++) {

            ImageView view = createIndicatorView();
            // Every dot but the last gets right padding, so spacing appears only between dots; a
            // count of 0 or less draws nothing.
            if (i < mCount - 1) {
                view.setPadding(0, 0, getResources().getDimensionPixelOffset(R.dimen._2sdp), 0);
            }

            addView(view);
            mIndicators.add(view);
        }
    }

    private ImageView createIndicatorView() {

        ImageView imageView = new ImageView(mContext);
        imageView.setBackgroundResource(android.R.color.transparent);
        // The colour set is fixed when a dot is created, so a change to mIsBlue shows only after a
        // redraw.
        imageView.setImageResource(mIsBlue ? R.drawable.selector_p4p_page_indicator_blue : R.drawable.selector_p4p_page_indicator);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return imageView;
    }

    private void drawViews() {
        removeAllViews();
        mIndicators.clear();
        addIndicators();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_p4p_indicator;
    }

    @Override
    protected void onAfterViews() {

    }

    /**
     * This method to indicate how many dots we should show
     * @param count is the available views counts
     */
    public void setCount(int count) {

        setGravity(Gravity.CENTER);
        mCount = count;
        drawViews();
    }

    /**
     * This method to highlight the selected page
     * @param index is the Index of page
     */
    public void setSelectedIndex(int index) {

        // Page 0 always redraws; other pages redraw once when switching to blue, so moving to page
        // 1 and then page 2 redraws only on page 1.
        if (index == 0) {
            mIsBlue = false;
            drawViews();
        } else if (!mIsBlue) {
            mIsBlue = true;
            drawViews();
        }

        // An index outside the row selects no dot, but the row is still made visible.
        for (int i = 0; i < mIndicators.size(); i++) {
            if (i == index)
                mIndicators.get(i).setSelected(true);
            else
                mIndicators.get(i).setSelected(false);
        }
        setVisibility(VISIBLE);
    }
}
