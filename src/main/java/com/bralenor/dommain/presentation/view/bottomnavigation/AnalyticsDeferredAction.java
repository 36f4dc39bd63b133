/*
 * Holds an AnalyticsInteractor and, when invoked, passes it to createAnalyticsParameters. Selector
 * 0 uses the version in DOMBottomNavigationKt and any other value uses the one in
 * DOMFullScreenNavHostKt. No result is kept in this class, so each invoke calls the chosen
 * function again.
 */
package com.bralenor.dommain.presentation.view.bottomnavigation;

import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor;
import com.bralenor.dommain.presentation.view.fullscreennavigation.DOMFullScreenNavHostKt;

import kotlin.jvm.functions.Function0;

// Shared no-argument analytics lambda; the selector picks which body runs.
public final class AnalyticsDeferredAction implements Function0 {

    public final int selector;
    public final AnalyticsInteractor analyticsInteractor;

    public AnalyticsDeferredAction(AnalyticsInteractor analyticsInteractor, int selector) {
        this.selector = selector;
        this.analyticsInteractor = analyticsInteractor;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return DOMBottomNavigationKt.createAnalyticsParameters(analyticsInteractor);
            default:
                return DOMFullScreenNavHostKt.createAnalyticsParameters(analyticsInteractor);
        }
    }

}
