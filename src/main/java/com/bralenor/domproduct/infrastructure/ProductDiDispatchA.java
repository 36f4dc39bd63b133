/*
 * Bundles thirty product-module definition callbacks behind one Function2 implementation, so each
 * definition is one instance that differs only in its stored index. invoke casts its two arguments
 * to Scope and the Koin parameter type, then forwards both to DOMProductDI.productModule$lambda$N.
 * N equals the index for 0 through 28, and the default branch covers the rest. ProductDiDispatchB
 * and ProductDiDispatchC continue the same numbering from 30 and from 60, and the target's return
 * value is passed back unchanged.
 */
package com.bralenor.domproduct.infrastructure;

import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;

// Dispatches a Koin definition call to the product module definition chosen by index.
public final class ProductDiDispatchA implements Function2 {
    /**
     * Picks the DOMProductDI target. Indexes 0 to 28 map to the lambda with the same number, so
     * index 7 calls productModule$lambda$7. Index 29 and any value outside 0 to 28, such as 30 or
     * -1, fall to productModule$lambda$29.
     */
    public final int index;

    public ProductDiDispatchA(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both casts run before the switch. A Scope of the wrong type throws ClassCastException
        // whatever the index is, while null values pass the casts and reach the target.
        Scope scope = (Scope) obj;
        org.koin.core.parameter.a _it = (org.koin.core.parameter.a) obj2;
        // Each branch passes the same two values in the same order, so targets here all share one
        // parameter shape.
        switch (this.index) {
            case 0:
                return DOMProductDI.productModule$lambda$0(scope, _it);
            case 1:
                return DOMProductDI.productModule$lambda$1(scope, _it);
            case 2:
                return DOMProductDI.productModule$lambda$2(scope, _it);
            case 3:
                return DOMProductDI.productModule$lambda$3(scope, _it);
            case 4:
                return DOMProductDI.productModule$lambda$4(scope, _it);
            case 5:
                return DOMProductDI.productModule$lambda$5(scope, _it);
            case 6:
                return DOMProductDI.productModule$lambda$6(scope, _it);
            case 7:
                return DOMProductDI.productModule$lambda$7(scope, _it);
            case 8:
                return DOMProductDI.productModule$lambda$8(scope, _it);
            case 9:
                return DOMProductDI.productModule$lambda$9(scope, _it);
            case 10:
                return DOMProductDI.productModule$lambda$10(scope, _it);
            case 11:
                return DOMProductDI.productModule$lambda$11(scope, _it);
            case 12:
                return DOMProductDI.productModule$lambda$12(scope, _it);
            case 13:
                return DOMProductDI.productModule$lambda$13(scope, _it);
            case 14:
                return DOMProductDI.productModule$lambda$14(scope, _it);
            case 15:
                return DOMProductDI.productModule$lambda$15(scope, _it);
            case 16:
                return DOMProductDI.productModule$lambda$16(scope, _it);
            case 17:
                return DOMProductDI.productModule$lambda$17(scope, _it);
            case 18:
                return DOMProductDI.productModule$lambda$18(scope, _it);
            case 19:
                return DOMProductDI.productModule$lambda$19(scope, _it);
            case 20:
                return DOMProductDI.productModule$lambda$20(scope, _it);
            case 21:
                return DOMProductDI.productModule$lambda$21(scope, _it);
            case 22:
                return DOMProductDI.productModule$lambda$22(scope, _it);
            case 23:
                return DOMProductDI.productModule$lambda$23(scope, _it);
            case 24:
                return DOMProductDI.productModule$lambda$24(scope, _it);
            case 25:
                return DOMProductDI.productModule$lambda$25(scope, _it);
            case 26:
                return DOMProductDI.productModule$lambda$26(scope, _it);
            case 27:
                return DOMProductDI.productModule$lambda$27(scope, _it);
            case 28:
                return DOMProductDI.productModule$lambda$28(scope, _it);
            // Besides being the intended target for index 29, this branch silently absorbs any
            // unlisted index rather than failing.
            default:
                return DOMProductDI.productModule$lambda$29(scope, _it);
        }
    }
}
