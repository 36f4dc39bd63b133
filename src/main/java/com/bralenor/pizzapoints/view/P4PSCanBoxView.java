/*
 * Shows a scan box whose inner square grows to full size once its views are set up, by animating
 * the square's padding.
 */
package com.bralenor.pizzapoints.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.bralenor.R;
import com.bralenor.common.BaseLinearLayout;

public class P4PSCanBoxView extends BaseLinearLayout {

	public P4PSCanBoxView(final Context context) {
		super(context);
	}

	public P4PSCanBoxView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public P4PSCanBoxView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override public int getLayoutId() {
		return R.layout.view_p4p_scan_box;
	}

	@Override protected void onAfterViews() {
		RelativeLayout square = (RelativeLayout) getViewById(R.id.p4pViewSquare);

		// Padding falls from 100 to 0 pixels on every side over 1000 ms, so the square's content
		// area expands outward; it runs once and is not repeated or reversed.
		ValueAnimator va = ValueAnimator.ofInt(100, 0);
		va.addUpdateListener(animation -> {
			Integer val = (Integer) animation.getAnimatedValue();
			square.setPadding(val, val, val, val);
		});

		va.setDuration(1000);
		va.start();
	}

}
