/*
 * Immutable triple of two ints, named from and to by the constructor, plus an l callback.
 */
package androidx.activity;

import kotlin.jvm.functions.l;

public final class n0 {
    public final int a;

    public final int b;

    public final l c;

    public n0(int from, int to, l callback) {
        this.a = from;
        this.b = to;
        this.c = callback;
    }
}
