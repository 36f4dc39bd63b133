/*
 * Calls one of two edit-service-method composables with the captured state, action and changed
 * value plus the Composer and flags given at call time. switchIndex 0 selects
 * RenderEditServiceMethodView, and any other value, such as 1 or -1, selects
 * ReRenderEditServiceMethodView.
 */
package com.bralenor.domservicemethod.view.editServiceMethod;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class EditServiceMethodContentLambda implements Function2 {
    public final int switchIndex;
    public final EditServiceMethodState state;
    public final EditServiceMethodAction action;
    public final int changed;

    /**
     * switchIndex comes last here but first among the fields.
     */
    public EditServiceMethodContentLambda(EditServiceMethodState state, EditServiceMethodAction action, int changed, int switchIndex) {
        this.switchIndex = switchIndex;
        this.state = state;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int switchIndex = this.switchIndex;
        Object result;
        Composer composer = (Composer) composerArg;
        // A null or non-Integer flags argument throws before either branch runs.
        int flags = (Integer) flagsArg;
        switch (switchIndex) {
            case 0: {
                result = EditServiceMethodViewKt.RenderEditServiceMethodView(state, action, this.changed, composer, flags);
            } break;
            default: {
                result = EditServiceMethodViewKt.ReRenderEditServiceMethodView(state, action, this.changed, composer, flags);
            } break;
        }return result;
    }
}
