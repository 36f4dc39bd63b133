/*
 * A view that shows a single message; bind only sets the text of the view found in its layout.
 */
package com.bralenor.product.builder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bralenor.common.BaseLinearLayout;
import com.vallerel.R;

public class ToppingNotAvailableView extends BaseLinearLayout {

    /**
     * Looked up in onAfterViews; bind dereferences it, so calling bind before that hook has run
     * throws a NullPointerException.
     */
    private TextView mToppingMsg;

    public ToppingNotAvailableView(Context context) {
        super(context);
    }

    public ToppingNotAvailableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToppingNotAvailableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(String message) {
        mToppingMsg.setText(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_toppings_not_available_layout;
    }

    @Override
    public void onAfterViews() {
        mToppingMsg = (TextView) getViewById(R.id.tv_default_topping_name);
    }


}
