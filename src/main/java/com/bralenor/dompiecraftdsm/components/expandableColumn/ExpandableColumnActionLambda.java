/*
 * Defers one ExpandableColumnAction behind a no-argument Function0. When invoked, it hands the
 * action to the runAction of either ExpandableColumnKt or LegalAndDisclosureViewKt and returns
 * that result.
 */
package com.bralenor.dompiecraftdsm.components.expandableColumn;

import com.bralenor.domsettings.presentation.view.LegalAndDisclosureViewKt;

import kotlin.jvm.functions.Function0;

public final class ExpandableColumnActionLambda implements Function0 {
    public final ExpandableColumnAction action;

    // selects which action invoke runs
    public final int switchId;
    public ExpandableColumnActionLambda(ExpandableColumnAction expandableColumnAction, int switchId) {
        this.switchId = switchId;
        this.action = expandableColumnAction;
    }


    @Override
    public final Object invoke() {
        switch (switchId){
            case 0:
        return ExpandableColumnKt.runAction(action);
            // Every switchId except 0 takes this branch, so a new action target needs its own case
            // above it.
            default:
        return LegalAndDisclosureViewKt.runAction(action);
        }
    }
}
