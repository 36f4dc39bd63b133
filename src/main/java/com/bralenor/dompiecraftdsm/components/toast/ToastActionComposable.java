/*
 * Keeps the arguments of an action toast: a message, enabled and dismissible flags, action text,
 * an action callback and two int values. On invocation, it forwards them to the with-action
 * restart function of the error, info, success or warning toast, picked by index. The callback is
 * only passed along and never called here.
 */
package com.bralenor.dompiecraftdsm.components.toast;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToastActionComposable implements Function2 {
    public final boolean enabled;
    public final String actionText;
    public final int defaults;
    public final boolean dismissible;
    public final Function0 onAction;
    public final int changed;
    public final String message;
    public final int index;

    /**
     * The constructor takes the message first, while the fields are declared in a different order.
     * Every target receives message, enabled, dismissible, actionText, onAction, changed and
     * defaults in that order, then the composer and flags.
     */
    public ToastActionComposable(String message, boolean enabled, boolean dismissible, String actionText, Function0 onAction, int changed, int defaults, int index) {
        this.index = index;
        this.message = message;
        this.enabled = enabled;
        this.dismissible = dismissible;
        this.actionText = actionText;
        this.onAction = onAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawFlags) {
        int index = this.index;
        Composer composer = (Composer)rawComposer;
        int flags = (Integer)rawFlags;
        switch (index) {
            case 0: {
                return ErrorToastKt.errorToastWithActionRestart(this.message, this.enabled, this.dismissible, this.actionText, this.onAction, this.changed, this.defaults, composer, flags);
            }
            case 1: {
                return InfoToastKt.infoToastWithActionRestart(this.message, this.enabled, this.dismissible, this.actionText, this.onAction, this.changed, this.defaults, composer, flags);
            }
            case 2: {
                return SuccessToastKt.successToastWithActionRestart(this.message, this.enabled, this.dismissible, this.actionText, this.onAction, this.changed, this.defaults, composer, flags);
            }
        }
        // Index 3 and every value other than 0, 1 and 2 go to the warning toast.
        return WarningToastKt.warningToastWithActionRestart(this.message, this.enabled, this.dismissible, this.actionText, this.onAction, this.changed, this.defaults, composer, flags);
    }
}
