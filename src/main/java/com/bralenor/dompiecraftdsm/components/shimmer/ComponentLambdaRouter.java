/*
 * Routes a single-argument call to one of thirty functions, chosen by the index fixed at
 * construction. The targets live in the shimmer, size-selector, SMS-card, step, tab-navigation,
 * tech-tester-banner, toast, top-app-bar and tracker components. Before the call, the argument is
 * cast to the type the chosen target expects, and the target's result is returned unchanged. Most
 * branches take a c0 value, two take a String, one a u and one an m. A caller must therefore pair
 * each index with an argument of the matching type.
 */
package com.bralenor.dompiecraftdsm.components.shimmer;

import androidx.compose.foundation.lazy.grid.u;
import androidx.compose.ui.semantics.c0;

import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeSelectorKt;
import com.bralenor.dompiecraftdsm.components.smsCard.SMSCardKt;
import com.bralenor.dompiecraftdsm.components.step.StepKt;
import com.bralenor.dompiecraftdsm.components.tabNavigation.TabNavigationAction;
import com.bralenor.dompiecraftdsm.components.tabNavigation.TabNavigationKt;
import com.bralenor.dompiecraftdsm.components.techTesterBanner.TechTesterBannerKt;
import com.bralenor.dompiecraftdsm.components.toast.DOMToastListKt;
import com.bralenor.dompiecraftdsm.components.topNavigation.TopAppBarKt;
import com.bralenor.dompiecraftdsm.components.topNavigation.data.TopNavigationActionState;
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerPillCanceledKt;
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerPillV2Kt;
import com.bralenor.dompiecraftdsm.components.trackerOrderSummary.TrackerOrderSummaryKt;

import kotlin.jvm.functions.Function1;
import kotlin.m;

public final class ComponentLambdaRouter implements Function1 {
    /**
     * Selects the target in invoke. It is final, so one instance always routes to the same
     * function however often it is invoked.
     */
    public final int index;

    public ComponentLambdaRouter(int index) {
        this.index = index;
    }

    /**
     * A mismatched argument fails with ClassCastException at the cast, before the target is
     * reached. For example, index 14 with a c0 argument fails because that branch casts to String.
     * A null argument passes every cast and is handed to the target as null.
     */
    @Override
    public final Object invoke(Object arg) {
        // Indices 0 to 28 have their own cases. Each case returns directly, so no branch falls
        // into the next one.
        switch (this.index) {
            case 0: {
                return ShimmerKt.shimmerGridItems((u)arg);
            }
            case 1: {
                return SizeSelectorKt.sizeSelectorSemantics((c0)arg);
            }
            case 2: {
                return SizeSelectorKt.sizeOptionSemantics((c0)arg);
            }
            case 3: {
                return SMSCardKt.smsCardSemantics((c0)arg);
            }
            case 4: {
                return SMSCardKt.smsCardTitleSemantics((c0)arg);
            }
            case 5: {
                return SMSCardKt.smsCardMessageSemantics((c0)arg);
            }
            case 6: {
                return SMSCardKt.smsCardCheckboxSemantics((c0)arg);
            }
            case 7: {
                return SMSCardKt.smsCardPhoneSemantics((c0)arg);
            }
            case 8: {
                return SMSCardKt.smsCardTermsSemantics((c0)arg);
            }
            case 9: {
                return SMSCardKt.smsCardLinkSemantics((c0)arg);
            }
            case 10: {
                return SMSCardKt.smsCardButtonSemantics((c0)arg);
            }
            case 11: {
                return StepKt.stepSemantics((c0)arg);
            }
            case 12: {
                return StepKt.stepLabelSemantics((c0)arg);
            }
            case 13: {
                return StepKt.stepIconSemantics((c0)arg);
            }
            case 14: {
                // One of only two branches that cast to String; the other is index 24.
                return TabNavigationAction.onTabClick((String)arg);
            }
            case 15: {
                return TabNavigationKt.tabNavigationSemantics((c0)arg);
            }
            case 16: {
                return TechTesterBannerKt.techTesterBannerSemantics((c0)arg);
            }
            case 17: {
                // The only branch that casts to m, so index 17 needs an m argument.
                return DOMToastListKt.toastItemKey((m)arg);
            }
            case 18: {
                return TopAppBarKt.topAppBarSemantics((c0)arg);
            }
            case 19: {
                return TopAppBarKt.topAppBarTitleSemantics((c0)arg);
            }
            case 20: {
                return TopAppBarKt.topAppBarBackButtonSemantics((c0)arg);
            }
            case 21: {
                return TopAppBarKt.topAppBarCloseButtonSemantics((c0)arg);
            }
            case 22: {
                return TopAppBarKt.topAppBarCartSemantics((c0)arg);
            }
            case 23: {
                return TopAppBarKt.topAppBarActionSemantics((c0)arg);
            }
            case 24: {
                return TopNavigationActionState.onActionClick((String)arg);
            }
            case 25: {
                return TrackerPillCanceledKt.trackerPillCanceledSemantics((c0)arg);
            }
            case 26: {
                return TrackerPillCanceledKt.trackerPillCanceledLabelSemantics((c0)arg);
            }
            case 27: {
                return TrackerPillV2Kt.trackerPillSemantics((c0)arg);
            }
            case 28: {
                return TrackerOrderSummaryKt.trackerOrderSummarySemantics((c0)arg);
            }
        }
        // Index 29 and any value outside 0 to 28, such as 40 or -1, fall through to the
        // order-summary item semantics. An out-of-range index therefore still produces a call here
        // rather than an error.
        return TrackerOrderSummaryKt.trackerOrderSummaryItemSemantics((c0)arg);
    }
}
