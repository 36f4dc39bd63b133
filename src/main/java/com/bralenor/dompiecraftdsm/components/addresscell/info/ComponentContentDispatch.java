/*
 * Serves many component preview composables through one Function2 type. The constructor stores an
 * int to forward and an index, and invoke calls the preview the index selects with that int, the
 * supplied Composer and the unboxed Integer. The targets span address cell info, allergen
 * disclosure, anchor navigation, annotated tag, banner CTA, both base selectors and bottom sheet
 * alert content. Both fields are final, so each instance keeps one target for its lifetime.
 */
package com.bralenor.dompiecraftdsm.components.addresscell.info;

import com.bralenor.dompiecraftdsm.components.allergenDisclosure.AllergenDisclosureKt;
import com.bralenor.dompiecraftdsm.components.anchorNavigation.AnchorNavigationKt;
import com.bralenor.dompiecraftdsm.components.annotatedTag.AnnotatedTagKt;
import com.bralenor.dompiecraftdsm.components.bannerCTA.BannerCTAKt;
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseSelectorKt;
import com.bralenor.dompiecraftdsm.components.baseSelectorWithoutImage.BaseSelectorWithoutImageKt;
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetAlertContentKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Shared recomposition lambda for previews; caseIndex selects which one is re-invoked.
public final class ComponentContentDispatch implements Function2 {
    /**
     * Values 0 to 28 select named previews, and anything else, such as 29 or -1, runs
     * previewWithoutTitleAndWithBack.
     */
    public final int caseIndex;
    /**
     * Forwarded unchanged as the first argument of every target, distinct from the per-call int in
     * p1.
     */
    public final int changedBits;

    /**
     * Parameter order is the reverse of field order: the first int is changedBits and the second
     * is the index. Swapping them at a call site picks a different preview and passes the wrong
     * value.
     */
    public ComponentContentDispatch(int changedBits2, int caseIndex2) {
        this.caseIndex = caseIndex2;
        this.changedBits = changedBits2;
    }

    /**
     * Both arguments are cast in every branch: p0 must be a Composer and p1 a non-null Integer.
     * Otherwise ClassCastException or NullPointerException is thrown before any preview runs.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (caseIndex) {
            case 0:
                return AddressCellInfoKt.invokeCarryoutOpenPreview(changedBits, (Composer) p0, ((Integer) p1).intValue());
            case 1:
                return AddressCellInfoKt.invokeAddressCellSeparator(changedBits, (Composer) p0, ((Integer) p1).intValue());
            case 2:
                return AllergenDisclosureKt.renderAllergenDisclosurePreview(changedBits, (Composer) p0, ((Integer) p1).intValue());
            case 3:
                return AnchorNavigationKt.previewAnchorNavigation(changedBits, (Composer) p0, ((Integer) p1).intValue());
            case 4:
                return AnchorNavigationKt.previewAnchorNavigationZeroQuantityHidden(changedBits, (Composer) p0, ((Integer) p1).intValue());
            case 5:
                return AnnotatedTagKt.renderAnnotatedTagPreview(changedBits, (Composer) p0, ((Integer) p1).intValue());
            // Indices 6 through 12 all go to banner CTA previews in a fixed order. An instance
            // built with 8 runs invokePreview3, not invokePreview, which sits at 11.
            case 6:
                return BannerCTAKt.invokePreviewFrenchSmallAndroid(changedBits, (Composer) p0, ((Integer) p1).intValue());
            case 7:
                return BannerCTAKt.invokePreviewWithoutIcon(changedBits, (Composer) p0, ((Integer) p1).intValue());
            case 8:
                return BannerCTAKt.invokePreview3(changedBits, (Composer) p0, ((Integer) p1).intValue());
            case 9:
                return BannerCTAKt.invokePreviewFrench(changedBits, (Composer) p0, ((Integer) p1).intValue());
            case 10:
                return BannerCTAKt.invokePreview2(changedBits, (Composer) p0, ((Integer) p1).intValue());
            case 11:
                return BannerCTAKt.invokePreview(changedBits, (Composer) p0, ((Integer) p1).intValue());
            case 12:
                return BannerCTAKt.invokePreviewWithoutIconAndLoading(changedBits, (Composer) p0, ((Integer) p1).intValue());
            // Indices 13 to 21 cover the base selector previews and 22 to 25 the variants without
            // an image, so each selector variant keeps its own index.
            case 13:
                return BaseSelectorKt.withoutDescriptionSelectedPreviewContent(changedBits, (Composer) p0, ((Integer) p1).intValue());
            case 14:
                return BaseSelectorKt.withoutDescriptionWithTagSelectedPreviewContent(changedBits, (Composer) p0, ((Integer) p1).intValue());
            case 15:
                return BaseSelectorKt.lockedWithTagPreviewContent(changedBits, (Composer) p0, ((Integer) p1).intValue());
            case 16:
                return BaseSelectorKt.unselectedWithTagPreviewContent(changedBits, (Composer) p0, ((Integer) p1).intValue());
            case 17:
                return BaseSelectorKt.disabledWithTagPreviewContent(changedBits, (Composer) p0, ((Integer) p1).intValue());
            case 18:
                return BaseSelectorKt.selectorLockPreviewContent(changedBits, (Composer) p0, ((Integer) p1).intValue());
            case 19:
                return BaseSelectorKt.disabledPreviewContent(changedBits, (Composer) p0, ((Integer) p1).intValue());
            case 20:
                return BaseSelectorKt.unselectedPreviewContent(changedBits, (Composer) p0, ((Integer) p1).intValue());
            case 21:
                return BaseSelectorKt.selectedPreviewContent(changedBits, (Composer) p0, ((Integer) p1).intValue());
            case 22:
                return BaseSelectorWithoutImageKt.disabledPreviewRecompose(changedBits, (Composer) p0, ((Integer) p1).intValue());
            case 23:
                return BaseSelectorWithoutImageKt.selectedWithCaloriesPreviewRecompose(changedBits, (Composer) p0, ((Integer) p1).intValue());
            case 24:
                return BaseSelectorWithoutImageKt.selectedPreviewRecompose(changedBits, (Composer) p0, ((Integer) p1).intValue());
            case 25:
                return BaseSelectorWithoutImageKt.previewRecompose(changedBits, (Composer) p0, ((Integer) p1).intValue());
            // Indices 26 to 28 go to the bottom sheet alert content previews. The final branch
            // below is the fourth of these previews.
            case 26:
                return BottomSheetAlertContentKt.previewWithoutTitleAndButtons(changedBits, (Composer) p0, ((Integer) p1).intValue());
            case 27:
                return BottomSheetAlertContentKt.previewTitleAndClose(changedBits, (Composer) p0, ((Integer) p1).intValue());
            case 28:
                return BottomSheetAlertContentKt.previewTitleBackAndClose(changedBits, (Composer) p0, ((Integer) p1).intValue());
            default:
                return BottomSheetAlertContentKt.previewWithoutTitleAndWithBack(changedBits, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
