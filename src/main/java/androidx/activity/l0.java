/*
 * Lifecycle owner that also exposes a j0 through getOnBackPressedDispatcher.
 */
package androidx.activity;

public interface l0 extends androidx.lifecycle.z {
    j0 getOnBackPressedDispatcher();
}
