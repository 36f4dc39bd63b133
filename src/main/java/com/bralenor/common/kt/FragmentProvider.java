/*
 * Pairs a BaseFragment with a kind code. invoke, called as a Kotlin no-argument function, returns
 * the result of one of three static BaseFragment getters, picked by that code.
 */
package com.bralenor.common.kt;

import kotlin.jvm.functions.Function0;

// Lazy value provider for BaseFragment, selected by kind.
public final class FragmentProvider implements Function0 {
    public final BaseFragment fragment;
    public final int kind;

    public FragmentProvider(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BaseFragment.getBaseViewModelOf(this.fragment);
            case 1:
                return BaseFragment.getAppConfigurationOf(this.fragment);
            // Any kind other than 0 or 1 falls through to getSessionOf.
            default:
                return BaseFragment.getSessionOf(this.fragment);
        }
    }
}
