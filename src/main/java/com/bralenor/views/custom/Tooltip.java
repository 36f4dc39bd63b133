/*
 * Shows a popup tooltip with an optional title and a message near an anchor view, then closes it
 * after a fixed delay. The constructor creates one PopupWindow and inflates one content view, and
 * every show reuses both. showTooltip fills in the text, sets up and places the popup, and posts a
 * delayed dismiss. A call made while the popup is already showing does nothing.
 */
package com.bralenor.views.custom;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bralenor.R;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.utils.LayoutUtil;

public class Tooltip {

    /**
     * Delay in milliseconds before the posted dismiss runs, so 4000 keeps the tooltip up for four
     * seconds.
     */
    private static final int TOOLTIP_DURATION = 4000;

    private PopupWindow mTooltip;
    private View mContentView;

    public Tooltip(Context context) {
        mTooltip = new PopupWindow(context);
        mContentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.view_tooltip, null);
    }

    public static void dismiss(Tooltip tooltip) {
        tooltip.dismissTooltip();
    }

    private void dismissTooltip() {
        // This check makes the delayed dismiss harmless when the popup has already been closed.
        if (mTooltip != null && mTooltip.isShowing()) {
            mTooltip.dismiss();
        }
    }

    private void setTooltipPosition(View anchorView) {
        mTooltip.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mTooltip.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mTooltip.setOutsideTouchable(true);
        mTooltip.setTouchable(true);
        mTooltip.setFocusable(true);
        // The empty BitmapDrawable gives the popup a background, which goes with the
        // outside-touchable and focusable settings above.
        mTooltip.setBackgroundDrawable(new BitmapDrawable());
        mTooltip.setContentView(mContentView);
        int[] anchorViewLocation = new int[2];
        anchorView.getLocationOnScreen(anchorViewLocation);
        Rect anchorRect = new Rect(anchorViewLocation[0], anchorViewLocation[1],
                anchorViewLocation[0] + anchorView.getWidth(), anchorViewLocation[1]
                + anchorView.getHeight());
        mContentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centers the tooltip under the anchor, e.g. an anchor at x=100 with width 200 has centerX
        // 200, so content 120 wide starts at x=140.
        int xPos = anchorRect.centerX() - (mContentView.getMeasuredWidth() / 2);
        // The tooltip's top sits half its height above the anchor's bottom, e.g. bottom 500 and
        // height 60 give y=470, so it overlaps the anchor's lower edge.
        int yPos = anchorRect.bottom - (mContentView.getMeasuredHeight() / 2);
        mTooltip.showAtLocation(anchorView, Gravity.NO_GRAVITY, xPos, yPos);
    }

    private void setTooltipText(String title, String message) {
        TextView messageText = mContentView.findViewById(R.id.messageText);
        messageText.setText(message);
        // With no title, the title view's visibility is left unchanged and the message gets a top
        // margin of 10.
        if (StringUtil.isNotEmpty(title)) {
            TextView titleTextView = mContentView.findViewById(R.id.titleText);
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        } else {
            LayoutUtil.setViewMargins(mContentView.getContext(), 0, 10, 0, 0, messageText);
        }
    }

    public boolean isTooltipShowing() {
        return mTooltip != null && mTooltip.isShowing();
    }

    public void showTooltip(View anchorView, String title, String message) {
        // Returning early keeps a second call from changing the text or position of a tooltip that
        // is already on screen.
        if (isTooltipShowing()) {
            return;
        }
        setTooltipText(title, message);
        setTooltipPosition(anchorView);
        // The Handler uses the calling thread's looper, so this must be called on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(this::dismissTooltip, TOOLTIP_DURATION);
    }
}
