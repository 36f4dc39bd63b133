/*
 * Maps one argument to a result through a single Function1 class, choosing among thirty component
 * lambdas by a fixed index. Most branches are semantics callbacks that cast the argument to the
 * semantics c0 type and hand it to a component's apply or invoke function. A few take a String, an
 * Integer, a SegmentedControlData or a graphics-layer c0 instead. The caller must pass an argument
 * of the type the stored index expects, since the index alone decides the cast.
 */
package com.bralenor.dompiecraftdsm.components.rewardsPointsColumn;

import androidx.compose.ui.semantics.c0;

import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.RewardsPointsTallyDefaults;
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.nonProfiled.NonProfiledRewardsPointsTallyDefaults;
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.nonProfiled.NonProfiledRewardsPointsTallyKt;
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.profiled.ProfiledRewardsPointsTallyDefaults;
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.profiled.ProfiledRewardsPointsTallyKt;
import com.bralenor.dompiecraftdsm.components.sam.SAMComponentKt;
import com.bralenor.dompiecraftdsm.components.savedAddresses.SavedAddressesKt;
import com.bralenor.dompiecraftdsm.components.savingsBanner.SavingsBannerKt;
import com.bralenor.dompiecraftdsm.components.searchTextField.SearchTextFieldKt;
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetKt;
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlData;
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlKt;

import kotlin.jvm.functions.Function1;

// Applies one of several single-argument component lambdas, picked by index.
public final class RewardsPointsColumnMapper implements Function1 {
    /**
     * Fixed at construction and read on each invoke to pick both the cast and the target function.
     */
    public final int index;

    public RewardsPointsColumnMapper(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A wrong argument type throws ClassCastException at the cast, while a null argument
        // passes every cast and reaches the target as null.
        switch (this.index) {
            case 0:
                // Indexes 0 through 6 all feed the same semantics object type to
                // RewardsPointsColumnKt functions.
                return RewardsPointsColumnKt.applyColumnSemantics((c0) obj);
            case 1:
                return RewardsPointsColumnKt.applyRowSemantics((c0) obj);
            case 2:
                return RewardsPointsColumnKt.applyTextSemantics((c0) obj);
            case 3:
                return RewardsPointsColumnKt.applyValueSemantics((c0) obj);
            case 4:
                return RewardsPointsColumnKt.applyItemSemantics((c0) obj);
            case 5:
                return RewardsPointsColumnKt.applyGroupSemantics((c0) obj);
            case 6:
                return RewardsPointsColumnKt.applyContentSemantics((c0) obj);
            case 7:
                // Cases 7, 8 and 13 expect a String rather than a semantics object.
                return RewardsPointsTallyDefaults.onTextAction((String) obj);
            case 8:
                return NonProfiledRewardsPointsTallyDefaults.iconClickAction((String) obj);
            case 9:
                return NonProfiledRewardsPointsTallyKt.invokeHeaderSemantics((c0) obj);
            case 10:
                return NonProfiledRewardsPointsTallyKt.invokeHeaderIconSemantics((c0) obj);
            case 11:
                // This is the only branch using androidx.compose.ui.graphics.c0. It is written in
                // full because the simple name c0 is already imported from the semantics package,
                // and casting a semantics c0 here would throw ClassCastException.
                return NonProfiledRewardsPointsTallyKt.invokeOrLabelGraphicsLayer((androidx.compose.ui.graphics.c0) obj);
            case 12:
                return NonProfiledRewardsPointsTallyKt.invokeCtaGroupSemantics((c0) obj);
            case 13:
                return ProfiledRewardsPointsTallyDefaults.onCartClickDefault((String) obj);
            case 14:
                return ProfiledRewardsPointsTallyKt.applyHeaderSemantics((c0) obj);
            case 15:
                return ProfiledRewardsPointsTallyKt.applyPointsSemantics((c0) obj);
            case 16:
                return ProfiledRewardsPointsTallyKt.applyProgressSemantics((c0) obj);
            case 17:
                return ProfiledRewardsPointsTallyKt.applyCtaSemantics((c0) obj);
            case 18:
                return ProfiledRewardsPointsTallyKt.applyLabelSemantics((c0) obj);
            case 19:
                return SAMComponentKt.applyTrailingSemantics((c0) obj);
            case 20:
                return SAMComponentKt.applyLeadingSemantics((c0) obj);
            case 21:
                return SAMComponentKt.applySamSemantics((c0) obj);
            case 22:
                // Expects a boxed Integer. The cast keeps it as an object, so a null is passed on
                // rather than unboxed here.
                return SavedAddressesKt.mapAddressIndex((Integer) obj);
            case 23:
                return SavingsBannerKt.emptySemantics((c0) obj);
            case 24:
                return SavingsBannerKt.mergeSemanticsDescendants((c0) obj);
            case 25:
                return SearchTextFieldKt.applySearchFieldSemantics((c0) obj);
            case 26:
                return SearchViewBottomSheetKt.applySheetSemantics((c0) obj);
            case 27:
                return SearchViewBottomSheetKt.applySheetContentSemantics((c0) obj);
            case 28:
                // Expects SegmentedControlData; this is the only branch taking a component data
                // type.
                return SegmentedControlKt.ignoreSegmentData((SegmentedControlData) obj);
            default:
                // Index 29 and every value not listed above fall through to here, so an
                // out-of-range index casts its argument to the semantics c0.
                return SegmentedControlKt.applySemantics((c0) obj);
        }
    }
}
