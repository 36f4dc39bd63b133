/*
 * Provides a four-argument content function that forwards seven captured values, followed by the
 * four received arguments, to signInScreenContent for selector 0 or to signInSheetContent
 * otherwise. The captured values always go first in the same order (navController, onBack,
 * fullScreenDelegate, onNavigate, viewModel, onSignIn, state), so both targets receive an
 * identical argument list.
 */
package com.bralenor.domprofile.presentation.navigation;

import androidx.compose.animation.q;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.b0;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class SignInContentRenderer implements Function4 {
    public final int selector;
    public final b0 navController;
    public final Function0 onBack;
    public final FullScreenDelegate fullScreenDelegate;
    public final Function1 onNavigate;
    public final SignInViewModel viewModel;
    public final Function1 onSignIn;
    public final b1 state;

    /**
     * The selector is the last parameter; 0 picks the screen variant, and any other value, such as
     * 1 or 7, picks the sheet variant.
     */
    public SignInContentRenderer(b0 b0Var, Function0 aVar, FullScreenDelegate fullScreenDelegate, Function1 oneArgFunction, SignInViewModel signInViewModel, Function1 oneArgFunction2, b1 snapshotState, int i) {
        this.selector = i;
        this.navController = b0Var;
        this.onBack = aVar;
        this.fullScreenDelegate = fullScreenDelegate;
        this.onNavigate = oneArgFunction;
        this.viewModel = signInViewModel;
        this.onSignIn = oneArgFunction2;
        this.state = snapshotState;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // All four arguments are cast, and the last one unboxed, before a branch is chosen. The
        // expected order is q, NavBackStackEntry, Composer, Integer, and a null Integer throws
        // NullPointerException.
        int i = this.selector;
        q qVar = (q) obj;
        NavBackStackEntry lVar = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        int intValue = ((Integer) obj4).intValue();
        switch (i) {
            case 0:
                return ProfileNavigationKt.signInScreenContent(this.navController, this.onBack, this.fullScreenDelegate, this.onNavigate, this.viewModel, this.onSignIn, this.state, qVar, lVar, composer, intValue);
            default:
                return ProfileNavigationKt.signInSheetContent(this.navController, this.onBack, this.fullScreenDelegate, this.onNavigate, this.viewModel, this.onSignIn, this.state, qVar, lVar, composer, intValue);
        }
    }
}
