package com.bralenor.domproduct.presentation.viewmodel.builder;

import com.bralenor.domproduct.presentation.states.builder.TabItemEnum;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback that forwards to the builder view model handler chosen by the case index.
 * Any index past the listed cases uses the last handler.
 */
public final class BuilderViewModelPairCallback implements Function2<Object, Object, Object> {

    public final int caseIndex;
    public final Object functionReceiver;

    public BuilderViewModelPairCallback(Object functionReceiver, int caseIndex) {
        this.caseIndex = caseIndex;
        this.functionReceiver = functionReceiver;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Only index 0 uses the view model as receiver; any other index treats the receiver as an
        // ArrayList of tab items and casts the two arguments to String and TabItemEnum.
        switch (caseIndex) {
            case 0: return BuilderViewModel$onCTAPressed$1.updateNotificationState((BuilderViewModel) functionReceiver, (Boolean) p1, (Boolean) p2);
            // This call can add to the captured list, so the same list instance must be the one
            // read after the callbacks run.
            default: return BuilderViewModel$updateSections$1.addTabItem((ArrayList) functionReceiver, (String) p1, (TabItemEnum) p2);
        }
    }
}
