/*
 * Resource ID constants for views and tags. The private constructor blocks instantiation.
 */
package androidx.activity;

public final class R$id {
    public static final int report_drawn = 2131429678;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131430367;

    private R$id() { }
}
