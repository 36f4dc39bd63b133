/*
 * Routes twenty-five separate three-argument bodies through one Function3 class, and all but one
 * of them take a Composer. An instance carries only its selector and no captured values, so each
 * body gets everything it needs through invoke's arguments. In the composable cases the second
 * argument is the Composer and the third is a boxed Integer that is unboxed before the call. Each
 * case casts the first argument to the exact type its target expects.
 */
package com.bralenor.domservicemethod.view;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.b0;
import androidx.compose.foundation.lazy.b;
import androidx.compose.runtime.Composer;

import com.bralenor.domservicemethod.view.choosecarryoutstore.ComposableSingletons$ChooseCarryoutStoreViewKt;
import com.bralenor.domsettings.presentation.view.ComposableSingletons$LegalAndDisclosureViewKt;
import com.bralenor.domtracker.navigation.ComposableSingletons$TrackerNavigationKt;
import com.bralenor.domtracker.presentation.components.ComposableSingletons$TrackSearchOrderComponentKt;
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ComposableSingletons$ClaimRewardsBannerKt;
import com.bralenor.domtracker.presentation.components.redesign.dcd.ComposableSingletons$CarsideDeliveryViewKt;
import com.bralenor.domtracker.presentation.components.redesign.orderRating.ComposableSingletons$OrderRatingBottomSheetKt;
import com.bralenor.domtracker.presentation.components.redesign.orderRating.ComposableSingletons$RatingCommentItemKt;
import com.bralenor.domtracker.presentation.components.redesign.orderRating.ComposableSingletons$RatingQuestionCardItemKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.updatesTray.ComposableSingletons$OrderEventItemViewKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.updatesTray.ComposableSingletons$UpdatesTrayKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.tabs.ComposableSingletons$OrderTrayTabsKt;
import com.bralenor.loyalty.presentation.components.loyaltyBandJumper.ComposableSingletons$BandJumperOrderCardsKt;
import com.bralenor.loyalty.presentation.components.loyaltyQuestionsAndAnswers.ComposableSingletons$LoyaltyQuestionsAndAnswersShimmerKt;
import com.bralenor.loyalty.presentation.components.loyaltyWebView.ComposableSingletons$LoyaltyWebViewKt;
import com.bralenor.loyalty.presentation.data.LoyaltyNavigationAction;
import com.bralenor.loyalty.presentation.view.ComposableSingletons$LoyaltyProfiledContentKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class ComposableSingletonRouter implements Function3 {
    // Selects which lambda body invoke() runs.
    public final int lambdaId;

    /**
     * No other state is captured, so two instances with the same selector behave identically.
     */
    public ComposableSingletonRouter(int i) {
        this.lambdaId = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts happen inside each case, so a caller must pass the argument types of the case
        // its selector picks. A mismatch throws ClassCastException at the cast, and a null third
        // argument throws NullPointerException when it is unboxed.
        switch (this.lambdaId) {
            case 0:
                return ComposableSingletons$ChooseDispatchTypeViewKt.invokeTitleItem((b) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ComposableSingletons$ConfirmServiceMethodFutureTimeSectionKt.invokeOrderTimingHeader((j0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                // Cases that share a target class, such as 2 and 3 or 4 through 6, still have
                // separate selector values, so each selector maps to exactly one method.
                return ComposableSingletons$ChooseCarryoutStoreViewKt.invokeLoadingItem((b) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return ComposableSingletons$ChooseCarryoutStoreViewKt.storeHeaderItem((b) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return ComposableSingletons$LegalAndDisclosureViewKt.legalLoadingShimmerItem((b) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return ComposableSingletons$LegalAndDisclosureViewKt.xxLargeSpacerItem((b) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return ComposableSingletons$LegalAndDisclosureViewKt.createWarningMessageItem((b) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                return ComposableSingletons$TrackerNavigationKt.trackerNavigationLoadingContent((j0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                return ComposableSingletons$TrackSearchOrderComponentKt.noOrderFoundLabelContent((j0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 9:
                return ComposableSingletons$ClaimRewardsBannerKt.invokeNoPointsContent((j0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 10:
                // Cases 10, 12, 13, 14 and 15 cast the first argument to b0 rather than b or j0,
                // so the expected argument type changes even between neighbouring cases.
                return ComposableSingletons$CarsideDeliveryViewKt.invokeCardContent((b0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 11:
                return ComposableSingletons$OrderRatingBottomSheetKt.titleItem((b) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 12:
                return ComposableSingletons$RatingCommentItemKt.smallShimmerCard((b0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 13:
                return ComposableSingletons$RatingCommentItemKt.textFieldShimmerCard((b0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 14:
                return ComposableSingletons$RatingQuestionCardItemKt.questionShimmerCard((b0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 15:
                return ComposableSingletons$OrderEventItemViewKt.cardContent((b0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 16:
                return ComposableSingletons$UpdatesTrayKt.shimmerItem((b) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 17:
                // Case 17 is the only one whose first argument is a List, and it is passed on
                // without checking its element type.
                return ComposableSingletons$OrderTrayTabsKt.tabsListContent((List) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 18:
                return ComposableSingletons$BandJumperOrderCardsKt.animatedOrderCardsContent((j0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 19:
                return ComposableSingletons$LoyaltyQuestionsAndAnswersShimmerKt.invokeProgramDetailsHeaderItem((b) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 20:
                return ComposableSingletons$LoyaltyQuestionsAndAnswersShimmerKt.invokeSpacerItem((b) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 21:
                return ComposableSingletons$LoyaltyQuestionsAndAnswersShimmerKt.invokeFaqsHeaderItem((b) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 22:
                return ComposableSingletons$LoyaltyWebViewKt.animatedVisibilityContent((j0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 23:
                // Case 23 does not take a Composer: its arguments are two Strings and a Boolean
                // passed without unboxing, so a null Boolean reaches the target as null instead of
                // failing here.
                return LoyaltyNavigationAction.runNoOpWithStringsAndFlag((String) obj, (String) obj2, (Boolean) obj3);
            default:
                // Any selector outside 0 to 23, including a negative one, runs this body.
                return ComposableSingletons$LoyaltyProfiledContentKt.renderProfiledItem((b) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
