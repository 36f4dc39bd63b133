/*
 * Wraps one of four composable content calls as a two-argument callback that receives a Composer
 * and an Integer. The constructors capture up to seven objects in untyped fields. invoke casts
 * them back to the types the chosen target expects, unboxes the Integer and forwards everything in
 * a fixed order. Because the fields are plain Object, a mismatch between what a constructor stored
 * and what an index case casts only shows up as a ClassCastException when invoke runs.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.x2;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState;
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel;
import com.bralenor.dommain.presentation.view.fullscreennavigation.DOMFullScreenNavHostActions;
import com.bralenor.dommain.presentation.view.fullscreennavigation.DOMFullScreenNavHostKt;
import com.bralenor.domproduct.domain.usecase.releaseFlag.PDPV2ToggleFeatureFlagUseCase;
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreViewState;
import com.bralenor.domservicemethod.domain.usecase.featureflag.TypeaheadExperimentUseCase;
import com.bralenor.domservicemethod.presentation.viewModel.SearchCarryoutStoreViewModel;
import com.bralenor.domservicemethod.view.searchcarryoutstore.SearchCarryoutStoreViewKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable content callback; the index selects which screen is rendered.
public final class ScreenContentRenderer implements Function2 {
    /**
     * Field names do not line up with argument positions. Each branch of invoke reads the fields
     * in its own order, so what a field holds depends on the index.
     */
    public final Object fifth;
    public final int index;
    public final Object fourth;
    public final Object first;
    public final Object second;
    public final Object sixth;
    public final Object stateHandle;
    public final Object third;

    /**
     * Fixes index 3, so invoke takes the default branch. Here third holds the view model and
     * stateHandle holds the first b1, matching the order in which renderFindStoreAnimated reads
     * them.
     */
    public ScreenContentRenderer(SearchCarryoutStoreViewState first, x2 second, b1 stateHandle, SearchCarryoutStoreViewModel third, b1 fourth, b1 fifth, b1 sixth) {
        this.index = 3;
        this.first = first;
        this.second = second;
        this.stateHandle = stateHandle;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * General form, used for indices 1 and 2. The caller must order the arguments to suit the
     * casts in the matching branch. For index 2, for example, first must be a
     * PDPV2ToggleFeatureFlagUseCase and second a FullScreenState.
     */
    public ScreenContentRenderer(Object first, Object second, Object third, Object fourth, Object fifth, Object stateHandle, Object sixth, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.stateHandle = stateHandle;
        this.sixth = sixth;
    }

    /**
     * Fixes index 0. The drawer state goes into fifth and the second string into fourth, and case
     * 0 passes them back as third, fifth, fourth, keeping the parameter order.
     */
    public ScreenContentRenderer(kotlinx.coroutines.c0 first, View second, String third, AnimatedDrawerState fifth, String fourth, b1 stateHandle,
            androidx.compose.ui.focus.v sixth) {
        this.index = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
        this.stateHandle = stateHandle;
        this.sixth = sixth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be the Composer and obj2 a non-null Integer, since a null obj2 throws when it
        // is unboxed.
        switch (this.index) {
            case 0:
                return DebugDrawerKt.openIconButtonContent((kotlinx.coroutines.c0) this.first, (View) this.second, (String) this.third, (AnimatedDrawerState) this.fifth, (String) this.fourth, (b1) this.stateHandle, (androidx.compose.ui.focus.v) this.sixth, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return DOMFullScreenNavHostKt.serviceMethodNavHostContent((FullScreenState) this.first, (androidx.navigation.z) this.second, (Function1) this.third, (Function1) this.fourth, (DOMFullScreenNavHostActions) this.fifth, (FullScreenDelegate) this.stateHandle, (TypeaheadExperimentUseCase) this.sixth, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return DOMFullScreenNavHostKt.productNavHostContent((PDPV2ToggleFeatureFlagUseCase) this.first, (FullScreenState) this.second, (FullScreenDelegate) this.third, (WaterfallUpsellViewModel) this.fourth, (Function2) this.fifth, (Function1) this.stateHandle, (DOMFullScreenNavHostActions) this.sixth, (Composer) obj, ((Integer) obj2).intValue());
            // Index 3, and any other value outside 0 to 2, renders the animated carryout store
            // search.
            default:
                return SearchCarryoutStoreViewKt.renderFindStoreAnimated((SearchCarryoutStoreViewState) this.first, (x2) this.second, (b1) this.stateHandle, (SearchCarryoutStoreViewModel) this.third, (b1) this.fourth, (b1) this.fifth, (b1) this.sixth, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
