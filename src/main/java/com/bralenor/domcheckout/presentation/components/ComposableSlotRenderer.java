/*
 * Holds six untyped values and a variant number, and casts each value to the types the chosen
 * target expects only when invoke() runs. It then forwards them, with a Composer and an Integer,
 * to one of six static content functions in different packages. Because the slots are Object, a
 * caller must match what it stores in each slot to the variant. A mismatch shows up only as a
 * ClassCastException at invoke() time, not at construction. The variant and the slots are final,
 * so an instance keeps calling the same target with the same values.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.material3.g5;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.x2;
import androidx.compose.ui.platform.g2;

import com.bralenor.domcheckout.domain.model.vehicle.VehicleOptions;
import com.bralenor.domcheckout.presentation.state.VehicleInfoFormState;
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartNavBarFlagUseCase;
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState;
import com.bralenor.domcommons.presentation.productUpsell.StJudeWaterfallUpsellData;
import com.bralenor.domcommons.presentation.productUpsell.StJudeWaterfallUpsellKt;
import com.bralenor.domcommons.presentation.productUpsell.StJudeWaterfallUpsellState;
import com.bralenor.domdeals.presentation.state.SAMLocationState;
import com.bralenor.domdeals.presentation.view.DealsViewKt;
import com.bralenor.domdeals.presentation.viewModel.DealsViewModels;
import com.bralenor.dommain.presentation.view.fullscreennavigation.DOMFullScreenNavHostKt;
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions;
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemedText;
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.addressTile.AddressTileKt;
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.addressTile.AddressTileState;
import com.bralenor.loyalty.presentation.view.LoyaltyViewKt;

public final class ComposableSlotRenderer implements kotlin.jvm.functions.Function2 {
    // Selects which lambda body invoke() forwards to.
    public final int variant;
    /**
     * What each slot holds depends on variant. For example, first is a VehicleInfoFormState in
     * variant 0, a CartNavBarFlagUseCase in variant 3 and a String in the default branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Assigns each argument to the slot of the same name, with no type or range checks.
     */
    public ComposableSlotRenderer(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Lists fifth before fourth and types fourth as a Function1, so callers passing by position
     * must follow this parameter order rather than the field order.
     */
    public ComposableSlotRenderer(Object first, Object second, Object third, Object fifth, kotlin.jvm.functions.Function1 fourth, Object sixth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
        this.sixth = sixth;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                return VehicleInfoComponentKt.buildVehicleInformationV2Content((VehicleInfoFormState) this.first, (VehicleOptions) this.second, (kotlin.jvm.functions.Function2) this.third, (kotlin.jvm.functions.Function1) this.fourth, (androidx.compose.ui.focus.k) this.fifth, (g2) this.sixth, (Composer) p1, (Integer) p2);
            case 1:
                // Variant 1 needs androidx.compose.runtime.b1 values in both third and fifth and a
                // kotlinx.coroutines.c0 in sixth.
                return StJudeWaterfallUpsellKt.showStJudeWaterfallUpsellContentLambda((StJudeWaterfallUpsellState) this.first, (StJudeWaterfallUpsellData) this.second, (androidx.compose.runtime.b1) this.third, (kotlin.jvm.functions.Function1) this.fourth, (androidx.compose.runtime.b1) this.fifth, (kotlinx.coroutines.c0) this.sixth, (Composer) p1, (Integer) p2);
            case 2:
                return DealsViewKt.dealsTopBarLambda((SAMLocationState) this.first, (androidx.compose.ui.focus.v) this.second, (g5) this.third, (kotlin.jvm.functions.Function1) this.fourth, (DealsViewModels) this.fifth, (x2) this.sixth, (Composer) p1, (Integer) p2);
            case 3:
                // Passes fifth ahead of fourth, so the FullScreenDelegate fills the target's
                // fourth argument and the Function1 fills its fifth. The default branch reorders
                // these two slots the same way.
                return DOMFullScreenNavHostKt.DOMFullScreenNavHostLambda((CartNavBarFlagUseCase) this.first, (FullScreenState) this.second, (kotlin.jvm.functions.Function2) this.third, (FullScreenDelegate) this.fifth, (kotlin.jvm.functions.Function1) this.fourth, (kotlin.jvm.functions.Function1) this.sixth, (Composer) p1, (Integer) p2);
            case 4:
                // Variant 4 is the only one whose fourth slot is not a Function1: it must hold a
                // TrackerThemedText, like third.
                return AddressTileKt.addressTileContentLambda((AddressTileState) this.first, (TrackerThemeOptions) this.second, (TrackerThemedText) this.third, (TrackerThemedText) this.fourth, (androidx.compose.runtime.b1) this.fifth, (androidx.compose.runtime.b1) this.sixth, (Composer) p1, (Integer) p2);
            // Variant 5, or any value outside 0 to 4, comes here, and first must then be a String.
            default:
                return LoyaltyViewKt.LoyaltyTopBarLambda((String) this.first, (androidx.compose.ui.focus.v) this.second, (g5) this.third, (androidx.compose.runtime.b1) this.fifth, (kotlin.jvm.functions.Function1) this.fourth, (x2) this.sixth, (Composer) p1, (Integer) p2);
        }
    }
}
