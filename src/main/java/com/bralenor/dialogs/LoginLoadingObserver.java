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

    public LoginLoadingObserver(LoginDialogFragment loginDialogFragment, int i) {
        this.kind = i;
        this.fragment = loginDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        LoginDialogFragment loginDialogFragment = this.fragment;
        switch (i) {
            case 0:
                LoginDialogFragment.onResultChanged(loginDialogFragment, (Pair<?, ?>) obj);
                return;
            default:
                LoginDialogFragment.onLoadingStatusChanged(loginDialogFragment, (LoadingDataStatus) obj);
                return;
        }
    }
}
