/*
 * Subclass of u0 that passes 1 to its parent and ignores its argument.
 */
package androidx.compose.runtime.tooling;

import androidx.compose.foundation.layout.u0;

public final class j extends u0 {
    public j(Object obj) {
        super(1);
    }
}
