/*
 * Replays one of three message composables as a Function2 of Composer and Integer, passing the
 * captured message, resource id and both flag values unchanged. The id picks the target: 0 the
 * card field message, 1 the expiration message, and any other value the expired card warning.
 */
package com.bralenor.domcheckout.presentation.components.payment.card;

import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.ExpirationMessageKt;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.ExpiredCardWarningKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class CardMessageContent implements Function2 {
    public final int id;
    public final String message;
    /**
     * Forwarded as given. It is not resolved or checked here.
     */
    public final int resourceId;
    public final int changedFlags;
    public final int defaultFlags;

    public CardMessageContent(String message, int resourceId, int changedFlags, int defaultFlags, int id) {
        this.id = id;
        this.message = message;
        this.resourceId = resourceId;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.id;
        Composer composer = (Composer) composerArg;
        // The Integer is unboxed, so a null second argument throws NullPointerException.
        int intValue = ((Integer) changedArg).intValue();
        switch (id) {
            case 0:
                return CustomizedCardPaymentComponentKt.recomposeCardFieldMessage(this.message, this.resourceId, this.changedFlags, this.defaultFlags, composer, intValue);
            case 1:
                return ExpirationMessageKt.invokeExpirationMessage(this.message, this.resourceId, this.changedFlags, this.defaultFlags, composer, intValue);
            default:
                return ExpiredCardWarningKt.invokeExpiredCardWarning(this.message, this.resourceId, this.changedFlags, this.defaultFlags, composer, intValue);
        }
    }
}
