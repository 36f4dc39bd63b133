/*
 * Holds the captured arguments for one of two no-argument actions: a deeplink action or copying an
 * image URL. The constructor used fixes which one invoke() runs.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import android.content.Context;

import androidx.compose.runtime.b1;
import androidx.compose.ui.platform.g2;

import com.bralenor.dompiecraftdsm.utils.ImageSizeInfo;

import kotlin.jvm.functions.Function0;

public final class DebugDeeplinkAction implements Function0 {
    // Selects which action invoke() runs; set by the constructor used
    public final int index;
    public final Context context;
    /**
     * Typed as Object because its content depends on the constructor: the g2 handler for index 0,
     * or the ImageSizeInfo for index 1. The detail field likewise holds the b1 state or the image
     * type String.
     */
    public final Object source;
    public final Object detail;

    public DebugDeeplinkAction(Context context, g2 uriHandler, b1 state) {
        index = 0;
        this.context = context;
        this.source = uriHandler;
        this.detail = state;
    }

    public DebugDeeplinkAction(ImageSizeInfo imageSizeInfo, Context context, String imageType) {
        index = 1;
        this.source = imageSizeInfo;
        this.context = context;
        this.detail = imageType;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return DebugDeeplinkKt.runDeeplinkAction(context, (g2) source, (b1) detail);
            default:
                return ImageMonitorScreenKt.copyImageUrl((ImageSizeInfo) source, context, (String) detail);
        }
    }
}
