/*
 * Builds one line of styled text for a salt warning, embedding a warning icon through an ImageSpan
 * either after pre-icon text or before the message, then appending the disclaimer. bindView
 * depends on onAfterViews having already set mTextView.
 */
package com.bralenor.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bralenor.R;
import com.bralenor.common.BaseLinearLayout;
import com.bralenor.ecommerce.order.models.store.SaltWarningInfo;
import com.bralenor.ecommerce.order.util.StringUtil;

public class SaltWarningView extends BaseLinearLayout {
    private TextView mTextView;

    public SaltWarningView(Context context) {
        super(context);
    }

    public SaltWarningView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SaltWarningView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_salt_warning;
    }

    @Override
    public void onAfterViews() {
        mTextView = getViewById(R.id.salt_info);
    }

    /**
     * Null data returns early, so any text already shown stays unchanged.
     */
    public void bindView(SaltWarningInfo data) {
        if (data == null) {
            return;
        }

        // The icon is a square as tall as one text line, so it sits within the line.
        int imageDimension = (int) mTextView.getLineHeight();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        Drawable saltIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_filled_info_warning);
        saltIcon.setBounds(0, 0, imageDimension, imageDimension);

        if (StringUtil.isNotEmpty(data.getPreIconText())) {
            // Icon goes after the pre-icon text, replacing the last of the two trailing spaces
            ssb.append(data.getPreIconText() + "  ");
            // For example, "Salt" plus two spaces is six characters, so the span covers index 5
            // only.
            ssb.setSpan(new ImageSpan(saltIcon), ssb.length() - 1, ssb.length(), 0);
        } else {
            // Icon replaces the first leading space
            ssb.append("  " + data.getMessage() + ":");
            // Only this branch shows the message and its colon. The second leading space keeps the
            // icon apart from it.
            ssb.setSpan(new ImageSpan(saltIcon), 0, 1, 0);
        }

        ssb.append(" " + data.getDisclaimer());
        mTextView.setText(ssb);
    }
}
