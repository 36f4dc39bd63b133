/*
 * Packs many single-argument callbacks into one Function1: the int fixed at construction picks
 * which static function a later invoke call forwards its argument to. invoke casts the raw
 * argument to the type that branch expects and returns whatever the target returns, unchanged.
 * Callers must therefore pair each kind with an argument of the matching type. Values 0 to 28 each
 * map to one target; every other value, negative or too large, falls to the ToastData branch at
 * the end.
 */
package com.bralenor.dompiecraftdsm.components.trackerOrderSummary;

import androidx.compose.ui.semantics.c0;
import androidx.navigation.b0;

import com.bralenor.domnetworksdk.graphql.model.AddCouponToCartMutation;
import com.bralenor.domnetworksdk.graphql.model.AddProductBuilderMutation;
import com.bralenor.domnetworksdk.graphql.model.QuickAddCouponToCartMutation;
import com.bralenor.domnetworksdk.graphql.model.UpdateCartProductMutation;
import com.bralenor.dompiecraftdsm.components.toast.ToastData;
import com.bralenor.dompiecraftdsm.components.upsellProduct.UpsellProductComponentKt;
import com.bralenor.dompiecraftdsm.components.userAccount.DOMUserAccountKt;
import com.bralenor.dompiecraftdsm.extensions.StringExtensionsKt;
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeEngineExtensionsKt;
import com.bralenor.domproduct.data.provider.ProductProviderImpl;
import com.bralenor.domproduct.presentation.data.ProductNavigationActions;
import com.bralenor.domproduct.presentation.data.builder.base.BuilderBaseViewAction;
import com.bralenor.domproduct.presentation.data.builder.cheese.BuilderCheeseViewAction;
import com.bralenor.domproduct.presentation.data.builder.sauce.BuilderSauceSectionAction;
import com.bralenor.domproduct.presentation.data.builder.size.BuilderSizeViewAction;
import com.bralenor.domproduct.presentation.data.builder.toppings.BuilderToppingsSectionAction;
import com.bralenor.domproduct.presentation.data.product.ProductListViewAction;

import kotlin.jvm.functions.Function1;

/**
 * Holds no state beyond kind and captures no values. Unlike the other dispatchers in this
 * document, which store captured arguments next to kind, all its input arrives through invoke.
 */
public final class SingleArgDispatcher implements Function1 {
    /**
     * Read on every invoke; being final, an instance never changes which target it forwards to.
     * Neither the constructor nor invoke checks its range.
     */
    public final int kind;

    /**
     * Accepts any int. The value is only interpreted when invoke runs: 0 to 28 select named
     * targets and anything else reaches the final branch.
     */
    public SingleArgDispatcher(int i) {
        this.kind = i;
    }

    /**
     * Each private helper below takes the argument invoke has already cast and returns the static
     * target's result untouched, adding no logic of its own.
     */
    private final Object invokeAccordionRowSemantics(c0 Semantics) {
        return TrackerOrderSummaryKt.accordionRowSemantics(Semantics);
    }

    private final Object invokeUpsellProductSemantics(c0 Semantics) {
        return UpsellProductComponentKt.upsellProductSemantics(Semantics);
    }

    private final Object invokeUpsellButtonSemantics(c0 Semantics) {
        return UpsellProductComponentKt.upsellButtonSemantics(Semantics);
    }

    /**
     * Kinds 3 to 7, 17 to 27 all take a String. An argument meant for one String-taking kind
     * therefore passes the cast under another one and simply reaches a different target.
     */
    private final Object invokePreviewLoggedInTextAction(String it) {
        return DOMUserAccountKt.previewLoggedInTextAction(it);
    }

    private final Object invokePreviewLoggedInWithSettingsTextAction(String it) {
        return DOMUserAccountKt.previewLoggedInWithSettingsTextAction(it);
    }

    private final Object invokePreviewLoggedInBigNameTextAction(String it) {
        return DOMUserAccountKt.previewLoggedInBigNameTextAction(it);
    }

    private final Object invokePreviewNotLoggedInTextAction(String it) {
        return DOMUserAccountKt.previewNotLoggedInTextAction(it);
    }

    private final Object invokeCapitalizeWord(String it) {
        return StringExtensionsKt.capitalizeWord(it);
    }

    /**
     * Kinds 8 to 10 share the same androidx.compose.ui.draw.c argument type; only the target
     * function differs.
     */
    private final Object invokeBackgroundCache(androidx.compose.ui.draw.c Rect) {
        return TrackerThemeEngineExtensionsKt.backgroundCache(Rect);
    }

    private final Object invokeIconGradientCache(androidx.compose.ui.draw.c Rect) {
        return TrackerThemeEngineExtensionsKt.iconGradientCache(Rect);
    }

    private final Object invokeImageGradientCache(androidx.compose.ui.draw.c Rect) {
        return TrackerThemeEngineExtensionsKt.imageGradientCache(Rect);
    }

    /**
     * Kinds 11 to 14 hand a GraphQL mutation Data object to the matching ProductProviderImpl
     * mapper. Passing Data from a different mutation throws ClassCastException at the cast in
     * invoke, before the mapper runs.
     */
    private final Object invokeMapUpdateCartProductData(UpdateCartProductMutation.Data it) {
        return ProductProviderImpl.mapUpdateCartProductData(it);
    }

    private final Object invokeMapAddProductBuilderData(AddProductBuilderMutation.Data it) {
        return ProductProviderImpl.mapAddProductBuilderData(it);
    }

    private final Object invokeMapAddCouponToCartData(AddCouponToCartMutation.Data it) {
        return ProductProviderImpl.mapAddCouponToCartData(it);
    }

    private final Object invokeMapQuickAddCouponToCartData(QuickAddCouponToCartMutation.Data it) {
        return ProductProviderImpl.mapQuickAddCouponToCartData(it);
    }

    private final Object invokeOpenMenuDefault(b0 OpenMenu) {
        return ProductNavigationActions.openMenuDefault(OpenMenu);
    }

    /**
     * The argument stays a boxed Boolean, so a null reaches the target as null instead of being
     * rejected here.
     */
    private final Object invokeRejectEarlyAccessProductDefault(Boolean RejectEarlyAccessProduct) {
        return ProductNavigationActions.rejectEarlyAccessProductDefault(RejectEarlyAccessProduct);
    }

    private final Object invokeIgnoreText(String it) {
        return BuilderBaseViewAction.ignoreText(it);
    }

    private final Object invokeIgnoreNotify(String it) {
        return BuilderCheeseViewAction.ignoreNotify(it);
    }

    private final Object invokeDefaultStringCallback(String it) {
        return ProductListViewAction.defaultStringCallback(it);
    }

    private final Object invokeDefaultToastSuccess(ToastData it) {
        return ProductListViewAction.defaultToastSuccess(it);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // A wrong argument type throws ClassCastException at the cast in its case, so the target
        // never sees it. A null argument passes every cast in this switch, because no branch
        // unboxes.
        switch (this.kind) {
            case 0:
                return invokeAccordionRowSemantics((c0) p0);
            case 1:
                return invokeUpsellProductSemantics((c0) p0);
            case 2:
                return invokeUpsellButtonSemantics((c0) p0);
            case 3:
                return invokePreviewLoggedInTextAction((String) p0);
            case 4:
                return invokePreviewLoggedInWithSettingsTextAction((String) p0);
            case 5:
                return invokePreviewLoggedInBigNameTextAction((String) p0);
            case 6:
                return invokePreviewNotLoggedInTextAction((String) p0);
            // Example: new SingleArgDispatcher(7).invoke("pizza") casts the argument to String and
            // returns capitalizeWord("pizza").
            case 7:
                return invokeCapitalizeWord((String) p0);
            case 8:
                return invokeBackgroundCache((androidx.compose.ui.draw.c) p0);
            case 9:
                return invokeIconGradientCache((androidx.compose.ui.draw.c) p0);
            case 10:
                return invokeImageGradientCache((androidx.compose.ui.draw.c) p0);
            case 11:
                return invokeMapUpdateCartProductData((UpdateCartProductMutation.Data) p0);
            case 12:
                return invokeMapAddProductBuilderData((AddProductBuilderMutation.Data) p0);
            case 13:
                return invokeMapAddCouponToCartData((AddCouponToCartMutation.Data) p0);
            case 14:
                return invokeMapQuickAddCouponToCartData((QuickAddCouponToCartMutation.Data) p0);
            case 15:
                return invokeOpenMenuDefault((b0) p0);
            case 16:
                return invokeRejectEarlyAccessProductDefault((Boolean) p0);
            // Kinds 17, 18 and 21 to 26 call their static target directly rather than through a
            // private helper. The forwarding behaves the same either way.
            case 17:
                return ProductNavigationActions.stringNavigationDefault((String) p0);
            case 18:
                return ProductNavigationActions.stringActionDefault((String) p0);
            case 19:
                return invokeIgnoreText((String) p0);
            case 20:
                return invokeIgnoreNotify((String) p0);
            case 21:
                return BuilderCheeseViewAction.ignoreRemoval((String) p0);
            case 22:
                return BuilderSauceSectionAction.noOpStringCallback((String) p0);
            case 23:
                return BuilderSauceSectionAction.noOpStringHandler((String) p0);
            case 24:
                return BuilderSizeViewAction.ignoreSizeChange((String) p0);
            case 25:
                return BuilderToppingsSectionAction.noOpStringNotifier((String) p0);
            case 26:
                return BuilderToppingsSectionAction.noOpStringHandler((String) p0);
            case 27:
                return invokeDefaultStringCallback((String) p0);
            case 28:
                return invokeDefaultToastSuccess((ToastData) p0);
            // Reached for any kind outside 0 to 28, for example 29 or -1. Such a kind then needs a
            // ToastData argument, otherwise the cast throws ClassCastException.
            default:
                return ProductListViewAction.defaultToastCallback((ToastData) p0);
        }
    }
}
