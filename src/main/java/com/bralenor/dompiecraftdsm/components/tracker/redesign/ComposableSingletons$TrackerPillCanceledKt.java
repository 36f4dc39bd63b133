/*
 * Holds one composable content lambda for a canceled tracker pill, built once in the static
 * initializer and returned by the getter at the end. Its body builds a layout node under a
 * semantics modifier, then looks up the canceled-order label string and draws it as white text.
 * The text sits under a tagged modifier whose semantics lambda captures that same string. The
 * three public static methods forward straight to the private lambda bodies.
 */
package com.bralenor.dompiecraftdsm.components.tracker.redesign;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.a0;
import androidx.compose.foundation.layout.b0;
import androidx.compose.foundation.layout.g2;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.jd;
import androidx.compose.runtime.i1;
import androidx.compose.runtime.n;
import androidx.compose.runtime.o;
import androidx.compose.runtime.p1;
import androidx.compose.runtime.t;
import androidx.compose.ui.node.i;
import androidx.compose.ui.node.j;
import androidx.compose.ui.node.l;
import androidx.compose.ui.p;
import androidx.compose.ui.platform.m0;
import androidx.compose.ui.s;
import androidx.compose.ui.semantics.m;
import androidx.compose.ui.semantics.w;
import androidx.compose.ui.text.q0;

import com.bralenor.dompiecraftdsm.R;
import com.bralenor.dompiecraftdsm.theme.DomColor;
import com.bralenor.dompiecraftdsm.theme.DomTextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ComposableSingletons$TrackerPillCanceledKt {
    /**
     * The lambda field is static, so it is set once when the class initializes, not once per
     * instance.
     */
    public static final ComposableSingletons$TrackerPillCanceledKt INSTANCE = new ComposableSingletons$TrackerPillCanceledKt();
    private static Function3<b0, o, Integer, Unit> lambda$1180303189;

    static {
        // The object is wrapped with key 1180303189 and false, and the getter returns that
        // wrapper.
        com.bralenor.dompiecraftdsm.components.productCell.a cardContent = new com.bralenor.dompiecraftdsm.components.productCell.a(9);
        lambda$1180303189 = new androidx.compose.runtime.internal.b(cardContent, false, 1180303189);
    }

    public static Unit cardContent(b0 columnScope, o composer, int changed) {
        return lambda_1180303189$lambda$5(columnScope, composer, changed);
    }

    public static Unit columnSemantics(w receiver) {
        return lambda_1180303189$lambda$5$lambda$1$lambda$0(receiver);
    }

    /**
     * The public signature takes the receiver first, but the private body takes the text first, so
     * the arguments are swapped here.
     */
    public static Unit textSemantics(w receiver, String text) {
        return lambda_1180303189$lambda$5$lambda$4$lambda$3$lambda$2(text, receiver);
    }

    private static final Unit lambda_1180303189$lambda$5(b0 $this$Card, o composer, int changed) {
        Intrinsics.h($this$Card, "$this$Card");
        // shouldCompose is false only when bit 4 of changed is set and bit 0 is clear. For
        // example, 16 masks to 16 and gives false, while 17 masks to 17 and 0 masks to 0, both
        // giving true.
        boolean shouldCompose = (changed & 0x11) != 16;
        int changedBit = changed & 1;
        t composerImpl = (t) composer;
        // When R returns false, none of the node is built and only U is called.
        if (composerImpl.R(changedBit, shouldCompose)) {
            FillElement fillMaxSize = g2.c;
            // A new column semantics lambda is made and stored with l0 only when the value read
            // equals the sentinel n.a; otherwise the value O returned is used as is.
            Object columnSemantics = composerImpl.O();
            i1 empty = n.a;
            if (columnSemantics == empty) {
                columnSemantics = new com.bralenor.dompiecraftdsm.components.smsCard.a(16);
                composerImpl.l0(columnSemantics);
            }
            // The column merges its children into a single semantics node
            s columnModifier = m.b(fillMaxSize, true, (Function1) columnSemantics);
            a0 measurePolicy = y.a(k.e, androidx.compose.ui.d.m, composerImpl, 6);
            int hashCode = Long.hashCode(composerImpl.S);
            p1 localMap = composerImpl.l();
            s materialized = androidx.compose.ui.a.c(composerImpl, columnModifier);
            l.i0_2.getClass();
            j nodeConstructor = androidx.compose.ui.node.k.b;
            composerImpl.e0();
            if (composerImpl.R) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.o0();
            }
            // The measure policy, the local map, the hash and then the materialized modifier are
            // each written against a different field of androidx.compose.ui.node.k.
            androidx.compose.runtime.c.t(composerImpl, measurePolicy, androidx.compose.ui.node.k.f);
            androidx.compose.runtime.c.t(composerImpl, localMap, androidx.compose.ui.node.k.e);
            i setCompositeKeyHash = androidx.compose.ui.node.k.g;
            // The hash is written only when R is set or the value read back differs from it.
            if (composerImpl.R || !Intrinsics.c(composerImpl.O(), hashCode)) {
                unnamed.a.z(hashCode, composerImpl, hashCode, setCompositeKeyHash);
            }
            androidx.compose.runtime.c.t(composerImpl, materialized, androidx.compose.ui.node.k.d);
            String text = com.facebook.appevents.o.x(composerImpl, R.string.dom_tracker_order_finished_canceled);
            s textModifier = m0.z(g2.e(p.a, 1.0F), "TrackerPillCanceledTextV2");
            boolean textChanged = composerImpl.f(text);
            Object textSemantics = composerImpl.O();
            // Unlike the column lambda, this one is also rebuilt when f(text) returns true, so the
            // captured string follows any change f reports.
            if (textChanged || textSemantics == empty) {
                textSemantics = new com.bralenor.dompiecraftdsm.components.multiOptionDialog.b(text, 16);
                composerImpl.l0(textSemantics);
            }
            s semanticsModifier = m.b(textModifier, true, (Function1) textSemantics);
            q0 labelLabel4 = DomTextStyle.INSTANCE.getLabelLabel4();
            // The text is drawn in white with the LabelLabel4 style; the remaining arguments are
            // literal zeros, nulls, a style object built from 3, and flag integers.
            jd.b(text, semanticsModifier, DomColor.INSTANCE.getWhite_0d7_KjU(), null, 0L, null, 0L, null,
                    new androidx.compose.ui.text.style.k(3), 0L, 0, false, 0, 0, null, labelLabel4, composerImpl, 384, 0, 130040);
            composerImpl.p(true);
        } else {
            composerImpl.U();
        }
        return Unit.a;
    }

    /**
     * Sets no semantics property of its own and returns Unit.
     */
    private static final Unit lambda_1180303189$lambda$5$lambda$1$lambda$0(w $this$semantics) {
        Intrinsics.h($this$semantics, "$this$semantics");
        return Unit.a;
    }

    // Puts the label text on the text's semantics node
    private static final Unit lambda_1180303189$lambda$5$lambda$4$lambda$3$lambda$2(String text, w $this$semantics) {
        Intrinsics.h($this$semantics, "$this$semantics");
        androidx.compose.ui.semantics.t.j($this$semantics, text);
        return Unit.a;
    }

    public final Function3<b0, o, Integer, Unit> getLambda$1180303189$DOMPiecraftDSM_release() {
        return lambda$1180303189;
    }
}
