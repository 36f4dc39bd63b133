/*
 * Holds six untyped slots and a variant number in a Kotlin three-argument function, and forwards
 * them to one of eight content functions from several packages. When invoke() runs, it casts each
 * slot to the type the chosen target needs and passes its own three arguments after them. The
 * expected type of the first argument changes with the variant, so a caller must pass what its
 * variant expects. A mismatch in a slot or an argument shows up only as a ClassCastException at
 * invoke() time. The variant and slots are final, so an instance keeps calling the same target.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.k2;
import androidx.compose.runtime.x2;
import androidx.compose.ui.platform.g2;

import com.bralenor.domcheckout.domain.model.vehicle.VehicleOptions;
import com.bralenor.domcheckout.presentation.state.VehicleInfoFormState;
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyAvailabilityCounters;
import com.bralenor.domhomepage.presentation.view.cards.TrackerHomeCardKt;
import com.bralenor.domhomepage.presentation.viewModel.models.CardUIModel;
import com.bralenor.dommain.presentation.view.debugDrawer.FeatureFlagsViewKt;
import com.bralenor.dommain.presentation.viewmodel.DebugDrawerViewModel;
import com.bralenor.dompiecraftdsm.components.dropdownmenu.DropdownMenuActionState;
import com.bralenor.dompiecraftdsm.components.dropdownmenu.DropdownMenuKt;
import com.bralenor.dompiecraftdsm.components.dropdownmenu.DropdownMenuState;
import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeData;
import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeSelectorAction;
import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeSelectorKt;
import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeSelectorState;
import com.bralenor.dompiecraftdsm.components.tracker.DispatchType;
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions;
import com.bralenor.domtracker.presentation.TrackerActionState;
import com.bralenor.domtracker.presentation.components.redesign.tracker.currentStepCard.StepContentKt;
import com.bralenor.domtracker.presentation.state.TrackerState;
import com.bralenor.loyalty.presentation.data.LoyaltyProfiledActions;
import com.bralenor.loyalty.presentation.states.LoyaltyStates;
import com.bralenor.loyalty.presentation.view.LoyaltyProfiledContentKt;

public final class TrackerCardRenderer implements kotlin.jvm.functions.Function3 {
    // Selects which lambda body invoke() forwards to.
    public final int variant;
    /**
     * Slot types depend on variant. For example, first is a VehicleInfoFormState in variant 0, a
     * DebugDrawerViewModel in variant 2, a Modifier in variant 4 and a LoyaltyStates in the
     * default branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fifth;
    public final Object fourth;
    public final Object sixth;

    /**
     * Assigns each argument to the slot of the same name and does not check variant. Variant 7, or
     * any value outside 0 to 6, runs renderPointsAndRewardsLambda.
     */
    public TrackerCardRenderer(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Always sets variant 1 and stores graphics in fifth and callback in fourth. Case 1 reads them
     * from there, passing fifth before fourth to its target.
     */
    public TrackerCardRenderer(TrackerThemeOptions trackerThemeOptions, CardUIModel.TrackerPill trackerPill, DispatchType dispatchType, androidx.compose.ui.graphics.q graphics, kotlin.jvm.functions.Function1 callback, androidx.compose.runtime.b1 state) {
        this.variant = 1;
        this.first = trackerThemeOptions;
        this.second = trackerPill;
        this.third = dispatchType;
        this.fifth = graphics;
        this.fourth = callback;
        this.sixth = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0:
                // Uses the same slot types as ComposableSlotRenderer's variant 0, which calls
                // buildVehicleInformationV2Content. This branch additionally receives an
                // androidx.compose.animation.j0 as p1.
                return VehicleInfoComponentKt.buildVehicleInformationContentLambda((VehicleInfoFormState) this.first, (VehicleOptions) this.second, (kotlin.jvm.functions.Function2) this.third, (kotlin.jvm.functions.Function1) this.fourth, (androidx.compose.ui.focus.k) this.fifth, (g2) this.sixth, (androidx.compose.animation.j0) p1, (Composer) p2, (Integer) p3);
            case 1:
                return TrackerHomeCardKt.CardContentLambda((TrackerThemeOptions) this.first, (CardUIModel.TrackerPill) this.second, (DispatchType) this.third, (androidx.compose.ui.graphics.q) this.fifth, (kotlin.jvm.functions.Function1) this.fourth, (androidx.compose.runtime.b1) this.sixth, (androidx.compose.foundation.layout.b0) p1, (Composer) p2, (Integer) p3);
            case 2:
                // Every slot from second to sixth must hold an x2 value, and p1 must be an
                // androidx.compose.foundation.lazy.b, as in the default branch.
                return FeatureFlagsViewKt.renderFlagSectionLambda((DebugDrawerViewModel) this.first, (x2) this.second, (x2) this.third, (x2) this.fourth, (x2) this.fifth, (x2) this.sixth, (androidx.compose.foundation.lazy.b) p1, (Composer) p2, (Integer) p3);
            case 3:
                // first, third, fifth and sixth must all be androidx.compose.runtime.b1 values.
                // second must be a DropdownMenuState and fourth a DropdownMenuActionState.
                return DropdownMenuKt.dropdownMenuItemsLambda((androidx.compose.runtime.b1) this.first, (DropdownMenuState) this.second, (androidx.compose.runtime.b1) this.third, (DropdownMenuActionState) this.fourth, (androidx.compose.runtime.b1) this.fifth, (androidx.compose.runtime.b1) this.sixth, (androidx.compose.foundation.layout.b0) p1, (Composer) p2, (Integer) p3);
            case 4:
                // Variant 4 is the only branch whose fifth slot must be a String and whose p1 must
                // be an androidx.compose.foundation.layout.u.
                return SizeSelectorKt.sizeSelectorContentLambda((androidx.compose.ui.Modifier) this.first, (SizeData) this.second, (SizeSelectorState) this.third, (androidx.compose.ui.focus.v) this.fourth, (String) this.fifth, (SizeSelectorAction) this.sixth, (androidx.compose.foundation.layout.u) p1, (Composer) p2, (Integer) p3);
            case 5:
                // fourth must be a Function0 here, unlike the Function1 that variants 0 and 1
                // expect in that slot.
                return StepContentKt.animatedStepContentLambda((TrackerState) this.first, (k2) this.second, (TrackerThemeOptions) this.third, (kotlin.jvm.functions.Function0) this.fourth, (TrackerActionState) this.fifth, (androidx.compose.runtime.b1) this.sixth, (androidx.compose.animation.j0) p1, (Composer) p2, (Integer) p3);
            case 6:
                // fourth must be an androidx.compose.runtime.a1 rather than the b1 used in the
                // other branches, and second a kotlinx.coroutines.c0.
                return LoyaltyProfiledContentKt.showAnchorNavigationLambda((LoyaltyAvailabilityCounters) this.first, (kotlinx.coroutines.c0) this.second, (LoyaltyStates) this.third, (androidx.compose.runtime.a1) this.fourth, (x2) this.fifth, (androidx.compose.runtime.b1) this.sixth, (androidx.compose.animation.j0) p1, (Composer) p2, (Integer) p3);
            default:
                // Reached by variant 7 and by every value outside 0 to 6. Here the fourth, fifth
                // and sixth slots must all hold x2 values.
                return LoyaltyProfiledContentKt.renderPointsAndRewardsLambda((LoyaltyStates) this.first, (androidx.compose.runtime.b1) this.second, (LoyaltyProfiledActions) this.third, (x2) this.fourth, (x2) this.fifth, (x2) this.sixth, (androidx.compose.foundation.lazy.b) p1, (Composer) p2, (Integer) p3);
        }
    }
}
