/*
 * Packs up to four captured objects and one boolean so that one Function3 class can stand in for
 * four different content lambdas from the home, builder, category and tracker screens. invoke
 * receives a receiver scope, a Composer and an int, and the kind picks which Kt function these go
 * to and which types the captured fields are cast back to. The fields are typed Object, so each
 * constructor must store values in the slots its matching case reads; a mismatch shows up only as
 * a ClassCastException at invoke time.
 */
package com.bralenor.domhomepage.presentation.view;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.y1;
import androidx.compose.foundation.lazy.b;
import androidx.compose.foundation.lazy.grid.j;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.s0;

import com.bralenor.domhomepage.presentation.viewModel.states.HomeBackgroundState;
import com.bralenor.domhomepage.presentation.viewModel.states.HomeCardState;
import com.bralenor.domhomepage.presentation.viewModel.states.HomeHeaderState;
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions;
import com.bralenor.domproduct.presentation.sections.builder.sides.BuilderSidesSectionKt;
import com.bralenor.domproduct.presentation.sections.category.CategoryFeaturedDealItemSectionKt;
import com.bralenor.domproduct.presentation.states.builder.BuilderSidesState;
import com.bralenor.domproduct.presentation.states.category.CategoryFeaturedDealState;
import com.bralenor.domtracker.presentation.TrackerActionState;
import com.bralenor.domtracker.presentation.components.redesign.tracker.tileViews.CarsideDeliveryButtonsKt;
import com.bralenor.domtracker.presentation.state.LoadingState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SectionComposable implements Function3 {
    // selects which lambda body this instance runs
    public final int kind;
    /**
     * Generic slots whose meaning depends on kind; for example, first holds a HomeBackgroundState
     * for kind 0 but TrackerThemeOptions for the default kind.
     */
    public final Object first;
    /**
     * Forwarded to every body, but in a different argument position per target: fifth for kinds 0
     * and 2, second for kind 1 and the default kind.
     */
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The only constructor that can produce kind 1 or the default kind. The four objects map in
     * order to first through fourth, and the boolean comes last even though it is declared between
     * first and second.
     */
    public SectionComposable(int i, Object obj, Object obj2, Object obj3, Object obj4, boolean z) {
        this.kind = i;
        this.first = obj;
        this.flag = z;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * Fixes kind 0 and stores the home states in parameter order in first through fourth, matching
     * the casts in case 0.
     */
    public SectionComposable(HomeBackgroundState homeBackgroundState, HomeHeaderState homeHeaderState, Function1 function1, HomeCardState homeCardState, boolean z) {
        this.kind = 0;
        this.first = homeBackgroundState;
        this.second = homeHeaderState;
        this.third = function1;
        this.fourth = homeCardState;
        this.flag = z;
    }

    /**
     * Fixes kind 2 but stores values out of parameter order: the Function1 goes to third and the
     * first Function0 goes to second. Case 2 reads them back the same way and passes function1
     * ahead of function0.
     */
    public SectionComposable(CategoryFeaturedDealState categoryFeaturedDealState, Function1 function1, Function0 function0, Function0 function02, boolean z) {
        this.kind = 2;
        this.first = categoryFeaturedDealState;
        this.third = function1;
        this.second = function0;
        this.fourth = function02;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                HomeBackgroundState homeBackgroundState = (HomeBackgroundState) this.first;
                HomeHeaderState homeHeaderState = (HomeHeaderState) this.second;
                Function1 function1 = (Function1) this.third;
                HomeCardState homeCardState = (HomeCardState) this.fourth;
                // The receiver type differs per case (y1, b, j, j0), so a caller must pass the
                // scope that matches this instance's kind.
                y1 receiver = (y1) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                return HomeViewKt.homeContent(homeBackgroundState, homeHeaderState, function1, homeCardState, this.flag, receiver, composer, iIntValue);
            }
            case 1: {
                BuilderSidesState builderSidesState = (BuilderSidesState) this.first;
                Function2 function2 = (Function2) this.second;
                Function2 function22 = (Function2) this.third;
                Function3 function3 = (Function3) this.fourth;
                b receiver = (b) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                return BuilderSidesSectionKt.invokeSidesIsEmptyItem(builderSidesState, this.flag, function2, function22, function3, receiver, composer, iIntValue);
            }
            case 2: {
                CategoryFeaturedDealState categoryFeaturedDealState = (CategoryFeaturedDealState) this.first;
                Function1 function1 = (Function1) this.third;
                Function0 function0 = (Function0) this.second;
                Function0 function02 = (Function0) this.fourth;
                j receiver = (j) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                return CategoryFeaturedDealItemSectionKt.invokeCategoryFeaturedDealItem(categoryFeaturedDealState, function1, function0, function02, this.flag, receiver, composer, iIntValue);
            }
            default: {
                TrackerThemeOptions trackerThemeOptions = (TrackerThemeOptions) this.first;
                LoadingState loadingState = (LoadingState) this.second;
                s0 textStyle = (s0) this.third;
                TrackerActionState trackerActionState = (TrackerActionState) this.fourth;
                j0 receiver = (j0) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                return CarsideDeliveryButtonsKt.imHereContent(trackerThemeOptions, this.flag, loadingState, textStyle, trackerActionState, receiver, composer, iIntValue);
            }
        }
    }
}
