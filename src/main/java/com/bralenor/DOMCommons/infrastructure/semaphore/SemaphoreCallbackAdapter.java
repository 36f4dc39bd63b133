package com.bralenor.domcommons.infrastructure.semaphore;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.i1;

/**
 * One-argument callback that forwards to a static helper of {@link DOMSemaphoreImpl}.
 */
public final class SemaphoreCallbackAdapter implements Function1 {

    /**
     * Only zero is tested, so every other value, negative ones included, selects the status text.
     */
    public final int which; // 0 = id text, anything else = status text
    public final DOMSemaphoreImpl semaphore;

    public SemaphoreCallbackAdapter(DOMSemaphoreImpl semaphore, int which) {
        this.which = which;
        this.semaphore = semaphore;
    }

    @Override
    public final Object invoke(Object block) {
        // The argument is cast to i1 in both branches; anything else throws ClassCastException
        // before either helper runs.
        return which == 0
                ? DOMSemaphoreImpl.toIdText(semaphore, (i1) block)
                : DOMSemaphoreImpl.toStatusText(semaphore, (i1) block);
    }
}
