/*
 * Adapts a single callback e into a Function1 whose behavior is chosen by the kind code d. Kind 0
 * runs e on the argument and folds a value from its result into the shared field m.d. Kinds 1
 * through 27, and every other value through default, cast the argument to the type their UI helper
 * expects and pass it with e to that helper, returning whatever the helper returns.
 */
package androidx.compose.runtime.snapshots;

import com.bralenor.domcart.presentation.component.AddDealViewKt;
import com.bralenor.domcart.presentation.component.CartActionButtonsKt;
import com.bralenor.domcart.presentation.view.checkout.IncompleteOfferErrorDialogKt;
import com.bralenor.domcart.presentation.view.optin.OptInCellKt;
import com.bralenor.domcheckout.presentation.components.SimplifyContactInfoCardKt;
import com.bralenor.domcheckout.presentation.components.VehicleInfoComponentKt;
import com.bralenor.domcheckout.presentation.components.payment.card.CustomizedCardPaymentComponentKt;
import com.bralenor.domdeals.presentation.components.dealsSegmentedControl.DealsSegmentedControlKt;
import com.bralenor.domdeals.presentation.view.DealDetailsViewKt;
import com.bralenor.domdeals.presentation.view.DealDetailsViewNotificationKt;
import com.bralenor.domdeals.presentation.view.DealsViewKt;
import com.bralenor.domdeals.presentation.view.DealsViewNotificationKt;
import com.bralenor.domhomepage.presentation.view.HomeHeaderKt;
import com.bralenor.domhomepage.presentation.view.HomeViewKt;
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlData;

import kotlin.jvm.functions.Function1;

public final class l implements Function1 {
    public final int d;
    public final Function1 e;

    /**
     * The callback comes first and the kind second, the reverse of the field order; swapping them
     * at a call site would not compile because the types differ.
     */
    public l(Function1 callback, int kind) {
        this.d = kind;
        this.e = callback;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.d) {
            case 0:
                // A non-j argument throws ClassCastException before e runs. A result that is not
                // an f throws after e has run. In both cases m.d is left unchanged.
                f result = (f) this.e.invoke((j) obj);
                // Reading m.d, combining it with result.g() through f, and writing it back all
                // happen under the monitor of m.c. Concurrent kind-0 calls therefore cannot lose
                // each other's update, provided every other writer locks the same object.
                synchronized (m.c) {
                    m.d = m.d.f(result.g());
                }
                // The callback's own result is returned, not the updated m.d.
                return result;
            case 1:
                // From here on the argument type depends on the kind: Boolean for kinds 6, 7 and
                // 10 to 15, SegmentedControlData for 16, Integer for 17 and String for the rest. A
                // mismatched argument throws ClassCastException.
                return AddDealViewKt.onPromoCodeChanged((String) obj, this.e);
            case 2:
                return CartActionButtonsKt.invokeKeepShoppingClick((String) obj, this.e);
            case 3:
                return IncompleteOfferErrorDialogKt.invokeBrowseMenuCallback((String) obj, this.e);
            case 4:
                return IncompleteOfferErrorDialogKt.invokeCloseCallback((String) obj, this.e);
            case 5:
                return IncompleteOfferErrorDialogKt.invokeRemoveDealCallback((String) obj, this.e);
            case 6:
                return OptInCellKt.invokeControlToggle(this.e, (Boolean) obj);
            case 7:
                return OptInCellKt.invokeToggleCallback(this.e, (Boolean) obj);
            case 8:
                return SimplifyContactInfoCardKt.invokeV2LabelCallback((String) obj, this.e);
            case 9:
                return SimplifyContactInfoCardKt.invokeContentLabelCallback((String) obj, this.e);
            case 10:
                return VehicleInfoComponentKt.onV2ModelFocusChanged(this.e, (Boolean) obj);
            case 11:
                return VehicleInfoComponentKt.onModelFocusChanged(this.e, (Boolean) obj);
            case 12:
                return CustomizedCardPaymentComponentKt.onCardInputFocusChanged(this.e, (Boolean) obj);
            case 13:
                return CustomizedCardPaymentComponentKt.onCardToggleChanged(this.e, (Boolean) obj);
            case 14:
                return CustomizedCardPaymentComponentKt.onCardSwitchChanged(this.e, (Boolean) obj);
            case 15:
                return CustomizedCardPaymentComponentKt.onCardFlagChanged(this.e, (Boolean) obj);
            case 16:
                return DealsSegmentedControlKt.selectionChangedHandler(this.e, (SegmentedControlData) obj);
            case 17:
                return DealDetailsViewKt.setLoadingSlotIndex(this.e, (Integer) obj);
            case 18:
                return DealDetailsViewNotificationKt.navigateBackOnClear((String) obj, this.e);
            case 19:
                return DealDetailsViewNotificationKt.navigateBackAfterClear((String) obj, this.e);
            case 20:
                return DealDetailsViewNotificationKt.retryFetchAfterClear((String) obj, this.e);
            case 21:
                return DealsViewKt.onCartButtonClicked((String) obj, this.e);
            case 22:
                return DealsViewNotificationKt.onRetryFromText((String) obj, this.e);
            case 23:
                return DealsViewNotificationKt.onClearNotificationFromText((String) obj, this.e);
            case 24:
                return DealsViewNotificationKt.onClearNotificationFromString((String) obj, this.e);
            case 25:
                return HomeHeaderKt.onTrackButtonClicked((String) obj, this.e);
            case 26:
                return HomeViewKt.trackNotificationDenyClick((String) obj, this.e);
            case 27:
                return HomeViewKt.trackNotificationAllowClick((String) obj, this.e);
            // Kind 28 and any value outside 0 to 27, negatives included, end up here.
            default:
                return HomeViewKt.trackDialogDisplayed((String) obj, this.e);
        }
    }
}
