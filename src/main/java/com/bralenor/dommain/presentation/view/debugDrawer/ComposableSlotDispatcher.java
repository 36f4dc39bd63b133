/*
 * Turns a stored int argument and an id into a two-argument Kotlin function whose invoke forwards
 * (argument, Composer, int) to one of thirty static preview or update functions. Ids 0 to 13
 * target debug drawer screens in this package and its cmsValidation subpackage, and ids from 14
 * upward target atom files from the dompiecraftdsm package. All targets share one parameter shape,
 * so unlike ComposableSingletonDispatcher the casts are made once before the switch instead of in
 * each case.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import androidx.compose.runtime.Composer;

import com.bralenor.dommain.presentation.view.debugDrawer.cmsValidation.CMSValidationScreenKt;
import com.bralenor.dompiecraftdsm.atoms.AddToCartIconKt;
import com.bralenor.dompiecraftdsm.atoms.AddressSelectorKt;
import com.bralenor.dompiecraftdsm.atoms.ElevatedCardKt;
import com.bralenor.dompiecraftdsm.atoms.LocalDealPriceKt;
import com.bralenor.dompiecraftdsm.atoms.PageIndicatorKt;
import com.bralenor.dompiecraftdsm.atoms.ProductBuilderSectionTextKt;
import com.bralenor.dompiecraftdsm.atoms.RoundIconKt;
import com.bralenor.dompiecraftdsm.atoms.RoundedBackArrowKt;
import com.bralenor.dompiecraftdsm.atoms.RoundedButtonKt;

public final class ComposableSlotDispatcher implements kotlin.jvm.functions.Function2 {
    /**
     * Stored at construction and passed unchanged as the first argument of whichever target runs;
     * invoke never reads it for anything else.
     */
    public final int argument;
    public final int id;

    /**
     * Parameters arrive as (argument, id) although the fields are assigned id first; both are
     * ints, so swapping them at a call site compiles and selects another target, e.g. (3, 0) runs
     * tableCellPreview with 3, while (0, 3) runs trackButton with 0.
     */
    public ComposableSlotDispatcher(int argument, int id) {
        this.id = id;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int i = this.id;
        // A p1 that is not a Composer throws ClassCastException here, before any target is chosen.
        Composer composer = (Composer) p1;
        // Unboxing happens up front, so a null p2 throws NullPointerException before any target
        // has run.
        int intValue = ((Integer) p2).intValue();
        switch (i) {
            case 0:
                // Each case returns the target's result unchanged; the dispatcher adds no value of
                // its own.
                return AnalyticsTableScreenKt.tableCellPreview(this.argument, composer, intValue);
            case 1:
                return DebugDeeplinkKt.deeplinkItemUpdate(this.argument, composer, intValue);
            case 2:
                return DebugDeeplinkKt.deeplinkScreenUpdate(this.argument, composer, intValue);
            case 3:
                return DebugPushTrackerKt.trackButton(this.argument, composer, intValue);
            case 4:
                return DebugSettingsOptionsKt.previewSettingsOptionUpdate(this.argument, composer, intValue);
            case 5:
                return DebugSettingsOptionsKt.sessionTimeoutSettingsUpdate(this.argument, composer, intValue);
            case 6:
                return FeatureFlagsViewKt.showFlagItemPreview(this.argument, composer, intValue);
            case 7:
                return ImageMonitorScreenKt.imageCardLargePreviewWrapper(this.argument, composer, intValue);
            case 8:
                return ImageMonitorScreenKt.imageMonitorScreenPreviewWrapper(this.argument, composer, intValue);
            case 9:
                return ImageMonitorScreenKt.imageCardNormalPreview(this.argument, composer, intValue);
            case 10:
                return ResetPasswordDrawerViewKt.previewDebugPushTrackerScreen(this.argument, composer, intValue);
            case 11:
                return SelectableChipKt.updatePreviewSelectableChip(this.argument, composer, intValue);
            case 12:
                return CMSValidationScreenKt.updateCMSValidationContentPreview(this.argument, composer, intValue);
            case 13:
                return CMSValidationScreenKt.updateCMSValidationContentEmptyPreview(this.argument, composer, intValue);
            case 14:
                // From 14 on, the targets come from the design-system atom imports rather than the
                // drawer screens.
                return AddToCartIconKt.addToCartIconPreviewContent(this.argument, composer, intValue);
            case 15:
                return AddressSelectorKt.previewUpdate(this.argument, composer, intValue);
            case 16:
                return AddressSelectorKt.selectedPreviewUpdate(this.argument, composer, intValue);
            case 17:
                return ElevatedCardKt.elevatedCardPreviewUpdate(this.argument, composer, intValue);
            case 18:
                return LocalDealPriceKt.localDealPricePreviewScope(this.argument, composer, intValue);
            case 19:
                return PageIndicatorKt.pageIndicatorPreviewScope(this.argument, composer, intValue);
            case 20:
                return ProductBuilderSectionTextKt.sectionTextPreviewUpdate(this.argument, composer, intValue);
            case 21:
                return ProductBuilderSectionTextKt.sectionTextUpdate(this.argument, composer, intValue);
            case 22:
                return RoundIconKt.previewBlueRoundIconEnabled(this.argument, composer, intValue);
            case 23:
                return RoundIconKt.previewBlueRoundIconDisabled(this.argument, composer, intValue);
            case 24:
                return RoundIconKt.previewRedRoundIconEnabled(this.argument, composer, intValue);
            case 25:
                return RoundedBackArrowKt.invokeRoundArrowPreview(this.argument, composer, intValue);
            case 26:
                return RoundedBackArrowKt.invokeRoundArrowNoBorderPreview(this.argument, composer, intValue);
            case 27:
                return RoundedButtonKt.updateRoundedButtonWithGlowAndBeforeIconTextPreview(this.argument, composer, intValue);
            case 28:
                return RoundedButtonKt.updateRoundedButtonWithGlowPreview(this.argument, composer, intValue);
            // Default catches 29 and every unlisted id, negative ones included, so an out-of-range
            // id runs the brush preview update without any error.
            default:
                return RoundedButtonKt.updateRoundedButtonWithBrushPreview(this.argument, composer, intValue);
        }
    }
}
