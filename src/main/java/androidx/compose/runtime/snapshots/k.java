/*
 * Combines two callbacks into one Function1 whose behavior is picked by the kind code d. Kinds 0
 * and 1 run both callbacks on the same argument. Kinds 2 and 3, and every other value, pass both
 * callbacks plus the argument, cast to AddressType, to delivery-address form or typeahead helpers.
 */
package androidx.compose.runtime.snapshots;

import com.bralenor.domcommons.domain.models.AddressType;
import com.bralenor.domservicemethod.view.deliveryaddressform.DeliveryAddressFormViewKt;
import com.bralenor.domservicemethod.view.searchdeliveryaddress.DeliveryTypeaheadContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class k implements Function1 {
    public final int d;
    public final Function1 e;
    public final Function1 f;

    public k(int kind, Function1 first, Function1 second) {
        this.d = kind;
        this.e = first;
        this.f = second;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.d) {
            case 0:
            case 1:
                // e runs before f; both get the same argument, and their return values are
                // dropped.
                this.e.invoke(obj);
                this.f.invoke(obj);
                return Unit.INSTANCE;
            case 2:
                return DeliveryAddressFormViewKt.onAddressTypeClicked(this.e, this.f, (AddressType) obj);
            case 3:
                return DeliveryAddressFormViewKt.onAddressTypeChanged(this.e, this.f, (AddressType) obj);
            default:
                return DeliveryTypeaheadContentKt.onAddressTypeSelected(this.e, this.f, (AddressType) obj);
        }
    }
}
