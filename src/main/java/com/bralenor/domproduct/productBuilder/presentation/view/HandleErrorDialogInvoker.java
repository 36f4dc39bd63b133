/*
 * Wraps a no-argument dialog callback around one of three HandleErrorDialogKt functions, each
 * given the same retry callback and five dialog strings captured at construction. Variant 0
 * selects clearAndRestoreInitialProductBuilder, variant 1 clearNotificationAndForceUpdateProduct,
 * and any other value clearAndRestoreProductBuilder. Whatever the chosen function returns is
 * passed back.
 */
package com.bralenor.domproduct.productBuilder.presentation.view;

import kotlin.jvm.functions.Function1;

// Dialog button callback; variant selects which error dialog handler runs.
public final class HandleErrorDialogInvoker implements kotlin.jvm.functions.Function0 {

    /**
     * Final, so one instance always calls the same handler; values other than 0 and 1 all fall to
     * the default branch.
     */
    public final int variant;
    public final Function1 onRetry;
    public final String title;
    public final String message;
    public final String confirmText;
    public final String cancelText;
    public final String dismissText;

    public HandleErrorDialogInvoker(Function1 onRetry, String title, String message, String confirmText,
            String cancelText, String dismissText, int variant) {
        this.variant = variant;
        this.onRetry = onRetry;
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.dismissText = dismissText;
    }

    @Override
    public final Object invoke() {
        // Copies the fields into locals once so every branch passes identical values in identical
        // order: retry callback, title, message, then confirm, cancel and dismiss texts.
        int variant = this.variant;
        String cancelText = this.cancelText;
        String dismissText = this.dismissText;
        Function1 onRetry = this.onRetry;
        String title = this.title;
        String message = this.message;
        String confirmText = this.confirmText;
        switch (variant) {
            case 0:
                return HandleErrorDialogKt.clearAndRestoreInitialProductBuilder(
                    onRetry,
                    title,
                    message,
                    confirmText,
                    cancelText,
                    dismissText);
            case 1:
                return HandleErrorDialogKt.clearNotificationAndForceUpdateProduct(
                    onRetry,
                    title,
                    message,
                    confirmText,
                    cancelText,
                    dismissText);
            default:
                return HandleErrorDialogKt.clearAndRestoreProductBuilder(
                    onRetry,
                    title,
                    message,
                    confirmText,
                    cancelText,
                    dismissText);
        }
    }
}
