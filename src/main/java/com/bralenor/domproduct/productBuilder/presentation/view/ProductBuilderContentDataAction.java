/*
 * Binds the content data and event callback into a no-argument callback. Its variant picks
 * onContentDataClick (0), onContentDataDismiss (1), onContentDataConfirm (2) or
 * onContentDataCancel (any other value).
 */
package com.bralenor.domproduct.productBuilder.presentation.view;

import kotlin.jvm.functions.Function1;

// No-argument callback over the content data; variant selects the handler that runs.
public final class ProductBuilderContentDataAction implements kotlin.jvm.functions.Function0 {

    public final int variant;
    public final ProductBuilderContentData contentData;
    public final Function1 onEvent;

    /**
     * The two constructors differ only in parameter order; both store the same fields, so either
     * builds an identical instance.
     */
    public ProductBuilderContentDataAction(ProductBuilderContentData contentData, Function1 onEvent, int variant) {
        this.variant = variant;
        this.contentData = contentData;
        this.onEvent = onEvent;
    }

    public ProductBuilderContentDataAction(Function1 onEvent, ProductBuilderContentData contentData, int variant) {
        this.variant = variant;
        this.onEvent = onEvent;
        this.contentData = contentData;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // Each branch passes contentData first and onEvent second, whichever constructor
                // set them.
                return ProductBuilderContentKt.onContentDataClick(contentData, this.onEvent);
            case 1:
                return ProductBuilderContentKt.onContentDataDismiss(contentData, this.onEvent);
            case 2:
                {
                    Function1 onEvent = this.onEvent;
                    return ProductBuilderContentKt.onContentDataConfirm(contentData, onEvent);
                }
            default:
                {
                    Function1 onEvent = this.onEvent;
                    return ProductBuilderContentKt.onContentDataCancel(contentData, onEvent);
                }
        }
    }
}
