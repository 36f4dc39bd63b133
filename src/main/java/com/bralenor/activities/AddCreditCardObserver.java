/*
 * Routes lifecycle Observer changes to four card-entry handlers on AddCreditCardActivity, choosing
 * by the construction-time index, and casts every event to kotlin.m before forwarding it.
 */
package com.bralenor.activities;

import androidx.lifecycle.Observer;

public final class AddCreditCardObserver implements Observer {
    // Selects which activity handler receives the change.
    public final int caseIndex;
    public final AddCreditCardActivity activity;

    public AddCreditCardObserver(AddCreditCardActivity outersActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = outersActivity;
    }

    @Override
    public final void onChanged(Object event) {
        // An event of another type throws ClassCastException at the cast, before any handler runs.
        switch (this.caseIndex) {
            case 0:
                AddCreditCardActivity.onSaveCardEvent(this.activity, (kotlin.m) event);
                return;
            case 1:
                AddCreditCardActivity.onCardValidationEvent(this.activity, (kotlin.m) event);
                return;
            case 2:
                AddCreditCardActivity.onCardErrorEvent(this.activity, (kotlin.m) event);
                return;
            // Index 3 and any unlisted value go to the card-updated handler.
            default:
                AddCreditCardActivity.onCardUpdatedEvent(this.activity, (kotlin.m) event);
                return;
        }
    }
}
