/*
 * Serves as a single no-argument callback type for thirty placeholder and default actions across
 * several screens and design components. The only state is the index chosen at construction.
 * invoke switches on it and returns whatever the selected static method returns, so one class
 * stands in for many separate lambdas. Indices 0 to 28 each map to one call, and any other value
 * runs the last one.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import com.bralenor.dommain.presentation.view.debugDrawer.cmsValidation.CMSValidationScreenKt;
import com.bralenor.dommain.presentation.view.fullscreennavigation.DOMFullScreenNavigationKt;
import com.bralenor.dommain.presentation.viewmodel.DebugDrawerViewModel;
import com.bralenor.dompiecraftdsm.atoms.RoundedBackArrowKt;
import com.bralenor.dompiecraftdsm.atoms.SummaryButtonKt;
import com.bralenor.dompiecraftdsm.atoms.dealCard.DealCardKt;
import com.bralenor.dompiecraftdsm.atoms.geolocationCTA.GeolocationCTAKt;
import com.bralenor.dompiecraftdsm.atoms.ghostButton.GhostButtonActionState;
import com.bralenor.dompiecraftdsm.components.addButtonCTA.AddButtonCTAAction;
import com.bralenor.dompiecraftdsm.components.addInlineUpsellCTA.AddInlineUpsellCTAKt;
import com.bralenor.dompiecraftdsm.components.addresscell.info.AddressCellInfoKt;
import com.bralenor.dompiecraftdsm.components.bannerCTA.BannerCTADefaults;

import kotlin.jvm.functions.Function0;

// Shared no-argument action; the index selects which target is called.
public final class ValueSupplier implements Function0 {
    /**
     * This is the only state, so two instances with the same index behave identically. Callers
     * choose behaviour only through this number.
     */
    public final int index;

    public ValueSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The cases group by owner: 0 to 2 image monitor and reset password screens, 3 and 4 the
        // selectable chip, 5 and 6 CMS validation, 7 to 9 full-screen navigation, 10 to 12 the
        // view model and small atoms, 13 to 19 deal card, 20 to 22 geolocation CTA, and 23 to 29
        // button, upsell, address cell and banner defaults.
        switch (this.index) {
            case 0:
                return ImageMonitorScreenKt.clearImagesListAction();
            case 1:
                return ImageMonitorScreenKt.emptyPreviewAction();
            case 2:
                return ResetPasswordDrawerViewKt.emptyAction();
            case 3:
                return SelectableChipKt.previewChipSelectedClick();
            case 4:
                return SelectableChipKt.previewChipNotSelectedClick();
            case 5:
                return CMSValidationScreenKt.noOpPreviewAction();
            case 6:
                return CMSValidationScreenKt.noOpEmptyPreviewAction();
            case 7:
                return DOMFullScreenNavigationKt.emptyBackAction();
            case 8:
                return DOMFullScreenNavigationKt.emptyCloseAction();
            case 9:
                return DOMFullScreenNavigationKt.emptyNavigateAction();
            // Indices 10, 11 and 12 all call a unit-returning method but on three different
            // owners, so they are not interchangeable entries.
            case 10:
                return DebugDrawerViewModel.unit();
            case 11:
                return RoundedBackArrowKt.returnUnit();
            case 12:
                return SummaryButtonKt.returnUnit();
            case 13:
                return DealCardKt.ctaPreviewNoOp();
            case 14:
                return DealCardKt.subjectLinePreviewNoOp();
            case 15:
                return DealCardKt.subjectLineAndCtaPreviewNoOp();
            case 16:
                return DealCardKt.leadInAndCtaPreviewNoOp();
            case 17:
                return DealCardKt.leadInLinePreviewNoOp();
            case 18:
                return DealCardKt.leadInAndSubjectLinePreviewNoOp();
            case 19:
                return DealCardKt.withoutTagPreviewNoOp();
            case 20:
                return GeolocationCTAKt.emptyGeolocationCTAAction();
            case 21:
                return GeolocationCTAKt.emptyGeolocationCTALoadingPreviewAction();
            case 22:
                return GeolocationCTAKt.emptyGeolocationCTAPreviewAction();
            case 23:
                return GhostButtonActionState.defaultOnClick();
            case 24:
                return AddButtonCTAAction.defaultOnClick();
            case 25:
                return AddInlineUpsellCTAKt.returnUnit();
            case 26:
                return AddressCellInfoKt.emptyStateAction();
            case 27:
                return AddressCellInfoKt.emptyClickAction();
            // Index 28 and the default both draw on BannerCTADefaults, but they call two different
            // factory methods.
            case 28:
                return BannerCTADefaults.createDefaultData();
            // Index 29, or any index outside 0 to 28 including negatives, calls
            // createDefaultAction.
            default:
                return BannerCTADefaults.createDefaultAction();
        }
    }
}
