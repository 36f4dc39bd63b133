/*
 * A four-argument function object that routes, by the tag in setStartDestination, to one of nine
 * builders across cart, debug drawer, full-screen navigation, product builder, profile and order
 * tray code. Two Object fields carry the captured values, whose real types depend on the tag.
 * invoke casts them back before appending the call-time arguments. Most tags read those arguments
 * as q, androidx.navigation.l, p and Integer. Tag 3 reads a String, a List, a p and an Integer,
 * and tag 4 reads four Strings.
 */
package com.bralenor.dommain.presentation.view.cart;

import androidx.compose.animation.q;
import androidx.compose.runtime.p;
import androidx.navigation.b0;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenState;
import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseViewModel;
import com.bralenor.dommain.presentation.view.debugDrawer.DebugDrawerNavigationKt;
import com.bralenor.dommain.presentation.view.fullscreennavigation.DOMFullScreenNavHostKt;
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions;
import com.bralenor.domproduct.presentation.data.builder.BuilderViewModels;
import com.bralenor.domproduct.presentation.data.builder.BuilderViewState;
import com.bralenor.domproduct.presentation.view.BuilderViewKt;
import com.bralenor.domproduct.productBuilder.presentation.components.addMoreToppingsBottomSheet.AddMoreToppingsBottomSheetKt;
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderOptions;
import com.bralenor.domprofile.presentation.navigation.ProfileNavigationKt;
import com.bralenor.domprofile.presentation.viewModel.VerifyAccountViewModel;
import com.bralenor.domtracker.presentation.components.redesign.tray.OrderTrayNavigationKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.action.TrayNavigationAction;
import com.bralenor.domtracker.presentation.components.redesign.tray.state.TrayNavigationState;
import com.bralenor.domtracker.presentation.viewModel.TrackerTrayViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class CartScreenFunction4 implements Function4 {
    // Selects which lambda body invoke runs
    public final int setStartDestination;
    public final Object onNavigateBack;
    public final Object isDebugEnabled;

    /**
     * The generic constructor stores its first Object in isDebugEnabled and its second in
     * onNavigateBack. The caller must supply types that fit the tag's casts, or invoke throws
     * ClassCastException.
     */
    public CartScreenFunction4(int i, Object obj, Object obj2) {
        this.setStartDestination = i;
        this.isDebugEnabled = obj;
        this.onNavigateBack = obj2;
    }

    /**
     * Fixes tag 1 for featureFlagsScreen. Unlike the generic constructor, it takes the
     * onNavigateBack value first.
     */
    public CartScreenFunction4(Function0 onNavigateBack, b0 isDebugEnabled) {
        this.setStartDestination = 1;
        this.onNavigateBack = onNavigateBack;
        this.isDebugEnabled = isDebugEnabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Tags outside 0 to 7 fall to renderHelpTray.
        switch (this.setStartDestination) {
            case 0:
                return CartNavigationKt.sendResetPasswordDestination((b0) this.isDebugEnabled, (VerifyAccountViewModel) this.onNavigateBack, (q) obj, (androidx.navigation.l) obj2, (p) obj3, ((Integer) obj4).intValue());
            case 1:
                return DebugDrawerNavigationKt.featureFlagsScreen((Function0) this.onNavigateBack, (b0) this.isDebugEnabled, (q) obj, (androidx.navigation.l) obj2, (p) obj3, ((Integer) obj4).intValue());
            case 2:
                // kotlin.jvm.functions.p is written in full because the imported p is
                // androidx.compose.runtime.p.
                return DOMFullScreenNavHostKt.fullScreenDestinationContent((FullScreenState) this.isDebugEnabled, (kotlin.jvm.functions.p) this.onNavigateBack, (q) obj, (androidx.navigation.l) obj2, (p) obj3, ((Integer) obj4).intValue());
            case 3:
                return BuilderViewKt.renderAddMoreToppings((BuilderViewModels) this.isDebugEnabled, (BuilderViewState) this.onNavigateBack, (String) obj, (List) obj2, (p) obj3, ((Integer) obj4).intValue());
            case 4:
                // The only branch without Integer unboxing; the four arguments must each be a
                // String or null.
                return AddMoreToppingsBottomSheetKt.onOptionSelectedChanged((Function1) this.isDebugEnabled, (ProductBuilderOptions) this.onNavigateBack, (String) obj, (String) obj2, (String) obj3, (String) obj4);
            case 5:
                return ProfileNavigationKt.termsOfUseDestination((b0) this.isDebugEnabled, (TermsOfUseViewModel) this.onNavigateBack, (q) obj, (androidx.navigation.l) obj2, (p) obj3, ((Integer) obj4).intValue());
            case 6:
                // Field roles shift by tag. For 6, isDebugEnabled is the view model and
                // onNavigateBack the state. For 7 and default, isDebugEnabled is the
                // TrayNavigationState.
                return OrderTrayNavigationKt.renderUpdatesTray((TrackerTrayViewModel) this.isDebugEnabled, (TrayNavigationState) this.onNavigateBack, (q) obj, (androidx.navigation.l) obj2, (p) obj3, ((Integer) obj4).intValue());
            case 7:
                return OrderTrayNavigationKt.renderYourStoreTray((TrayNavigationState) this.isDebugEnabled, (TrackerThemeOptions) this.onNavigateBack, (q) obj, (androidx.navigation.l) obj2, (p) obj3, ((Integer) obj4).intValue());
            default:
                return OrderTrayNavigationKt.renderHelpTray((TrayNavigationState) this.isDebugEnabled, (TrayNavigationAction) this.onNavigateBack, (q) obj, (androidx.navigation.l) obj2, (p) obj3, ((Integer) obj4).intValue());
        }
    }
}
