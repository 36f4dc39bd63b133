/*
 * Packages a segmented control's enabled flag, callback and SegmentedControlData into a
 * no-argument function. When invoked, it forwards them to one of two SegmentedControlKt click
 * handlers, chosen by the stored index, and returns that handler's result.
 */
package com.bralenor.dompiecraftdsm.components.segmentedControl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SegmentedControlSupplier implements Function0 {
    public final SegmentedControlData controlData;
    public final Function1 callback;
    public final boolean enabled;
    public final int index;

    public SegmentedControlSupplier(boolean enabled, Function1 callback, SegmentedControlData controlData, int index) {
        this.index = index;
        this.enabled = enabled;
        this.callback = callback;
        this.controlData = controlData;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                return SegmentedControlKt.onLeftSegmentClick(this.enabled, this.callback, this.controlData);
            }
            // Every index other than 0, including negatives, lands here, so index 1 and index 5
            // both run the right-segment handler.
            default: {
                return SegmentedControlKt.onRightSegmentClick(this.enabled, this.callback, this.controlData);
            }
        }
    }
}
