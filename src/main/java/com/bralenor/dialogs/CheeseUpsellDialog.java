/*
 * Shows a title-less dialog offering to add cheese. It logs its page view and button taps to
 * analytics. It reports the outcome to the hosting context when that context implements
 * CheeseUpsellListener. The listener is captured in onAttach and cleared after the first button
 * tap or the first dismiss. So per attachment at most one of added, rejected or dismissed is
 * reported, and a dismiss after a tap reports nothing.
 */
package com.bralenor.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.utils.ImageManagerCDN;

public class CheeseUpsellDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "CheeseUpsellDialog";

    private static final String UPSELL_CDN_IMAGE_NAME = "DPZ_N5_CHEESEUPSELL";

    public interface CheeseUpsellListener {
        void onCheeseAdded();

        void onCheeseRejected();

        void onCheeseDismissed();
    }

    /**
     * Null when the host does not implement the interface, and again once an outcome has been
     * reported.
     */
    private CheeseUpsellListener mCheeseUpsellListener;

    public CheeseUpsellDialog() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CheeseUpsellListener) {
            mCheeseUpsellListener = (CheeseUpsellListener) context;
        }
    }

    @Override
    public void onClick(View v) {
        // Ignores taps when there is no host listener or when a tap has already been reported.
        if (mCheeseUpsellListener == null) {
            return; // already handle button click;
        }
        switch (v.getId()) {
            case R.id.btCheeseItUp:
                Analytics.trackEvent(new Analytics.Builder("Cheese Upsell", "Yes, Cheese It Up", "Button", "Tap",
                        "Pop up").build());
                mCheeseUpsellListener.onCheeseAdded();
                break;
            // The cancel button and any other view routed here count as a rejection.
            case R.id.btnCancel:
            default:
                Analytics.trackEvent(new Analytics.Builder("Cheese Upsell", "No Thanks", "Button", "Tap",
                        "Pop up").build());
                mCheeseUpsellListener.onCheeseRejected();
                break;
        }
        // Cleared so that a later tap or the dismiss that follows reports nothing more.
        mCheeseUpsellListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_upsell_add_cheese_to_all, container, false);
        Analytics.trackPageView(new Analytics.Builder("Cheese Upsell", "/cheese_upsell").build());
        View btnCancel = view.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(this);
        View btnAccept = view.findViewById(R.id.btCheeseItUp);
        btnAccept.setOnClickListener(this);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_upsell_image);
        // Loads the upsell artwork into the image view using the CDN image name constant.
        ImageManagerCDN.addUpsellImage(imageView, UPSELL_CDN_IMAGE_NAME);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Reports a dismissal only if no button tap was reported first, then clears the listener
        // so it fires once.
        if (mCheeseUpsellListener != null) {
            mCheeseUpsellListener.onCheeseDismissed();
            mCheeseUpsellListener = null;
        }
        super.onDismiss(dialogInterface);
    }

}
