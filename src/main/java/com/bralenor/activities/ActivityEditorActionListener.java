/*
 * Forwards an editor action to the card-entry or store-search handler, chosen by the
 * construction-time index, and returns that handler's result as the consumed flag.
 */
package com.bralenor.activities;

import android.view.KeyEvent;
import android.widget.TextView;

import com.bralenor.common.BaseActivity;

public final class ActivityEditorActionListener implements TextView.OnEditorActionListener {
    // Selects which activity handler receives the editor action.
    public final int caseIndex;
    /**
     * Cast on each call to the activity type the index implies, so index 0 needs an
     * AddCreditCardActivity.
     */
    public final BaseActivity activity;

    public ActivityEditorActionListener(int type, BaseActivity activity) {
        this.caseIndex = type;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        switch (this.caseIndex) {
            case 0:
                return AddCreditCardActivity.onCardFieldEditorAction((AddCreditCardActivity) this.activity, view, actionId, keyEvent);
            // Every index except 0 routes here.
            default:
                return StoreListActivity.onSearchEditorAction((StoreListActivity) this.activity, view, actionId, keyEvent);
        }
    }
}
