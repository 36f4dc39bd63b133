/*
 * Shows a summary of a past order (nickname, service-method icon, street and item count) with an
 * add-to-cart button, or hides that section when no order is given. The view-details button is
 * wired in both cases. Like the other home views, the layout comes from getLayoutId, and taps are
 * forwarded to a listener that may be null.
 */
package com.bralenor.views.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralenor.android.sdk.common.OrderUtil;
import com.bralenor.android.sdk.core.models.LabsOrder;
import com.bralenor.common.BaseLinearLayout;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.vallerel.R;

import org.a.a.b.p;

public class HistoricalOrderView extends BaseLinearLayout {

    public interface HistoricalOrderListener {
        void onHistoricalEasyOrderClicked();

        void onHistoricalRecentOrderClicked();
    }

    public HistoricalOrderView(Context context) {
        super(context);
    }

    public HistoricalOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HistoricalOrderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_historical_order;
    }

    @Override
    protected void onAfterViews() {

    }

    @Override
    public void setVisibility(int visibility) {
        // Applies the visibility to the parent container and to this view together.
        getViewById(R.id.historical_order_ll_parent).setVisibility(visibility);
        super.setVisibility(visibility);
    }

    public void bindView(LabsOrder order, final HistoricalOrderListener listener) {
        // A non-null order shows the easy-order container and divider and fills them. A null order
        // hides both and skips all the order fields.
        if (order != null) {
            getViewById(R.id.historical_order_rl_easy_order_container).setVisibility(View.VISIBLE);
            getViewById(R.id.historical_order_view_divider).setVisibility(View.VISIBLE);
            getViewById(R.id.historical_order_button_add_to_cart).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onHistoricalEasyOrderClicked();
                    }
                }
            });

            String orderNickname = order.getEasyOrderNickName();
            if (StringUtil.isBlank(orderNickname)) {
                orderNickname = getString(R.string.default_easy_order_nickname);
            }
            ((TextView) getViewById(R.id.historical_order_tv_easy_order_nickname)).setText(p.a(orderNickname));

            ((ImageView) getViewById(R.id.historical_order_iv_service_method))
                    .setImageResource(order.isCarryout() ? R.drawable.ic_carryout_small : R.drawable.ic_delivery_small);

            ((TextView) getViewById(R.id.historical_order_tv_address)).setText(getAddress(order));

            int itemCount = OrderUtil.getTotalProductCount(order.getProductLineList());
            // A count above 1 selects the plural string and any other count selects the singular
            // one. For example, 3 yields summary_order_items with 3, while 1 and 0 both yield
            // summary_order_item.
            int orderStringId = itemCount > 1 ? R.string.summary_order_items : R.string.summary_order_item;
            ((TextView) getViewById(R.id.historical_order_tv_item_count)).setText(getResources().getString(orderStringId, itemCount));
        } else {
            getViewById(R.id.historical_order_rl_easy_order_container).setVisibility(View.GONE);
            getViewById(R.id.historical_order_view_divider).setVisibility(View.GONE);
        }

        // Wired regardless of the order, so view-details still works when the summary section is
        // hidden.
        getViewById(R.id.historical_order_button_view_details).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHistoricalRecentOrderClicked();
                }
            }
        });
    }

    /**
     * Carryout orders show the store's street, and delivery orders show the order address's
     * street. Each street is prefixed by its label and a space.
     */
    private String getAddress(LabsOrder order){
        return order.isCarryout()
                ? getString(R.string.carryout_from) + " " + order.getStoreAddress().getStreet()
                : getString(R.string.delivery_to) + " " + order.getAddress().getStreet();
    }

}
