/*
 * Holds one static y2, created once at class load from a c built with 27.
 */
package androidx.compose.runtime.tooling;

import androidx.compose.runtime.y2;

public abstract class g {
    public static final y2 a;

    static {
        androidx.compose.material3.c factory = new androidx.compose.material3.c(27);
        a = new y2(factory);
    }
}
