/*
 * Wraps two stateless targets as one three-argument Kotlin function, chosen by kind. With 0, the
 * arguments go as b, Composer and Integer to lazyItemContent. With any other value, three Strings
 * go to handleStringTriple.
 */
package com.bralenor.domservicemethod.view.confirmdeliveryaddress;

import androidx.compose.foundation.lazy.b;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ConfirmDeliveryAddressFunction3 implements Function3 {
    // selects which target this instance forwards to
    public final int kind;

    public ConfirmDeliveryAddressFunction3(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // The Integer is passed through boxed, not unboxed, so a null third argument is
                // not rejected by this class.
                return ComposableSingletons$ConfirmDeliveryAddressViewKt.lazyItemContent((b) obj, (Composer) obj2, (Integer) obj3);
            default:
                return ConfirmDeliveryAddressViewKt.handleStringTriple((String) obj, (String) obj2, (String) obj3);
        }
    }
}
