/*
 * Bundles a list, a label, a Function1 and an int into one Function2 of (Composer, Integer), so it
 * can serve as the restart callback for any of five composables in three Kt classes. invoke
 * unpacks the composer and the int, passes them with the four stored values to the function that
 * switchId selects, and returns that function's result.
 */
package com.bralenor.dompiecraftdsm.components.dropdownmenu;

import com.bralenor.dompiecraftdsm.components.inlineEditor.InlineEditorKt;
import com.bralenor.domproduct.presentation.sections.builder.base.BuilderBaseCrustGridViewKt;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DropdownMenuSwitchLambda implements Function2 {
    public final Function1 content;
    /**
     * Passed unchanged as the fourth argument to every target. The int that invoke receives is a
     * separate value and goes last, after the composer.
     */
    public final int changed;
    /**
     * A raw List that is stored as passed. invoke hands this same reference to whichever target
     * runs.
     */
    public final List items;
    public final String label;

    // selects which composable invoke restarts
    public final int switchId;
    public DropdownMenuSwitchLambda(List list, String label, Function1 content, int changed, int switchId) {
        this.switchId = switchId;
        items = list;
        this.label = label;
        this.content = content;
        this.changed = changed;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
    // Cases 0 to 3 map one to one. Any other value, such as 4, 7 or -1, falls through to
    // recomposeCrustGridContent.
    switch (switchId){
        case 0:
        Composer composer = (Composer) obj;
        // If obj2 is null, unboxing throws NullPointerException; if obj is not a Composer, the
        // cast above throws ClassCastException.
        int intValue3 = ((Integer) obj2).intValue();
        return DropdownMenuItemKt.recomposeMenuItems(this.items, this.label, this.content, this.changed, composer, intValue3);
 
        case 1:
        Composer composer2 = (Composer) obj;
        int intValue4 = ((Integer) obj2).intValue();
        return InlineEditorKt.recomposeOptionList(this.items, this.label, this.content, this.changed, composer2, intValue4);
 
        case 2:
        Composer composer3 = (Composer) obj;
        int intValue5 = ((Integer) obj2).intValue();
        return InlineEditorKt.recomposeSelectionList(this.items,this.label,this.content,this.changed,composer3,intValue5);
 
        case 3:
        Composer composer4 = (Composer) obj;
        int intValue6 = ((Integer) obj2).intValue();
        return BuilderBaseCrustGridViewKt.recomposeCrustGrid(this.items,this.label,this.content,this.changed,composer4,intValue6);
 
        default:
        Composer composer5 = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        return BuilderBaseCrustGridViewKt.recomposeCrustGridContent(this.items,this.label,this.content,this.changed,composer5,intValue);
        
        }
    }
}
