/*
 * Captures a dialog message, four single-argument callbacks and an int so that a later call with a
 * Composer and an int can re-run one of two IncompleteOfferErrorDialogKt functions with the same
 * inputs. The constructor's last int picks the target, and invoke forwards the captured values in
 * the same order to either target.
 */
package com.bralenor.domcart.presentation.view.checkout;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IncompleteOfferErrorDialogContent implements Function2 {
    // Selects which composable this shared lambda forwards to
    public final int classId;
    public final String message;
    public final Function1 onConfirm;
    public final Function1 onDismiss;
    public final Function1 onRetry;
    public final Function1 onDetails;

    public final int changed;

    /**
     * The first int becomes changed and the second becomes classId, so (msg, a, b, c, d, 5, 0)
     * stores changed 5 and routes to the restart function.
     */
    public IncompleteOfferErrorDialogContent(String str, Function1 oneArgFunction, Function1 oneArgFunction2, Function1 oneArgFunction3, Function1 oneArgFunction4, int i, int i2) {
        this.classId = i2;
        this.message = str;
        this.onConfirm = oneArgFunction;
        this.onDismiss = oneArgFunction2;
        this.onRetry = oneArgFunction3;
        this.onDetails = oneArgFunction4;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // A null obj2 throws NullPointerException on unboxing, and a non-Composer obj
                // fails the cast, before either target runs.
                return IncompleteOfferErrorDialogKt.restartIncompleteOfferErrorDialog(this.message, this.onConfirm, this.onDismiss, this.onRetry, this.onDetails, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return IncompleteOfferErrorDialogKt.recomposeIncompleteOfferErrorDialog(this.message, this.onConfirm, this.onDismiss, this.onRetry, this.onDetails, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
