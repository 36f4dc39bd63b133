/*
 * Turns a single int into a Kotlin two-argument function for preview composables across the atoms
 * packages. invoke() casts its two arguments to a Composer and an Integer. It then hands the
 * stored value, the Composer and the unboxed int to exactly one target function chosen by kind.
 * Twenty-nine kinds have their own case, and every other kind reaches the final target.
 */
package com.bralenor.dompiecraftdsm.atoms.dealCard;

import com.bralenor.dompiecraftdsm.atoms.dividerWithText.DividerWithTextKt;
import com.bralenor.dompiecraftdsm.atoms.editSelector.EditSelectorKt;
import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabelKt;
import com.bralenor.dompiecraftdsm.atoms.expandableColumn.ExpandleColumnHeaderKt;
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputKt;
import com.bralenor.dompiecraftdsm.atoms.geolocationCTA.GeolocationCTAKt;
import com.bralenor.dompiecraftdsm.atoms.ghostButton.GhostButtonKt;
import com.bralenor.dompiecraftdsm.atoms.horizontallyStretchBadge.HorizontallyStretchBadgeKt;
import com.bralenor.dompiecraftdsm.atoms.linktext.LinkTextKt;
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButtonKt;
import com.bralenor.dompiecraftdsm.atoms.partOption.PartOptionKt;
import com.bralenor.dompiecraftdsm.atoms.pointsTally.PointsTallyKt;
import com.bralenor.dompiecraftdsm.atoms.portionOption.PortionOptionKt;
import com.bralenor.dompiecraftdsm.atoms.profileImage.ProfileImageKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DealCardDispatchLambda implements Function2 {
    // Selects which composable invoke() delegates to
    public final int kind;
    /**
     * Passed unchanged as the first argument of whichever target is called; invoke() never reads
     * it otherwise.
     */
    public final int value;

    /**
     * Argument order is value first, kind second; for example, new DealCardDispatchLambda(0, 8)
     * later calls ErrorLabelKt.renderPreview(0, composer, changed).
     */
    public DealCardDispatchLambda(int i, int i2) {
        this.kind = i2;
        this.value = i;
    }

    /**
     * Each call switches on the final kind field, so repeated calls on one instance always reach
     * the same target.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = kind;
        // Both casts throw ClassCastException if the caller passes other types, and unboxing a
        // null changed throws NullPointerException before any target runs.
        Composer c = (Composer) composer;
        int intValue = (Integer) changed;
        // Cases are grouped by target file: 0 and 1 stay in DealCardKt, 3 to 7 go to
        // EditSelectorKt, 8 to 10 to ErrorLabelKt, 20 to 22 to OutlinedButtonKt, and 28 plus the
        // default go to ProfileImageKt. The chosen target's return value is returned as is.
        switch (i) {
            case 0:
                return DealCardKt.invokeLeadInAndSubjectLinePreview(value, c, intValue);
            case 1:
                return DealCardKt.invokeWithoutTagPreview(value, c, intValue);
            case 2:
                return DividerWithTextKt.dividerWithTextPreviewAdapter(value, c, intValue);
            case 3:
                return EditSelectorKt.invokeEditSelectorSelectedAndEditMediumPreview(value, c, intValue);
            case 4:
                return EditSelectorKt.invokeEditSelectorSelectedSmallPreview(value, c, intValue);
            case 5:
                return EditSelectorKt.invokeEditSelectorSelectedAndEditDisabledPreview(value, c, intValue);
            case 6:
                return EditSelectorKt.invokeEditSelectorSelectedAndEditLargePreview(value, c, intValue);
            case 7:
                return EditSelectorKt.invokeEditSelectorUnselectedPreview(value, c, intValue);
            case 8:
                return ErrorLabelKt.renderPreview(value, c, intValue);
            case 9:
                return ErrorLabelKt.renderMultilinePreview(value, c, intValue);
            case 10:
                return ErrorLabelKt.renderMultilineCenteredPreview(value, c, intValue);
            case 11:
                return ExpandleColumnHeaderKt.expandedPreviewLambda(value, c, intValue);
            case 12:
                return ExpandleColumnHeaderKt.collapsedPreviewLambda(value, c, intValue);
            case 13:
                return GenericInputKt.genericInputErrorPreviewContent(value, c, intValue);
            case 14:
                return GenericInputKt.genericInputPreviewContent(value, c, intValue);
            case 15:
                return GeolocationCTAKt.updateGeolocationCTALoadingPreview(value, c, intValue);
            case 16:
                return GeolocationCTAKt.updateGeolocationCTAPreview(value, c, intValue);
            case 17:
                return GhostButtonKt.rerenderPreview(value, c, intValue);
            case 18:
                return HorizontallyStretchBadgeKt.restartPreview(value, c, intValue);
            case 19:
                return LinkTextKt.invokeLinkTextPreview(value, c, intValue);
            case 20:
                return OutlinedButtonKt.renderGlowPreview(value, c, intValue);
            case 21:
                return OutlinedButtonKt.renderPreview(value, c, intValue);
            case 22:
                return OutlinedButtonKt.renderLoadingPreview(value, c, intValue);
            case 23:
                return PartOptionKt.partOptionLeftDeselectedPreviewLambda(value, c, intValue);
            case 24:
                return PartOptionKt.partOptionLeftSelectedPreviewLambda(value, c, intValue);
            case 25:
                return PointsTallyKt.rerenderPointsTallyPreview(value, c, intValue);
            case 26:
                return PortionOptionKt.unselectedPreviewLambda(value, c, intValue);
            case 27:
                return PortionOptionKt.selectedPreviewLambda(value, c, intValue);
            case 28:
                return ProfileImageKt.updateProfileImageBluePreview(value, c, intValue);
            // Reached for kind 29 and for any value outside 0 to 28, including negatives, so an
            // out-of-range kind still calls updateProfileImageGreyPreview instead of throwing.
            default:
                return ProfileImageKt.updateProfileImageGreyPreview(value, c, intValue);
        }
    }
}
