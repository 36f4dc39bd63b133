/*
 * Routes an int value and a kind to one of 30 composable bodies spread across badge, progress bar,
 * pill, tag, toggle, label, button and address cell files. All targets share the signature of an
 * int, a Composer and a changed-flags int. Each instance always calls the same target, because
 * kind and quantity are final. The arguments are unpacked once before the switch, so every branch
 * sees the same Composer and flags.
 */
package com.bralenor.dompiecraftdsm.atoms.quantityBadge;

import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar.RewardsProgressBarKt;
import com.bralenor.dompiecraftdsm.atoms.roundedBadge.RoundedBadgeKt;
import com.bralenor.dompiecraftdsm.atoms.roundedPill.RoundedPillKt;
import com.bralenor.dompiecraftdsm.atoms.roundedRectangleBadge.RoundedRectangleBadgeKt;
import com.bralenor.dompiecraftdsm.atoms.tags.BaseTagKt;
import com.bralenor.dompiecraftdsm.atoms.tags.TagStyleA2Kt;
import com.bralenor.dompiecraftdsm.atoms.tags.TagStyleAKt;
import com.bralenor.dompiecraftdsm.atoms.tags.TagStyleBKt;
import com.bralenor.dompiecraftdsm.atoms.toggleButton.ToggleButtonKt;
import com.bralenor.dompiecraftdsm.atoms.warningLabel.WarningLabelKt;
import com.bralenor.dompiecraftdsm.components.addButtonCTA.AddButtonCTAKt;
import com.bralenor.dompiecraftdsm.components.addInlineUpsellCTA.AddInlineUpsellCTAKt;
import com.bralenor.dompiecraftdsm.components.addresscell.AddressCellKt;
import com.bralenor.dompiecraftdsm.components.addresscell.info.AddressCellInfoKt;

import kotlin.jvm.functions.Function2;

public final class QuantityBadgeContentLambda implements Function2 {
    // Selects which composable body this instance runs
    public final int kind;
    /**
     * Forwarded as is to whichever target kind selects, with no range check here, so zero or
     * negative values reach the callee unchanged.
     */
    public final int quantity;

    public QuantityBadgeContentLambda(int quantity, int kind) {
        this.kind = kind;
        this.quantity = quantity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The casts happen before the switch, so a non-Composer first argument or a null or
        // non-Integer second argument throws no matter which kind is set.
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Kinds 0 through 28 each name one target. Any other value, such as 29 or -1, falls to
        // default and runs the closed-store delivery text body.
        switch (kind) {
            case 0:
                // Kind 0 is the only branch that reaches QuantityBadgeKt itself. The remaining
                // branches reach bodies in other packages that share the same argument shape.
                return QuantityBadgeKt.QuantityBadge$lambda$3$lambda$2(this.quantity, composer, intValue);
            case 1:
                // Kinds 1 to 3 all route into RewardsProgressBarKt and differ only in which body
                // they call.
                return RewardsProgressBarKt.invokeRewardsProgressBarPreview$lambda$0(this.quantity, composer, intValue);
            case 2:
                return RewardsProgressBarKt.invokeNoLabelSmallNumbersPreview$lambda$0(this.quantity, composer, intValue);
            case 3:
                return RewardsProgressBarKt.invokeNoLabelPreview$lambda$0(this.quantity, composer, intValue);
            case 4:
                return RoundedBadgeKt.RoundedBadge$lambda$5$lambda$4(this.quantity, composer, intValue);
            case 5:
                // Kinds 5 to 7 each call a different RoundedPillKt body with the same quantity and
                // flags.
                return RoundedPillKt.RoundedPillInvisiblePreviewContent$lambda$0(this.quantity, composer, intValue);
            case 6:
                return RoundedPillKt.RoundedPillPreviewContent$lambda$0(this.quantity, composer, intValue);
            case 7:
                return RoundedPillKt.RoundedPillLongTextPreviewContent$lambda$0(this.quantity, composer, intValue);
            case 8:
                return RoundedRectangleBadgeKt.invokeRoundedRectangleBadgePreview$lambda$0(this.quantity, composer, intValue);
            case 9:
                return BaseTagKt.invokeBaseTagPreview$lambda$0(this.quantity, composer, intValue);
            case 10:
                return TagStyleA2Kt.invokeTagStyleA2PreviewWithShadow$lambda$0(this.quantity, composer, intValue);
            case 11:
                return TagStyleA2Kt.invokeTagStyleA2Preview$lambda$0(this.quantity, composer, intValue);
            case 12:
                return TagStyleAKt.SlantedSquareWithoutBorderPreview$lambda$0(this.quantity, composer, intValue);
            case 13:
                return TagStyleAKt.SlantedSquareWithBorderAndShadowPreview$lambda$0(this.quantity, composer, intValue);
            case 14:
                return TagStyleAKt.SlantedSquareWithBorderPreview$lambda$0(this.quantity, composer, intValue);
            case 15:
                return TagStyleBKt.TagStyleBPreview$lambda$2(this.quantity, composer, intValue);
            case 16:
                // Kinds 16 and 17 call named functions directly rather than lambda bodies, but
                // they pass the same three arguments.
                return ToggleButtonKt.ToggleButtonPreviewRecompose(this.quantity, composer, intValue);
            case 17:
                return WarningLabelKt.ErrorLabelPreviewRecompose(this.quantity, composer, intValue);
            case 18:
                return AddButtonCTAKt.AddItemCTAPreviewContent$lambda$0(this.quantity, composer, intValue);
            case 19:
                return AddButtonCTAKt.AddToCartCTAPreviewContent$lambda$0(this.quantity, composer, intValue);
            case 20:
                return AddButtonCTAKt.AddButtonCTASpacerContent$lambda$0(this.quantity, composer, intValue);
            case 21:
                // Kinds 21 and 22 select the normal and loading bodies of AddInlineUpsellCTAKt.
                return AddInlineUpsellCTAKt.AddInlineUpsellCTA$lambda$8(this.quantity, composer, intValue);
            case 22:
                return AddInlineUpsellCTAKt.AddInlineUpsellCTALoading$lambda$9(this.quantity, composer, intValue);
            case 23:
                // Kinds 23 to 26 route to AddressCellKt, and kinds 27, 28 and default route to
                // AddressCellInfoKt.
                return AddressCellKt.AddressCellComponentPickUpAndSelectedPreview$lambda$0(this.quantity, composer, intValue);
            case 24:
                return AddressCellKt.AddressCellPreview$lambda$1(this.quantity, composer, intValue);
            case 25:
                return AddressCellKt.AddressCellStoreClosedComponentPickUpPreview$lambda$0(this.quantity, composer, intValue);
            case 26:
                return AddressCellKt.AddressCellStoreClosedComponentAndStoreNotOnline$lambda$0(this.quantity, composer, intValue);
            case 27:
                return AddressCellInfoKt.AddressCellInfoOpeningTextCarryout$lambda$0(this.quantity, composer, intValue);
            case 28:
                return AddressCellInfoKt.AddressCellInfoOpeningTextDeliveryOpenStore$lambda$0(this.quantity, composer, intValue);
            default:
                return AddressCellInfoKt.AddressCellInfoTextForDeliveryClosedStores$lambda$0(this.quantity, composer, intValue);
        }
    }
}
