/*
 * Stores the arguments for one of fifteen composable calls and replays that call when invoked with
 * a Composer and an int. The constructor fixes the target through classId. invoke switches on that
 * id and casts the stored data and action objects to the chosen composable's parameter types.
 * Every branch passes the two stored ints through untouched, followed by the Composer and the
 * unboxed second argument. All fields are final, so one instance can be invoked any number of
 * times with the same captured arguments.
 */
package com.bralenor.domproduct.presentation.sections.builder.quantity;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.b0;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenArgs;
import com.bralenor.dompiecraftdsm.components.trackerOrderSummary.TrackerSummaryProductItem;
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions;
import com.bralenor.domproduct.domain.model.AddMoreToppings;
import com.bralenor.domproduct.presentation.states.builder.BuilderQuantityState;
import com.bralenor.domproduct.productBuilder.presentation.components.addMoreToppingsBanner.AddMoreToppingsBannerKt;
import com.bralenor.domproduct.productBuilder.presentation.components.itemSummarySection.ItemSummarySectionData;
import com.bralenor.domproduct.productBuilder.presentation.components.itemSummarySection.ItemSummarySectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.productBuilderHeaderSection.ProductBuilderHeaderData;
import com.bralenor.domproduct.productBuilder.presentation.components.productBuilderHeaderSection.ProductBuilderHeaderSectionKt;
import com.bralenor.domprofile.presentation.components.tileHeader.TileHeaderAction;
import com.bralenor.domprofile.presentation.components.tileHeader.TileHeaderKt;
import com.bralenor.domprofile.presentation.components.tileHeader.TileHeaderState;
import com.bralenor.domprofile.presentation.state.CongratulationsContentActionState;
import com.bralenor.domprofile.presentation.view.simplifiedSignUp.CongratulationsActionsButtonKt;
import com.bralenor.domprofile.presentation.view.simplifiedSignUp.CongratulationsContentData;
import com.bralenor.domprofile.presentation.view.simplifiedSignUp.CongratulationsTextKt;
import com.bralenor.domservicemethod.presentation.components.DeliveryNotAvailableBannerAction;
import com.bralenor.domservicemethod.presentation.components.DeliveryNotAvailableBannerKt;
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.ConfirmationCardViewV2Kt;
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.ConfirmationCardViewV2State;
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.addressTile.AddressTileKt;
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.addressTile.AddressTileState;
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.celebrationTile.CelebrationTileKt;
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.celebrationTile.CelebrationTileState;
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.estimatedTimeTile.EstimatedTimeTileKt;
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.estimatedTimeTile.EstimatedTimeTileState;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.orderInfo.SummaryItemV2Kt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.yourStore.MapOrderInfoKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.yourStore.MapOrderInfoState;
import com.bralenor.loyalty.presentation.navigation.LoyaltyNavigationKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Shared recompose lambda for several composables; classId selects which one is invoked. */
public final class BuilderSectionComposableLambda implements Function2 {
    /**
     * Passed as the third argument of every target call; this class never reads or changes it
     * beyond that.
     */
    public final int changed;
    /**
     * Passed as the fourth argument of every target call, right after changed.
     */
    public final int defaults;
    /**
     * Second parameter of the chosen composable. It is held as Object because its type depends on
     * classId: a Function1 for case 0, a Modifier for cases 1, 5 and 6, and a TrackerThemeOptions
     * for cases 8 to 11 and 13.
     */
    public final Object action;
    /**
     * First parameter of the chosen composable. For cases 2, 3, 7, 12 and the default branch it is
     * not a state object: those cases hold a Modifier here, and the default branch holds a b0.
     */
    public final Object data;
    /**
     * Selects the branch in invoke: 0 to 13 each pick a specific composable, and any other value
     * falls to the loyalty navigation branch.
     */
    public final int classId;

    /**
     * The argument order differs from the field order: data, action, changed, defaults, then
     * classId last. Nothing is type-checked here, so a data or action that does not fit classId
     * only fails with a ClassCastException once invoke runs.
     */
    public BuilderSectionComposableLambda(Object obj, Object obj2, int i, int i2, int i3) {
        this.classId = i3;
        this.data = obj;
        this.action = obj2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts obj to Composer and unboxes obj2 as Integer, so a null obj2 throws
        // NullPointerException before the target is reached. The target's return value is handed
        // back unchanged.
        switch (this.classId) {
            case 0:
                BuilderQuantityState builderQuantityState = (BuilderQuantityState) this.data;
                return BuilderQuantitySectionKt.BuilderQuantitySectionRecompose(builderQuantityState, (Function1) this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return AddMoreToppingsBannerKt.AddMoreToppingsBannerRecompose((AddMoreToppings) this.data, (Modifier) this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                // Here the Modifier comes from data and the section data from action, the reverse
                // of the slot layout in case 1.
                return ItemSummarySectionKt.ItemSummarySectionRecompose((Modifier) this.data, (ItemSummarySectionData) this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return ProductBuilderHeaderSectionKt.ProductBuilderHeaderSectionRecompose((Modifier) this.data, (ProductBuilderHeaderData) this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return TileHeaderKt.TileHeaderRecompose((TileHeaderState) this.data, (TileHeaderAction) this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return CongratulationsActionsButtonKt.CongratulationsActionsButtonRecompose((CongratulationsContentActionState) this.data, (Modifier) this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return CongratulationsTextKt.CongratulationsTextRecompose((CongratulationsContentData) this.data, (Modifier) this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return DeliveryNotAvailableBannerKt.DeliveryNotAvailableBannerRecompose((Modifier) this.data, (DeliveryNotAvailableBannerAction) this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                // Cases 8 to 11 and 13 all take TrackerThemeOptions from the action slot, each
                // paired with its own card or tile state in data.
                return ConfirmationCardViewV2Kt.ConfirmationCardViewV2Recompose((ConfirmationCardViewV2State) this.data, (TrackerThemeOptions) this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return AddressTileKt.AddressTileRecompose((AddressTileState) this.data, (TrackerThemeOptions) this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return CelebrationTileKt.CelebrationTileRecompose((CelebrationTileState) this.data, (TrackerThemeOptions) this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return EstimatedTimeTileKt.EstimatedTimeTileRecompose((EstimatedTimeTileState) this.data, (TrackerThemeOptions) this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return SummaryItemV2Kt.SummaryItemV2Recompose((Modifier) this.data, (TrackerSummaryProductItem) this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return MapOrderInfoKt.MapOrderInfoRecompose((MapOrderInfoState) this.data, (TrackerThemeOptions) this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            // Catch-all branch: classId 14 lands here, and so does any negative or larger value.
            // An unintended id therefore surfaces as a ClassCastException on these casts unless
            // data and action happen to match.
            default:
                return LoyaltyNavigationKt.LoyaltyNavigationRecompose((b0) this.data, (FullScreenArgs.Loyalty) this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
