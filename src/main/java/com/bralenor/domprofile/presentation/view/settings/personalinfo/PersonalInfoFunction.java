/*
 * Packs a PersonalInfoViewModel and an index into one zero-argument callback that forwards to
 * PersonalInfoViewKt's exit handlers, passing the stored model and returning whatever the handler
 * returns.
 */
package com.bralenor.domprofile.presentation.view.settings.personalinfo;

import com.bralenor.domprofile.presentation.viewModel.PersonalInfoViewModel;

import kotlin.jvm.functions.Function0;

// Runs one of several lambda bodies, chosen by caseIndex.
public final class PersonalInfoFunction implements Function0 {
    public final PersonalInfoViewModel model;
    public final int caseIndex;
    public PersonalInfoFunction(PersonalInfoViewModel personalInfoViewModel, int i) {
        this.caseIndex = i;
        this.model = personalInfoViewModel;
    }

    @Override
    public Object invoke() {
        // Only 0 cancels; every other value, negatives included, confirms.
        switch (this.caseIndex) {
            case 0:
                return PersonalInfoViewKt.onCancelExitClicked(this.model);
            default:
                return PersonalInfoViewKt.onConfirmExitClicked(this.model);
        }
    }
}
