/*
 * Bundles a navController, a navigation callback, a FullScreenDelegate and a b1 state, so that one
 * of ten ProfileNavigationKt close actions can run later without arguments. Every branch passes
 * the same four references in the same order, so the selector alone decides which function runs: 0
 * to 8 name specific targets, and any other value falls to closeAndCancel. The fields are final
 * and set once, so instances built over the same state and delegate all pass those same objects
 * on.
 */
package com.bralenor.domprofile.presentation.navigation;

import androidx.compose.runtime.b1;
import androidx.navigation.b0;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import kotlin.jvm.functions.Function0;

public final class NoArgNavigationThunk implements Function0 {
    public final int selector;
    public final b0 navController;
    public final Function0 onNavigate;
    public final FullScreenDelegate fullScreenDelegate;
    public final b1 state;

    /**
     * The selector comes last. For example, a selector of 4 makes invoke call closeAndExit, while
     * 9 or 42 both reach closeAndCancel.
     */
    public NoArgNavigationThunk(b0 navController, Function0 onNavigate, FullScreenDelegate fullScreenDelegate, b1 state, int i) {
        this.selector = i;
        this.navController = navController;
        this.onNavigate = onNavigate;
        this.fullScreenDelegate = fullScreenDelegate;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Whatever the chosen target returns is passed back unchanged as this thunk's result.
        switch (this.selector) {
            case 0:
                return ProfileNavigationKt.closeAndReset(this.navController, this.onNavigate, this.fullScreenDelegate, this.state);
            case 1:
                return ProfileNavigationKt.closeAndNotify(this.navController, this.onNavigate, this.fullScreenDelegate, this.state);
            case 2:
                return ProfileNavigationKt.closeAndPop(this.navController, this.onNavigate, this.fullScreenDelegate, this.state);
            case 3:
                return ProfileNavigationKt.closeAndRestore(this.navController, this.onNavigate, this.fullScreenDelegate, this.state);
            case 4:
                return ProfileNavigationKt.closeAndExit(this.navController, this.onNavigate, this.fullScreenDelegate, this.state);
            case 5:
                return ProfileNavigationKt.closeAndReturn(this.navController, this.onNavigate, this.fullScreenDelegate, this.state);
            case 6:
                return ProfileNavigationKt.closeAndHide(this.navController, this.onNavigate, this.fullScreenDelegate, this.state);
            case 7:
                return ProfileNavigationKt.closeAndClear(this.navController, this.onNavigate, this.fullScreenDelegate, this.state);
            case 8:
                return ProfileNavigationKt.closeAndFinish(this.navController, this.onNavigate, this.fullScreenDelegate, this.state);
            default:
                return ProfileNavigationKt.closeAndCancel(this.navController, this.onNavigate, this.fullScreenDelegate, this.state);
        }
    }
}
