/*
 * Bundles thirty unrelated one-argument callbacks into a single Function1 class. Each instance
 * fixes an index when it is built, and invoke uses that index to cast its one argument to the type
 * the chosen static helper expects, then returns that helper's result. The helpers come from
 * store, loyalty, semaphore, navigation, string, presentation and deals code, so an instance is
 * only as typed as the index it was built with. Callers must pair each index with the matching
 * argument type, because the type is checked only when invoke runs.
 */
package com.bralenor.domcommons.domain.usecase.autoassignstore;

import androidx.compose.ui.graphics.drawscope.e;
import androidx.compose.ui.semantics.c0;
import androidx.navigation.q0;

import com.bralenor.domcommons.domain.models.StoreInfo;
import com.bralenor.domcommons.domain.usecase.loyalty.NonCriticalLoyaltyErrorUseCaseImpl;
import com.bralenor.domcommons.domain.usecase.store.StoreProfileUseCaseImpl;
import com.bralenor.domcommons.extensions.NavControllerExtKt;
import com.bralenor.domcommons.extensions.StringExtKt;
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphore;
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphoreStatus;
import com.bralenor.domcommons.presentation.AllFieldsAreRequiredMessageKt;
import com.bralenor.domcommons.presentation.components.ALSACDisclaimerKt;
import com.bralenor.domcommons.presentation.permission.NotificationPermissionDialogKt;
import com.bralenor.domcommons.presentation.productUpsell.ProductUpsellCellUIModel;
import com.bralenor.domcommons.presentation.productUpsell.ProductUpsellKt;
import com.bralenor.domcommons.presentation.productUpsell.StJudeWaterfallUpsellKt;
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewKt;
import com.bralenor.domcommons.presentation.productUpsell.upsellV2.ProductUpsellV2Kt;
import com.bralenor.domcommons.presentation.toast.ShowToastKt;
import com.bralenor.domdeals.data.DealsProviderImpl;
import com.bralenor.domdeals.presentation.components.dealDetails.dealSummarySection.DealDetailsDealSummarySectionKt;
import com.bralenor.domdeals.presentation.components.dealDetails.headerSection.DealDetailsHeaderSectionKt;
import com.bralenor.domdeals.presentation.components.dealSlot.DealUpsellSlotKt;
import com.bralenor.domdeals.presentation.components.dealSummary.DealSummaryKt;
import com.bralenor.domdeals.presentation.components.dealsSegmentedControl.DealsSegmentedControlKt;
import com.bralenor.domdeals.presentation.components.dealsSegmentedControl.DealsSegmentedControlType;
import com.bralenor.domnetworksdk.graphql.model.ClearDraftDealMutation;
import com.bralenor.domnetworksdk.graphql.model.RemoveDealMutation;
import com.bralenor.domnetworksdk.graphql.model.RemoveProductFromCartMutation;
import com.bralenor.domnetworksdk.graphql.model.StoreStateQuery;

import kotlin.jvm.functions.Function1;
import kotlin.text.k;

// Routes a single-argument lambda to the function selected by caseIndex.
public final class AutoAssignStoreDispatcher implements Function1 {
    /**
     * Set once in the constructor and read on every invoke. It is the only state an instance
     * holds, so two instances with the same index behave alike.
     */
    public final int caseIndex;

    /**
     * No range check happens here. An index outside 0 to 28 is accepted and later falls through to
     * the default branch.
     */
    public AutoAssignStoreDispatcher(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts obj before the call, so an argument of the wrong type fails with
        // ClassCastException when invoke runs, not when the instance is built. A null passes the
        // cast and reaches the helper as null.
        switch (this.caseIndex) {
            case 0:
                return AutoAssignStoreUseCaseImpl.unitFromStoreInfo((StoreInfo) obj);
            case 1:
                return NonCriticalLoyaltyErrorUseCaseImpl.ignoreRemoveProductResult((RemoveProductFromCartMutation.Data) obj);
            case 2:
                return NonCriticalLoyaltyErrorUseCaseImpl.ignoreRemoveDealResult((RemoveDealMutation.Data) obj);
            case 3:
                return StoreProfileUseCaseImpl.mapStoreState((StoreStateQuery.Data) obj);
            case 4:
                return NavControllerExtKt.configureNavigation((q0) obj);
            case 5:
                return StringExtKt.transformMatch((k) obj);
            case 6:
                // Cases 6 and 7 both take a DOMSemaphoreStatus and differ only in which
                // DOMSemaphore helper receives it.
                return DOMSemaphore.acquireStatusUpdate((DOMSemaphoreStatus) obj);
            case 7:
                return DOMSemaphore.releaseStatusUpdate((DOMSemaphoreStatus) obj);
            case 8:
                return AllFieldsAreRequiredMessageKt.messageSemantics((c0) obj);
            case 9:
                return ALSACDisclaimerKt.emptyLinkHandler((String) obj);
            case 10:
                return ALSACDisclaimerKt.emptyTextHandler((String) obj);
            case 11:
                return ALSACDisclaimerKt.disclaimerSemantics((c0) obj);
            case 12:
                return NotificationPermissionDialogKt.emptyPermissionHandler((String) obj);
            case 13:
                return ProductUpsellKt.upsellCellKey((ProductUpsellCellUIModel) obj);
            case 14:
                return StJudeWaterfallUpsellKt.stJudeUpsellSemantics((c0) obj);
            case 15:
                return WaterfallUpsellViewKt.waterfallCellKey((ProductUpsellCellUIModel) obj);
            case 16:
                return ProductUpsellV2Kt.upsellV2CellKey((ProductUpsellCellUIModel) obj);
            case 17:
                // Cases 17, 18, 20 and 23 through 28 all take a boxed Integer. For example, an
                // instance built with 17 and invoked with 40 returns
                // ShowToastKt.halfExitOffset(40).
                return ShowToastKt.halfExitOffset((Integer) obj);
            case 18:
                return ShowToastKt.halfEnterOffset((Integer) obj);
            case 19:
                return DealsProviderImpl.mapClearDraftDeal((ClearDraftDealMutation.Data) obj);
            case 20:
                return DealDetailsDealSummarySectionKt.summarySlideOffset((Integer) obj);
            case 21:
                return DealDetailsHeaderSectionKt.headerSemantics((c0) obj);
            case 22:
                return DealUpsellSlotKt.drawUpsellSlot((e) obj);
            case 23:
                return DealSummaryKt.headerEnterOffset((Integer) obj);
            case 24:
                return DealSummaryKt.headerExitOffset((Integer) obj);
            case 25:
                return DealSummaryKt.bodyEnterOffset((Integer) obj);
            case 26:
                return DealSummaryKt.bodyExitOffset((Integer) obj);
            case 27:
                return DealSummaryKt.footerEnterOffset((Integer) obj);
            case 28:
                return DealSummaryKt.footerExitOffset((Integer) obj);
            // Handles index 29 and also any value not listed above, negatives included. All such
            // indices cast the argument to DealsSegmentedControlType and go to
            // ignoreSegmentSelection.
            default:
                return DealsSegmentedControlKt.ignoreSegmentSelection((DealsSegmentedControlType) obj);
        }
    }
}
