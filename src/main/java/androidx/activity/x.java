/*
 * Static helpers for RenderNode creation and sizing and for window bar contrast settings.
 */
package androidx.activity;

import android.graphics.RenderNode;
import android.view.Window;

public abstract class x {

    public static RenderNode d() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void g(RenderNode node, int width, int height) {
        // The node is placed at the origin and spans exactly width by height.
        node.setPosition(0, 0, width, height);
    }

    public static void h(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void k(Window window) {
        // The navigation bar keeps enforced contrast, while the status bar helper above turns it
        // off.
        window.setNavigationBarContrastEnforced(true);
    }

}
