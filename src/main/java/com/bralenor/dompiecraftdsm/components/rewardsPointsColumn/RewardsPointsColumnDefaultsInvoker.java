/*
 * Provides thirty no-argument default and no-op callbacks from many components through a single
 * Function0 class whose only state is an index. invoke switches on that index and returns whatever
 * the selected static function returns, so each instance always runs the same callback. Cases 0 to
 * 6 cover rewards points defaults and 7 to 12 the SAM component previews. The rest cover the saved
 * address, search, pill, segmented control, tab, toast and navigation no-op actions.
 */
package com.bralenor.dompiecraftdsm.components.rewardsPointsColumn;

import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.RewardsPointsTallyDefaults;
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.nonProfiled.NonProfiledRewardsPointsTallyDefaults;
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.profiled.ProfiledRewardsPointsTallyDefaults;
import com.bralenor.dompiecraftdsm.components.sam.SAMComponentKt;
import com.bralenor.dompiecraftdsm.components.savedAddresses.SavedAddressesKt;
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewKt;
import com.bralenor.dompiecraftdsm.components.sectionMenuPills.SectionMenuPillsKt;
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlKt;
import com.bralenor.dompiecraftdsm.components.tabNavigation.TabNavigationAction;
import com.bralenor.dompiecraftdsm.components.toast.ToastActionState;
import com.bralenor.dompiecraftdsm.components.topNavigation.TopAppBarKt;
import com.bralenor.dompiecraftdsm.components.topNavigation.data.TopAppBarActions;
import com.bralenor.dompiecraftdsm.components.topNavigation.data.TopNavigationActionState;
import com.bralenor.dompiecraftdsm.components.topSummaryNavigation.TopSummaryCollapsedKt;
import com.bralenor.dompiecraftdsm.components.topSummaryNavigation.TopSummaryExpandedKt;

import kotlin.jvm.functions.Function0;

// Calls one of several default component actions, picked by index.
public final class RewardsPointsColumnDefaultsInvoker implements Function0 {
    /**
     * The only captured value, so two instances with an equal index run the same callback.
     */
    public final int index;

    /**
     * No range check is made here; any int is accepted and the choice is left to invoke.
     */
    public RewardsPointsColumnDefaultsInvoker(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing is passed in, so the chosen function gets no context from the caller. For
        // example, an instance built with 20 calls ToastActionState.noOpAction() each time it is
        // invoked.
        switch (this.index) {
            case 0:
                return RewardsPointsColumnDefaults.defaultActionClick();
            case 1:
                return RewardsPointsTallyDefaults.onFirstCallback();
            case 2:
                return RewardsPointsTallyDefaults.onThirdCallback();
            case 3:
                return RewardsPointsTallyDefaults.onFourthCallback();
            case 4:
                return NonProfiledRewardsPointsTallyDefaults.firstCTAClickAction();
            case 5:
                return NonProfiledRewardsPointsTallyDefaults.secondCTAClickAction();
            case 6:
                return ProfiledRewardsPointsTallyDefaults.onCTAClickDefault();
            case 7:
                // Indexes 7 through 12 call SAMComponentKt preview callbacks, including the
                // delivery fee, logo, edit and time wanted ones.
                return SAMComponentKt.onDeliveryFeePreviewLogo();
            case 8:
                return SAMComponentKt.onDeliveryFeePreviewEdit();
            case 9:
                return SAMComponentKt.onPreviewLogo();
            case 10:
                return SAMComponentKt.onPreviewEdit();
            case 11:
                return SAMComponentKt.onTimeWantedPreviewEdit();
            case 12:
                return SAMComponentKt.emptyTimeWantedPreviewCallback();
            case 13:
                return SavedAddressesKt.noOpSavedAddressesAction();
            case 14:
                return SearchViewKt.noOpSearchViewAction();
            case 15:
                return SectionMenuPillsKt.noOpMenuPillPreviewAction();
            case 16:
                return SectionMenuPillsKt.noOpRecentItemsPreviewAction();
            case 17:
                return SegmentedControlKt.emptySegmentedBoxAction();
            case 18:
                return TabNavigationAction.noOpUnitAction();
            case 19:
                return TabNavigationAction.noOpAction();
            case 20:
                return ToastActionState.noOpAction();
            case 21:
                return TopAppBarKt.doNothing();
            // Indexes 21 through 27 cover the top app bar and top navigation no-ops, grouped by
            // the class that owns them.
            case 22:
                return TopAppBarActions.noOpIconsAction();
            case 23:
                return TopAppBarActions.noOpInfoBoxAction();
            case 24:
                return TopAppBarActions.noOpPillsAction();
            case 25:
                return TopNavigationActionState.noOpAddressBarClick();
            case 26:
                return TopNavigationActionState.noOpPillClicked();
            case 27:
                return TopNavigationActionState.noOpBackClicked();
            case 28:
                return TopSummaryCollapsedKt.noOpCollapsedAction();
            // Index 29 and every value outside 0 to 28, negatives included, land in this branch.
            default:
                return TopSummaryExpandedKt.noOpExpandedAction();
        }
    }
}
