/*
 * Wraps one stored token and forwards it, with the single invoke argument cast to k, to one of two
 * DOMMarkdownKt functions picked by selector.
 */
package com.bralenor.dompiecraftdsm.components.markdown;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;
import kotlin.text.k;
import kotlin.text.o;

public final class MarkdownTokenLambda implements Function1 {
    // Chooses which function the shared lambda class forwards to
    public final int selector;
    /**
     * Typed as Serializable so one field can hold either kind; selector 0 needs a TokenType and
     * any other selector an o, or invoke throws ClassCastException.
     */
    public final Serializable token;

    public MarkdownTokenLambda(int i, Serializable serializable) {
        this.selector = i;
        this.token = serializable;
    }

    

    @Override
    public final Object invoke(Object p0) {
        int i = this.selector;
        k destructured = (k) p0;
        switch (i) {
            case 0:
                return DOMMarkdownKt.toMarkdownToken((TokenType) this.token, destructured);
            default:
                return DOMMarkdownKt.applyPatternMatch((o) this.token, destructured);
        }
    }
}
