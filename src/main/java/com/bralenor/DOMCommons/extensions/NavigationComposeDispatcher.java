/*
 * Packs four composable calls into one Function2. Its invoke takes an androidx.compose.runtime.p
 * and an Integer and appends them, after the captured values, to the function that caseIndex
 * selects. Each constructor stores its arguments in the shared slot fields, and each branch reads
 * those slots back in the order its constructor received them. A branch therefore works only with
 * an instance built by its matching constructor. The two int values travel unchanged in fixed
 * positions in every branch.
 */
package com.bralenor.domcommons.extensions;

import androidx.compose.ui.s;
import androidx.lifecycle.z;
import androidx.navigation.b0;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState;
import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseViewModel;
import com.bralenor.domlocationsdk.presentation.view.domDynamicMapView.DomDynamicMapViewActions;
import com.bralenor.domlocationsdk.presentation.view.domDynamicMapView.DomDynamicMapViewKt;
import com.bralenor.domlocationsdk.presentation.view.domDynamicMapView.DomDynamicMapViewState;
import com.bralenor.dommain.presentation.view.fullscreennavigation.DOMFullScreenNavHostActions;
import com.bralenor.dommain.presentation.view.fullscreennavigation.DOMFullScreenNavHostKt;
import com.bralenor.domtracker.navigation.TrackerNavigationKt;
import com.bralenor.domtracker.presentation.viewModel.TrackerPageViewModel;
import com.bralenor.domtracker.presentation.viewModel.TrackerViewModel;
import com.google.maps.android.compose.i;

import kotlin.e;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.a;
import kotlin.m;

public final class NavigationComposeDispatcher implements Function2 {
    public final int caseIndex;
    /**
     * The slots are untyped and what each one holds depends on caseIndex. For example, fifthArg
     * holds content in case 1 but onPageRendered in case 3.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final int changedBits;
    public final Object sixthArg;
    public final Object seventhArg;
    public final int defaultBits;

    /**
     * Fixes caseIndex to 1. The arguments go into firstArg through seventhArg around the two ints,
     * in the same order branch 1 passes them to invokeDynamicMapContent.
     */
    public NavigationComposeDispatcher(s modifier, DomDynamicMapViewState state, DomDynamicMapViewActions actions, i cameraPositionState, m content, int i, Function1 onMapReady, a onZoomChanged, int i2) {
        this.caseIndex = 1;
        this.firstArg = modifier;
        this.secondArg = state;
        this.thirdArg = actions;
        this.fourthArg = cameraPositionState;
        this.fifthArg = content;
        this.changedBits = i;
        this.sixthArg = onMapReady;
        this.seventhArg = onZoomChanged;
        this.defaultBits = i2;
    }

    /**
     * The only constructor that takes caseIndex from an argument, its last one. It stores its
     * first object in seventhArg, which branches 0 and 2 pass first, and shifts the remaining
     * objects into firstArg through sixthArg.
     */
    public NavigationComposeDispatcher(Object obj, Object obj2, Object obj3, e eVar, e eVar2, Object obj4, Object obj5, int i, int i2, int i3) {
        this.caseIndex = i3;
        this.seventhArg = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
        this.thirdArg = eVar;
        this.fourthArg = eVar2;
        this.fifthArg = obj4;
        this.sixthArg = obj5;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    /**
     * Fixes caseIndex to 3, but stores content in seventhArg and onPageRendered in fifthArg. The
     * default branch reads them back so that renderTrackerNavigationContent receives content
     * before onPageRendered.
     */
    public NavigationComposeDispatcher(TrackerViewModel viewModel, TrackerPageViewModel pageViewModel, TermsOfUseViewModel termsOfUseViewModel, b0 navMetadataProvider, a content, Function1 onPageRendered, FullScreenDelegate fullScreenDelegate, int i, int i2) {
        this.caseIndex = 3;
        this.firstArg = viewModel;
        this.secondArg = pageViewModel;
        this.thirdArg = termsOfUseViewModel;
        this.fourthArg = navMetadataProvider;
        this.seventhArg = content;
        this.fifthArg = onPageRendered;
        this.sixthArg = fullScreenDelegate;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts obj and obj2 before delegating and returns the target's result. If a
        // branch casts a slot to a type other than the one its constructor stored there, it throws
        // ClassCastException. Any change to a constructor's slot assignments needs the same change
        // in its branch.
        switch (this.caseIndex) {
            case 0:
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) obj;
                return ComposeExtKt.disposableEffectWithLifecycleUpdate((a) this.seventhArg, (a) this.firstArg, (a) this.secondArg, (a) this.thirdArg, (a) this.fourthArg, (a) this.fifthArg, (z) this.sixthArg, this.changedBits, this.defaultBits, composer, (Integer) obj2);
            case 1:
                androidx.compose.runtime.p composer2 = (androidx.compose.runtime.p) obj;
                return DomDynamicMapViewKt.invokeDynamicMapContent((s) this.firstArg, (DomDynamicMapViewState) this.secondArg, (DomDynamicMapViewActions) this.thirdArg, (i) this.fourthArg, (m) this.fifthArg, this.changedBits, (Function1) this.sixthArg, (a) this.seventhArg, this.defaultBits, composer2, (Integer) obj2);
            case 2:
                androidx.compose.runtime.p composer3 = (androidx.compose.runtime.p) obj;
                return DOMFullScreenNavHostKt.renderFullScreenNavHost((androidx.navigation.p) this.seventhArg, (b0) this.firstArg, (FullScreenState) this.secondArg, (Function2) this.thirdArg, (Function1) this.fourthArg, (DOMFullScreenNavHostActions) this.fifthArg, (Function1) this.sixthArg, this.changedBits, this.defaultBits, composer3, (Integer) obj2);
            // Reached for caseIndex 3, and for any value outside 0 to 2 given to the general
            // constructor.
            default:
                androidx.compose.runtime.p composer4 = (androidx.compose.runtime.p) obj;
                return TrackerNavigationKt.renderTrackerNavigationContent((TrackerViewModel) this.firstArg, (TrackerPageViewModel) this.secondArg, (TermsOfUseViewModel) this.thirdArg, (b0) this.fourthArg, (a) this.seventhArg, (Function1) this.fifthArg, (FullScreenDelegate) this.sixthArg, this.changedBits, this.defaultBits, composer4, (Integer) obj2);
        }
    }
}
