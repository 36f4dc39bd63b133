/*
 * Gathers five unrelated deferred calls behind one no-argument function. They share an int and two
 * untyped slots whose meaning depends on kind. Two constructors fix the kind, for the serial-name
 * and activity-scroll cases. The general constructor takes kind directly and is the only way to
 * reach kinds 1 and 2 or any other value.
 */
package com.bralenor.digitalwallet.presentation;

import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.domcheckout.presentation.components.DominosRewardsKt;
import com.bralenor.dompiecraftdsm.components.anchorNavigation.AnchorItem;
import com.bralenor.dompiecraftdsm.components.anchorNavigation.AnchorNavigationKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.e1;
import kotlinx.serialization.internal.x;

import okhttp3.internal.http2.Http2Connection;

public final class SwitchedAction
implements kotlin.jvm.functions.Function0 {
    // selects which of the bundled lambda bodies invoke runs
    public final int kind;
    public final int index;
    public final Object target;
    public final Object source;

    public SwitchedAction(int index, String target, x source) {
        this.kind = 3;
        this.index = index;
        this.target = target;
        this.source = source;
    }

    public SwitchedAction(DigitalWalletActivity target, RecyclerView source, int index) {
        this.kind = 0;
        this.target = target;
        this.source = source;
        this.index = index;
    }

    public SwitchedAction(Object target, int index, int kind, Object source) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Kind 0 scrolls and highlights. Kinds 1 and 2 forward a click with the captured callback
        // and index. Kind 3 builds the array below. Any other kind calls Http2Connection.F with
        // the stored list.
        switch (this.kind) {
            default: {
                return Http2Connection.F((Http2Connection)this.target, this.index, (List)this.source);
            }
            case 3: {
                String serialName = (String)this.target;
                e1 descriptor = (x)this.source;
                // The index field serves as the element count here. A negative count throws
                // NegativeArraySizeException, and zero returns an empty array.
                int count = this.index;
                // one element descriptor per name, named "<serialName>.<name>"
                SerialDescriptor[] descriptors = new SerialDescriptor[count];
                for (int i = 0; i < count; i++) {
                    // The source's e array must hold at least count entries or this throws
                    // ArrayIndexOutOfBoundsException. For example, serial name S and count 2 give
                    // the names S. plus e[0] and S. plus e[1].
                    descriptors[i] = com.facebook.appevents.n.j(serialName + "." + descriptor.e[i],
                            kotlinx.serialization.descriptors.j.g, new SerialDescriptor[0]);
                }
                return descriptors;
            }
            case 2: {
                return AnchorNavigationKt.onTabItemClick((Function1)this.target, this.index, (AnchorItem)this.source);
            }
            case 1: {
                return DominosRewardsKt.onRewardsOptionClicked((Function1)this.target, this.index, (String)this.source);
            }
            case 0: 
        }
        return DigitalWalletActivity.scrollAndHighlightAction((DigitalWalletActivity)this.target, (RecyclerView)this.source, this.index);
    }
}
