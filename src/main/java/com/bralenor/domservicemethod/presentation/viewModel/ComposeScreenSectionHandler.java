/*
 * Bundles many one-argument callbacks used by the service-method screens into one Function1 class
 * whose only state is an int branch. invoke picks the target by branch and casts its argument to
 * the type that target takes. That is a DOMHandlingError for the two campus-building error
 * handlers, a c0 for most targets, or a DispatchTypeData, Integer, Boolean or AddressType for the
 * rest. The creator must pair each branch with a value of the right type, because a mismatch only
 * shows up as a ClassCastException when invoke runs.
 */
package com.bralenor.domservicemethod.presentation.viewModel;

import androidx.compose.ui.semantics.c0;

import com.bralenor.domcommons.domain.models.AddressType;
import com.bralenor.domnetworksdk.handler.DOMHandlingError;
import com.bralenor.domservicemethod.data.choosedispatchtype.DispatchTypeData;
import com.bralenor.domservicemethod.view.ChooseDispatchTypeViewKt;
import com.bralenor.domservicemethod.view.ComposableSingletons$ConfirmServiceMethodFutureTimeSectionKt;
import com.bralenor.domservicemethod.view.ConfirmServiceMethodFutureTimeSectionKt;
import com.bralenor.domservicemethod.view.ConfirmServiceMethodStoreSectionKt;
import com.bralenor.domservicemethod.view.choosecarryoutstore.ChooseCarryoutStoreViewKt;
import com.bralenor.domservicemethod.view.choosecarryoutstore.ComposableSingletons$ChooseCarryoutStoreViewKt;
import com.bralenor.domservicemethod.view.confirmcarryouttype.ConfirmCarryoutTypeCarryoutMethodSectionKt;
import com.bralenor.domservicemethod.view.deliveryaddressform.DeliveryAddressFormSectionKt;
import com.bralenor.domservicemethod.view.deliveryaddressform.DeliveryAddressFormViewKt;
import com.bralenor.domservicemethod.view.futureTime.FutureTimeViewKt;
import com.bralenor.domservicemethod.view.ordersettings.OrderSettingsActions;
import com.bralenor.domservicemethod.view.ordersettings.OrderSettingsDetailsViewKt;

import kotlin.jvm.functions.Function1;

public final class ComposeScreenSectionHandler implements Function1 {
    /**
     * Selects one of thirty targets. Cases 0 to 28 each name one, and every other value, including
     * 29 and negatives, reaches the final handler.
     */
    public final int branch;

    public ComposeScreenSectionHandler(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0:
                // Branches 0 and 1 are static DeliveryAddressFormViewModel calls that receive only
                // the error, since this class holds no view model to pass along.
                return DeliveryAddressFormViewModel.onCampusBuildingsToOtherAddressError((DOMHandlingError) obj);
            case 1:
                return DeliveryAddressFormViewModel.onCampusBuildingsError((DOMHandlingError) obj);
            case 2:
                // Branches 2, 4, 5, 7, 9 to 20, 22, 26, 28 and the default take a c0, and whatever
                // each view function returns is passed back unchanged.
                return ChooseDispatchTypeViewKt.applyTitleSemantics((c0) obj);
            case 3:
                return ChooseDispatchTypeViewKt.dispatchTypeName((DispatchTypeData) obj);
            case 4:
                return ComposableSingletons$ConfirmServiceMethodFutureTimeSectionKt.applyHeaderSemantics((c0) obj);
            case 5:
                return ConfirmServiceMethodFutureTimeSectionKt.clearSemanticsRoot((c0) obj);
            case 6:
                // Branches 6 and 8 expect a boxed Integer. For example, branch 6 invoked with 40
                // hands Integer 40 to exitSlideOffset, while a Long or other Number would fail the
                // cast.
                return ConfirmServiceMethodFutureTimeSectionKt.exitSlideOffset((Integer) obj);
            case 7:
                return ConfirmServiceMethodFutureTimeSectionKt.clearSemanticsToggle((c0) obj);
            case 8:
                return ConfirmServiceMethodFutureTimeSectionKt.enterSlideOffset((Integer) obj);
            case 9:
                return ConfirmServiceMethodFutureTimeSectionKt.clearSemanticsErrorLabel((c0) obj);
            case 10:
                return ConfirmServiceMethodStoreSectionKt.applyContentSemantics((c0) obj);
            case 11:
                return ChooseCarryoutStoreViewKt.applySectionHeaderSemantics((c0) obj);
            case 12:
                return ChooseCarryoutStoreViewKt.applyResultsCardSemantics((c0) obj);
            case 13:
                return ChooseCarryoutStoreViewKt.applySelectedStoreSemantics((c0) obj);
            case 14:
                return ChooseCarryoutStoreViewKt.applyHeadingSemantics((c0) obj);
            case 15:
                return ComposableSingletons$ChooseCarryoutStoreViewKt.applyHeaderSemantics((c0) obj);
            case 16:
                return ComposableSingletons$ChooseCarryoutStoreViewKt.applyNoTitleSemantics((c0) obj);
            case 17:
                return ConfirmCarryoutTypeCarryoutMethodSectionKt.rootSemantics((c0) obj);
            case 18:
                return ConfirmCarryoutTypeCarryoutMethodSectionKt.shimmerSemantics((c0) obj);
            case 19:
                return ConfirmCarryoutTypeCarryoutMethodSectionKt.groupSemantics((c0) obj);
            case 20:
                return ConfirmCarryoutTypeCarryoutMethodSectionKt.emptySemantics((c0) obj);
            case 21:
                return DeliveryAddressFormSectionKt.selectionOverlay((Boolean) obj);
            case 22:
                return DeliveryAddressFormViewKt.applyFormSemantics((c0) obj);
            case 23:
                // Branches 23, 24 and 25 all take an AddressType but reach three distinct
                // DeliveryAddressFormViewKt functions, so swapping these numbers changes behaviour
                // without any type error.
                return DeliveryAddressFormViewKt.onAddressTypeSelected((AddressType) obj);
            case 24:
                return DeliveryAddressFormViewKt.onAddressTypeChanged((AddressType) obj);
            case 25:
                return DeliveryAddressFormViewKt.onAddressTypeClicked((AddressType) obj);
            case 26:
                return FutureTimeViewKt.applyParentSemantics((c0) obj);
            case 27:
                // Branches 21 and 27 both take a Boolean, so a caller that mixes them up passes
                // the cast yet reaches the wrong target.
                return OrderSettingsActions.acceptBooleanUnit((Boolean) obj);
            case 28:
                return OrderSettingsDetailsViewKt.hideEtaRowSemantics((c0) obj);
            default:
                return OrderSettingsDetailsViewKt.hideEtaSemantics((c0) obj);
        }
    }
}
