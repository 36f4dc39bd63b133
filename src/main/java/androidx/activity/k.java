/*
 * Mutable holder pairing any value with an m1 instance. Both fields are public and unchecked.
 */
package androidx.activity;

import androidx.lifecycle.m1;

public final class k {
    public Object a;
    public m1 b;
}
