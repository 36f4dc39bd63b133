/*
 * Routes one argument, together with a single captured b1, to one of fifteen callbacks spread over
 * the service-method screens and the tracker components. Kind picks the target and so fixes the
 * argument type invoke expects. The captured b1 always goes first and the argument second, and the
 * target's result is returned unchanged. Boolean kinds unbox before the call and reject null with
 * NullPointerException, while the other kinds only cast and let null through.
 */
package com.bralenor.domservicemethod.view.deliveryaddressform;

import androidx.compose.runtime.b1;
import androidx.compose.ui.text.p0;

import com.bralenor.domservicemethod.view.editServiceMethod.EditServiceMethodData;
import com.bralenor.domservicemethod.view.editServiceMethod.EditServiceMethodViewKt;
import com.bralenor.domservicemethod.view.searchcarryoutstore.SearchCarryoutStoreTypeaheadViewKt;
import com.bralenor.domservicemethod.view.searchcarryoutstore.SearchCarryoutStoreViewKt;
import com.bralenor.domservicemethod.view.searchdeliveryaddress.DeliveryTypeaheadContentKt;
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.addressTile.AddressTileKt;
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.celebrationTile.CelebrationTileKt;
import com.bralenor.domtracker.presentation.components.redesign.orderRating.RatingCommentItemKt;
import com.bralenor.domtracker.presentation.components.redesign.tracker.completedStepCard.CompletedStepCardKt;
import com.bralenor.domtracker.presentation.components.redesign.tracker.tileViews.CarsideDeliveryButtonsKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.yourStore.MapOrderInfoKt;

import kotlin.jvm.functions.Function1;

public final class DeliveryAddressFormCallbackRouter implements Function1 {
    // selects which target this instance forwards to
    public final int kind;
    public final b1 state;

    public DeliveryAddressFormCallbackRouter(b1 state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds by argument type: 0, 1, 3, 4 and 5 take a Boolean; 2 takes EditServiceMethodData;
        // 6 takes androidx.compose.ui.unit.l; 10 takes a String; 7, 8, 9, 11, 12, 13 and the
        // default take p0. The default also catches 14 and any value outside 0..13, so an
        // unexpected kind lands in MapOrderInfoKt instead of failing.
        switch (this.kind) {
            case 0:
                // Unboxing a null Boolean throws NullPointerException here, and the same holds in
                // kinds 1, 3, 4 and 5.
                boolean flag = ((Boolean) obj).booleanValue();
                return DeliveryAddressFormViewKt.onFormFlagChanged(this.state, flag);
            case 1:
                boolean flag2 = ((Boolean) obj).booleanValue();
                return DeliveryAddressFormViewKt.onFormOtherFlagChanged(this.state, flag2);
            case 2:
                // This is the only kind whose target sits in the editServiceMethod package. A
                // mismatched argument fails with ClassCastException before the b1 is used.
                return EditServiceMethodViewKt.onEditServiceMethodData(this.state, (EditServiceMethodData) obj);
            case 3:
                boolean it = ((Boolean) obj).booleanValue();
                return SearchCarryoutStoreTypeaheadViewKt.onCarryoutTypeaheadFlagChanged(this.state, it);
            case 4:
                boolean it2 = ((Boolean) obj).booleanValue();
                return SearchCarryoutStoreViewKt.onCarryoutStoreFlagChanged(this.state, it2);
            case 5:
                boolean flag3 = ((Boolean) obj).booleanValue();
                return DeliveryTypeaheadContentKt.onTypeaheadFlagChanged(this.state, flag3);
            case 6:
                return DeliveryTypeaheadContentKt.onTypeaheadUnitValue(this.state, (androidx.compose.ui.unit.l) obj);
            case 7:
                // From kind 7 onward every target is a domtracker component, yet all still share
                // this class's single b1 field.
                return AddressTileKt.onAddressTileTextResult(this.state, (p0) obj);
            case 8:
                return AddressTileKt.onAddressTileSecondTextResult(this.state, (p0) obj);
            case 9:
                return CelebrationTileKt.onCelebrationTileTextResult(this.state, (p0) obj);
            case 10:
                // The String cast accepts null and passes it on unchanged.
                return RatingCommentItemKt.onRatingCommentChanged(this.state, (String) obj);
            case 11:
                return CompletedStepCardKt.onCompletedStepTextResult(this.state, (p0) obj);
            case 12:
                return CompletedStepCardKt.onCompletedStepSecondTextResult(this.state, (p0) obj);
            case 13:
                return CarsideDeliveryButtonsKt.onCarsideButtonsTextResult(this.state, (p0) obj);
            default:
                return MapOrderInfoKt.onMapOrderInfoTextResult(this.state, (p0) obj);
        }
    }
}
