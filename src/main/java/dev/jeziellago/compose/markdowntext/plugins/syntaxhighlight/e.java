/*
 * Configures a markdown plugin whose behaviour is chosen by the integer passed to the constructor,
 * which all three overridden hooks switch on. Mode 0 adds parser extension c, a factory for the
 * custom node a, and renderer d; mode 2 adds the strikethrough extension, its factory and its
 * renderer.
 */
package dev.jeziellago.compose.markdowntext.plugins.syntaxhighlight;

import com.bumptech.glide.g;

import java.util.Collections;

import org.commonmark.node.v;
import org.slf4j.helpers.f;

// Markwon plugin variants for syntax highlight and strikethrough
public final class e extends io.noties.markwon.a {

    public final int a; // 0: syntax highlight, 1: visitor only, 2: strikethrough

    public e(int variant) {
        this.a = variant;
    }

    @Override
    public void g(lib.android.paypal.com.magnessdk.network.base.c builder) {
        switch (a) {
            case 0:
                builder.l((Iterable) f.J(new c()));
                break;

            case 2:
                builder.l(Collections.singleton(new org.commonmark.ext.gfm.strikethrough.b(0)));
                break;

            // Mode 1 and any unknown value add no parser extension here.
            default:

                break;
        }
    }

    @Override 
    public void h(g registry) {
        switch (a) {
            case 0:
                registry.b(a.class, new io.noties.markwon.core.factory.a(2));
                break;

            case 2:
                registry.b(org.commonmark.ext.gfm.strikethrough.a.class, new io.noties.markwon.core.factory.a(9));
                break;

            default:
                
                break;
        }
    }

    @Override
    public final void j(g registry) {
        switch (a) {
            case 0:
                registry.a(a.class, d.a);
                break;

            case 1:
                registry.a(v.class, new io.noties.markwon.f(0));
                break;

            // Every value other than 0 or 1 reaches this branch, so an out-of-range mode still
            // registers the strikethrough renderer.
            default:
                registry.a(org.commonmark.ext.gfm.strikethrough.a.class, new io.noties.markwon.f(2));
                break;
        }
    }
}
