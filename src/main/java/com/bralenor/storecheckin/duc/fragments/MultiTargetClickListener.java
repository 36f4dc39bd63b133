/*
 * One click listener type serves many unrelated screens: kind picks the handler and fixes the
 * runtime type the Object target is cast to. Kinds 0 to 23 forward the target and clicked view to
 * a static method on a tracker, checkout, loyalty or upsell class. Kinds 24 and up run inline
 * steps against Material date-picker and text-field objects held as the target. A target of the
 * wrong type for its kind fails with ClassCastException only when clicked.
 */
package com.bralenor.storecheckin.duc.fragments;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bralenor.storecheckin.duc.views.CustomerVehicleAutoCompleteView;
import com.bralenor.tracker.fragment.CarryoutTipsDialog;
import com.bralenor.tracker.fragment.DeliveryTrackerFragment;
import com.bralenor.tracker.fragment.DriverSafetyDialog;
import com.bralenor.tracker.fragment.YouTipWeTipDialogFragment;
import com.bralenor.tracker.main.PlaceOrderFeaturesDelegate;
import com.bralenor.tracker.phonetracker.PhoneTrackerActivity;
import com.bralenor.tracker.piepass.presentation.PiePassCheckInFragment;
import com.bralenor.tracker.piepass.presentation.PiePassCheckInViewModel;
import com.bralenor.tracker.views.TrackerDtmInfoView;
import com.bralenor.tracker.views.TrackerHotspotInfoView;
import com.bralenor.utils.ViewExtensionsKt;
import com.bralenor.views.LoyaltyAccountCreationEncouragementView;
import com.bralenor.views.LoyaltyFAQRowView;
import com.bralenor.views.NotificationSettingsView;
import com.bralenor.views.StoreItemView;
import com.bralenor.views.SubtotalView;
import com.bralenor.views.TrackerReviewStoreView;
import com.bralenor.views.TrackerStoreAddressView;
import com.bralenor.views.checkout.BreadTwistHoldoutView;
import com.bralenor.views.checkout.CreditCardRowView;
import com.bralenor.views.checkout.LoyaltyVerificationView;
import com.bralenor.views.checkout.PayNowCreditCardRowView;
import com.bralenor.views.upsell.InlineUpsellView;
import com.google.android.material.datepicker.q;

public final class MultiTargetClickListener implements View.OnClickListener {

    // Selects which handler this listener forwards to; the target's type depends on it.
    public final int kind;

    /**
     * Untyped because its class depends on kind; nothing checks the pairing until onClick casts
     * it.
     */
    public final Object target;

    public MultiTargetClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TrackerDucFragment.showAppPicker((TrackerDucFragment) this.target, view);
                return;
            case 1:
                // The target is the AutoCompleteTextView itself, not a
                // CustomerVehicleAutoCompleteView.
                CustomerVehicleAutoCompleteView.showDropDownDelayed((AutoCompleteTextView) this.target, view);
                return;
            case 2:
                CarryoutTipsDialog.dismissOnClick((CarryoutTipsDialog) this.target, view);
                return;
            case 3:
                DeliveryTrackerFragment.invokeExpandMapClick((DeliveryTrackerFragment) this.target, view);
                return;
            case 4:
                DriverSafetyDialog.onTrackPizzaClick((DriverSafetyDialog) this.target, view);
                return;
            case 5:
                YouTipWeTipDialogFragment.onCloseClick((YouTipWeTipDialogFragment) this.target, view);
                return;
            case 6:
                PlaceOrderFeaturesDelegate.onPostClaimBannerClicked((PlaceOrderFeaturesDelegate) this.target, view);
                return;
            case 7:
                PhoneTrackerActivity.openTermsOfUse((PhoneTrackerActivity) this.target, view);
                return;
            case 8:
                // Case 8 passes a PiePassCheckInViewModel, not the fragment, to the fragment
                // class's static handler.
                PiePassCheckInFragment.onInformationButtonClick((PiePassCheckInViewModel) this.target, view);
                return;
            case 9:
                TrackerDtmInfoView.onNavigateClick((TrackerDtmInfoView) this.target, view);
                return;
            case 10:
                TrackerHotspotInfoView.onMapClick((TrackerHotspotInfoView) this.target, view);
                return;
            case 11:
                // The target here is a PopupWindow handed to an extension helper rather than a
                // view subclass.
                ViewExtensionsKt.dismissPopupWindow((PopupWindow) this.target, view);
                return;
            case 12:
                // Cases 12, 15 to 18, 21 and 23 take a nested callback type of the named class as
                // the target, so the caller supplies that callback object, not the view.
                LoyaltyAccountCreationEncouragementView.notifyAccountClick((LoyaltyAccountCreationEncouragementView.LoyaltyAccountClick) this.target, view);
                return;
            case 13:
                LoyaltyFAQRowView.onRowClicked((LoyaltyFAQRowView) this.target, view);
                return;
            case 14:
                NotificationSettingsView.onSettingsClicked((NotificationSettingsView) this.target, view);
                return;
            case 15:
                StoreItemView.notifyStoreInfoClicked((StoreItemView.StoreListInfoCallback) this.target, view);
                return;
            case 16:
                SubtotalView.notifyCarryOutTipInfoClicked((SubtotalView.CarryOutTipInfoListener) this.target, view);
                return;
            case 17:
                TrackerReviewStoreView.onReviewStoreClick((TrackerReviewStoreView.OnReviewStoreClicked) this.target, view);
                return;
            case 18:
                TrackerStoreAddressView.notifyStoreAddressClicked((TrackerStoreAddressView.TrackerStoreViewCallback) this.target, view);
                return;
            case 19:
                BreadTwistHoldoutView.clearHoldout((BreadTwistHoldoutView) this.target, view);
                return;
            case 20:
                CreditCardRowView.onEditClicked((CreditCardRowView) this.target, view);
                return;
            case 21:
                LoyaltyVerificationView.notifyResendClicked((LoyaltyVerificationView.LoyaltyVerificationListener) this.target, view);
                return;
            case 22:
                PayNowCreditCardRowView.onPayNowClicked((PayNowCreditCardRowView) this.target, view);
                return;
            case 23:
                InlineUpsellView.notifyAcceptClicked((InlineUpsellView.AcceptCallback) this.target, view);
                return;
            case 24:
                // The target is the datepicker package's q; the steps run in a fixed order: D's
                // enabled state is set from h().n0(), B is toggled, q is flipped, then l(B) and
                // k() run.
                q datePicker = (q) this.target;
                datePicker.D.setEnabled(datePicker.h().n0());
                datePicker.B.toggle();
                // Flips q: 1 becomes 0 and any other value becomes 1, so 0 becomes 1 and an
                // out-of-range value such as 2 also becomes 1.
                datePicker.q = datePicker.q == 1 ? 0 : 1;
                // l(B) and k() run only after B and q are updated, so both see the new values.
                datePicker.l(datePicker.B);
                datePicker.k();
                return;
            case 25:
                // The target is the textfield package's c, whose i field holds the EditText whose
                // text this case clears.
                com.google.android.material.textfield.c clearTextDelegate = (com.google.android.material.textfield.c) this.target;
                EditText editText = clearTextDelegate.i;
                // With no EditText in i the click does nothing, and p() is skipped too.
                if (editText != null) {
                    Editable text = editText.getText();
                    // A null Editable skips the clear, but p() still runs because the EditText
                    // exists.
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.p();
                    return;
                }
                return;
            case 26:
                ((com.google.android.material.textfield.h) this.target).t();
                return;
            default:
                // Every kind above 26 or below 0 treats the target as the textfield package's q
                // and switches the password transformation on f.
                com.google.android.material.textfield.q passwordToggleDelegate = (com.google.android.material.textfield.q) this.target;
                TextView textView = passwordToggleDelegate.f;
                if (textView != null) {
                    // The selection end is saved before the swap and restored below;
                    // getSelectionEnd() returns -1 when there is no selection, so restoring
                    // requires 0 or more.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggleDelegate.f;
                    // A field currently using PasswordTransformationMethod has it removed so its
                    // text shows plainly; any other transformation, or none, is replaced by the
                    // password one, so repeated clicks alternate between masked and plain.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggleDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordToggleDelegate.f.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleDelegate.f.setSelection(selectionEnd);
                    }
                    // p() runs only after the new transformation and selection are in place.
                    passwordToggleDelegate.p();
                    return;
                }
                return;
        }
    }
}
