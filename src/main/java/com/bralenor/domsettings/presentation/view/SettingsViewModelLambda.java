/*
 * One-argument callback that passes its captured SettingsViewModel and the String argument to one
 * of four SettingsViewKt handlers chosen by id.
 */
package com.bralenor.domsettings.presentation.view;

import com.bralenor.domsettings.presentation.viewModel.SettingsViewModel;

import kotlin.jvm.functions.Function1;

public final class SettingsViewModelLambda implements Function1 {
    public final int id;
    public final SettingsViewModel settingsViewModel;

    public SettingsViewModelLambda(SettingsViewModel settingsViewModel, int id) {
        this.id = id;
        this.settingsViewModel = settingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // Ids 0 to 2 reach the three language switcher handlers, and any other id calls
        // onSignOutClicked. A non-String argument fails its cast before any handler runs.
        switch (this.id) {
            case 0:
                return SettingsViewKt.onLanguageSwitcherClicked(this.settingsViewModel, (String) arg);
            case 1:
                return SettingsViewKt.onLanguageSwitcherDialogDisplayed(this.settingsViewModel, (String) arg);
            case 2:
                return SettingsViewKt.onLanguageSwitcherDialogConfirmed(this.settingsViewModel, (String) arg);
            default:
                return SettingsViewKt.onSignOutClicked(this.settingsViewModel, (String) arg);
        }
    }
}
