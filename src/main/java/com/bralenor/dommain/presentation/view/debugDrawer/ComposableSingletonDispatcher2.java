/*
 * Routes a Compose content lambda call to one of thirty fixed composable bodies spread across the
 * debug drawer screens and the design-system atoms and components. Each instance is built with an
 * index. Every later invoke() passes its scope, Composer and changed flags to the body that index
 * names, casting the scope to the type that body takes. Because the index is final, an instance
 * always reaches the same body. The Composer and the flags are passed on unchanged.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.b0;
import androidx.compose.foundation.layout.h2;
import androidx.compose.foundation.lazy.b;
import androidx.compose.runtime.Composer;

import com.bralenor.dommain.presentation.view.debugDrawer.cmsValidation.ComposableSingletons$CMSValidationScreenKt;
import com.bralenor.dompiecraftdsm.atoms.pointsTally.ComposableSingletons$PointsTallyKt;
import com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar.ComposableSingletons$RewardsProgressBarKt;
import com.bralenor.dompiecraftdsm.atoms.roundedPill.ComposableSingletons$RoundedPillKt;
import com.bralenor.dompiecraftdsm.components.baseSelector.ComposableSingletons$BaseSelectorKt;
import com.bralenor.dompiecraftdsm.components.bottomsheet.ComposableSingletons$BottomSheetAlertContentKt;
import com.bralenor.dompiecraftdsm.components.builderInlineEditor.ComposableSingletons$BuilderInlineEditorKt;
import com.bralenor.dompiecraftdsm.components.builderToppingsSelector.ComposableSingletons$BuilderToppingsSelectorKt;
import com.bralenor.dompiecraftdsm.components.cookingInstructions.ComposableSingletons$CookingInstructionsSelectorKt;
import com.bralenor.dompiecraftdsm.components.deals.offer.ComposableSingletons$OfferTileKt;
import com.bralenor.dompiecraftdsm.components.deals.termsandconditions.ComposableSingletons$TermsAndConditionsKt;

import kotlin.jvm.functions.Function3;

/**
 * Implements the three-argument Kotlin function type, so an instance can be handed anywhere a
 * lambda of that shape is expected. The arguments arrive as Object and are typed inside invoke().
 */
public final class ComposableSingletonDispatcher2 implements Function3 {
    // Selects which composable body invoke() runs
    public final int index;

    /**
     * No range check is made here. Indexes 0 to 28 each name one body, and every other value,
     * negative ones included, reaches the default branch.
     */
    public ComposableSingletonDispatcher2(int index) {
        this.index = index;
    }

    /**
     * Casts changed to Integer and unboxes it, so a null or non-Integer flags argument throws
     * before any body runs. A scope of the wrong type for the chosen index throws
     * ClassCastException at its cast. The body's return value is passed back as is.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.index) {
            // Indexes 0 to 6 are the debug settings option bodies, and each receives a scope of
            // type b.
            case 0:
                return ComposableSingletons$DebugSettingsOptionsKt.firstOptionsItem((b) scope, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return ComposableSingletons$DebugSettingsOptionsKt.secondOptionsItem((b) scope, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return ComposableSingletons$DebugSettingsOptionsKt.thirdOptionsItem((b) scope, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return ComposableSingletons$DebugSettingsOptionsKt.fourthOptionsItem((b) scope, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return ComposableSingletons$DebugSettingsOptionsKt.fifthOptionsItem((b) scope, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return ComposableSingletons$DebugSettingsOptionsKt.sixthOptionsItem((b) scope, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                return ComposableSingletons$DebugSettingsOptionsKt.seventhOptionsItem((b) scope, (Composer) composer, ((Integer) changed).intValue());
            // Index 7, and below it 17 to 20 and 25 to 26, take b0 scopes, while index 8 alone
            // takes h2. The caller must supply exactly that type.
            case 7:
                return ComposableSingletons$ImageMonitorScreenKt.imageMonitorColumnContent((b0) scope, (Composer) composer, ((Integer) changed).intValue());
            case 8:
                return ComposableSingletons$ResetPasswordDrawerViewKt.resetPasswordRowContent((h2) scope, (Composer) composer, ((Integer) changed).intValue());
            // Indexes 9 and 10 are the CMS validation bodies and, like 0 to 6, take a b scope.
            case 9:
                return ComposableSingletons$CMSValidationScreenKt.firstValidationItem((b) scope, (Composer) composer, ((Integer) changed).intValue());
            case 10:
                return ComposableSingletons$CMSValidationScreenKt.secondValidationItem((b) scope, (Composer) composer, ((Integer) changed).intValue());
            // Indexes 11, 12, 15, 23, 24, 27, 28 and the default take a String as the first
            // argument rather than a layout scope, so for them the first argument must be a
            // String.
            case 11:
                return ComposableSingletons$PointsTallyKt.firstPointsTallyText((String) scope, (Composer) composer, ((Integer) changed).intValue());
            case 12:
                return ComposableSingletons$PointsTallyKt.secondPointsTallyText((String) scope, (Composer) composer, ((Integer) changed).intValue());
            case 13:
                return ComposableSingletons$RewardsProgressBarKt.firstProgressBarItem((b) scope, (Composer) composer, ((Integer) changed).intValue());
            case 14:
                return ComposableSingletons$RewardsProgressBarKt.secondProgressBarItem((b) scope, (Composer) composer, ((Integer) changed).intValue());
            case 15:
                return ComposableSingletons$RoundedPillKt.roundedPillText((String) scope, (Composer) composer, ((Integer) changed).intValue());
            // Indexes 16, 21 and 22 take a j0 scope. For example, an instance built with 16 casts
            // its scope to j0 and runs baseSelectorAnimatedContent with the same Composer and
            // flags.
            case 16:
                return ComposableSingletons$BaseSelectorKt.baseSelectorAnimatedContent((j0) scope, (Composer) composer, ((Integer) changed).intValue());
            case 17:
                return ComposableSingletons$BottomSheetAlertContentKt.firstAlertColumnContent((b0) scope, (Composer) composer, ((Integer) changed).intValue());
            case 18:
                return ComposableSingletons$BottomSheetAlertContentKt.secondAlertColumnContent((b0) scope, (Composer) composer, ((Integer) changed).intValue());
            case 19:
                return ComposableSingletons$BottomSheetAlertContentKt.thirdAlertColumnContent((b0) scope, (Composer) composer, ((Integer) changed).intValue());
            case 20:
                return ComposableSingletons$BottomSheetAlertContentKt.fourthAlertColumnContent((b0) scope, (Composer) composer, ((Integer) changed).intValue());
            case 21:
                return ComposableSingletons$BuilderInlineEditorKt.inlineEditorAnimatedContent((j0) scope, (Composer) composer, ((Integer) changed).intValue());
            case 22:
                return ComposableSingletons$BuilderToppingsSelectorKt.toppingsSelectorAnimatedContent((j0) scope, (Composer) composer, ((Integer) changed).intValue());
            case 23:
                return ComposableSingletons$BuilderToppingsSelectorKt.firstToppingsText((String) scope, (Composer) composer, ((Integer) changed).intValue());
            case 24:
                return ComposableSingletons$BuilderToppingsSelectorKt.secondToppingsText((String) scope, (Composer) composer, ((Integer) changed).intValue());
            case 25:
                return ComposableSingletons$CookingInstructionsSelectorKt.firstInstructionsColumnContent((b0) scope, (Composer) composer, ((Integer) changed).intValue());
            case 26:
                return ComposableSingletons$CookingInstructionsSelectorKt.secondInstructionsColumnContent((b0) scope, (Composer) composer, ((Integer) changed).intValue());
            case 27:
                return ComposableSingletons$OfferTileKt.offerTileText((String) scope, (Composer) composer, ((Integer) changed).intValue());
            case 28:
                return ComposableSingletons$TermsAndConditionsKt.firstTermsText((String) scope, (Composer) composer, ((Integer) changed).intValue());
            // Covers index 29 and any value outside 0 to 28. An index of 30 or -1 therefore also
            // runs secondTermsText and needs a String first argument.
            default:
                return ComposableSingletons$TermsAndConditionsKt.secondTermsText((String) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
