/*
 * Serves as a single Function2 for three kinds of callers: kinds 0 to 5 and 20 upward build
 * objects from a Koin Scope and parameter object, kinds 6 and 13 to 18 render composable content
 * from a Composer and an Integer, and the rest take pairs such as two Strings, an Integer with an
 * item, or two state objects. The switch calls one static target per kind and returns its result
 * unchanged. Since each case casts its arguments differently, whoever creates an instance must
 * pair its kind with the argument types that case expects.
 */
package com.bralenor.domtracker.infrastructure.di;

import com.bralenor.domtracker.domain.model.OrderEvent;
import com.bralenor.domtracker.domain.model.RatingQuestion;
import com.bralenor.domtracker.presentation.components.redesign.orderRating.ComposableSingletons$RatingCommentItemKt;
import com.bralenor.domtracker.presentation.components.redesign.orderRating.OrderRatingBottomSheetKt;
import com.bralenor.domtracker.presentation.components.redesign.orderRating.RatingCommentItemKt;
import com.bralenor.domtracker.presentation.components.redesign.orderRating.RatingQuestionCardItemKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.updatesTray.UpdatesTrayKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.tabs.ComposableSingletons$OrderTrayTabsKt;
import com.bralenor.domtracker.presentation.state.TrackerViewPageUIState;
import com.bralenor.domtracker.presentation.view.ComposableSingletons$TrackerViewPageKt;
import com.bralenor.domtracker.presentation.view.TrackerViewPageAction;
import com.bralenor.domtracker.presentation.view.TrackerViewPageState;
import com.bralenor.loyalty.infrastructure.DOMLoyaltyDI;

import androidx.compose.runtime.Composer;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;

// Two-argument function shared by Koin definitions and composable lambdas; kind selects the target.
public final class DOMTrackerComposeDispatcher implements Function2 {
    /**
     * Fixed at construction and the only state, so one instance always dispatches to the same
     * target and instances share nothing.
     */
    public final int kind;

    public DOMTrackerComposeDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            // Kinds 0 to 5 build tracker objects from DOMTrackerDI, each from the Koin Scope in p1
            // and the parameter object in p2.
            case 0: return DOMTrackerDI.getOrderConfirmationPageOffersFeatureFlagUseCase((Scope) p1, (org.koin.core.parameter.a) p2);
            case 1: return DOMTrackerDI.getBounceBackOfferProvider((Scope) p1, (org.koin.core.parameter.a) p2);
            case 2: return DOMTrackerDI.getCheckBounceBackOfferEligibilityUseCase((Scope) p1, (org.koin.core.parameter.a) p2);
            case 3: return DOMTrackerDI.getStJudeTrackerTileProvider((Scope) p1, (org.koin.core.parameter.a) p2);
            case 4: return DOMTrackerDI.getOrderRatingProvider((Scope) p1, (org.koin.core.parameter.a) p2);
            case 5: return DOMTrackerDI.getRealTimeUpdatesProvider((Scope) p1, (org.koin.core.parameter.a) p2);
            // Composable kinds get the Composer first and an Integer second; passing them swapped
            // fails the Composer cast.
            case 6: return ComposableSingletons$RatingCommentItemKt.feedbackHint((Composer) p1, (Integer) p2);
            // Kinds 7, 9, 10 and 11 take two Strings, so a null for either passes the cast and
            // reaches the handler as is.
            case 7: return OrderRatingBottomSheetKt.noOpStringAction((String) p1, (String) p2);
            // Kinds 8 and 12 pair an Integer with one element type, a RatingQuestion here and an
            // OrderEvent at kind 12.
            case 8: return OrderRatingBottomSheetKt.questionKey((Integer) p1, (RatingQuestion) p2);
            case 9: return RatingCommentItemKt.ignoreTextChange((String) p1, (String) p2);
            case 10: return RatingCommentItemKt.ignorePreviewTextChange((String) p1, (String) p2);
            case 11: return RatingQuestionCardItemKt.ignoreValueChange((String) p1, (String) p2);
            case 12: return UpdatesTrayKt.orderEventKey((Integer) p1, (OrderEvent) p2);
            case 13: return ComposableSingletons$OrderTrayTabsKt.tabsStubContent((Composer) p1, (Integer) p2);
            case 14: return ComposableSingletons$TrackerViewPageKt.composeCarsideDeliveryViewAlt((Composer) p1, (Integer) p2);
            case 15: return ComposableSingletons$TrackerViewPageKt.composeStayConnectedTile((Composer) p1, (Integer) p2);
            case 16: return ComposableSingletons$TrackerViewPageKt.composePaymentMessage((Composer) p1, (Integer) p2);
            case 17: return ComposableSingletons$TrackerViewPageKt.composeCarsideDeliveryView((Composer) p1, (Integer) p2);
            case 18: return ComposableSingletons$TrackerViewPageKt.composePaymentMessageAlt((Composer) p1, (Integer) p2);
            // Kind 19 is the only case whose arguments are two tracker state objects.
            case 19: return TrackerViewPageAction.blankTitle((TrackerViewPageState) p1, (TrackerViewPageUIState) p2);
            // Kinds 20 to 28 and every other kind reach DOMLoyaltyDI providers; for example kind
            // 24 returns the result of provideLoyaltyDealsMapper and kind 40 falls to the default.
            case 20: return DOMLoyaltyDI.provideLoyaltyProvider((Scope) p1, (org.koin.core.parameter.a) p2);
            case 21: return DOMLoyaltyDI.provideLoyaltyDealsUiModelBandJumperMapper((Scope) p1, (org.koin.core.parameter.a) p2);
            case 22: return DOMLoyaltyDI.provideLoyaltyDealsUiModelPerkWorldCupMapper((Scope) p1, (org.koin.core.parameter.a) p2);
            case 23: return DOMLoyaltyDI.provideLoyaltyDealsUiModelPerkMapper((Scope) p1, (org.koin.core.parameter.a) p2);
            case 24: return DOMLoyaltyDI.provideLoyaltyDealsMapper((Scope) p1, (org.koin.core.parameter.a) p2);
            case 25: return DOMLoyaltyDI.provideLoyaltyRewardsValidationResponseMapper((Scope) p1, (org.koin.core.parameter.a) p2);
            case 26: return DOMLoyaltyDI.provideGenerateHandoffCodeMapper((Scope) p1, (org.koin.core.parameter.a) p2);
            case 27: return DOMLoyaltyDI.provideLoyaltyNextStepMapper((Scope) p1, (org.koin.core.parameter.a) p2);
            case 28: return DOMLoyaltyDI.provideLoyaltyDealsUiModelMemberExclusiveMapper((Scope) p1, (org.koin.core.parameter.a) p2);
            // The default also catches out-of-range kinds, so an unlisted kind builds a drops UI
            // model mapper rather than throwing.
            default: return DOMLoyaltyDI.provideLoyaltyDropsUiModelMapper((Scope) p1, (org.koin.core.parameter.a) p2);
        }
    }
}
