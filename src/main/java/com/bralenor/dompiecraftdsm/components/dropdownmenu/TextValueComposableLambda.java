/*
 * Wraps a String and a long so that either of two composables can be restarted through a Function2
 * of (Composer, Integer). The targets are in SearchBottomSheetKt and DatePickerKt. invoke forwards
 * the stored pair plus its two arguments and returns the callee's result.
 */
package com.bralenor.dompiecraftdsm.components.dropdownmenu;

import com.bralenor.domservicemethod.component.datePicker.DatePickerKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class TextValueComposableLambda implements Function2 {
    public final String text;
    /**
     * Kept as a primitive long and passed as is, so it is never boxed between construction and the
     * call.
     */
    public final long value;

    // selects which composable invoke restarts
    public final int switchId;
    public TextValueComposableLambda(String text, long value, int switchId) {
        this.switchId = switchId;
        this.text = text;
        this.value = value;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch(switchId){
        case 0:
         Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        return SearchBottomSheetKt.recomposeText(text,value,composer, intValue);
        // Any switchId other than 0 reaches the date picker function, for example 1, 2 or -1.
        default:
        Composer composer2 = (Composer) obj;
        int intValue2 = ((Integer) obj2).intValue();
        return DatePickerKt.recomposeDateText(this.text,this.value,composer2,intValue2);
        }
    }
}
