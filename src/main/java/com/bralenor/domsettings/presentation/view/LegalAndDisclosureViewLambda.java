/*
 * Content callback that keeps a list and a Function2 and, when invoked, passes them together with
 * the scope, the Composer and the unboxed Integer to a LegalAndDisclosureViewKt function.
 */
package com.bralenor.domsettings.presentation.view;

import androidx.compose.foundation.layout.b0;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LegalAndDisclosureViewLambda implements Function3 {
    public final int id;
    public final List items;
    public final Function2 callback;

    public LegalAndDisclosureViewLambda(int id, List items, Function2 callback) {
        this.id = id;
        this.items = items;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Id 0 casts the scope to b0 for the column content, and any other id casts it to the lazy
        // b type for the list item. The id must match the scope the caller supplies, or the cast
        // throws ClassCastException.
        switch (this.id) {
            case 0:
                return LegalAndDisclosureViewKt.legalAndDisclosureColumnContent(this.items, this.callback, (b0) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                return LegalAndDisclosureViewKt.legalAndDisclosureListItem(this.items, this.callback, (androidx.compose.foundation.lazy.b) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
