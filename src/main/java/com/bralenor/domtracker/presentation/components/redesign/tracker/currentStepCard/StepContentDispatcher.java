/*
 * Routes a two-argument function call to one of thirty preview or content functions for the step,
 * survey, carside, help, order info, settings, updates, store and tab screens. Each instance binds
 * a step index and a selector. Invoke casts the first argument to p and unboxes the second as an
 * int flag value, then passes the step index, p and flags to the selected target. The target's
 * return value is handed back as is.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker.currentStepCard;

import com.bralenor.domtracker.presentation.components.redesign.tracker.surveycard.SurveyCardKt;
import com.bralenor.domtracker.presentation.components.redesign.tracker.tileViews.CarsideDeliveryButtonsKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.HelpTrayKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.cta.CallToActionCardKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.storeInformation.StoreInformationKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.orderInfo.OrderInfoTrayKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.orderInfo.SummaryItemV2Kt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.orderSettings.OrderSettingsComponentV2Kt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.updatesTray.OrderEventItemViewKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.updatesTray.UpdatesTrayKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.yourStore.MapOrderInfoKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.yourStore.YourStoreTrayKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.tabs.OrderTrayTabsKt;

import kotlin.jvm.functions.Function2;

/**
 * Shared composable restart lambda body; {@code kind} selects which composable this instance runs.
 */
public final class StepContentDispatcher implements Function2 {
    /**
     * Chooses the target: 0 to 28 map to named cases, and any other value runs the default.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument of every target, whatever the selector.
     */
    public final int stepIndex;

    /**
     * Parameters arrive as step index then selector, the reverse of the field order. Callers who
     * mix them up get a different target with the index in the wrong slot, not a compile error.
     */
    public StepContentDispatcher(int stepIndex, int kind) {
        this.kind = kind;
        this.stepIndex = stepIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Fields are copied into locals once before dispatch. Both are final, so the values cannot
        // differ from those given to the constructor.
        final int stepIndex = this.stepIndex;
        int kind = this.kind;
        final androidx.compose.runtime.p c = (androidx.compose.runtime.p) p1;
        // Unboxing happens before the switch, so a null second argument throws
        // NullPointerException for every selector, and a non-Integer value throws
        // ClassCastException.
        final int flags = (Integer) p2;
        switch (kind) {
            // Example: an instance built with stepIndex 3 and kind 2 calls previewMapComposable(3,
            // c, flags).
            case 0: return StepContentKt.previewCarGoldenComposable(stepIndex, c, flags);
            case 1: return StepContentKt.previewCarComposable(stepIndex, c, flags);
            case 2: return StepContentKt.previewMapComposable(stepIndex, c, flags);
            case 3: return SurveyCardKt.invokeSurveyCardPreview(stepIndex, c, flags);
            case 4: return SurveyCardKt.invokeGoldenThemePreview(stepIndex, c, flags);
            case 5: return CarsideDeliveryButtonsKt.renderNotCheckedInPreview(stepIndex, c, flags);
            case 6: return CarsideDeliveryButtonsKt.renderCheckedInPreview(stepIndex, c, flags);
            case 7: return CarsideDeliveryButtonsKt.renderNotCheckedInPreviewGolden(stepIndex, c, flags);
            case 8: return CarsideDeliveryButtonsKt.renderCheckedInPreviewGolden(stepIndex, c, flags);
            case 9: return HelpTrayKt.previewHelpTray(stepIndex, c, flags);
            case 10: return CallToActionCardKt.invokeCallToActionCardPreview(stepIndex, c, flags);
            case 11: return StoreInformationKt.invokeStoreInformationPreview(stepIndex, c, flags);
            case 12: return OrderInfoTrayKt.invokeOrderInfoTrayPreview(stepIndex, c, flags);
            case 13: return SummaryItemV2Kt.summaryItemPreview(stepIndex, c, flags);
            case 14: return OrderSettingsComponentV2Kt.renderListPreview(stepIndex, c, flags);
            case 15: return OrderSettingsComponentV2Kt.renderItemPreview(stepIndex, c, flags);
            // Cases 16 to 19 all go to OrderEventItemViewKt and differ only in which of its
            // functions runs.
            case 16: return OrderEventItemViewKt.activeContent(stepIndex, c, flags);
            case 17: return OrderEventItemViewKt.shimmerPreviewContent(stepIndex, c, flags);
            case 18: return OrderEventItemViewKt.shimmerContent(stepIndex, c, flags);
            case 19: return OrderEventItemViewKt.inactiveContent(stepIndex, c, flags);
            case 20: return UpdatesTrayKt.recomposeUpdatesTrayPreview(stepIndex, c, flags);
            case 21: return MapOrderInfoKt.invokeMapOrderInfoCompletedPreview(stepIndex, c, flags);
            case 22: return MapOrderInfoKt.invokeMapOrderInfoCarryoutPreview(stepIndex, c, flags);
            case 23: return MapOrderInfoKt.invokeMapOrderInfoGoldenPreview(stepIndex, c, flags);
            case 24: return MapOrderInfoKt.invokeMapOrderInfoWithSliderPreview(stepIndex, c, flags);
            case 25: return MapOrderInfoKt.invokeMapOrderInfoDeliveryPreview(stepIndex, c, flags);
            case 26: return YourStoreTrayKt.renderNoEstimatedTimePreview(stepIndex, c, flags);
            case 27: return YourStoreTrayKt.renderDeliveryPreview(stepIndex, c, flags);
            case 28: return YourStoreTrayKt.renderCarryoutAndCanceledPreview(stepIndex, c, flags);
            // Selector 29, and any value outside 0 to 28, lands here.
            default: return OrderTrayTabsKt.orderTrayTabsPreviewRecompose(stepIndex, c, flags);
        }
    }
}
