/*
 * Exposes many zero-argument defaults, no-op callbacks and state factories through one Function0
 * type, picking the target by an index fixed at construction. Each invoke re-runs the selected
 * call and keeps nothing, so whether callers get a new object each time depends on the target
 * method. Callers that need a particular default must pair the instance with the matching index,
 * since nothing here checks what the caller expects.
 */
package com.bralenor.domcommons.presentation.components;

import com.bralenor.domcommons.presentation.productUpsell.ProductUpsellKt;
import com.bralenor.domcommons.presentation.productUpsell.upsellV2.ProductUpsellV2Kt;
import com.bralenor.domcommons.presentation.storeInfo.StoreInfoAction;
import com.bralenor.domcommons.presentation.toast.ShowToastKt;
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepositoryImpl;
import com.bralenor.domdeals.presentation.components.dealDetails.headerSection.DealDetailsHeaderSectionKt;
import com.bralenor.domdeals.presentation.navigation.DealsNavigationKt;
import com.bralenor.domdeals.presentation.view.DealsViewKt;
import com.bralenor.domhomepage.domain.usecase.HomeCardsUseCase;
import com.bralenor.domhomepage.presentation.view.HomeBackgroundKt;
import com.bralenor.domhomepage.presentation.view.HomeViewKt;
import com.bralenor.domlocationsdk.presentation.view.domDynamicMapView.DomDynamicMapViewActions;
import com.bralenor.domlocationsdk.presentation.view.domDynamicMapView.DomDynamicMapViewKt;
import com.bralenor.domlocationsdk.presentation.view.dommapview.DomMapViewAction;
import com.bralenor.dommain.presentation.view.debugDrawer.ABTestScreenKt;
import com.bralenor.dommain.presentation.view.debugDrawer.ComposableSingletons$ABTestScreenKt;
import com.bralenor.dommain.presentation.view.debugDrawer.DebugDeeplinkKt;
import com.bralenor.dommain.presentation.view.debugDrawer.DebugPushTrackerKt;

import kotlin.jvm.functions.Function0;

/**
 * No-argument callback that returns the result of the factory selected by {@code index}.
 */
public final class NoArgFunctionDispatcher implements Function0 {
    /**
     * Read on every invoke but set only in the constructor; 0 to 28 pick explicit branches and
     * anything else the default.
     */
    public final int index;

    public NoArgFunctionDispatcher(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The result is typed Object, so the caller must cast it to the type the selected method
        // returns; a wrong index shows up only as a ClassCastException at that cast, not here.
        switch (index) {
            case 0: return ALSACDisclaimerKt.createExpandedState();
            case 1: return ProductUpsellKt.previewWithoutTagDismissNoOp();
            case 2: return ProductUpsellKt.previewDismissNoOp();
            case 3: return ProductUpsellKt.previewAcceptDismissNoOp();
            case 4: return ProductUpsellKt.previewWithoutTagAcceptDismissNoOp();
            case 5: return ProductUpsellV2Kt.noOpPreviewCallback();
            case 6: return ProductUpsellV2Kt.noOpPreviewAction();
            case 7: return ProductUpsellV2Kt.noOpWithoutTagCallback();
            case 8: return ProductUpsellV2Kt.noOpWithoutTagAction();
            case 9: return StoreInfoAction.ignoreEditButtonClicked();
            case 10: return StoreInfoAction.ignoreNavigateToStoreInfo();
            case 11: return ShowToastKt.emptyAction();
            // Calls the factory again on each invoke, since nothing in this class caches its
            // result.
            case 12: return MarketConfigRepositoryImpl.createMoshi();
            case 13: return DealDetailsHeaderSectionKt.newFalseMutableState();
            case 14: return DealsNavigationKt.rememberBlockingState();
            case 15: return DealsViewKt.createEmptyStringState();
            case 16: return DealsViewKt.emptyAction();
            case 17: return HomeCardsUseCase.defaultAutoAssignResult();
            case 18: return HomeBackgroundKt.createPlaybackState();
            case 19: return HomeViewKt.rememberFalseState();
            case 20: return DomDynamicMapViewActions.defaultOnExpandClicked();
            case 21: return DomDynamicMapViewActions.defaultOnMapLoaded();
            case 22: return DomDynamicMapViewKt.getMapGestureOptions();
            case 23: return DomMapViewAction.defaultOnLoadingMap();
            case 24: return DomMapViewAction.defaultOnLoadingMapError();
            case 25: return DomMapViewAction.defaultOnMapInteraction();
            case 26: return ABTestScreenKt.alwaysTrue();
            case 27: return ComposableSingletons$ABTestScreenKt.emptyContent();
            case 28: return DebugDeeplinkKt.defaultDeeplinkValue();
            // Serves index 29 and any value outside 0 to 28, including negatives, so an index
            // beyond the table returns this preview content rather than failing.
            default: return DebugPushTrackerKt.emptyPreviewContent();
        }
    }
}
