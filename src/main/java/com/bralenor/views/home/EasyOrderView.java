/*
 * A card for a saved easy order that shows its nickname in quotes. Taps on the reorder button and
 * taps on the card itself go to separate listener methods.
 */
package com.bralenor.views.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bralenor.android.sdk.core.models.LabsOrder;
import com.bralenor.common.BaseRelativeLayout;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.vallerel.R;

public class EasyOrderView extends BaseRelativeLayout {

    @Override
    public void setVisibility(int visibility) {
        // Applies the same visibility to the inner container as well as this view, so hiding the
        // card hides both.
        getViewById(R.id.easy_order_rl_container).setVisibility(visibility);
        super.setVisibility(visibility);
    }

    public interface EasyOrderViewListener {
        void onEasyOrderClicked();

        void onEasyOrderDetailClicked();
    }

    public EasyOrderView(Context context) {
        super(context);
    }

    public EasyOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyOrderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_easy_order;
    }

    @Override
    protected void onAfterViews() {

    }


    /**
     * recentOrder must be non-null because it is dereferenced at once. A blank nickname falls back
     * to the default string, and the result is wrapped in double quotes; for example, Pizza Night
     * becomes "Pizza Night".
     */
    public void bindView(LabsOrder recentOrder, final EasyOrderViewListener listener) {
        String orderNickname = recentOrder.getEasyOrderNickName();
        if (StringUtil.isBlank(orderNickname)) {
            orderNickname = getString(R.string.default_easy_order_nickname);
        }
        ((TextView) getViewById(R.id.easy_order_tv_easy_order_name)).setText(String.format("\"%s\"", orderNickname));

        getViewById(R.id.easy_order_button_reorder).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEasyOrderClicked();
                }
            }
        });

        // A tap anywhere on the container goes to the detail callback. The reorder button inside
        // it has its own listener.
        getViewById(R.id.easy_order_rl_container).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEasyOrderDetailClicked();
                }
            }
        });
    }

}
