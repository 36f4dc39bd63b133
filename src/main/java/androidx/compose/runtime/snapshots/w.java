/*
 * Abstract v that keeps bit flags in the atomic word d, which starts at 0; a tests bits and d sets
 * them without locking.
 */
package androidx.compose.runtime.snapshots;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class w implements v {
    public final androidx.compose.runtime.internal.a d = new androidx.compose.runtime.internal.a(0);

    public final boolean a(int i) {
        return (i & this.d.get()) != 0;
    }

    // Atomically sets the given bits unless they are already set.
    public final void d(int i) {
        AtomicInteger flags;
        int current;
        do {
            flags = this.d;
            current = flags.get();
            // One matching bit is enough to skip: with flags 2 and i 6, the call returns and the
            // flags stay 2.
            if ((current & i) != 0) {
                return;
            }
        } while (!flags.compareAndSet(current, current | i));
    }
}
