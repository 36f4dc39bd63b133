/*
 * Binds an index e and a payload f into a Function1 that acts by kind d. Kind 0 inserts the
 * payload collection into the list argument at e. Other kinds draw a tab indicator for e onto the
 * draw scope argument.
 */
package androidx.compose.runtime.snapshots;

import androidx.compose.runtime.a1;

import com.bralenor.domtracker.presentation.components.redesign.tray.tabs.OrderTrayTabsKt;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class o implements Function1 {
    public final int d;
    public final int e;
    public final Object f;

    public o(int index, int kind, Object payload) {
        this.d = kind;
        this.e = index;
        this.f = payload;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.d) {
            case 0:
                Collection items = (Collection) this.f;
                // Returns addAll's Boolean, which is true only if the list changed; an e outside 0
                // to the list size throws IndexOutOfBoundsException.
                return ((List) obj).addAll(e, items);
            default:
                a1 state = (a1) this.f;
                androidx.compose.ui.graphics.drawscope.e drawScope = (androidx.compose.ui.graphics.drawscope.e) obj;
                return OrderTrayTabsKt.drawTabIndicator(e, state, drawScope);
        }
    }
}
