/*
 * Interface of three methods over x values; k returns null unless overridden.
 */
package androidx.compose.runtime.snapshots;

public interface v {
    void b(x record);

    x j();

    default x k(x first, x second, x third) {
        return null;
    }
}
