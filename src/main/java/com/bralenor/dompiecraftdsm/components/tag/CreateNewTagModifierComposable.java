/*
 * Binds a modifier, a TagDataUI and a changed value so that a later call with a Composer and an
 * Integer forwards them to one of three CreateNewTagKt restart functions. The index chooses among
 * them: 0 for the default tag, 1 for the selected one, anything else for the disabled one.
 */
package com.bralenor.dompiecraftdsm.components.tag;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.s;

import kotlin.jvm.functions.Function2;

public final class CreateNewTagModifierComposable implements Function2 {
    public final s modifier;
    public final TagDataUI tagData;
    public final int changed;
    public final int index;

    public CreateNewTagModifierComposable(s modifier, TagDataUI tagData, int changed, int index) {
        this.index = index;
        this.modifier = modifier;
        this.tagData = tagData;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawFlags) {
        int index = this.index;
        Composer composer = (Composer)rawComposer;
        int flags = (Integer)rawFlags;
        switch (index) {
            case 0: {
                return CreateNewTagKt.newTagRestart(this.modifier, this.tagData, this.changed, composer, flags);
            }
            case 1: {
                return CreateNewTagKt.newTagSelectedRestart(this.modifier, this.tagData, this.changed, composer, flags);
            }
        }
        // Index 2 and any unmatched value, such as 7 or -1, both end here.
        return CreateNewTagKt.newTagDisabledRestart(this.modifier, this.tagData, this.changed, composer, flags);
    }
}
