/*
 * Selects one of thirty preview composables by variant and calls it with the stored int, the
 * Composer and the Integer passed to invoke. Only the index differs between instances, so one
 * class serves every preview listed here. The stored value is forwarded unchanged to whichever
 * target runs. Variants 0 through 28 each have their own case, and 29 or any value outside that
 * range falls to the default branch.
 */
package com.bralenor.dompiecraftdsm.atoms;

import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.atoms.builderInlinePartOption.BuilderInlinePartOptionKt;
import com.bralenor.dompiecraftdsm.atoms.builderInlinePortionOption.BuilderInlinePortionOptionKt;
import com.bralenor.dompiecraftdsm.atoms.cartCheckoutIcon.CartCheckoutButtonKt;
import com.bralenor.dompiecraftdsm.atoms.cartCheckoutIcon.CartCheckoutIconWithBadgeShapeKt;
import com.bralenor.dompiecraftdsm.atoms.cartIcon.CartIconKt;
import com.bralenor.dompiecraftdsm.atoms.cartIcon.CartIconWithBadgeShapeKt;
import com.bralenor.dompiecraftdsm.atoms.checkbox.CheckboxAtomKt;
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarKt;
import com.bralenor.dompiecraftdsm.atoms.clickableTextLinkWithArrow.ClickableTextWithArrowKt;
import com.bralenor.dompiecraftdsm.atoms.dealCard.DealCardKt;

import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher implements Function2 {
    public final int variant;
    /**
     * Passed as the first argument to every target. The class never reads or changes it otherwise.
     */
    public final int value;

    /**
     * The first argument becomes value and the second becomes variant, the reverse of the field
     * order. For example, new ComposableDispatcher(5, 9) stores value 5 and variant 9, so invoke
     * calls CartCheckoutButtonKt.previewZeroQuantity(5, composer, changedKey).
     */
    public ComposableDispatcher(int i, int i1) {
        this.variant = i1;
        this.value = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int composerKey = this.variant;
        Composer composer = (Composer) p1;
        // Both casts run before the switch, so a wrong argument type or a null p2 fails with an
        // exception whichever variant is set.
        int changedKey = ((Integer) p2).intValue();
        switch (composerKey) {
            // Cases are grouped by the class that owns the target: 0 to 1 rounded button, 2
            // selectors text, 3 to 4 summary button, 5 to 8 builder inline options.
            case 0:
                return RoundedButtonKt.updateRoundedButtonPreview(this.value, composer, changedKey);
            case 1:
                return RoundedButtonKt.updateRoundedButtonWithBrushAndWrapContentPreview(this.value, composer, changedKey);
            case 2:
                return SelectorsTextKt.invokeSelectorsTextPreview(this.value, composer, changedKey);
            case 3:
                return SummaryButtonKt.summaryButtonPreviewRecompose(this.value, composer, changedKey);
            case 4:
                return SummaryButtonKt.summaryButtonCollapsedPreviewRecompose(this.value, composer, changedKey);
            case 5:
                return BuilderInlinePartOptionKt.invokeLeftSelectedPreview(this.value, composer, changedKey);
            case 6:
                return BuilderInlinePartOptionKt.invokeLeftDeselectedPreview(this.value, composer, changedKey);
            case 7:
                return BuilderInlinePortionOptionKt.updateUnselectedPreview(this.value, composer, changedKey);
            case 8:
                return BuilderInlinePortionOptionKt.updateSelectedPreview(this.value, composer, changedKey);
            // 9 to 11 are the checkout button quantity cases, and 12 to 15 are the cart icon
            // variants.
            case 9:
                return CartCheckoutButtonKt.previewZeroQuantity(this.value, composer, changedKey);
            case 10:
                return CartCheckoutButtonKt.previewQuantityOne(this.value, composer, changedKey);
            case 11:
                return CartCheckoutButtonKt.previewQuantityGreaterThan99(this.value, composer, changedKey);
            case 12:
                return CartCheckoutIconWithBadgeShapeKt.invokePreview(this.value, composer, changedKey);
            case 13:
                return CartIconKt.previewCartIcon(this.value, composer, changedKey);
            case 14:
                return CartIconKt.previewCartIconEmpty(this.value, composer, changedKey);
            case 15:
                return CartIconWithBadgeShapeKt.previewContent(this.value, composer, changedKey);
            // 16 to 20 cover the checkbox states. Swapping two case numbers here silently changes
            // which checkbox state a given variant renders.
            case 16:
                return CheckboxAtomKt.invokePreviewCheckboxUncheckedDisabled(this.value, composer, changedKey);
            case 17:
                return CheckboxAtomKt.invokePreviewCheckboxUncheckedEnabled(this.value, composer, changedKey);
            case 18:
                return CheckboxAtomKt.invokePreviewCheckboxWithErrorMessage(this.value, composer, changedKey);
            case 19:
                return CheckboxAtomKt.invokePreviewCheckboxCheckedEnabled(this.value, composer, changedKey);
            case 20:
                return CheckboxAtomKt.invokePreviewCheckboxCheckedDisabled(this.value, composer, changedKey);
            case 21:
                return CircularProgressBarKt.circularProgressBarPreviewUpdate(this.value, composer, changedKey);
            case 22:
                return ClickableTextWithArrowKt.clickableTextWithArrowPreview(this.value, composer, changedKey);
            // 23 to 28 and the default branch all call DealCardKt. Any unlisted variant, such as
            // -1 or 40, ends up calling invokeAllPreview.
            case 23:
                return DealCardKt.invokeCtaPreview(this.value, composer, changedKey);
            case 24:
                return DealCardKt.invokeSubjectLinePreview(this.value, composer, changedKey);
            case 25:
                return DealCardKt.invokeSubjectLineAndCtaPreview(this.value, composer, changedKey);
            case 26:
                return DealCardKt.invokeLeadInAndCtaPreview(this.value, composer, changedKey);
            case 27:
                return DealCardKt.invokeLeadInLinePreview(this.value, composer, changedKey);
            case 28:
                return DealCardKt.invokeMiniPreview(this.value, composer, changedKey);
            default:
                return DealCardKt.invokeAllPreview(this.value, composer, changedKey);
        }
    }
}
