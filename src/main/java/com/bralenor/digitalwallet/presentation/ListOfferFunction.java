/*
 * Pairs a view model with a list. When invoked, it passes both, plus the caller's argument, to one
 * of two DigitalWalletViewModel configuration helpers.
 */
package com.bralenor.digitalwallet.presentation;

import com.bralenor.analytics.Analytics;
import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalyticsContext;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListOfferFunction
implements Function1 {
    // selects which of the bundled lambda bodies invoke runs
    public final int kind;
    public final DigitalWalletViewModel viewModel;
    public final List items;

    public ListOfferFunction(DigitalWalletViewModel digitalWalletViewModel, List list, int n) {
        this.kind = n;
        this.viewModel = digitalWalletViewModel;
        this.items = list;
    }

    @Override
    public final Object invoke(Object object) {
        // Kind 0 exits the switch and configures the screen title on an analytics builder. Any
        // other kind configures screen tracking on an analytics context, so the argument type must
        // match the kind.
        switch (this.kind) {
            default: {
                return DigitalWalletViewModel.configureWalletScreenTrack((DigitalWalletViewModel)this.viewModel, (List)this.items, (DigitalWalletAnalyticsContext)object);
            }
            case 0: 
        }
        return DigitalWalletViewModel.configureWalletScreenTitle((DigitalWalletViewModel)this.viewModel, (List)this.items, (Analytics.Builder)object);
    }
}
