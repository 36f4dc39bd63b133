/*
 * Wraps an enabled flag, a change callback and an int for Compose content with a Composer-and-int
 * signature. invoke passes all three stored values, plus the Composer and unboxed int it receives,
 * to either the email opt-in block or a page-view adapter.
 */
package com.bralenor.domprofile.presentation.view.emailOptIn;

import androidx.compose.runtime.Composer;

import com.bralenor.domprofile.presentation.view.simplifiedSignUp.InvokePageViewKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EmailOptInLambda implements Function2 {

    // Selects which composable this shared lambda class dispatches to
    public final int classId;
    public final Function1 onChange;
    public final int flags;
    public final boolean isEnabled;

    /**
     * The parameter order is flag, callback, flags int, selector. For example, new
     * EmailOptInLambda(true, cb, 0, 1) stores isEnabled = true, flags = 0 and classId = 1, so
     * invoke goes to the page-view adapter.
     */
    public EmailOptInLambda(boolean z, Function1 oneArgFunction, int i, int i2) {
        this.classId = i2;
        this.isEnabled = z;
        this.onChange = oneArgFunction;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a non-null Integer, or the cast or
        // unboxing throws.
        switch (this.classId) {
            case 0:
                return EmailOptInViewKt.emailOptInBlock(this.isEnabled, this.onChange, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return InvokePageViewKt.invokePageViewAdapter(this.isEnabled, this.onChange, this.flags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
