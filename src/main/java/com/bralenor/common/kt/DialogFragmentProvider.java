/*
 * Holds a BaseDialogFragment and a kind code. When it is invoked as a Kotlin no-argument function,
 * it returns one of three static BaseDialogFragment lookups, chosen by that code.
 */
package com.bralenor.common.kt;

import kotlin.jvm.functions.Function0;

// Lazy value provider for BaseDialogFragment, selected by kind.
public final class DialogFragmentProvider implements Function0 {
    public final BaseDialogFragment fragment;
    public final int kind;

    public DialogFragmentProvider(BaseDialogFragment baseDialogFragment, int i) {
        this.kind = i;
        this.fragment = baseDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BaseDialogFragment.resolveBaseViewModel(this.fragment);
            case 1:
                return BaseDialogFragment.resolveAppConfiguration(this.fragment);
            // Kind 2 reaches this branch, and so does any other value outside 0 and 1, negatives
            // included.
            default:
                return BaseDialogFragment.resolveSession(this.fragment);
        }
    }
}
