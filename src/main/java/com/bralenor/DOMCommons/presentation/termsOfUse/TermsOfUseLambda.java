/*
 * Adapts two terms-of-use actions to Kotlin's no-argument function interface. When `kind` is 0,
 * `target` must be the view model and its error toast is dismissed. For any other value, `target`
 * must be a Function0 that the view helper runs.
 */
package com.bralenor.domcommons.presentation.termsOfUse;

import kotlin.jvm.functions.Function0;

public final class TermsOfUseLambda implements Function0 {
    // Selects which handler this lambda forwards to.
    public final int kind;
    public final Object target;

    /**
     * `target` is stored untyped because its type depends on `kind`, and it is cast only when
     * `invoke` runs.
     */
    public TermsOfUseLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TermsOfUseViewKt.dismissErrorToast((TermsOfUseViewModel) this.target);
            default:
                return TermsOfUseViewKt.invokeCallback((Function0) this.target);
        }
    }
}
