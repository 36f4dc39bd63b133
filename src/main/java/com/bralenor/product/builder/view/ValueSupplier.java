/*
 * A Function0 whose result depends on type: 0 returns SidesView.toggleExtraDippingCups(list), and
 * any other value returns the classifier of the KType held as the list's first element, which must
 * therefore be present.
 */
package com.bralenor.product.builder.view;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

public final class ValueSupplier implements Function0 {
    public final int type;
    public final ArrayList list;

    public ValueSupplier(int i, ArrayList arrayList) {
        this.type = i;
        this.list = arrayList;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return SidesView.toggleExtraDippingCups(this.list);
            default:
                return ((KType) this.list.get(0)).getClassifier();
        }
    }
}
