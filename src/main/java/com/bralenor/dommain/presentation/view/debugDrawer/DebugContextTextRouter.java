/*
 * Defers one action on a Context and a string until the zero-argument function is called. The four
 * targets come from three separate packages but all take the same (Context, String) pair.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import android.content.Context;

import com.bralenor.domtracker.presentation.components.FAQBannerKt;
import com.bralenor.domtracker.presentation.components.redesign.stayconnected.StayConnectedTileKt;

public final class DebugContextTextRouter implements kotlin.jvm.functions.Function0 {
    // Selects which lambda body this instance runs.
    public final int index;

    public final Context context;

    public final String text;

    /**
     * The parameter order here (index, text, context) differs from the field order, so callers
     * pass the index first.
     */
    public DebugContextTextRouter(
            int index,
            String text,
            Context context) {
        this.index = index;
        this.context = context;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Context context = this.context;
        String text = this.text;
        switch (index) {
            case 0:
                return AnalyticsTableScreenKt.copyToClipboard(context, text);
            case 1:
                return ImageMonitorScreenKt.showCopiedToast(context, text);
            case 2:
                return FAQBannerKt.openPhoneFromSemantics(context, text);
            default:
                return StayConnectedTileKt.openStayConnectedLink(context, text);
        }
    }
}
