/*
 * Carries the top bar data and a FullScreenActionState into a Function3 whose arguments are a j0,
 * a Composer and an Integer. It forwards all five values to one of two DOMFullScreenTopBarKt
 * functions and returns that result. switchId fixes which function runs.
 */
package com.bralenor.dompiecraftdsm.components.fullscreentopbar;

import androidx.compose.animation.j0;
import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenActionState;

import kotlin.jvm.functions.Function3;

public final class FullScreenTopBarAnimatedLambda implements Function3 {
    public final DOMFullScreenTopBarData data;
    public final FullScreenActionState state;

    // selects which animated content invoke renders
    public final int switchId;
    public FullScreenTopBarAnimatedLambda(DOMFullScreenTopBarData dOMFullScreenTopBarData, FullScreenActionState fullScreenActionState, int switchId) {
        this.switchId = switchId;
        this.data = dOMFullScreenTopBarData;
        this.state = fullScreenActionState;
    }


    @Override
    public final Object invoke(Object obj,Object obj2,Object obj3) {
        switch (switchId){
            case 0:
        j0 scope = (j0) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        return DOMFullScreenTopBarKt.animatedTitleContent(this.data,this.state,scope,composer,intValue);

        // Any switchId other than 0 reaches animatedActionContent.
        default:
        j0 scope2 = (j0) obj;
        Composer composer2 = (Composer) obj2;
        int intValue2 = ((Integer) obj3).intValue();
        return DOMFullScreenTopBarKt.animatedActionContent(this.data,this.state,scope2,composer2,intValue2);
        }
    }
}
