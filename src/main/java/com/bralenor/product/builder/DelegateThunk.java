/*
 * A Function0 whose untyped target is cast according to type. invoke() returns the result of a
 * static factory or lookup on that target's class.
 */
package com.bralenor.product.builder;

import kotlin.jvm.functions.Function0;

public final class DelegateThunk implements Function0 {
    public final int type;
    public final Object target;

    public DelegateThunk(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Type 0 needs a DipsTwistsComboDelegate and 1 a ProductBuilderUIInitDelegate. Any other
        // value needs a TopInfoBannerDelegate, or the cast throws ClassCastException.
        switch (this.type) {
            case 0:
                return DipsTwistsComboDelegate.createSideAsProducts((DipsTwistsComboDelegate) this.target);
            case 1:
                return ProductBuilderUIInitDelegate.createPizzaToppingView((ProductBuilderUIInitDelegate) this.target);
            default:
                return TopInfoBannerDelegate.findCookingInstructionsView((TopInfoBannerDelegate) this.target);
        }
    }
}
