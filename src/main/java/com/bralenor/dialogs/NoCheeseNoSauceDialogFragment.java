/*
 * Confirms with the user that a pizza has no cheese, no sauce or neither, using two flags passed
 * as arguments by newInstance. onAfterViews derives a display message and an analytics group from
 * the flags and wires three controls. Edit dismisses the dialog. Add-to-order forwards to the host
 * listener without dismissing. The preference checkbox stores whether this particular confirmation
 * should appear again. The listener is the attached context when it implements the interface, and
 * it is cleared on detach.
 */
package com.bralenor.dialogs;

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

    public interface NoCheeseNoSauceListener {
        void onNoCheeseSauceAddProductClicked();
    }

    public static final String TAG = "NoCheeseNoSauceDialogFragment";

    private static final String KEY_EXTRA_NO_CHEESE = "key_extra_no_cheese";
    private static final String KEY_EXTRA_NO_SAUCE = "key_extra_no_sauce";

    public NoCheeseNoSauceDialogFragment() {
    }

    @Override
    protected void onAfterViews(Bundle savedInstanceState) {

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window spans the full width and fits
        // its content height.
        getDialog().getWindow().setLayout(-1, -2);

        final boolean isNoCheese;
        final boolean isNoSauce;

        final String finalGroup;

        // Without arguments both flags fall back to false; getBoolean also returns false for a
        // missing key.
        Bundle extras = getArguments();
        if (extras != null) {
            isNoCheese = extras.getBoolean(KEY_EXTRA_NO_CHEESE);
            isNoSauce = extras.getBoolean(KEY_EXTRA_NO_SAUCE);
        } else {
            isNoCheese = false;
            isNoSauce = false;
        }

        // The group labels every analytics call here and also picks which preference the checkbox
        // writes. A group that matches none of the switch cases below makes the checkbox store
        // nothing.
        finalGroup = AnalyticsUtil.getNoCheeseNoSauceGrouo(isNoCheese, isNoSauce);
        // The topping-specific phrase is inserted into the confirmation string resource.
        String message = getContext().getString(R.string.picasso_cheese_sauce_confirmation_message, ToppingUtil.getNoCheeseNoSauceMessage(isNoCheese, isNoSauce, getContext()));

        Analytics.trackPageView(new Analytics.Builder("Cheese Sauce Confirmation", "menu/pizza/details/cheese_sauce")
                .group(finalGroup).build());
        // A blank message leaves the view's existing text; otherwise the string is rendered as
        // HTML.
        if (StringUtil.isNotBlank(message)) {
            ((TextView) getViewById(R.id.tvMessageContent)).setText(Html.fromHtml(message));
        }
        getViewById(R.id.tvEditOrder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent(new Analytics.Builder("Cheese Sauce Confirmation", "Edit Pizza", "Tap")
                        .group(finalGroup).build());
                dismiss();
            }
        });

        // Does not dismiss the dialog; any closing after the product is added is left to the
        // listener.
        getViewById(R.id.tvAddToOrder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent(new Analytics.Builder("Cheese Sauce Confirmation", "Add To Order", "Tap")
                        .group(finalGroup).build());
                if (mListener != null) {
                    mListener.onNoCheeseSauceAddProductClicked();
                }
            }
        });

        // The view is cast to CheckBox, so tvPreference must be a CheckBox in the layout. Checked
        // means do not show again, hence the negation before storing.
        getViewById(R.id.tvPreference).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (finalGroup) {
                    case "No Cheese and No Sauce":
                        PreferenceProvider.getPreferencesHelper().setShowNoCheeseSauceDialog(!((CheckBox) v).isChecked());
                        break;

                    case "No Cheese":
                        PreferenceProvider.getPreferencesHelper().setShowNoCheeseDialog(!((CheckBox) v).isChecked());
                        break;

                    case "No Sauce":
                        PreferenceProvider.getPreferencesHelper().setShowNoSauceDialog(!((CheckBox) v).isChecked());
                        break;
                }
            }
        });
    }

    // Event
    private NoCheeseNoSauceListener mListener;

    /**
     * Both flags are unboxed when stored, so each must be non-null or putBoolean throws a
     * NullPointerException.
     */
    public static NoCheeseNoSauceDialogFragment newInstance(Boolean isNoCheese, Boolean isNoSauce) {
        NoCheeseNoSauceDialogFragment noCheeseNoSauceDialogFragment = new NoCheeseNoSauceDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_EXTRA_NO_CHEESE, isNoCheese);
        bundle.putBoolean(KEY_EXTRA_NO_SAUCE, isNoSauce);
        noCheeseNoSauceDialogFragment.setArguments(bundle);
        return noCheeseNoSauceDialogFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host implements the interface; otherwise add-to-order
        // taps are only logged.
        if (context instanceof NoCheeseNoSauceListener) {
            mListener = (NoCheeseNoSauceListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_no_cheese_sauce_confirmation, container, false);
    }

    @Override
    public void onDetach() {
        // Dropped so taps after detach do not reach the old host.
        mListener = null;
        super.onDetach();
    }
}
