/*
 * Abstract base holding a long id a and a link b to another x.
 */
package androidx.compose.runtime.snapshots;

public abstract class x {
    public x b;
    public long a;

    public x(long id) {
        this.a = id;
    }

    public abstract void a(x other);

    public abstract x b(long id);
}
