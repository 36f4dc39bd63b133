/*
 * Shows the tax and delivery-fee rows of an order's amount breakdown, with the delivery row
 * visible only for delivery orders. Both constructors pass straight to the base layout. bind
 * toggles the delivery row and formats both amounts through ExtrasUtil.
 */
package com.bralenor.android.wear.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralenor.android.wear.common.ExtrasUtil;
import com.bralenor.ecommerce.order.models.dto.OrderDTO;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.vallerel.R;

public class SubTotalView extends BaseRelativeLayout {

    /***
     * UI References
     */
    private TextView mTaxAmountView;
    private TextView mDeliveryAmountView;
    private RelativeLayout mDeliveryAmountLayout;

    public SubTotalView(Context context) {
        super(context);
    }

    /**
     * The AttributeSet constructor lets the view be declared in an XML layout.
     */
    public SubTotalView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_sub_total;
    }

    @Override
    protected void onAfterViews() {
        mTaxAmountView = getViewById(R.id.taxAmountView);
        mDeliveryAmountLayout = getViewById(R.id.deliveryAmountLayout);
        mDeliveryAmountView = getViewById(R.id.deliveryAmountView);
    }

    public void bind(OrderDTO order) {
        // The match against DELIVERY ignores case. GONE, unlike INVISIBLE, removes the row's space
        // so the rows below move up.
        if (StringUtil.equalsIgnoreCase(order.getServiceMethod(), ServiceMethod.DELIVERY.name())) {
            mDeliveryAmountLayout.setVisibility(VISIBLE);
        } else {
            mDeliveryAmountLayout.setVisibility(GONE);
        }
        mTaxAmountView.setText(ExtrasUtil.formatPrice(order.getAmountsBreakdown().getTax()));
        // The fee text is set even when the row is hidden.
        mDeliveryAmountView.setText(ExtrasUtil.formatPrice(order.getAmountsBreakdown().getDeliveryFee()));
    }
}
