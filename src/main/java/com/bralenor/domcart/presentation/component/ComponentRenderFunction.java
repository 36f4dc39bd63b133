/*
 * Renders one of thirty composables that take only a captured int, many of them named as previews,
 * shimmer or loading states of cart components. classId picks the target at construction.
 * invoke(Composer, Integer) forwards the captured int, the Composer and the unboxed second
 * argument, then returns the target's result. With no other state, a single class covers every
 * such entry.
 */
package com.bralenor.domcart.presentation.component;

import androidx.compose.runtime.Composer;

import com.bralenor.domcart.presentation.component.deals.CartDealConflictDialogKt;
import com.bralenor.domcart.presentation.component.stepupsell.StepUpsellSubtotalComponentKt;
import com.bralenor.domcart.presentation.view.CartViewKt;

import kotlin.jvm.functions.Function2;

public final class ComponentRenderFunction implements Function2 {
    // Selects which composable invoke() forwards to.
    public final int classId;
    /**
     * Forwarded first to every target; it is fixed at construction and is separate from the int
     * supplied at each invoke().
     */
    public final int $$changed;

    /**
     * Both parameters are plain ints, so swapping them compiles and renders a different component,
     * or the loading view when the value exceeds 28, with no error.
     */
    public ComponentRenderFunction(int changed, int classId) {
        this.classId = classId;
        this.$$changed = changed;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts obj to Composer and unboxes obj2 with intValue(), so a null second
        // argument throws NullPointerException before the target runs.
        switch(this.classId) {
            case 0:
                // Cases 0 to 3 reach four different add-deal view entries that receive identical
                // arguments, so classId alone distinguishes them.
                return AddDealViewKt.previewAddDealViewFr(this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return AddDealViewKt.previewAddDealViewInput(this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return AddDealViewKt.previewAddDealViewLoading(this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return AddDealViewKt.previewAddDealViewEn(this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return AddMoreItemsButtonKt.recomposeAddMoreItemsButtonPreview(this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                // Cases 5 to 7 are three checkout-button variants with identical arguments; only
                // classId tells them apart.
                return CartActionButtonsKt.invokeCheckoutFalseFFFalsePreview(this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return CartActionButtonsKt.invokeCanCheckoutFalseFFTruePreview(this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return CartActionButtonsKt.invokeCanCheckoutTruePreview(this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return CartDealComponentKt.cartDealShimmerPreviewContent(this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return MinSpendProgressComponentKt.recomposeMinSpendProgressComponentPreviewCompleted(this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return MinSpendProgressComponentKt.recomposeMinSpendProgressComponentPreviewInProgress(this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return NotFulfilledDealKt.recomposeNotFulfilledDealPreview(this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return OrderSummaryKt.renderSummaryPreview(this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return OrderSummaryKt.renderSummaryLoadingStatePreview(this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return Prop65WarningTextKt.renderProp65WarningTextPreview(this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return RemoveDealButtonKt.renderRemoveDealButtonPreview(this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return RemoveProductDialogKt.invokeBundleTruePreview(this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return RemoveProductDialogKt.invokeBundleFalsePreview(this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                // Case 18 targets the salt warning preview and case 19 the salt warning message
                // itself, so these two ids are not interchangeable even though they share a
                // component.
                return SaltWarningMessageKt.invokeSaltWarningMessagePreview(this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return SaltWarningMessageKt.invokeSaltWarningMessage(this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return StoreInfoComponentKt.invokeStoreInfoComponentShimmerPreview(this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return StoreInfoComponentKt.invokeStoreInfoComponentPreview(this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return WholeCartDealComponentKt.renderPreview(this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return WholeCartDealComponentKt.renderShimmerPreview(this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 24:
                // Cases 24 to 28 and the default call components from other packages, which is why
                // those classes are imported.
                return CartDealConflictDialogKt.recomposeDialogPreview(this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return StepUpsellSubtotalComponentKt.shimmerPreviewContent(this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return StepUpsellSubtotalComponentKt.previewContent(this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return StepUpsellSubtotalComponentKt.savingsEnhancementsPreviewContent(this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 28:
                return StepUpsellSubtotalComponentKt.valueShimmerContent(this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // The default covers 29 and every negative or out-of-range classId, so a bad id
                // renders the cart loading view instead of failing.
                return CartViewKt.recomposeCartLoadingView(this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
