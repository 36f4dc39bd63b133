/*
 * Handles a click on an annotated text link by passing the stored annotation, context and
 * argument, plus the clicked link, to one of two handlers picked by kind. Kind 0 opens a Prop65
 * link and any other kind goes to the allergen link handler.
 */
package com.bralenor.domcart.presentation.component;

import android.content.Context;

import com.bralenor.dompiecraftdsm.components.allergenDisclosure.AllergenDisclosureKt;

import kotlin.jvm.functions.Function2;

public final class AnnotationClickHandler implements androidx.compose.ui.text.o {
    // Selects which click handler runs.
    public final int kind;
    public final String annotation;
    public final Context context;
    public final Object argument;

    public AnnotationClickHandler(String annotation, Context context, Object argument, int kind) {
        this.kind = kind;
        this.annotation = annotation;
        this.context = context;
        this.argument = argument;
    }

    @Override
    public final void a(androidx.compose.ui.text.n link) {
        switch (kind) {
            case 0:
                // Kind 0 needs argument to be a Function2, or this cast throws ClassCastException.
                Prop65WarningTextKt.openProp65Link(annotation, context, (Function2) argument, link);
                return;
            default:
                AllergenDisclosureKt.onAllergenLinkTextClick(annotation, context, (String) argument, link);
                return;
        }
    }
}
