/*
 * Bundles the next thirty product-module definition callbacks behind one Function2 implementation,
 * keeping one class for a run of definitions that share the signature (Scope, parameters). invoke
 * casts both arguments up front and forwards them to DOMProductDI.productModule$lambda$N, where N
 * is the index plus 30. It returns whatever that definition produces. Its numbering picks up where
 * ProductDiDispatchA ends and stops where ProductDiDispatchC begins.
 */
package com.bralenor.domproduct.infrastructure;

import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;

// Dispatches a Koin definition call to the product module definition chosen by index.
public final class ProductDiDispatchB implements Function2 {
    /**
     * Offset by 30 from the target number. Index 0 calls productModule$lambda$30 and index 5 calls
     * productModule$lambda$35. Index 29, and every value outside 0 to 28, calls
     * productModule$lambda$59.
     */
    public final int index;

    public ProductDiDispatchB(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casting before the switch makes a wrong argument type fail the same way for every index.
        // A null argument passes both casts unchanged.
        Scope scope = (Scope) obj;
        org.koin.core.parameter.a _it = (org.koin.core.parameter.a) obj2;
        // To move a definition between dispatchers, change both the class and the index. The same
        // index means a different target in ProductDiDispatchA, B and C.
        switch (this.index) {
            case 0:
                return DOMProductDI.productModule$lambda$30(scope, _it);
            case 1:
                return DOMProductDI.productModule$lambda$31(scope, _it);
            case 2:
                return DOMProductDI.productModule$lambda$32(scope, _it);
            case 3:
                return DOMProductDI.productModule$lambda$33(scope, _it);
            case 4:
                return DOMProductDI.productModule$lambda$34(scope, _it);
            case 5:
                return DOMProductDI.productModule$lambda$35(scope, _it);
            case 6:
                return DOMProductDI.productModule$lambda$36(scope, _it);
            case 7:
                return DOMProductDI.productModule$lambda$37(scope, _it);
            case 8:
                return DOMProductDI.productModule$lambda$38(scope, _it);
            case 9:
                return DOMProductDI.productModule$lambda$39(scope, _it);
            case 10:
                return DOMProductDI.productModule$lambda$40(scope, _it);
            case 11:
                return DOMProductDI.productModule$lambda$41(scope, _it);
            case 12:
                return DOMProductDI.productModule$lambda$42(scope, _it);
            case 13:
                return DOMProductDI.productModule$lambda$43(scope, _it);
            case 14:
                return DOMProductDI.productModule$lambda$44(scope, _it);
            case 15:
                return DOMProductDI.productModule$lambda$45(scope, _it);
            case 16:
                return DOMProductDI.productModule$lambda$46(scope, _it);
            case 17:
                return DOMProductDI.productModule$lambda$47(scope, _it);
            case 18:
                return DOMProductDI.productModule$lambda$48(scope, _it);
            case 19:
                return DOMProductDI.productModule$lambda$49(scope, _it);
            case 20:
                return DOMProductDI.productModule$lambda$50(scope, _it);
            case 21:
                return DOMProductDI.productModule$lambda$51(scope, _it);
            case 22:
                return DOMProductDI.productModule$lambda$52(scope, _it);
            case 23:
                return DOMProductDI.productModule$lambda$53(scope, _it);
            case 24:
                return DOMProductDI.productModule$lambda$54(scope, _it);
            case 25:
                return DOMProductDI.productModule$lambda$55(scope, _it);
            case 26:
                return DOMProductDI.productModule$lambda$56(scope, _it);
            case 27:
                return DOMProductDI.productModule$lambda$57(scope, _it);
            case 28:
                return DOMProductDI.productModule$lambda$58(scope, _it);
            // Reached for index 29 and also for any unexpected index, so an out-of-range value
            // calls lambda 59 instead of throwing.
            default:
                return DOMProductDI.productModule$lambda$59(scope, _it);
        }
    }
}
