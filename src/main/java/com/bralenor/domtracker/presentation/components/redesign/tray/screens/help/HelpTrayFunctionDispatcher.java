/*
 * Binds a context and help tray state to one of three zero-argument actions. Selector 0 runs
 * openDriverSms, 1 runs openStorePhone, and any other value runs openDriverPhone, each given the
 * same context and state.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.help;

import android.content.Context;

public final class HelpTrayFunctionDispatcher implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Context context;
    public final HelpTrayState state;

    public HelpTrayFunctionDispatcher(Context context, HelpTrayState state, int kind) {
        this.kind = kind;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return HelpTrayKt.openDriverSms(context, state);
            case 1: return HelpTrayKt.openStorePhone(context, state);
            default: return HelpTrayKt.openDriverPhone(context, state);
        }
    }
}
