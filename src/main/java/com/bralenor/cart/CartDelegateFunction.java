/*
 * One Function1 type serves three different receivers, which is why $receiver is typed Object and
 * cast per branch. Id 0 expects a CartMainFragment and a LoadingDataStatus, id 1 an
 * OrderSettingsDelegate and a Boolean, and any other id an UpsellDelegate and a kotlin.m. Pairing
 * an id with the wrong receiver fails only when invoke runs.
 */
package com.bralenor.cart;

import com.bralenor.common.kt.model.LoadingDataStatus;

import kotlin.jvm.functions.Function1;

public final class CartDelegateFunction implements Function1 {
    public final int $id;
    public final Object $receiver;

    public CartDelegateFunction(Object obj, int i10) {
        this.$id = i10;
        this.$receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                return CartMainFragment.handleLoadingStatus((CartMainFragment) this.$receiver, (LoadingDataStatus) obj);
            case 1:
                return OrderSettingsDelegate.onRefreshCartViewsForSettings((OrderSettingsDelegate) this.$receiver, (Boolean) obj);
            default:
                return UpsellDelegate.onUpsellListChanged((UpsellDelegate) this.$receiver, (kotlin.m) obj);
        }
    }
}
