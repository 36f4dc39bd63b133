/*
 * Back-press callback that routes handleOnBackPressed to one of six target types chosen by kind.
 * The general constructor passes true to the base class. The navigator constructor passes false
 * and fixes kind 1.
 */
package androidx.activity;

import com.afterpay.android.view.AfterpayCheckoutActivity;
import com.afterpay.android.view.AfterpayCheckoutV2Activity;
import com.google.android.libraries.places.widget.internal.autocomplete.ui.AutocompleteImplFragment;
import com.google.android.libraries.places.widget.internal.autocomplete.ui.BaseAutocompleteImplFragment;

import java.util.List;

public final class k0 extends b0 {

    public final int b;
    /**
     * It must match the kind's cast, or a back press throws a ClassCastException.
     */
    public final Object c;

    public k0(Object target, int kind) {
        super(true);
        this.b = kind;
        this.c = target;
    }

    public k0(androidx.navigation.p navigator) {
        super(false);
        this.b = 1;
        this.c = navigator;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.b) {
            case 0:
                ((androidx.compose.ui.window.a) this.c).invoke(this);
                return;
            case 1:
                ((androidx.navigation.p) this.c).p();
                return;
            case 2:
                AfterpayCheckoutActivity afterpayCheckoutActivity = (AfterpayCheckoutActivity) this.c;
                com.afterpay.android.i reason = com.afterpay.android.i.USER_INITIATED;
                List list = AfterpayCheckoutActivity.m;
                // Both checkout activities get the USER_INITIATED reason, so a back press counts
                // as a user-started exit.
                afterpayCheckoutActivity.l(reason);
                return;
            case 3:
                AfterpayCheckoutV2Activity afterpayCheckoutV2Activity = (AfterpayCheckoutV2Activity) this.c;
                com.afterpay.android.i v2Reason = com.afterpay.android.i.USER_INITIATED;
                int i = AfterpayCheckoutV2Activity.p;
                afterpayCheckoutV2Activity.n(v2Reason);
                return;
            case 4:
                ((AutocompleteImplFragment) this.c).h.d();
                return;
            default:
                ((BaseAutocompleteImplFragment) this.c).i.d();
                return;
        }
    }
}
