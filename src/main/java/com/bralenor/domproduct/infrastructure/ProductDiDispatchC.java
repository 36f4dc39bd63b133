/*
 * Bundles the third block of thirty product-module definition callbacks behind one Function2
 * implementation, following ProductDiDispatchA and ProductDiDispatchB. invoke casts its arguments
 * to Scope and the Koin parameter type, then calls DOMProductDI.productModule$lambda$N with N
 * equal to the index plus 60. It returns that result unchanged. Definitions numbered 90 and up are
 * reached through ProductViewDiDispatch instead.
 */
package com.bralenor.domproduct.infrastructure;

import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;

// Dispatches a Koin definition call to the product module definition chosen by index.
public final class ProductDiDispatchC implements Function2 {
    /**
     * Offset by 60. Index 0 calls productModule$lambda$60 and index 12 calls
     * productModule$lambda$72. Index 29, and every value outside 0 to 28, calls
     * productModule$lambda$89.
     */
    public final int index;

    public ProductDiDispatchC(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts happen once before branching, so every target receives the same typed pair in
        // the same order.
        Scope scope = (Scope) obj;
        org.koin.core.parameter.a _it = (org.koin.core.parameter.a) obj2;
        // Indexes here cover targets 60 to 88 explicitly. Adding a definition past 89 needs a
        // different dispatcher, because the default branch is already bound to 89.
        switch (this.index) {
            case 0:
                return DOMProductDI.productModule$lambda$60(scope, _it);
            case 1:
                return DOMProductDI.productModule$lambda$61(scope, _it);
            case 2:
                return DOMProductDI.productModule$lambda$62(scope, _it);
            case 3:
                return DOMProductDI.productModule$lambda$63(scope, _it);
            case 4:
                return DOMProductDI.productModule$lambda$64(scope, _it);
            case 5:
                return DOMProductDI.productModule$lambda$65(scope, _it);
            case 6:
                return DOMProductDI.productModule$lambda$66(scope, _it);
            case 7:
                return DOMProductDI.productModule$lambda$67(scope, _it);
            case 8:
                return DOMProductDI.productModule$lambda$68(scope, _it);
            case 9:
                return DOMProductDI.productModule$lambda$69(scope, _it);
            case 10:
                return DOMProductDI.productModule$lambda$70(scope, _it);
            case 11:
                return DOMProductDI.productModule$lambda$71(scope, _it);
            case 12:
                return DOMProductDI.productModule$lambda$72(scope, _it);
            case 13:
                return DOMProductDI.productModule$lambda$73(scope, _it);
            case 14:
                return DOMProductDI.productModule$lambda$74(scope, _it);
            case 15:
                return DOMProductDI.productModule$lambda$75(scope, _it);
            case 16:
                return DOMProductDI.productModule$lambda$76(scope, _it);
            case 17:
                return DOMProductDI.productModule$lambda$77(scope, _it);
            case 18:
                return DOMProductDI.productModule$lambda$78(scope, _it);
            case 19:
                return DOMProductDI.productModule$lambda$79(scope, _it);
            case 20:
                return DOMProductDI.productModule$lambda$80(scope, _it);
            case 21:
                return DOMProductDI.productModule$lambda$81(scope, _it);
            case 22:
                return DOMProductDI.productModule$lambda$82(scope, _it);
            case 23:
                return DOMProductDI.productModule$lambda$83(scope, _it);
            case 24:
                return DOMProductDI.productModule$lambda$84(scope, _it);
            case 25:
                return DOMProductDI.productModule$lambda$85(scope, _it);
            case 26:
                return DOMProductDI.productModule$lambda$86(scope, _it);
            case 27:
                return DOMProductDI.productModule$lambda$87(scope, _it);
            case 28:
                return DOMProductDI.productModule$lambda$88(scope, _it);
            // Catches index 29 and every unlisted value, so a mistaken index quietly runs
            // definition 89.
            default:
                return DOMProductDI.productModule$lambda$89(scope, _it);
        }
    }
}
