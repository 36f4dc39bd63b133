/*
 * Routes a compound button's checked-state change to one of two static handlers, picked by the
 * index fixed at construction. Index 0 casts the group and tag to the loyalty account view and its
 * click type, and any other index casts them to the third-party payment view and an l.
 */
package com.bralenor.views;

import android.view.ViewGroup;
import android.widget.CompoundButton;

import kotlin.jvm.functions.l;

public final /* synthetic */ class CheckedChangeDispatchListener implements CompoundButton.OnCheckedChangeListener {
    public final /* synthetic */ int index;
    public final /* synthetic */ ViewGroup group;
    public final /* synthetic */ Object tag;

    public /* synthetic */ CheckedChangeDispatchListener(ViewGroup viewGroup, int i, Object obj) {
        this.index = i;
        this.group = viewGroup;
        this.tag = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.index;
        if (i == 0) {
            // If the group or tag has the wrong type for the index, a ClassCastException is thrown
            // at the first change, not at construction.
            LoyaltyAccountCreationEncouragementView.onCreateAccountCheckedChanged((LoyaltyAccountCreationEncouragementView) this.group, (LoyaltyAccountCreationEncouragementView.LoyaltyAccountClick) this.tag, compoundButton, z);
        } else {
            ThirdPartyPaymentView.onRadioButtonCheckedChanged((ThirdPartyPaymentView) this.group, (l) this.tag, compoundButton, z);
        }
    }
}
