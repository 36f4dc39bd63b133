/*
 * Routes a one-argument call to one of two static handlers chosen by kind, passing along the
 * receiver stored at construction.
 */
package com.bralenor.domsettings.presentation.viewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Single-argument callback whose behaviour is chosen by kind.
public final class ViewModelDispatchFunction implements Function1 {
    public final int kind;
    public final Object receiver;

    public ViewModelDispatchFunction(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: return LegalAndDisclosureViewModel$load$2.onListLoaded((LegalAndDisclosureViewModel) receiver, (List) p1);
            // Any kind other than 0 lands here, negative ones included; the receiver must be a
            // Function1 and goes second, after the String argument.
            default: return SettingsViewModel$onCustomerSupportPageClicked$1.forwardToCallback((String) p1, (Function1) receiver);
        }
    }
}
