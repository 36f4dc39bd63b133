/*
 * One click listener class serves three buttons of OrderSettingsInfoFragment. The field type
 * chooses which static handler of the fragment receives the fragment and the clicked view.
 */
package com.bralenor.ordersettings.fragments;

import android.view.View;

public final class InfoClickListener implements View.OnClickListener {
    public final int type;
    public final OrderSettingsInfoFragment fragment;

    public InfoClickListener(OrderSettingsInfoFragment orderSettingsInfoFragment, int i) {
        this.type = i;
        this.fragment = orderSettingsInfoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 edits the address and 1 returns to the cart. Any other value edits the store address,
        // so there is no invalid type.
        switch (this.type) {
            case 0:
                OrderSettingsInfoFragment.onAddressEditClick(this.fragment, view);
                return;
            case 1:
                OrderSettingsInfoFragment.onReturnToCartClick(this.fragment, view);
                return;
            default:
                OrderSettingsInfoFragment.onStoreAddressEditClick(this.fragment, view);
                return;
        }
    }
}
