/*
 * Pairs one captured value with an id to form a three-argument function. Most ids forward the
 * captured value, cast to the type that branch needs, with p1 and p2 and an unboxed p3 to a
 * content function for a card, banner, tile or animated section in another module. Ids 13, 14 and
 * any higher or negative id act on the captured object directly and return Unit. Id 13 uses only
 * p1, and the others use no argument. The second constructor always builds the id 14 form.
 */
package com.bralenor.domservicemethod.presentation.components;

import android.content.Context;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.b0;
import androidx.compose.foundation.layout.y1;
import androidx.compose.runtime.Composer;

import com.bralenor.domservicemethod.view.deliveryaddressform.DeliveryAddressFormUseOtherSectionAction;
import com.bralenor.domservicemethod.view.deliveryaddressform.DeliveryAddressFormUseOtherSectionKt;
import com.bralenor.domservicemethod.view.ordersettings.OrderSettingsData;
import com.bralenor.domservicemethod.view.ordersettings.OrderSettingsDetailsViewKt;
import com.bralenor.domservicemethod.view.searchcarryoutstore.SearchCarryoutStoreTypeaheadViewKt;
import com.bralenor.domtracker.presentation.components.bounceback.confirmation.BounceBackConfirmationComponentKt;
import com.bralenor.domtracker.presentation.components.bounceback.confirmation.BounceBackConfirmationData;
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ClaimRewardsBannerKt;
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ProfilingState;
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.addressTile.AddressTileKt;
import com.bralenor.domtracker.presentation.components.redesign.stayconnected.StayConnectedTileKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.orderSettings.OrderSettingsComponentV2Kt;
import com.bralenor.domtracker.presentation.components.stJudeTile.StJudeTileKt;
import com.bralenor.domtracker.presentation.components.stJudeTile.StJudeTileState;
import com.bralenor.loyalty.presentation.components.loyaltyBandJumper.BandJumperKt;
import com.bralenor.loyalty.presentation.components.loyaltyBandJumper.BandJumperOrderCardsKt;
import com.bralenor.loyalty.presentation.components.loyaltyItemTile.LoyaltyItemTileKt;
import com.bralenor.loyalty.presentation.components.loyaltyItemTile.LoyaltyItemTileState;
import com.bralenor.loyalty.presentation.components.loyaltyPerks.DialogStateHandler;
import com.bralenor.loyalty.presentation.data.BandJumperOrderData;
import com.bralenor.loyalty.presentation.data.BandJumperOrderStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.sync.b;
import kotlinx.coroutines.sync.c;
import kotlinx.coroutines.sync.h;

public final class ComponentSlotLambda implements Function3 {
    // Selects which body invoke() runs; captured holds the value it works on.
    public final int functionId;
    /**
     * Its real type depends on functionId. A mismatch shows up as a ClassCastException only when
     * invoke() runs, not at construction.
     */
    public final Object captured;

    public ComponentSlotLambda(Object captured, int functionId) {
        this.functionId = functionId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The p1 type depends on the id: 2, 4, 5, 10 and 12 take a j0; 0, 6 to 9 and 11 take a b0;
        // 3 takes an androidx.compose.foundation.lazy.b; and 1 takes a String.
        switch (this.functionId) {
            case 0:
                // Branches of this form cast p3 to Integer and unbox it, so a null p3 throws
                // NullPointerException.
                return DeliveryNotAvailableBannerKt.outlinedCardContent$lambda$7((DeliveryNotAvailableBannerAction) this.captured, (b0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 1:
                // Id 1 is the only branch whose three arguments are all Strings. They pass
                // unchanged to the campus building change handler along with the captured action.
                return DeliveryAddressFormUseOtherSectionKt.invokeCampusBuildingChange((DeliveryAddressFormUseOtherSectionAction) this.captured, (String) p1, (String) p2, (String) p3);
            case 2:
                return OrderSettingsDetailsViewKt.animatedEtaContent$lambda$2((OrderSettingsData) this.captured, (j0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 3:
                // Here the captured value is a y1, not a data or state object, and the branch
                // passes it on as the first argument.
                return SearchCarryoutStoreTypeaheadViewKt.emptySearchMessageItem$lambda$13$lambda$12((y1) this.captured, (androidx.compose.foundation.lazy.b) p1, (Composer) p2, ((Integer) p3).intValue());
            case 4:
                return BounceBackConfirmationComponentKt.subDisclaimerContentLambda$lambda$12((BounceBackConfirmationData) this.captured, (j0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 5:
                // The captured value must be the SuccessPoints case of ProfilingState; any other
                // case fails the cast.
                return ClaimRewardsBannerKt.successPointsAnimatedContent((ProfilingState.SuccessPoints) this.captured, (j0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 6:
                // The captured value is cast to androidx.compose.runtime.internal.c, a different
                // type from the c imported from kotlinx.coroutines.sync and used by id 14.
                return AddressTileKt.invokeOutlinedCardContent((androidx.compose.runtime.internal.c) this.captured, (b0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 7:
                return StayConnectedTileKt.addStayConnectedCardContent((Context) this.captured, (b0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 8:
                // OrderSettingsData here is the domtracker type, named in full because the
                // imported OrderSettingsData used by id 2 is a different class.
                return OrderSettingsComponentV2Kt.renderCardContent((com.bralenor.domtracker.presentation.components.OrderSettingsData) this.captured, (b0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 9:
                return StJudeTileKt.composeStJudeCardContent((StJudeTileState) this.captured, (b0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 10:
                return BandJumperKt.footerTextSpacerContent$lambda$18((BandJumperOrderData) this.captured, (j0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 11:
                return BandJumperOrderCardsKt.orderStatusCardContent((BandJumperOrderStatus) this.captured, (b0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 12:
                return LoyaltyItemTileKt.newTagVisibilityEntry((LoyaltyItemTileState) this.captured, (j0) p1, (Composer) p2, ((Integer) p3).intValue());
            // Casts p1 to Throwable, passes it to the captured handler and returns Unit whatever
            // the handler yields; p2 and p3 are unused.
            case 13: {
                DialogStateHandler handler = (DialogStateHandler) this.captured;
                handler.invoke((Throwable) p1);
                return Unit.INSTANCE;
            }
            // The h_2 entry for the captured object is set to null first, and only then is g(null)
            // called; both steps take null, and no argument is used.
            case 14: {
                c mutex = (c) this.captured;
                c.h_2.set(mutex, null);
                mutex.g(null);
                return Unit.INSTANCE;
            }
            // Ids 15 and above, and negatives, call c() on the captured object and return Unit,
            // with all three arguments unused.
            default:
                ((h) this.captured).c();
                return Unit.INSTANCE;
        }
    }

    /**
     * Always builds the id 14 form, capturing only the first argument.
     */
    public ComponentSlotLambda(c mutex, b waiter) {
        this.functionId = 14;
        this.captured = mutex;
    }
}
