/*
 * Turns one of two EmailPreferencesComponentKt handlers into a no-argument Function0 that passes
 * them the captured action and text. kind 0 runs onYesOptionSelected.
 */
package com.bralenor.domcommons.presentation.emailpreferences;

import kotlin.jvm.functions.Function0;

public final class EmailPreferencesActionLambda implements Function0
{
    public final EmailPreferencesComponentAction action;
    public final String text;
    // Which of the grouped lambda bodies invoke() runs.
    public final int kind;

    public EmailPreferencesActionLambda(EmailPreferencesComponentAction action, String text, int kind) {
        this.kind = kind;
        this.action = action;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Only 0 is tested, so 1, a negative kind or any larger kind all fall to
        // onNoOptionSelected.
        switch (kind) {
            case 0: {
                return EmailPreferencesComponentKt.onYesOptionSelected(action, text);
            }
            default: {
                return EmailPreferencesComponentKt.onNoOptionSelected(action, text);
            }
        }
    }
}
