package dev.jeziellago.compose.markdowntext.plugins.syntaxhighlight;

import java.util.ArrayList;

// Parser extension that registers the syntax highlight processor
public final class c implements org.commonmark.parser.a, org.commonmark.a {
    @Override
    public final void a(lib.android.paypal.com.magnessdk.network.base.c parserBuilder) {
        // Each call appends a new instance to the builder's list, so repeated calls register
        // duplicates.
        b processor = new b();
        ((ArrayList) parserBuilder.e_3).add(processor);
    }
}
