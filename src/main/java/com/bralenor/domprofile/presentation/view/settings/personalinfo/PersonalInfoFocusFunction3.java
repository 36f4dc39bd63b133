/*
 * Dispatches a three-argument callback to one of two VerticalLayout bodies in PersonalInfoViewKt.
 * Each body receives the captured form state, action state and focus value ahead of invoke's three
 * arguments.
 */
package com.bralenor.domprofile.presentation.view.settings.personalinfo;

import androidx.compose.foundation.layout.b0;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.k;

import com.bralenor.domprofile.presentation.state.ProfileInfoFormState;

import kotlin.jvm.functions.Function3;

public final class PersonalInfoFocusFunction3 implements Function3 {
    public final PersonalInfoActionState actionState;
    public final k focusManager;
    public final ProfileInfoFormState formState;
    public final int index;

    public PersonalInfoFocusFunction3(ProfileInfoFormState profileInfoFormState, PersonalInfoActionState personalInfoActionState, k focus, int i) {
        this.index = i;
        this.formState = profileInfoFormState;
        this.actionState = personalInfoActionState;
        this.focusManager = focus;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Index 0 expects a b0 first argument. Every other index takes the default path, which
        // expects androidx.compose.foundation.lazy.b, so a first argument of the wrong type throws
        // ClassCastException. The third argument is unboxed from Integer.
        switch (this.index) {
            case 0:
                return PersonalInfoViewKt.VerticalLayout$lambda$65$lambda$64(this.formState, this.actionState, this.focusManager, (b0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return PersonalInfoViewKt.VerticalLayout$lambda$60$lambda$59(this.formState, this.actionState, this.focusManager, (androidx.compose.foundation.lazy.b) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
