/*
 * Groups thirty composable and callback bodies from several packages behind one Function3 class
 * that captures nothing but kind. invoke casts its three untyped arguments to whatever the chosen
 * body takes. Most kinds expect a receiver, a Composer and a Number whose intValue is passed on,
 * but kinds 2, 3, 5 and 6 expect three Strings. Nothing checks the arguments before the casts, so
 * each caller must pair its kind with matching arguments.
 */
package com.bralenor.domcommons.presentation.productUpsell;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.b0;
import androidx.compose.foundation.layout.h2;
import androidx.compose.foundation.lazy.b;
import androidx.compose.runtime.Composer;

import com.bralenor.domcommons.presentation.productUpsell.upsellV2.ComposableSingletons$ProductUpsellV2Kt;
import com.bralenor.domcommons.presentation.productUpsell.upsellV2.ProductUpsellV2Kt;
import com.bralenor.domdeals.presentation.components.dealDetails.headerSection.ComposableSingletons$DealDetailsHeaderSectionKt;
import com.bralenor.domdeals.presentation.view.ComposableSingletons$DealDetailsShimmerKt;
import com.bralenor.domdeals.presentation.view.ComposableSingletons$DealsViewContentKt;
import com.bralenor.domdeals.presentation.view.ComposableSingletons$DealsViewLoadingKt;
import com.bralenor.domhomepage.presentation.view.ComposableSingletons$HomeBackgroundKt;
import com.bralenor.dommain.presentation.component.ComposableSingletons$NoNetworkBannerKt;
import com.bralenor.dommain.presentation.component.ComposableSingletons$RequiredUpdateDialogKt;
import com.bralenor.dommain.presentation.view.debugDrawer.ComposableSingletons$DebugDeeplinkKt;
import com.bralenor.dommain.presentation.view.debugDrawer.ComposableSingletons$DebugPushTrackerKt;
import com.bralenor.dommain.presentation.view.debugDrawer.ComposableSingletons$DebugSettingsOptionsKt;

import kotlin.jvm.functions.Function3;

public final class ProductUpsellComposableDispatcher implements Function3
{
    // Which of the grouped lambda bodies invoke() runs.
    public final int kind;

    /**
     * No other state is held, so two instances built with the same kind behave the same.
     */
    public ProductUpsellComposableDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // A mismatched call fails at a cast. For example, kind 0 given ("x", composer, 0) reaches
        // descriptionContent$lambda$38, but kind 2 given the same arguments throws
        // ClassCastException when it casts the Composer to String.
        switch (kind) {
            case 0: {
                // arg3 must be non-null, because calling intValue on a null Number throws
                // NullPointerException.
                return ComposableSingletons$ProductUpsellKt.descriptionContent$lambda$38((String)arg1, (Composer)arg2, ((Number)arg3).intValue());
            }
            case 1: {
                return ComposableSingletons$ProductUpsellKt.itemContent$lambda$4((b)arg1, (Composer)arg2, ((Number)arg3).intValue());
            }
            case 2: {
                // Here, and for kinds 3, 5 and 6, all three arguments are cast to String, so in
                // these kinds arg2 is not a Composer and arg3 is not a Number.
                return ProductUpsellKt.previewAcceptNoOp((String)arg1, (String)arg2, (String)arg3);
            }
            case 3: {
                return ProductUpsellKt.previewWithoutTagAcceptNoOp((String)arg1, (String)arg2, (String)arg3);
            }
            case 4: {
                // The first argument's type depends on the kind: kinds 0 and 7 cast it to String,
                // 4 and 18 to b0, 17 and 19 to j0, 20 to 22 to h2, and the remaining
                // Composer-taking kinds to b. The Composer and int positions are the same in all
                // of them.
                return ComposableSingletons$ProductUpsellV2Kt.ProductUpsellCardContent((b0)arg1, (Composer)arg2, ((Number)arg3).intValue());
            }
            case 5: {
                return ProductUpsellV2Kt.noOpPreviewStringCallback((String)arg1, (String)arg2, (String)arg3);
            }
            case 6: {
                return ProductUpsellV2Kt.noOpWithoutTagStringCallback((String)arg1, (String)arg2, (String)arg3);
            }
            case 7: {
                // From kind 7 on, the bodies live in other packages: 7 to 16 under domdeals, 17
                // under domhomepage, and 18 onward under dommain.
                return ComposableSingletons$DealDetailsHeaderSectionKt.dealDescriptionText((String)arg1, (Composer)arg2, ((Number)arg3).intValue());
            }
            case 8: {
                return ComposableSingletons$DealDetailsShimmerKt.productCellShimmerItemOne((b)arg1, (Composer)arg2, ((Number)arg3).intValue());
            }
            case 9: {
                return ComposableSingletons$DealDetailsShimmerKt.productCellShimmerItemTwo((b)arg1, (Composer)arg2, ((Number)arg3).intValue());
            }
            case 10: {
                return ComposableSingletons$DealDetailsShimmerKt.productCellShimmerItemThree((b)arg1, (Composer)arg2, ((Number)arg3).intValue());
            }
            case 11: {
                return ComposableSingletons$DealsViewContentKt.navigationBarSpacerItem$lambda$1((b)arg1, (Composer)arg2, ((Number)arg3).intValue());
            }
            case 12: {
                return ComposableSingletons$DealsViewContentKt.localTitleItem$lambda$3((b)arg1, (Composer)arg2, ((Number)arg3).intValue());
            }
            case 13: {
                return ComposableSingletons$DealsViewContentKt.nationalTitleItem$lambda$4((b)arg1, (Composer)arg2, ((Number)arg3).intValue());
            }
            case 14: {
                return ComposableSingletons$DealsViewLoadingKt.highlightLocalShimmerItem((b)arg1, (Composer)arg2, ((Number)arg3).intValue());
            }
            case 15: {
                return ComposableSingletons$DealsViewLoadingKt.nationalShimmerTitleItem((b)arg1, (Composer)arg2, ((Number)arg3).intValue());
            }
            case 16: {
                return ComposableSingletons$DealsViewLoadingKt.megaSpacerItem((b)arg1, (Composer)arg2, ((Number)arg3).intValue());
            }
            case 17: {
                return ComposableSingletons$HomeBackgroundKt.homeBackgroundAnimatedContent$lambda$0((j0)arg1, (Composer)arg2, ((Number)arg3).intValue());
            }
            case 18: {
                return ComposableSingletons$NoNetworkBannerKt.invokeBannerCardContent((b0)arg1, (Composer)arg2, ((Number)arg3).intValue());
            }
            case 19: {
                return ComposableSingletons$RequiredUpdateDialogKt.invokeUpdateDialogContent((j0)arg1, (Composer)arg2, ((Number)arg3).intValue());
            }
            case 20: {
                return ComposableSingletons$DebugDeeplinkKt.openDeeplinkButton((h2)arg1, (Composer)arg2, ((Number)arg3).intValue());
            }
            case 21: {
                return ComposableSingletons$DebugDeeplinkKt.sendPushWithDeeplinkButton((h2)arg1, (Composer)arg2, ((Number)arg3).intValue());
            }
            case 22: {
                return ComposableSingletons$DebugPushTrackerKt.trackButton((h2)arg1, (Composer)arg2, ((Number)arg3).intValue());
            }
            case 23: {
                return ComposableSingletons$DebugSettingsOptionsKt.spacerItem10((b)arg1, (Composer)arg2, ((Number)arg3).intValue());
            }
            case 24: {
                return ComposableSingletons$DebugSettingsOptionsKt.spacerItem2((b)arg1, (Composer)arg2, ((Number)arg3).intValue());
            }
            case 25: {
                return ComposableSingletons$DebugSettingsOptionsKt.spacerItem8((b)arg1, (Composer)arg2, ((Number)arg3).intValue());
            }
            case 26: {
                return ComposableSingletons$DebugSettingsOptionsKt.spacerItem13((b)arg1, (Composer)arg2, ((Number)arg3).intValue());
            }
            case 27: {
                return ComposableSingletons$DebugSettingsOptionsKt.spacerItem4((b)arg1, (Composer)arg2, ((Number)arg3).intValue());
            }
            case 28: {
                return ComposableSingletons$DebugSettingsOptionsKt.sessionTimeoutItem((b)arg1, (Composer)arg2, ((Number)arg3).intValue());
            }
            default: {
                // The default serves kind 29 and also any kind outside 0 to 28, so an unexpected
                // kind runs spacerItem12 instead of failing.
                return ComposableSingletons$DebugSettingsOptionsKt.spacerItem12((b)arg1, (Composer)arg2, ((Number)arg3).intValue());
            }
        }
    }
}
