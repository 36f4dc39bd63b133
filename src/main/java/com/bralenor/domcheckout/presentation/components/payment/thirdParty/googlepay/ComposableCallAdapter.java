/*
 * Packs up to five captured arguments and two integers into one two-argument function object. On
 * invoke it forwards them, followed by the two call arguments, to one of fourteen static functions
 * chosen by the kind field. Each branch casts the stored objects to the parameter types its target
 * expects, so the objects given at construction must match the chosen kind. Fields are set once by
 * a constructor and never changed, so one instance always makes the same call with the same
 * captured values; only the two invoke arguments differ between calls.
 */
package com.bralenor.domcheckout.presentation.components.payment.thirdParty.googlepay;

import androidx.compose.runtime.b1;
import androidx.compose.ui.focus.v;
import androidx.compose.ui.s;
import androidx.navigation.b0;

import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor;
import com.bralenor.domcheckout.domain.model.tip.TipData;
import com.bralenor.domcheckout.presentation.state.TipActionState;
import com.bralenor.domcheckout.presentation.state.TipUIState;
import com.bralenor.domcommons.domain.models.AddressType;
import com.bralenor.domcommons.domain.models.DispatchType;
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domconfiguration.infrastructure.config.MarketSpecConfig;
import com.bralenor.dommain.presentation.view.bottomnavigation.DOMBottomNavData;
import com.bralenor.dommain.presentation.view.bottomnavigation.DOMBottomNavKt;
import com.bralenor.dommain.presentation.view.debugDrawer.AnimatedDrawerKt;
import com.bralenor.dommain.presentation.view.debugDrawer.AnimatedDrawerState;
import com.bralenor.dommain.presentation.view.debugDrawer.DebugSettingsOptionsKt;
import com.bralenor.dommain.presentation.view.debugDrawer.SettingsOptionsAction;
import com.bralenor.dommain.presentation.viewmodel.DebugDrawerViewModel;
import com.bralenor.dompiecraftdsm.atoms.editSelector.EditSelectorAction;
import com.bralenor.dompiecraftdsm.atoms.editSelector.EditSelectorData;
import com.bralenor.dompiecraftdsm.atoms.editSelector.EditSelectorKt;
import com.bralenor.dompiecraftdsm.atoms.editSelector.EditSelectorState;
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState;
import com.bralenor.dompiecraftdsm.components.rewardsPointsColumn.RewardsPointsColumnAction;
import com.bralenor.dompiecraftdsm.components.rewardsPointsColumn.RewardsPointsColumnData;
import com.bralenor.dompiecraftdsm.components.rewardsPointsColumn.RewardsPointsColumnKt;
import com.bralenor.dompiecraftdsm.components.rewardsPointsColumn.RewardsPointsColumnState;
import com.bralenor.domproduct.presentation.data.ProductNavigationActions;
import com.bralenor.domproduct.presentation.data.ProductNavigationViewModels;
import com.bralenor.domproduct.presentation.navigation.ProductNavigationData;
import com.bralenor.domproduct.presentation.navigation.ProductNavigationKt;
import com.bralenor.domproduct.presentation.states.builder.BuilderFlightState;
import com.bralenor.domproduct.productBuilder.presentation.components.flightOptionsSection.FlightOptionsSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.flightOptionsSection.FlightOptionsSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.flightOptionsSection.FlightOptionsSectionState;
import com.bralenor.domservicemethod.component.SearchFieldBottomSheetKt;
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressCampusBaseData;
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormSectionAction;
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormSectionData;
import com.bralenor.domservicemethod.presentation.navigation.OrderSettingsNavigationAction;
import com.bralenor.domservicemethod.presentation.navigation.OrderSettingsNavigationKt;
import com.bralenor.domservicemethod.presentation.navigation.OrderSettingsNavigationState;
import com.bralenor.domservicemethod.presentation.navigation.OrderSettingsNavigationViewModels;
import com.bralenor.domservicemethod.view.AddressTypePickerKt;
import com.bralenor.domservicemethod.view.deliveryaddressform.DeliveryAddressFormSectionKt;
import com.bralenor.loyalty.presentation.components.loyaltyDeals.LoyaltyDealsSectionKt;
import com.bralenor.loyalty.presentation.data.LoyaltyDealsActions;
import com.bralenor.loyalty.presentation.data.LoyaltyDealsData;
import com.bralenor.loyalty.presentation.data.LoyaltyProfiledActions;
import com.bralenor.loyalty.presentation.states.LoyaltyDealsState;
import com.bralenor.loyalty.presentation.states.LoyaltyNotificationState;
import com.bralenor.loyalty.presentation.states.LoyaltyStates;
import com.bralenor.loyalty.presentation.view.LoyaltyProfiledContentKt;
import com.bralenor.loyalty.presentation.viewModel.LoyaltyViewModel;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.l;
import kotlin.jvm.functions.q;

import kotlinx.coroutines.c0;

public final class ComposableCallAdapter implements Function2 {
    // Chooses which composable invoke() forwards to.
    public final int kind;
    /**
     * Captured arguments whose meaning and required type depend entirely on kind; for example,
     * first must be a LoyaltyViewModel for the default branch but an OrderSettingsNavigationAction
     * for kind 9.
     */
    public final Object first;
    public final Object second;
    /**
     * Declared between second and third, yet the general constructor fills it from its fifth
     * parameter; only kind 2 hands it to its target ahead of third and fourth.
     */
    public final Object fifth;
    public final Object third;
    public final Object fourth;
    /**
     * Both integers are forwarded as the sixth and seventh arguments of every target, right after
     * the five captured objects, and nothing here reads or alters them.
     */
    public final int changed;
    public final int changedBits;

    /**
     * Fixes kind to 2, so invoke always reaches AnimatedDrawer$lambda$2. The typed parameters are
     * listed in the same order that branch passes them, so the target receives first, second,
     * fifth, third, fourth exactly as written here.
     */
    public ComposableCallAdapter(final s first, final AnimatedDrawerState second, final Function2 fifth, final Function2 third, final Function2 fourth, final int changed, final int changedBits) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * The five objects land in fields of the same name and kind comes last; for example, new
     * ComposableCallAdapter(a, b, c, d, e, 7, 0, 12) followed by invoke(x, y) calls
     * LoyaltyDealsSection$lambda$1(a, b, c, d, e, 7, 0, x, y). No type checks happen here, so a
     * wrong object for the given kind only fails once invoke casts it.
     */
    public ComposableCallAdapter(final Object first, final Object second, final Object third, final Object fourth, final Object fifth, final int changed, final int changedBits, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * Casts o to androidx.compose.runtime.p and o2 to Integer in every branch and returns whatever
     * the selected target returns. A captured object or call argument of the wrong type raises
     * ClassCastException here rather than at construction.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            // Reached for every kind outside 0 to 12, negative values included, so an unexpected
            // kind quietly calls LoyaltyProfiledContent$lambda$1 instead of failing; the fifth
            // field must then hold a String.
            default: {
                return LoyaltyProfiledContentKt.LoyaltyProfiledContent$lambda$1((LoyaltyViewModel)this.first, (LoyaltyStates)this.second, (LoyaltyNotificationState)this.third, (LoyaltyProfiledActions)this.fourth, (String)this.fifth, this.changed, this.changedBits, (androidx.compose.runtime.p)o, (Integer)o2);
            }
            case 12: {
                return LoyaltyDealsSectionKt.LoyaltyDealsSection$lambda$1((s)this.first, (LoyaltyViewModel)this.second, (LoyaltyDealsData)this.third, (LoyaltyDealsState)this.fourth, (LoyaltyDealsActions)this.fifth, this.changed, this.changedBits, (androidx.compose.runtime.p)o, (Integer)o2);
            }
            case 11: {
                return DeliveryAddressFormSectionKt.DeliveryAddressFormSection$lambda$3((s)this.first, (DeliveryAddressFormSectionData)this.second, (DeliveryAddressCampusBaseData)this.third, (DeliveryAddressFormSectionAction)this.fourth, (Map)this.fifth, this.changed, this.changedBits, (androidx.compose.runtime.p)o, (Integer)o2);
            }
            case 10: {
                return AddressTypePickerKt.AddressTypePicker$lambda$0((List)this.first, (AddressType)this.second, (l)this.third, (s)this.fourth, (FieldRequiredState)this.fifth, this.changed, this.changedBits, (androidx.compose.runtime.p)o, (Integer)o2);
            }
            case 9: {
                return OrderSettingsNavigationKt.OrderSettingsNavigation$lambda$0((OrderSettingsNavigationAction)this.first, (OrderSettingsNavigationState)this.second, (OrderSettingsNavigationViewModels)this.third, (DispatchType)this.fourth, (b0)this.fifth, this.changed, this.changedBits, (androidx.compose.runtime.p)o, (Integer)o2);
            }
            // Kind 8 keeps two List values in third and fourth, so their order at construction
            // alone decides which list the target receives in which position.
            case 8: {
                return SearchFieldBottomSheetKt.SearchFieldBottomSheet$lambda$1((s)this.first, (b1)this.second, (List)this.third, (List)this.fourth, (l)this.fifth, this.changed, this.changedBits, (androidx.compose.runtime.p)o, (Integer)o2);
            }
            case 7: {
                return FlightOptionsSectionKt.FlightOptionsSection$lambda$4((s)this.first, (BuilderFlightState)this.second, (FlightOptionsSectionState)this.third, (FlightOptionsSectionAction)this.fourth, (c0)this.fifth, this.changed, this.changedBits, (androidx.compose.runtime.p)o, (Integer)o2);
            }
            case 6: {
                return ProductNavigationKt.handleProductNavigation$lambda$3((ProductNavigationViewModels)this.first, (ProductNavigationData)this.second, (ProductNavigationActions)this.third, (b0)this.fourth, (FullScreenDelegate)this.fifth, this.changed, this.changedBits, (androidx.compose.runtime.p)o, (Integer)o2);
            }
            case 5: {
                return RewardsPointsColumnKt.RewardsPointsColumn$lambda$1((s)this.first, (RewardsPointsColumnData)this.second, (RewardsPointsColumnState)this.third, (RewardsPointsColumnAction)this.fourth, (Function2)this.fifth, this.changed, this.changedBits, (androidx.compose.runtime.p)o, (Integer)o2);
            }
            case 4: {
                return EditSelectorKt.EditSelector$lambda$1((s)this.first, (EditSelectorData)this.second, (EditSelectorState)this.third, (EditSelectorAction)this.fourth, (q)this.fifth, this.changed, this.changedBits, (androidx.compose.runtime.p)o, (Integer)o2);
            }
            case 3: {
                return DebugSettingsOptionsKt.DebugSettingsOptionsUpdate$lambda$3((s)this.first, (SettingsOptionsAction)this.second, (v)this.third, (DebugDrawerViewModel)this.fourth, (MarketSpecConfig)this.fifth, this.changed, this.changedBits, (androidx.compose.runtime.p)o, (Integer)o2);
            }
            // Passes fifth ahead of third and fourth, unlike every other branch. With the general
            // constructor and kind 2, its third, fourth and fifth parameters therefore reach the
            // target as its fourth, fifth and third arguments, while the typed constructor lists
            // its parameters in the target's order.
            case 2: {
                return AnimatedDrawerKt.AnimatedDrawer$lambda$2((s)this.first, (AnimatedDrawerState)this.second, (Function2)this.fifth, (Function2)this.third, (Function2)this.fourth, this.changed, this.changedBits, (androidx.compose.runtime.p)o, (Integer)o2);
            }
            case 1: {
                return DOMBottomNavKt.DOMBottomNavRecomposed$lambda$4((DOMBottomNavData)this.first, (b0)this.second, (b0)this.third, (FullScreenDelegate)this.fourth, (AnalyticsInteractor)this.fifth, this.changed, this.changedBits, (androidx.compose.runtime.p)o, (Integer)o2);
            }
            // Kind 0 is the only branch calling into this same package; its captured objects must
            // be, in order, a GooglePayActionState, TipUIState, TipActionState, TipData and
            // Function2.
            case 0: {
                return GooglePayContentKt.GooglePayContent$lambda$1((GooglePayActionState)this.first, (TipUIState)this.second, (TipActionState)this.third, (TipData)this.fourth, (Function2)this.fifth, this.changed, this.changedBits, (androidx.compose.runtime.p)o, (Integer)o2);
            }
        }
    }
}
