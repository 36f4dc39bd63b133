/*
 * Holds the arguments of one composable call and replays them through the chosen component
 * function whenever it is invoked with a composer and changed flags. Two constructors fill the
 * same generic fields: the first serves the two disclaimer branches, while the second fixes index
 * 2 and stores the SAM component's arguments by position, so a field's name does not always say
 * what it holds.
 */
package com.bralenor.domcommons.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bralenor.dompiecraftdsm.components.sam.SAMComponentKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable content callback that re-invokes the component selected by
 * {@code index} with the captured arguments.
 */
public final class ComposableComponentAdapter implements Function2 {
    public final int index;
    public final Object primary;
    public final String title;
    public final String subtitle;
    public final String caption;
    public final int count;
    public final Object content;
    public final int flags;
    public final int mask;

    /**
     * Meant for index 0 or 1, because any other value reaches the default branch, which casts
     * primary and content to Integer and so cannot accept a Modifier and a Function1.
     */
    public ComposableComponentAdapter(
        Modifier modifier,
        String title,
        String subtitle,
        String caption,
        int loyaltyPoints,
        Function1 signatureCallback,
        int changed,
        int defaultMask,
        int index
    ) {
        this.index = index;
        this.primary = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.count = loyaltyPoints;
        this.content = signatureCallback;
        this.flags = changed;
        this.mask = defaultMask;
    }

    public ComposableComponentAdapter(
        String parentId,
        Integer priority,
        Integer depth,
        String caption,
        String footer,
        int changed,
        int outerFlag,
        int resMask
    ) {
        // Index is fixed here, so instances built this way always take the SAM branch.
        this.index = 2;
        this.title = parentId;
        this.primary = priority;
        this.content = depth;
        this.subtitle = caption;
        this.caption = footer;
        // The changed value lands in count, and outerFlag and resMask land in flags and mask,
        // which the SAM branch passes back in the same order.
        this.count = changed;
        this.flags = outerFlag;
        this.mask = resMask;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (index) {
            case 0:
                return ALSACDisclaimerKt.restartAlsacDisclaimer(
                    (Modifier) primary,
                    title,
                    subtitle,
                    caption,
                    count,
                    (Function1) content,
                    flags,
                    mask,
                    (Composer) a,
                    (Integer) b
                );
            case 1:
                return ALSACDisclaimerKt.restartAlsacDisclaimerContent(
                    (Modifier) primary,
                    title,
                    subtitle,
                    caption,
                    count,
                    (Function1) content,
                    flags,
                    mask,
                    (Composer) a,
                    (Integer) b
                );
            default:
                // Rebuilds the call from the second constructor's fields: built with ("p", 1, 2,
                // "c", "f", 0, 4, 8), it calls restartSamComponent("p", 1, 2, "c", "f", 0, 4, 8,
                // composer, changed).
                return SAMComponentKt.restartSamComponent(
                    title,
                    (Integer) primary,
                    (Integer) content,
                    subtitle,
                    caption,
                    count,
                    flags,
                    mask,
                    (Composer) a,
                    (Integer) b
                );
        }
    }
}
