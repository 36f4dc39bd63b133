/*
 * Holds one static y2, created once at class load from a c built with 26.
 */
package androidx.compose.runtime.tooling;

import androidx.compose.runtime.y2;

public abstract class e {
    public static final y2 a;

    static {
        androidx.compose.material3.c factory = new androidx.compose.material3.c(26);
        a = new y2(factory);
    }
}
