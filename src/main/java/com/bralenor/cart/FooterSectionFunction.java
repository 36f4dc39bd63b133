/*
 * Maps three FooterSectionDelegate handlers onto one Function1 by id. Id 0 calls
 * onCheckoutSelected, 1 onRefreshCartViews, and 2 or any other id onCheckoutButtonsEnabledChanged.
 * All three take the argument cast to Boolean, so a non-Boolean argument throws
 * ClassCastException.
 */
package com.bralenor.cart;

import kotlin.jvm.functions.Function1;

public final class FooterSectionFunction implements Function1 {
    public final int $id;
    public final FooterSectionDelegate $receiver;

    public FooterSectionFunction(FooterSectionDelegate footerSectionDelegate, int i10) {
        this.$id = i10;
        this.$receiver = footerSectionDelegate;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                return FooterSectionDelegate.onCheckoutSelected(this.$receiver, (Boolean) obj);
            case 1:
                return FooterSectionDelegate.onRefreshCartViews(this.$receiver, (Boolean) obj);
            default:
                return FooterSectionDelegate.onCheckoutButtonsEnabledChanged(this.$receiver, (Boolean) obj);
        }
    }
}
