/*
 * Adapts a TopNavigationActionState into a no-argument Kotlin function that forwards to one of two
 * TopNavigationKt click handlers, chosen by the index given at construction.
 */
package com.bralenor.dompiecraftdsm.components.topNavigation;

import com.bralenor.dompiecraftdsm.components.topNavigation.data.TopNavigationActionState;

import kotlin.jvm.functions.Function0;

public final class TopNavigationActionLambda implements Function0 {
    public final int index;
    public final TopNavigationActionState state;

    public TopNavigationActionLambda(TopNavigationActionState topNavigationActionState, int i) {
        this.index = i;
        this.state = topNavigationActionState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index 0 means the address bar click. Every other index, including negative ones, runs
        // the pill click.
        switch (this.index) {
            case 0:
                return TopNavigationKt.invokeAddressBarClick(this.state);
            default:
                return TopNavigationKt.invokePillClicked(this.state);
        }
    }
}
