package com.bralenor.views;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import com.bralenor.android.sdk.common.CouponUtil;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.views.custom.EditText;
import com.bralenor.views.custom.TextView;
import com.vallerel.R;

/**
 * The promo code entry above the older coupon lists: a code field and its submit button; a code
 * typed in goes to the list's listener, formatted as the coupon service takes it.
 */
public class CouponSearchBar extends LinearLayout {

    /** The coupon list that takes a promo code typed in. */
    public interface OnSubmitButtonClicked {
        void onSubmitClicked(String formatPromoCode);
    }

    private final EditText codeField;
    private final TextView submitButton;

    public CouponSearchBar(Context context) {
        this(context, null);
    }

    public CouponSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        codeField = new EditText(context);
        codeField.setSingleLine(true);
        codeField.setHint(R.string.coupon_search_hint);
        codeField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        codeField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        submitButton = new TextView(context);
        submitButton.setText(R.string.coupon_search_submit);
        submitButton.setGravity(Gravity.CENTER);
        submitButton.setClickable(true);
        addView(codeField, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(submitButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** The listener gets each code submitted by the button or the keyboard's done key. */
    public void bind(OnSubmitButtonClicked listener) {
        submitButton.setOnClickListener(view -> onSubmitClicked(this, listener, view));
        codeField.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onSubmitClicked(this, listener, view);
                return true;
            }
            return false;
        });
    }

    /** A blank code is not submitted. */
    public static void onSubmitClicked(CouponSearchBar bar, OnSubmitButtonClicked listener, View view) {
        String code = bar.codeField.getText() == null ? "" : bar.codeField.getText().toString();
        if (StringUtil.isNotBlank(code)) {
            listener.onSubmitClicked(CouponUtil.formatPromoCode(code));
        }
    }
}
