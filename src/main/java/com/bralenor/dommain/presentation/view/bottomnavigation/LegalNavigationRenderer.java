/*
 * Acts as the four-argument content lambda for two destinations. One is an external deal details
 * screen built by DOMBottomNavigationKt. The other is web view content rendered by
 * LegalAndDisclosureNavigationKt. As in the cart renderer, the constructors reuse the same Object
 * fields for unrelated values, and the selector they set tells invoke how to cast each field back.
 * The four invoke arguments are appended after the stored values, and the Integer is unboxed
 * first.
 */
package com.bralenor.dommain.presentation.view.bottomnavigation;

import androidx.compose.animation.q;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;
import androidx.navigation.b0;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel;
import com.bralenor.domdeals.domain.releaseFlag.DealsCompletionNavigateToCartUseCase;
import com.bralenor.domsettings.presentation.navigation.LegalAndDisclosureNavigationKt;
import com.bralenor.domsettings.presentation.viewModel.LegalAndDisclosureViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

// Shared composable destination content; the constructor used decides which screen is built.
public final class LegalNavigationRenderer implements Function4 {

    /**
     * Only 0 or 1 can be set, one value per constructor, so invoke's casts always match what was
     * stored.
     */
    public final int selector;
    /**
     * Holds the DealsCompletionNavigateToCartUseCase for selector 0 and the onBack Function0 for
     * selector 1.
     */
    public final Object primaryDependency;
    public final FullScreenDelegate fullScreenDelegate;
    /**
     * Holds the WaterfallUpsellViewModel for selector 0 but the onAction Function1 for selector 1.
     */
    public final Object viewModel;
    /**
     * Holds the b0 controller for selector 0 but the LegalAndDisclosureViewModel for selector 1.
     */
    public final Object navController;
    public final boolean flag;
    /**
     * Holds the b1 deal state for selector 0 and the content Function2 for selector 1.
     */
    public final Object state;

    public LegalNavigationRenderer(DealsCompletionNavigateToCartUseCase dealsCompletionNavigateToCartUseCase, FullScreenDelegate fullScreenDelegate, WaterfallUpsellViewModel waterfallUpsellViewModel, b0 navController, boolean flag, b1 state) {
        this.selector = 0;
        this.primaryDependency = dealsCompletionNavigateToCartUseCase;
        this.fullScreenDelegate = fullScreenDelegate;
        this.viewModel = waterfallUpsellViewModel;
        this.navController = navController;
        this.flag = flag;
        this.state = state;
    }

    /**
     * Starting with the boolean tells this overload apart from the first one. Its callbacks and
     * content go into fields named for the other screen.
     */
    public LegalNavigationRenderer(boolean flag, FullScreenDelegate fullScreenDelegate, Function0 onBack, Function1 onAction, LegalAndDisclosureViewModel legalAndDisclosureViewModel, Function2 content) {
        this.selector = 1;
        this.flag = flag;
        this.fullScreenDelegate = fullScreenDelegate;
        this.primaryDependency = onBack;
        this.viewModel = onAction;
        this.navController = legalAndDisclosureViewModel;
        this.state = content;
    }

    @Override
    public final Object invoke(Object firstArgument, Object secondArgument, Object thirdArgument, Object fourthArgument) {
        switch (selector) {
            case 0:
                DealsCompletionNavigateToCartUseCase dealsCompletionNavigateToCartUseCase = (DealsCompletionNavigateToCartUseCase) primaryDependency;
                WaterfallUpsellViewModel waterfallUpsellViewModel = (WaterfallUpsellViewModel) viewModel;
                b0 controller = (b0) navController;
                b1 dealState = (b1) state;
                // A null fourth argument throws NullPointerException on intValue before the screen
                // is built.
                return DOMBottomNavigationKt.buildExternalDealDetailsScreen(dealsCompletionNavigateToCartUseCase, fullScreenDelegate, waterfallUpsellViewModel, controller, flag, dealState, (q) firstArgument, (androidx.navigation.l) secondArgument, (Composer) thirdArgument, ((Integer) fourthArgument).intValue());
            default:
                // Reached only for selector 1. Each cast restores the type this constructor stored
                // in that field.
                Function0 onBack = (Function0) primaryDependency;
                Function1 onAction = (Function1) viewModel;
                LegalAndDisclosureViewModel legalAndDisclosureViewModel = (LegalAndDisclosureViewModel) navController;
                Function2 content = (Function2) state;
                return LegalAndDisclosureNavigationKt.renderWebViewContent(flag, fullScreenDelegate, onBack, onAction, legalAndDisclosureViewModel, content, (q) firstArgument, (androidx.navigation.l) secondArgument, (Composer) thirdArgument, ((Integer) fourthArgument).intValue());
        }
    }

}
