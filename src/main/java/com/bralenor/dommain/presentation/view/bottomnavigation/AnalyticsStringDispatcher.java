/*
 * Turns a held AnalyticsInteractor into a two-argument tracking lambda whose first argument is
 * always a String. Selectors 0 to 2 call trackElementClick, trackBottomSheet and
 * trackPersonalizationShown in DOMBottomNavigationKt. Selector 3, selector 4 and the default call
 * the same three functions in DOMFullScreenNavHostKt. The second argument is a String for the
 * click and personalization branches and a Boolean for the bottom sheet branches.
 */
package com.bralenor.dommain.presentation.view.bottomnavigation;

import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor;
import com.bralenor.dommain.presentation.view.fullscreennavigation.DOMFullScreenNavHostKt;

import kotlin.jvm.functions.Function2;

// Shared two-argument analytics lambda; the selector picks which body runs.
public final class AnalyticsStringDispatcher implements Function2 {

    public final int selector;
    public final AnalyticsInteractor analyticsInteractor;

    public AnalyticsStringDispatcher(AnalyticsInteractor analyticsInteractor, int selector) {
        this.selector = selector;
        this.analyticsInteractor = analyticsInteractor;
    }

    @Override
    public final Object invoke(Object firstArgument, Object secondArgument) {
        int i = selector;
        // This cast runs before the switch. Every selector therefore needs a String or null first
        // argument, and a wrong type fails here whichever branch was chosen.
        String str = (String) firstArgument;
        switch (i) {
            case 0:
                String str2 = (String) secondArgument;
                return DOMBottomNavigationKt.trackElementClick(analyticsInteractor, str, str2);
            case 1:
                // Unboxing a null Boolean throws NullPointerException, so selectors 1 and 4 need a
                // non-null second argument, unlike the string branches.
                boolean booleanValue = ((Boolean) secondArgument).booleanValue();
                return DOMBottomNavigationKt.trackBottomSheet(analyticsInteractor, str, booleanValue);
            case 2:
                String str3 = (String) secondArgument;
                return DOMBottomNavigationKt.trackPersonalizationShown(analyticsInteractor, str, str3);
            case 3:
                String str4 = (String) secondArgument;
                return DOMFullScreenNavHostKt.trackElementClick(analyticsInteractor, str, str4);
            case 4:
                boolean booleanValue2 = ((Boolean) secondArgument).booleanValue();
                return DOMFullScreenNavHostKt.trackBottomSheet(analyticsInteractor, str, booleanValue2);
            // Handles selector 5 and any value not matched above. For example, selector 9 with
            // "banner" and "offer" tracks personalization through DOMFullScreenNavHostKt.
            default:
                String str5 = (String) secondArgument;
                return DOMFullScreenNavHostKt.trackPersonalizationShown(analyticsInteractor, str, str5);
        }
    }

}
