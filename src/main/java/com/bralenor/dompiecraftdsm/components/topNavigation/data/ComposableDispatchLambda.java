/*
 * Packs thirty unrelated two-argument Kotlin functions into one class, choosing the body by the
 * index passed at construction. The index also decides how the two untyped arguments are cast.
 * Index 0 takes a Composer and a boxed int for composable content. Indices 1 to 4 take two
 * Integers for the upsell offsets. The rest take a Koin Scope and ParametersHolder for the
 * DOMPiecraftDI and DOMProductDI factories. A caller must pair each index with arguments of the
 * matching types, because a mismatch only surfaces as a ClassCastException when invoke runs.
 */
package com.bralenor.dompiecraftdsm.components.topNavigation.data;

import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.components.upsellProduct.UpsellProductComponentKt;
import com.bralenor.dompiecraftdsm.di.DOMPiecraftDI;
import com.bralenor.domproduct.infrastructure.DOMProductDI;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ComposableDispatchLambda implements Function2 {
    /**
     * Fixed for the lifetime of the instance. Meaningful values run from 0 to 29, and anything
     * outside that range takes the default branch.
     */
    public final int index;

    public ComposableDispatchLambda(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Cases are grouped by argument types: 0 alone, then 1 to 4, then 5 to 29. Inserting a
        // case shifts every later index that callers rely on.
        switch (this.index) {
            case 0:
                // The second argument is unboxed, so a null there throws NullPointerException.
                return ComposableSingletons$TopAppBarActionsKt.content((Composer) first, ((Integer) second).intValue());
            case 1:
                // Both arguments are passed on as Integer objects without unboxing, so the offset
                // function decides how to treat them. Example: index 2 invoked with 40 and 80
                // calls upsellSlideOutOffset(40, 80).
                return UpsellProductComponentKt.upsellSlideInOffset((Integer) first, (Integer) second);
            case 2:
                return UpsellProductComponentKt.upsellSlideOutOffset((Integer) first, (Integer) second);
            case 3:
                return UpsellProductComponentKt.upsellExpandOffset((Integer) first, (Integer) second);
            case 4:
                return UpsellProductComponentKt.upsellShrinkOffset((Integer) first, (Integer) second);
            case 5:
                // Indices 5 and 6 build the two DOMPiecraftDI style objects. The (Scope,
                // ParametersHolder) pair is the argument shape Koin gives a definition lambda, so
                // an instance fits where Koin expects a definition.
                return DOMPiecraftDI.createNewStyle((Scope) first, (ParametersHolder) second);
            case 6:
                return DOMPiecraftDI.createRegularStyle((Scope) first, (ParametersHolder) second);
            case 7:
                // Indices 7 to 29 each delegate to a DOMProductDI provider, handing on the same
                // Scope and ParametersHolder unchanged.
                return DOMProductDI.provideProductProvider((Scope) first, (ParametersHolder) second);
            case 8:
                return DOMProductDI.provideProductDependency((Scope) first, (ParametersHolder) second);
            case 9:
                return DOMProductDI.provideProductBuilderToUIModelMapper((Scope) first, (ParametersHolder) second);
            case 10:
                return DOMProductDI.provideProductBuilderToAddMoreUIModelMapper((Scope) first, (ParametersHolder) second);
            case 11:
                return DOMProductDI.provideProductComponent((Scope) first, (ParametersHolder) second);
            case 12:
                return DOMProductDI.provideProductInstance((Scope) first, (ParametersHolder) second);
            case 13:
                return DOMProductDI.getPreviousOrderPizzaModalMapper((Scope) first, (ParametersHolder) second);
            case 14:
                return DOMProductDI.provideRePizzaViewDataMapper((Scope) first, (ParametersHolder) second);
            case 15:
                return DOMProductDI.providePortionOptionsMapper2((Scope) first, (ParametersHolder) second);
            case 16:
                return DOMProductDI.providePreviousOrderViewDataMapper((Scope) first, (ParametersHolder) second);
            case 17:
                return DOMProductDI.provideBuilderToppingsUiModelMapper((Scope) first, (ParametersHolder) second);
            case 18:
                return DOMProductDI.provideRecentItemsViewModel((Scope) first, (ParametersHolder) second);
            case 19:
                return DOMProductDI.provideUpsellItemResponseToBuilderUpsellUiModelMapper((Scope) first, (ParametersHolder) second);
            case 20:
                return DOMProductDI.provideAddMoreToppingsMapper((Scope) first, (ParametersHolder) second);
            case 21:
                return DOMProductDI.providePartOptionMapper((Scope) first, (ParametersHolder) second);
            case 22:
                return DOMProductDI.provideBasesMapper((Scope) first, (ParametersHolder) second);
            case 23:
                return DOMProductDI.provideSizeMapper((Scope) first, (ParametersHolder) second);
            case 24:
                return DOMProductDI.provideProductDefinition((Scope) first, (ParametersHolder) second);
            case 25:
                return DOMProductDI.provideSideOptionsMapper((Scope) first, (ParametersHolder) second);
            case 26:
                return DOMProductDI.provideRePizzaViewModel((Scope) first, (ParametersHolder) second);
            case 27:
                return DOMProductDI.getCategoryListUseCase((Scope) first, (ParametersHolder) second);
            case 28:
                return DOMProductDI.provideChangeCookingInstructionUseCase((Scope) first, (ParametersHolder) second);
            // Any index other than 0 to 28, including 29 and negative values, reaches
            // provideChangeSelectedOptionUseCase. A mistyped index therefore yields that use case
            // rather than an error.
            default:
                return DOMProductDI.provideChangeSelectedOptionUseCase((Scope) first, (ParametersHolder) second);
        }
    }
}
