/*
 * Displays a total amount string exactly as the caller supplies it, in a view looked up by
 * onAfterViews. Any formatting must happen before bind.
 */
package com.bralenor.android.wear.views;

import android.content.Context;
import android.widget.TextView;

import com.vallerel.R;

public class TotalView extends BaseRelativeLayout {

    /***
     * UI References
     */
    private TextView mTotalAmountView;

    public TotalView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_net_total;
    }

    @Override
    protected void onAfterViews() {
        // Until this runs the field is null, so bind must follow it.
        mTotalAmountView = getViewById(R.id.totalAmountView);
    }

    public void bind(String totalAmount) {
        mTotalAmountView.setText(totalAmount);
    }
}
