/*
 * Captures twelve values once and later forwards them, together with the invoke argument, to
 * DOMFullScreenNavHostKt.fullScreenNavGraph, ProfileNavigationKt.profileNavigation or
 * SearchCarryoutStoreViewKt.renderSearchResultsColumn. Each constructor sets classId itself and
 * fills all twelve fields, but each fills them with different types, so what a field holds depends
 * on the constructor used. invoke casts each field back to a concrete type and appends p1 as the
 * last argument.
 */
package com.bralenor.dommain.presentation.view.fullscreennavigation;

import androidx.compose.foundation.lazy.v;
import androidx.compose.runtime.b1;
import androidx.navigation.b0;
import androidx.navigation.z;

import com.bralenor.domcommons.domain.usecase.releaseFlag.CartNavBarFlagUseCase;
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState;
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel;
import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseViewModel;
import com.bralenor.domproduct.domain.usecase.releaseFlag.PDPV2ToggleFeatureFlagUseCase;
import com.bralenor.domprofile.presentation.navigation.ProfileNavigationKt;
import com.bralenor.domprofile.presentation.view.takeoversignin.TakeOverSignInViewModel;
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel;
import com.bralenor.domprofile.presentation.viewModel.SignUpViewModel;
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreViewState;
import com.bralenor.domservicemethod.domain.usecase.featureflag.TypeaheadExperimentUseCase;
import com.bralenor.domservicemethod.view.searchcarryoutstore.SearchCarryoutStoreViewKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavGraphBuilderLambda implements Function1 {
    // Selects which builder invoke() runs; set by the chosen constructor.
    public final int classId;
    /**
     * Field names only loosely match their contents. In the search-results constructor, for
     * instance, navController holds an x2 and viewModel an androidx.activity.result.b, so read
     * each field through the constructor that set it.
     */
    public final Object actionState;
    /**
     * This is the only field with a function type in every constructor, and every branch passes it
     * through without a cast.
     */
    public final Function1 callback;
    public final Object delegateState;
    public final Object flagState;
    public final Object holder;
    public final Object navController;
    public final Object navigationState;
    public final Object scrollState;
    public final Object searchState;
    public final Object textState;
    public final Object viewConfiguration;
    public final Object viewModel;

    /**
     * Sets classId 1, which routes invoke to profileNavigation. The value passed as searchState is
     * declared b1 here but must also be an x2, because invoke casts it to that type.
     */
    public NavGraphBuilderLambda(androidx.navigation.b0 navController, kotlin.jvm.functions.a navigationState,
                          FullScreenDelegate delegateState, Function1 callback,
                          SignInViewModel viewModel, Function1 holder, String textState,
                          b1 flagState, SignUpViewModel viewConfiguration,
                          TermsOfUseViewModel actionState, TakeOverSignInViewModel scrollState,
                          b1 searchState) {
        this.classId = 1;
        this.navController = navController;
        this.navigationState = navigationState;
        this.delegateState = delegateState;
        this.callback = callback;
        this.viewModel = viewModel;
        this.holder = holder;
        this.textState = textState;
        this.flagState = flagState;
        this.viewConfiguration = viewConfiguration;
        this.actionState = actionState;
        this.scrollState = scrollState;
        this.searchState = searchState;
    }

    /**
     * Sets classId 2. invoke then casts its argument to v rather than z, so an instance built here
     * must be called with a different argument type from the other two.
     */
    public NavGraphBuilderLambda(androidx.compose.runtime.x2 navigationState,
                          androidx.activity.result.b viewModel, Function1 callback,
                          b1 delegateState, b1 textState,
                          androidx.compose.runtime.x2 flagState, b1 holder,
                          androidx.compose.ui.platform.g2 viewConfiguration,
                          b1 actionState, b1 scrollState,
                          SearchCarryoutStoreViewState searchState,
                          androidx.compose.runtime.x2 navController) {
        this.classId = 2;
        this.navigationState = navigationState;
        this.viewModel = viewModel;
        this.callback = callback;
        this.delegateState = delegateState;
        this.textState = textState;
        this.flagState = flagState;
        this.holder = holder;
        this.viewConfiguration = viewConfiguration;
        this.actionState = actionState;
        this.scrollState = scrollState;
        this.searchState = searchState;
        this.navController = navController;
    }

    /**
     * Sets classId 0. Here flagState carries a Function2 and scrollState an androidx.navigation.p,
     * and both are restored by cast in the first branch of invoke.
     */
    public NavGraphBuilderLambda(FullScreenState navigationState,
                          PDPV2ToggleFeatureFlagUseCase viewModel,
                          FullScreenDelegate delegateState, WaterfallUpsellViewModel textState,
                          Function2 flagState, Function1 callback,
                          DOMFullScreenNavHostActions viewConfiguration,
                          CartNavBarFlagUseCase actionState, androidx.navigation.p scrollState,
                          Function1 holder, TypeaheadExperimentUseCase searchState,
                          androidx.navigation.b0 navController) {
        this.classId = 0;
        this.navigationState = navigationState;
        this.viewModel = viewModel;
        this.delegateState = delegateState;
        this.textState = textState;
        this.flagState = flagState;
        this.callback = callback;
        this.viewConfiguration = viewConfiguration;
        this.actionState = actionState;
        this.scrollState = scrollState;
        this.holder = holder;
        this.searchState = searchState;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // In every branch the fields go out in the same order as the matching constructor's
        // parameters, followed by p1. For classId 0 and 2, every field cast matches the stored
        // type, so only a wrongly typed p1 can throw. Adding a parameter means updating the
        // constructor, the field and the call together.
        switch (this.classId) {
            case 0: {
                z backStackEntry = (z) p1;
                return DOMFullScreenNavHostKt.fullScreenNavGraph((FullScreenState) this.navigationState, (PDPV2ToggleFeatureFlagUseCase) this.viewModel, (FullScreenDelegate) this.delegateState, (WaterfallUpsellViewModel) this.textState, (Function2) this.flagState, this.callback, (DOMFullScreenNavHostActions) this.viewConfiguration, (CartNavBarFlagUseCase) this.actionState, (androidx.navigation.p) this.scrollState, (Function1) this.holder, (TypeaheadExperimentUseCase) this.searchState, (b0) this.navController, backStackEntry);
            }
            case 1:
                z backStackEntry = (z) p1;
                return ProfileNavigationKt.profileNavigation((b0) this.navController, (kotlin.jvm.functions.a) this.navigationState, (FullScreenDelegate) this.delegateState, this.callback, (SignInViewModel) this.viewModel, (Function1) this.holder, (String) this.textState, (b1) this.flagState, (SignUpViewModel) this.viewConfiguration, (TermsOfUseViewModel) this.actionState, (TakeOverSignInViewModel) this.scrollState, (androidx.compose.runtime.x2) this.searchState, backStackEntry);
            // classId is final and only the constructors set it, so this branch is reached only by
            // instances built with the SearchCarryoutStoreViewState constructor.
            default:
                v lazyScope = (v) p1;
                return SearchCarryoutStoreViewKt.renderSearchResultsColumn((androidx.compose.runtime.x2) this.navigationState, (androidx.activity.result.b) this.viewModel, this.callback, (b1) this.delegateState, (b1) this.textState, (androidx.compose.runtime.x2) this.flagState, (b1) this.holder, (androidx.compose.ui.platform.g2) this.viewConfiguration, (b1) this.actionState, (b1) this.scrollState, (SearchCarryoutStoreViewState) this.searchState, (androidx.compose.runtime.x2) this.navController, lazyScope);
        }
    }
}
