/*
 * A confirmation dialog shown before adding a pizza that has no cheese, no sauce or both.
 * newInstance stores the two flags as fragment arguments, and onAfterViews reads them back. From
 * the flags it derives one analytics group string, logs a page view and fills the message. It then
 * wires three views: Edit Pizza logs and dismisses, Add To Order logs and calls the listener, and
 * the skip checkbox stores a per-group do-not-show preference. The listener is the host context,
 * captured in onAttach and cleared in onDetach.
 */
package com.bralenor.product.builder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.analytics.AnalyticsUtil;
import com.bralenor.common.BaseDialogFragment;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.helper.PreferenceProvider;
import com.bralenor.utils.ToppingUtil;

public class NoCheeseNoSauceDialogFragment extends BaseDialogFragment {
    public static final String TAG = NoCheeseNoSauceDialogFragment.class.getSimpleName();
    private static final String KEY_EXTRA_NO_CHEESE = "key_extra_no_cheese";
    private static final String KEY_EXTRA_NO_SAUCE = "key_extra_no_sauce";

    /**
     * Non-null only while attached to a context that implements NoCheeseNoSauceListener.
     */
    private NoCheeseNoSauceListener mListener;

    public interface NoCheeseNoSauceListener {
        void onNoCheeseSauceAddProductClicked();
    }

    /**
     * The group string picks which preference to change, and the stored value is the opposite of
     * the checkbox state. For example, group "No Sauce" with the box checked calls
     * setShowNoSauceDialog(false). An unmatched group stores nothing, a null group throws on the
     * switch, and view must be a CheckBox.
     */
    public static void onNoCheeseCheckboxClick(View view, String group) {
        switch (group) {
            case "No Cheese":
                PreferenceProvider.getPreferencesHelper().setShowNoCheeseDialog(!((CheckBox) view).isChecked());
                return;
            case "No Sauce":
                PreferenceProvider.getPreferencesHelper().setShowNoSauceDialog(!((CheckBox) view).isChecked());
                return;
            case "No Cheese and No Sauce":
                PreferenceProvider.getPreferencesHelper().setShowNoCheeseSauceDialog(!((CheckBox) view).isChecked());
                return;
            default:
                return;
        }
    }

    /**
     * Both Booleans are unboxed, so a null argument throws NullPointerException. The literal keys
     * equal the KEY_EXTRA constants that onAfterViews reads.
     */
    public static NoCheeseNoSauceDialogFragment newInstance(Boolean noCheese, Boolean noSauce) {
        NoCheeseNoSauceDialogFragment noCheeseNoSauceDialogFragment = new NoCheeseNoSauceDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_extra_no_cheese", noCheese.booleanValue());
        bundle.putBoolean("key_extra_no_sauce", noSauce.booleanValue());
        noCheeseNoSauceDialogFragment.setArguments(bundle);
        return noCheeseNoSauceDialogFragment;
    }

    @Override // com.bralenor.common.BaseDialogFragment
    public void onAfterViews(Bundle bundle) {
        // The dialog must already exist, since its window is used right away.
        Dialog dialog = getDialog();
        boolean noSauce = false;
        dialog.getWindow().setLayout(-1, -2);
        boolean noCheese = false;
        // With no arguments, both flags stay false.
        if (getArguments() != null) {
            noCheese = getArguments().getBoolean("key_extra_no_cheese");
            noSauce = getArguments().getBoolean("key_extra_no_sauce");
        }
        // Computed once and captured by all three click listeners, so page view and events share
        // the same group.
        final String noCheeseNoSauceGrouo = AnalyticsUtil.getNoCheeseNoSauceGrouo(noCheese, noSauce);
        String message = getContext().getString(R.string.no_cheeze_sauce_dialog_content, ToppingUtil.getNoCheeseNoSauceMessage(noCheese, noSauce, getContext()));
        Analytics.Builder builder = new Analytics.Builder("Cheese Sauce Confirmation", "menu/pizza/details/cheese_sauce");
        builder.group(noCheeseNoSauceGrouo);
        Analytics.trackPageView(builder.build());
        // A blank message leaves the layout's own text in place.
        if (StringUtil.isNotBlank(message)) {
            ((TextView) getViewById(R.id.no_cheese_content)).setText(Html.fromHtml(message, 0));
        }
        // Logs the Edit Pizza tap under the group, then closes the dialog so the pizza can be
        // changed.
        getViewById(R.id.no_cheese_edit_pizza).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                Analytics.Builder eventBuilder = new Analytics.Builder("Cheese Sauce Confirmation", "Edit Pizza", "Tap");
                eventBuilder.group(noCheeseNoSauceGrouo);
                Analytics.trackEvent(eventBuilder.build());
                NoCheeseNoSauceDialogFragment.this.dismiss();
            }
        });
        // Logs the tap and notifies the listener if one is attached. The dialog itself is not
        // dismissed in this handler.
        getViewById(R.id.no_cheese_add_to_order).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                Analytics.Builder eventBuilder = new Analytics.Builder("Cheese Sauce Confirmation", "Add To Order", "Tap");
                eventBuilder.group(noCheeseNoSauceGrouo);
                Analytics.trackEvent(eventBuilder.build());
                if (NoCheeseNoSauceDialogFragment.this.mListener != null) {
                    NoCheeseNoSauceDialogFragment.this.mListener.onNoCheeseSauceAddProductClicked();
                }
            }
        });
        // Passes the clicked view and the captured group, so the preference changed matches the
        // case shown.
        getViewById(R.id.checkboxSkip).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                onNoCheeseCheckboxClick(view, noCheeseNoSauceGrouo);
            }
        });
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host context that does not implement the interface leaves mListener null, so Add To
        // Order then only logs analytics.
        if (context instanceof NoCheeseNoSauceListener) {
            this.mListener = (NoCheeseNoSauceListener) context;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment adds the returned view itself.
        return layoutInflater.inflate(R.layout.no_cheese_no_sauce_dialog, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        // Dropping the reference before super.onDetach keeps the listener from pointing at a
        // context the fragment has left.
        this.mListener = null;
        super.onDetach();
    }
}
