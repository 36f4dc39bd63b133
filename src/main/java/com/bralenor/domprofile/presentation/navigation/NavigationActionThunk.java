/*
 * Captures a result callback, a dismiss callback and a FullScreenDelegate together, so that one
 * no-argument action can later call deliverResult, deliverResultAndClose or dismissWithoutResult
 * with all three. The selector picks the target: 0 and 1 choose the first two, and any other value
 * chooses dismissWithoutResult. Nothing is called at construction; the three references are only
 * passed on when invoke runs.
 */
package com.bralenor.domprofile.presentation.navigation;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationActionThunk implements Function0 {
    public final int selector;
    public final Function1 onResult;
    public final Function0 onDismiss;
    public final FullScreenDelegate fullScreenDelegate;

    public NavigationActionThunk(Function1 oneArgFunction, Function0 aVar, FullScreenDelegate fullScreenDelegate, int i) {
        this.selector = i;
        this.onResult = oneArgFunction;
        this.onDismiss = aVar;
        this.fullScreenDelegate = fullScreenDelegate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ProfileNavigationKt.deliverResult(this.onResult, this.onDismiss, this.fullScreenDelegate);
            case 1:
                return ProfileNavigationKt.deliverResultAndClose(this.onResult, this.onDismiss, this.fullScreenDelegate);
            default:
                return ProfileNavigationKt.dismissWithoutResult(this.onResult, this.onDismiss, this.fullScreenDelegate);
        }
    }
}
