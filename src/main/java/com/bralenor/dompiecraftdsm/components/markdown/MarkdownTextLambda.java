/*
 * Serves two unrelated three-argument callbacks from one class, with the constructor overload
 * picking the route: (int, String) fixes selector 0 and (String, int) fixes selector 1. Both
 * overloads store the same number and text fields.
 */
package com.bralenor.dompiecraftdsm.components.markdown;

import androidx.compose.foundation.layout.b0;
import androidx.compose.runtime.Composer;

import com.bralenor.domsettings.presentation.view.LegalAndDisclosureViewKt;

import kotlin.jvm.functions.Function3;

public final class MarkdownTextLambda implements Function3 {
    // Chooses which composable the shared lambda class forwards to
    public final int selector;
    public final int number;
    public final String text;

    /**
     * For example new MarkdownTextLambda(2, "a") later calls recomposeMarkdownContent(2, "a", p0,
     * ...).
     */
    public MarkdownTextLambda(int i, String str) {
        this.selector = 0;
        this.number = i;
        this.text = str;
    }

    public MarkdownTextLambda(String str, int i) {
        this.selector = 1;
        this.text = str;
        this.number = i;
    }

    

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.selector) {
            case 0:
                {
                    // On this route the first invoke argument must be a String, which is passed
                    // after the stored number and text.
                    String str = (String) p0;
                    Composer composer = (Composer) p1;
                    int changed = ((Integer) p2).intValue();
                    return DOMMarkdownKt.recomposeMarkdownContent(this.number, this.text, str, composer, changed);
                }
            default:
                {
                    // The default branch expects a b0 first and passes text before number, the
                    // reverse of case 0.
                    b0 layoutValue = (b0) p0;
                    Composer composer = (Composer) p1;
                    int changed = ((Integer) p2).intValue();
                    return LegalAndDisclosureViewKt.renderLegalAndDisclosureItem(this.text, this.number, layoutValue, composer, changed);
                }
        }
    }
}
