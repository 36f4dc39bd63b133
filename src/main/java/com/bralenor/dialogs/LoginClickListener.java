/*
 * Routes clicks on LoginDialogFragment to one of its five button handlers, passing the clicked
 * view along; the kind fixed at construction picks the handler, so one class serves several
 * buttons.
 */
package com.bralenor.dialogs;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginDialogFragment fragment;

    public LoginClickListener(LoginDialogFragment loginDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = loginDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 3 are forgot password, create account, sign in and skip; any other value goes
        // to onCloseLoginClick.
        switch (this.kind) {
            case 0:
                LoginDialogFragment.onForgotPasswordClick(this.fragment, view);
                return;
            case 1:
                LoginDialogFragment.onCreateAccountClick(this.fragment, view);
                return;
            case 2:
                LoginDialogFragment.onSignInClick(this.fragment, view);
                return;
            case 3:
                LoginDialogFragment.onSkipClick(this.fragment, view);
                return;
            default:
                LoginDialogFragment.onCloseLoginClick(this.fragment, view);
                return;
        }
    }
}
