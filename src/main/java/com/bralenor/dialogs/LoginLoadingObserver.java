/*
 * Forwards androidx Observer updates into LoginDialogFragment, sending each new value to a result
 * handler or a loading-status handler chosen by the kind fixed at construction.
 */
package com.bralenor.dialogs;

import androidx.lifecycle.Observer;

import com.bralenor.common.kt.model.LoadingDataStatus;

import kotlin.Pair;

/**
 * Kind 0 expects a Pair result value. Any other kind expects a LoadingDataStatus, otherwise the cast
 * fails.
 */
public final class LoginLoadingObserver implements Observer<Object> {
    public final int kind;
    public final LoginDialogFragment fragment;

    public LoginLoadingObserver(LoginDialogFragment loginDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = loginDialogFragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                // The cast checks only that the value is a Pair; its element types are left to
                // onResultChanged.
                LoginDialogFragment.onResultChanged(this.fragment, (Pair<?, ?>) value);
                return;
            default:
                LoginDialogFragment.onLoadingStatusChanged(this.fragment, (LoadingDataStatus) value);
                return;
        }
    }
}
