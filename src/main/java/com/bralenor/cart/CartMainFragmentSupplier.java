/*
 * Lets CartMainFragment obtain its helpers and view models through Function0. Each instance stores
 * the fragment and an id, and nothing is created until invoke, which calls the matching create
 * method. Ids 0 to 8 map, in order, to the upsell, gift card, payment, coupon and product wizard
 * helpers, the cart view model, the coke upsell view model, the order helper and the cart helper.
 * Any other id creates the menu helper. This class keeps no result, so every invoke calls the
 * create method again.
 */
package com.bralenor.cart;

import kotlin.jvm.functions.Function0;

public final class CartMainFragmentSupplier implements Function0 {
    public final int $id;
    public final CartMainFragment $receiver;

    public CartMainFragmentSupplier(CartMainFragment cartMainFragment, int i10) {
        this.$id = i10;
        this.$receiver = cartMainFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return CartMainFragment.createUpsellHelper(this.$receiver);
            case 1:
                return CartMainFragment.createGiftCardHelper(this.$receiver);
            case 2:
                return CartMainFragment.createPaymentHelper(this.$receiver);
            case 3:
                return CartMainFragment.createCouponHelper(this.$receiver);
            case 4:
                return CartMainFragment.createProductWizardHelper(this.$receiver);
            case 5:
                return CartMainFragment.createCartMainViewModel(this.$receiver);
            case 6:
                return CartMainFragment.createCokeUpsellViewModel(this.$receiver);
            case 7:
                return CartMainFragment.createOrderHelper(this.$receiver);
            case 8:
                return CartMainFragment.createCartHelper(this.$receiver);
            default:
                return CartMainFragment.createMenuHelper(this.$receiver);
        }
    }
}
