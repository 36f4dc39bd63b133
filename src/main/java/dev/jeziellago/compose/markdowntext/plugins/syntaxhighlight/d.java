package dev.jeziellago.compose.markdowntext.plugins.syntaxhighlight;

import androidx.work.impl.model.n;

import io.noties.markwon.j;

//Add a renderer to tell Markwon how to handle the extensions
public final class d implements io.noties.markwon.d {
    @Override
    public final void a(n visitor, androidx.work.impl.constraints.trackers.e node) {
        // This cast holds because e registers this visitor only for class a.
        final a hightlightNode = (a) node;

        final int length = visitor.J();
        final j builder = (j) visitor.f;
        //Add nbsp at start and end to indicate code highlight
        builder.a('\u00A0');
        visitor.Q(hightlightNode);
        builder.a('\u00A0');

        visitor.O(hightlightNode, length);
    }

    /**
     * Keeps no fields, so one shared instance serves every node.
     */
    public static final d a = new d();
}
