/*
 * Wraps a Context and two strings as a one-argument lambda. The constructor used decides the body.
 * The Context-first constructor forwards to the update dialog action with a String argument. The
 * String-first constructor passes the argument to FAQBannerKt.applyPhoneSemantics.
 */
package com.bralenor.dommain.presentation.component;

import android.content.Context;

import androidx.compose.ui.semantics.c0;

import com.bralenor.domtracker.presentation.components.FAQBannerKt;

import kotlin.jvm.functions.Function1;

// Shared one-argument lambda; the constructor used decides which body runs.
public final class ComponentActionFunction implements Function1 {

    public final int selector;
    public final Context context;
    public final String title;
    public final String body;

    /**
     * The two constructors differ only in parameter order. Swapping the first two arguments at a
     * call site therefore switches which body invoke runs.
     */
    public ComponentActionFunction(Context context, String title, String body) {
        this.selector = 0;
        this.context = context;
        this.title = title;
        this.body = body;
    }

    public ComponentActionFunction(String title, Context context, String body) {
        this.selector = 1;
        this.title = title;
        this.context = context;
        this.body = body;
    }

    @Override
    public final Object invoke(Object firstArgument) {
        switch (selector) {
            case 0:
                // The cast to String lets a null through, while any other type throws
                // ClassCastException.
                return ComposableSingletons$RequiredUpdateDialogKt.invokeUpdateDialogAction(context, title, body, (String) firstArgument);
            default:
                // Reached only for selector 1, since no constructor sets any other value.
                return FAQBannerKt.applyPhoneSemantics(title, context, body, (c0) firstArgument);
        }
    }

}
