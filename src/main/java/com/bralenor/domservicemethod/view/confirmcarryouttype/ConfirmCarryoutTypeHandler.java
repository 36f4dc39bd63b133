/*
 * Adapts a ConfirmCarryoutTypeViewModel into a one-argument Kotlin function. The kind fixed at
 * construction decides whether invoke sends its argument to the view-effect function or to the
 * event handler in ConfirmCarryoutTypeViewKt, with the view model passed first.
 */
package com.bralenor.domservicemethod.view.confirmcarryouttype;

import androidx.compose.runtime.k0;

import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeEvent;
import com.bralenor.domservicemethod.presentation.viewModel.ConfirmCarryoutTypeViewModel;

import kotlin.jvm.functions.Function1;

public final class ConfirmCarryoutTypeHandler implements Function1 {
    // selects which target this instance forwards to
    public final int kind;
    public final ConfirmCarryoutTypeViewModel viewModel;

    /**
     * The int is stored as kind. Only 0 reaches the effect path; every other value, negatives
     * included, reaches the event path.
     */
    public ConfirmCarryoutTypeHandler(ConfirmCarryoutTypeViewModel confirmCarryoutTypeViewModel, int i) {
        this.kind = i;
        this.viewModel = confirmCarryoutTypeViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast only after the branch is chosen. A caller must pass k0 for kind 0
        // and a ConfirmCarryoutTypeEvent otherwise, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ConfirmCarryoutTypeViewKt.confirmCarryoutTypeViewEffect(this.viewModel, (k0) obj);
            default:
                return ConfirmCarryoutTypeViewKt.onConfirmCarryoutTypeEvent(this.viewModel, (ConfirmCarryoutTypeEvent) obj);
        }
    }
}
