/*
 * Packs a date picker dialog's arguments into one function of a Composer and an int, and forwards
 * them to one of two functions in DOMDatePickerDialogKt. The constructor stores every argument
 * once and invoke() only reads them, so each call passes the same modifier, data, state, actions
 * and flag ints to the callee.
 */
package com.bralenor.domservicemethod.component.datePicker;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.s;

import com.bralenor.domservicemethod.models.DomDatePickerActions;
import com.bralenor.domservicemethod.models.DomDatePickerData;
import com.bralenor.domservicemethod.models.DomDatePickerState;

import kotlin.jvm.functions.Function2;

public final class DatePickerDialogLambda implements Function2 {
    // Selects which dialog function invoke() forwards to.
    public final int functionId;
    public final s modifier;
    public final DomDatePickerData data;
    public final DomDatePickerState state;
    public final DomDatePickerActions actions;
    /**
     * Along with defaults, this value reaches the callee unchanged; this class never reads or
     * alters it.
     */
    public final int changed;
    public final int defaults;

    public DatePickerDialogLambda(s modifier, DomDatePickerData domDatePickerData, DomDatePickerState domDatePickerState, DomDatePickerActions domDatePickerActions, int changed, int defaults, int functionId) {
        this.functionId = functionId;
        this.modifier = modifier;
        this.data = domDatePickerData;
        this.state = domDatePickerState;
        this.actions = domDatePickerActions;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.functionId) {
            case 0:
                // Only id 0 reaches the update-scope function; every other value, including
                // negatives, takes the default branch. Unboxing p2 throws NullPointerException if
                // it is null.
                return DOMDatePickerDialogKt.datePickerDialogUpdateScope(this.modifier, this.data, this.state, this.actions, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
            default:
                return DOMDatePickerDialogKt.datePickerDialogRecomposeScope(this.modifier, this.data, this.state, this.actions, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
