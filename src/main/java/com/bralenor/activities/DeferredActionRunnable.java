/*
 * Wraps four deferred actions across different classes in one Runnable. The index picks both the
 * class the untyped target is cast to and the method run on it.
 */
package com.bralenor.activities;

public final class DeferredActionRunnable implements Runnable {
    // Selects which target and action this runnable invokes.
    public final int caseIndex;
    /**
     * Kept as Object so one field can hold any of the four target types; for example, index 0
     * needs a StoreListActivity$1 and index 3 a StoreListActivity.
     */
    public final Object target;

    public DeferredActionRunnable(Object target, int i) {
        this.caseIndex = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                StoreListActivity$1.onDelayedSearch((StoreListActivity$1) this.target);
                return;
            case 1:
                CreateProfileActivity.onDelayedProfileAction((CreateProfileActivity) this.target);
                return;
            case 2:
                EditCreditCardActivity.onDelayedCardAction((EditCreditCardActivity) this.target);
                return;
            default:
                ((StoreListActivity) this.target).findNearByStores();
                return;
        }
    }
}
