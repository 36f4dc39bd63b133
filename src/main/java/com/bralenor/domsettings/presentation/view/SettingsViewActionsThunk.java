/*
 * Zero-argument callback that holds only the external actions and passes them to one of three
 * SettingsViewKt handlers chosen by id.
 */
package com.bralenor.domsettings.presentation.view;

import com.bralenor.domsettings.presentation.actions.DOMSettingsExternalActions;

public final class SettingsViewActionsThunk implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final DOMSettingsExternalActions externalActions;

    public SettingsViewActionsThunk(DOMSettingsExternalActions externalActions, int id) {
        this.id = id;
        this.externalActions = externalActions;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 and 1 are matched exactly, and every other id, including negatives, falls through
        // to onHomeClicked.
        switch (this.id) {
            case 0:
                return SettingsViewKt.onSignInClicked(this.externalActions);
            case 1:
                return SettingsViewKt.onProfileClicked(this.externalActions);
            default:
                return SettingsViewKt.onHomeClicked(this.externalActions);
        }
    }
}
