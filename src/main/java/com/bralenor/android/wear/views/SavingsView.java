/*
 * Displays a savings amount string exactly as the caller supplies it. Any formatting must happen
 * before bind.
 */
package com.bralenor.android.wear.views;

import android.content.Context;
import android.widget.TextView;

import com.vallerel.R;

public class SavingsView extends BaseRelativeLayout {

    /***
     * UI References
     */
    private TextView mSavingAmountView;

    public SavingsView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_savings;
    }

    @Override
    protected void onAfterViews() {
        // Must run before bind, which writes into this view.
        mSavingAmountView = getViewById(R.id.savingAmountView);
    }

    public void bind(String savingAmount) {
        mSavingAmountView.setText(savingAmount);
    }
}
