/*
 * Reads a value out of one captured b1 through a no-argument Kotlin function shared across the
 * delivery address form, typeahead, settings, tracker and loyalty screens. Kind selects which
 * screen's accessor receives the b1, and invoke returns that accessor's result unchanged. Kinds 0
 * to 9 each name one accessor, and 10 or any other value reaches loyaltyRewardsStateValue.
 */
package com.bralenor.domservicemethod.view.deliveryaddressform;

import androidx.compose.runtime.b1;

import com.bralenor.domservicemethod.view.searchdeliveryaddress.DeliveryTypeaheadContentKt;
import com.bralenor.domsettings.presentation.view.LegalAndDisclosureViewKt;
import com.bralenor.domtracker.presentation.components.redesign.tracker.TrackerOrderComponentV2Kt;
import com.bralenor.domtracker.presentation.components.redesign.tracker.currentStepCard.StepContentKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.storeInformation.StoreInformationKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.yourStore.YourStoreTrayKt;
import com.bralenor.domtracker.presentation.view.TrackerViewPageKt;
import com.bralenor.loyalty.presentation.components.loyaltyRewards.LoyaltyRewardsSectionKt;

import kotlin.jvm.functions.Function0;

public final class DeliveryAddressFormSupplier implements Function0 {
    // selects which target this instance forwards to
    public final int kind;
    public final b1 state;

    public DeliveryAddressFormSupplier(b1 state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every target takes the same single b1, so a kind that points at another screen's
        // accessor still compiles and runs without a cast failure; only the returned value shows
        // the mistake. TrackerViewPageKt alone owns three accessors, at kinds 7, 8 and 9.
        switch (this.kind) {
            case 0:
                return DeliveryAddressFormViewKt.deliveryAddressFormStateValue(this.state);
            case 1:
                return DeliveryTypeaheadContentKt.typeaheadStateValue(this.state);
            case 2:
                return LegalAndDisclosureViewKt.legalAndDisclosureStateValue(this.state);
            case 3:
                return TrackerOrderComponentV2Kt.trackerOrderStateValue(this.state);
            case 4:
                return StepContentKt.stepContentStateValue(this.state);
            case 5:
                return StoreInformationKt.storeInformationStateValue(this.state);
            case 6:
                return YourStoreTrayKt.yourStoreTrayStateValue(this.state);
            case 7:
                return TrackerViewPageKt.trackerViewPageStateValue(this.state);
            case 8:
                return TrackerViewPageKt.trackerViewPageSecondStateValue(this.state);
            case 9:
                return TrackerViewPageKt.trackerViewPageThirdStateValue(this.state);
            default:
                return LoyaltyRewardsSectionKt.loyaltyRewardsStateValue(this.state);
        }
    }
}
