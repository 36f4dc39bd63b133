/*
 * Passes one stored List to three different three-argument content functions. classId picks both
 * the target and the type the scope argument is cast to: 0 casts to j and renders
 * categoryShortcutItem, 1 casts to b0 and renders the legal content card, and any other value
 * casts to b and renders a legal and disclosure item.
 */
package com.bralenor.domproduct.presentation.sections.product;

import androidx.compose.foundation.layout.b0;
import androidx.compose.foundation.lazy.grid.j;

import com.bralenor.domsettings.presentation.view.LegalAndDisclosureViewKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class ProductListLegalLambda implements Function3 {
    // Selects which lambda body this instance runs
    public final int classId;
    public final List items;

    /**
     * The list is stored as given, with no element type, so its contents must match what the
     * branch chosen by classId expects.
     */
    public ProductListLegalLambda(List list, int classId) {
        this.classId = classId;
        this.items = list;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                j gridScope = (j) scopeArg;
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                int changed = ((Integer) changedArg).intValue();
                return ProductListCategorySectionKt.categoryShortcutItem(this.items, gridScope, composer, changed);
            case 1:
                b0 layoutScope = (b0) scopeArg;
                androidx.compose.runtime.p composer2 = (androidx.compose.runtime.p) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                return LegalAndDisclosureViewKt.invokeCreateContentCard(this.items, layoutScope, composer2, changed2);
            default:
                // The default covers every classId except 0 and 1, so values such as 2 or -1 both
                // land here.
                androidx.compose.foundation.lazy.b itemScope = (androidx.compose.foundation.lazy.b) scopeArg;
                androidx.compose.runtime.p composer3 = (androidx.compose.runtime.p) composerArg;
                int changed3 = ((Integer) changedArg).intValue();
                return LegalAndDisclosureViewKt.invokeLegalAndDisclosureItem(this.items, itemScope, composer3, changed3);
        }
    }
}
