/*
 * Shows a salt or sugar warning as one styled text with an inline icon sized to the text's line
 * height. The two public bind methods choose the disclaimer and icon, then share one builder.
 * mTextView is set in onAfterViews, so a bind before that has run reaches a null field.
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
import com.bralenor.ecommerce.order.models.store.SugarWarningInfo;
import com.bralenor.ecommerce.order.util.StringUtil;

public class WarningView extends BaseLinearLayout {
    private TextView mTextView;

    public WarningView(Context context) {
        super(context);
    }

    public WarningView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WarningView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.warning_layout;
    }

    @Override
    public void onAfterViews() {
        mTextView = getViewById(R.id.warningText);

    }

    private void bindWarningView(String pre, String message, String disclaimer, int id){
        // When all three texts are null nothing changes and the previous text stays.
        if(message == null && pre == null && disclaimer == null){
            return;
        }
        int lineHeight = mTextView.getLineHeight();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        Drawable d = ContextCompat.getDrawable(getContext(), id);
        if (d != null) {
            // The bounds make the icon a square as tall as one text line; for example, a 48 px
            // line height gives a 48 by 48 icon.
            d.setBounds(0,0, lineHeight, lineHeight);
        }
        if(StringUtil.isNotEmpty(pre)){
            ssb.append((pre + "  "));
            // With leading text, the icon replaces the last of the two added spaces, so it follows
            // the text. For example, "Warning" plus two spaces is nine characters, and the span
            // covers index 8 to 9.
            ssb.setSpan(new ImageSpan(d), ssb.length()-1, ssb.length(), 0);
        } else {
            // Without leading text, the icon takes the first of two leading spaces, and the
            // message follows with a colon.
            ssb.append(("  " + "" + message + ":"));
            ssb.setSpan(new ImageSpan(d), 0, 1, 0);
        }
        ssb.append((" " + disclaimer));
        mTextView.setText(ssb);
    }

    public void bindSaltView(SaltWarningInfo warningInfo) {
        if (warningInfo == null) return;
        bindWarningView(warningInfo.getPreIconText(), warningInfo.getMessage(), warningInfo.getDisclaimer(), R.drawable.ic_salt);
    }

    public void bindSugarView(SugarWarningInfo warningInfo, boolean isDrink) {
        if (warningInfo == null) return;
        // A drink gets the drink disclaimer and any other item the general one.
        String disclaimer = isDrink ? warningInfo.getDrinkDisclaimer() : warningInfo.getDisclaimer();
        bindWarningView(warningInfo.getPreIconText(), warningInfo.getMessage(), disclaimer, R.drawable.ic_sugar);
    }

}
