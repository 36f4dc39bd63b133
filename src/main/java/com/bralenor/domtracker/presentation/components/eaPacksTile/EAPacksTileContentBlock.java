/*
 * Holds an int id and two untyped values and acts as a three-argument callback. Invoke receives a
 * scope, a Composer and a changed Integer, and routes them with the two stored values to one of
 * thirteen content functions for tracker cards, the help tray, the order list and loyalty banners.
 * The id alone decides the target and the types that first, second and scope are cast to, so
 * whoever builds an instance must pair each id with values of the matching types.
 */
package com.bralenor.domtracker.presentation.components.eaPacksTile;

import android.content.Context;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.b0;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.s0;

import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions;
import com.bralenor.domtracker.domain.model.SurveyInfo;
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.ConfirmationCardViewV2Kt;
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.ConfirmationCardViewV2State;
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.estimatedTimeTile.EstimatedTimeTileKt;
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.estimatedTimeTile.EstimatedTimeTileState;
import com.bralenor.domtracker.presentation.components.redesign.stayconnected.StayConnectedTileKt;
import com.bralenor.domtracker.presentation.components.redesign.tracker.currentStepCard.CurrentStepCardKt;
import com.bralenor.domtracker.presentation.components.redesign.tracker.currentStepCard.CurrentStepCardState;
import com.bralenor.domtracker.presentation.components.redesign.tracker.currentStepCard.StepContentKt;
import com.bralenor.domtracker.presentation.components.redesign.tracker.surveycard.SurveyCardKt;
import com.bralenor.domtracker.presentation.components.redesign.tracker.surveycard.SurveyCardState;
import com.bralenor.domtracker.presentation.components.redesign.tracker.tileViews.CarsideDeliveryButtonsKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.HelpTrayKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.cta.CallToActionCardKt;
import com.bralenor.domtracker.presentation.listOrders.ListOrdersActions;
import com.bralenor.domtracker.presentation.listOrders.ListOrdersComponentKt;
import com.bralenor.domtracker.presentation.listOrders.ListOrdersState;
import com.bralenor.domtracker.presentation.state.TrackerState;
import com.bralenor.loyalty.actions.DOMLoyaltyExternalActions;
import com.bralenor.loyalty.presentation.components.loyaltySoccerShootout.LoyaltySoccerShootoutGuestBannerAction;
import com.bralenor.loyalty.presentation.components.loyaltySoccerShootout.LoyaltySoccerShootoutGuestBannerData;
import com.bralenor.loyalty.presentation.components.loyaltySoccerShootout.LoyaltySoccerShootoutGuestBannerKt;
import com.bralenor.loyalty.presentation.states.LoyaltyNonProfiledRewardState;
import com.bralenor.loyalty.presentation.view.LoyaltyNonProfiledContentKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.l;

public final class EAPacksTileContentBlock implements Function3 {
    /**
     * Typed as Object because the expected type depends on id; a mismatch surfaces only at invoke
     * time as a ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final int id;

    /**
     * Unlike the other dispatchers here, id is the first constructor argument rather than the
     * last.
     */
    public EAPacksTileContentBlock(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Ids 0 to 11 each have their own branch; any other value, including negative ones, falls
        // through to the loyalty rewards card in the default branch.
        switch (this.id) {
            case 0:
                // The scope is cast to j0 for ids 1, 4, 7 and 8 and to b0 for every other id. A
                // scope of the wrong kind for the chosen id fails that cast.
                return EAPacksTileKt.renderTileCardContent((EAPacksTileState) this.first, (Function0) this.second, (b0) scope, (Composer) composer, (Integer) changed);
            case 1:
                return ConfirmationCardViewV2Kt.showEstimatedTimeTile$lambda$17$lambda$3$lambda$2((ConfirmationCardViewV2State) this.first, (TrackerThemeOptions) this.second, (j0) scope, (Composer) composer, (Integer) changed);
            case 2:
                // Ids 2 and 6 store the theme options first and the component state second, while
                // ids 1 and 4 store them the other way round; swapping them fails the cast.
                return EstimatedTimeTileKt.cardContent((TrackerThemeOptions) this.first, (EstimatedTimeTileState) this.second, (b0) scope, (Composer) composer, (Integer) changed);
            case 3:
                // Ids 3 and 9 both start with a String; the second value must be a Context for id
                // 3 and a List for id 9.
                return StayConnectedTileKt.stayConnectedCardContent((String) this.first, (Context) this.second, (b0) scope, (Composer) composer, (Integer) changed);
            case 4:
                return CurrentStepCardKt.timeContent((CurrentStepCardState) this.first, (TrackerThemeOptions) this.second, (j0) scope, (Composer) composer, (Integer) changed);
            case 5:
                // This is the only branch taking a TrackerState. For example, id 5 with a
                // TrackerState and a b1 calls mapCardContent with those two, then the scope as b0,
                // the Composer and changed.
                return StepContentKt.mapCardContent((TrackerState) this.first, (b1) this.second, (b0) scope, (Composer) composer, (Integer) changed);
            case 6:
                return SurveyCardKt.invokeSurveyCardContent$lambda$1((TrackerThemeOptions) this.first, (SurveyCardState) this.second, (b0) scope, (Composer) composer, (Integer) changed);
            case 7:
                return CarsideDeliveryButtonsKt.checkedInContent((TrackerThemeOptions) this.first, (s0) this.second, (j0) scope, (Composer) composer, (Integer) changed);
            case 8:
                return HelpTrayKt.surveyCardItem((SurveyInfo) this.first, (l) this.second, (j0) scope, (Composer) composer, (Integer) changed);
            case 9:
                // Changed is only cast here, never unboxed, so a null passes through to the target
                // instead of failing in this method.
                return CallToActionCardKt.invokeCallToActionCardContent((String) this.first, (List) this.second, (b0) scope, (Composer) composer, (Integer) changed);
            case 10:
                return ListOrdersComponentKt.pillContentLambda((ListOrdersState) this.first, (ListOrdersActions) this.second, (b0) scope, (Composer) composer, (Integer) changed);
            case 11:
                return LoyaltySoccerShootoutGuestBannerKt.renderCardContent((LoyaltySoccerShootoutGuestBannerData) this.first, (LoyaltySoccerShootoutGuestBannerAction) this.second, (b0) scope, (Composer) composer, (Integer) changed);
            default:
                // Reached for every id outside 0 to 11, so a caller that passes an unassigned id
                // gets this rewards card with a cast failure if the stored values are not of the
                // loyalty types.
                return LoyaltyNonProfiledContentKt.renderRewardsCard((LoyaltyNonProfiledRewardState) this.first, (DOMLoyaltyExternalActions) this.second, (b0) scope, (Composer) composer, (Integer) changed);
        }
    }
}
