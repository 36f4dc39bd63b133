/*
 * Wraps a stored state and text in a no-argument callback whose integer selector picks the
 * handler. Selector 0 sends them to the dismiss-click handler, and any other value sends them to
 * the sign-in-click handler.
 */
package com.bralenor.domprofile.presentation.view.takeoversignin;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class TakeOverSignInAction implements Function0 {
    public final /* synthetic */ int selector;
    public final /* synthetic */ TakeOverSignInActionState state;
    public final /* synthetic */ String text;

    public TakeOverSignInAction(TakeOverSignInActionState state, String text, int selector) {
        this.selector = selector;
        this.state = state;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Every value except 0, negatives included, falls to the sign-in branch, and the handler's
        // return value is passed back unchanged.
        switch (this.selector) {
            case 0:
                return TakeOverSignInViewKt.invokeActionDismissClicked(this.state, this.text);
            default:
                return TakeOverSignInViewKt.invokeActionSignInClicked(this.state, this.text);
        }
    }
}
