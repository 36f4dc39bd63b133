/*
 * Captures the data, state, action, a Function3 content block and an int, so that either of two
 * composables can be restarted through a Function2 of (Composer, Integer). invoke passes the five
 * stored values in constructor order, then the composer and the int. Depending on switchId the
 * call goes to ExpandableColumnKt or LegalAndDisclosureViewKt, and invoke returns that call's
 * result.
 */
package com.bralenor.dompiecraftdsm.components.expandableColumn;

import com.bralenor.domsettings.presentation.view.LegalAndDisclosureViewKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ExpandableColumnContentLambda implements Function2 {
    public final ExpandableColumnAction action;
    /**
     * Forwarded as the fifth argument, ahead of the int that invoke receives. The two are separate
     * values and must not be swapped.
     */
    public final int changed;
    /**
     * Held as a raw Function3 and passed through without being called in this class.
     */
    public final Function3 content;
    public final ExpandableColumnData data;
    public final ExpandableColumnState state;

    // selects which composable invoke restarts
    public final int switchId;
    public ExpandableColumnContentLambda(ExpandableColumnData expandableColumnData, ExpandableColumnState expandableColumnState, ExpandableColumnAction expandableColumnAction, Function3 content, int changed, int switchId) {
        this.switchId = switchId;
        this.data = expandableColumnData;
        this.state = expandableColumnState;
        this.action = expandableColumnAction;
        this.content = content;
        this.changed = changed;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
     switch (switchId){
        case 0:
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        return ExpandableColumnKt.recomposeExpandableColumn(this.data,this.state,this.action,this.content,this.changed,composer,intValue);
        // Any switchId other than 0 lands here, for example 1 or -1.
        default:
        Composer composer2 = (Composer) obj;
        int intValue2 = ((Integer) obj2).intValue();
        return LegalAndDisclosureViewKt.recomposeDisclosureColumn(this.data,this.state,this.action,this.content,this.changed,composer2,intValue2);
     }
    }
}
