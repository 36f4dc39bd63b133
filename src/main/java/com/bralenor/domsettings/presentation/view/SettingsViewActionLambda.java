/*
 * One-argument callback that keeps a SettingsViewModel and the external actions and passes both,
 * together with the String argument, to a SettingsViewKt click handler.
 */
package com.bralenor.domsettings.presentation.view;

import com.bralenor.domsettings.presentation.actions.DOMSettingsExternalActions;
import com.bralenor.domsettings.presentation.viewModel.SettingsViewModel;

import kotlin.jvm.functions.Function1;

public final class SettingsViewActionLambda implements Function1 {
    public final int id;
    public final SettingsViewModel settingsViewModel;
    public final DOMSettingsExternalActions externalActions;

    public SettingsViewActionLambda(SettingsViewModel settingsViewModel, DOMSettingsExternalActions externalActions, int id) {
        this.id = id;
        this.settingsViewModel = settingsViewModel;
        this.externalActions = externalActions;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // Id 0 routes to onTrackOrderClicked, and any other id, not only 1, routes to
        // onLegalAndDisclosuresClicked. A non-String argument throws ClassCastException, while
        // null reaches the handler.
        switch (this.id) {
            case 0:
                return SettingsViewKt.onTrackOrderClicked(this.settingsViewModel, this.externalActions, (String) arg);
            default:
                return SettingsViewKt.onLegalAndDisclosuresClicked(this.settingsViewModel, this.externalActions, (String) arg);
        }
    }
}
