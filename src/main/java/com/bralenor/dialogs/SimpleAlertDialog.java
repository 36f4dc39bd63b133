/*
 * Shows a modal alert built from an AlertInfo and reports button clicks, cancellation and
 * dismissal to whichever listeners the caller attached. newInstance stores the AlertInfo,
 * AlertType and caller tag in the arguments bundle; onCreate reads the type and tag back, and
 * onCreateDialog calls getBuilder to turn the AlertInfo into an AlertDialog. Each event calls its
 * single-purpose listener first, then OnAlertDialogListener with the alert type and the opaque
 * data. No listener is called while the alert type is null. Listeners and data live only in
 * fields, so they must be set on the same instance that is shown.
 */
package com.bralenor.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bralenor.R;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.model.AlertInfo;
import com.bralenor.utils.AlertType;
import com.bralenor.utils.ViewUtil;

/**
 * Wrapper dialog fragment around AlertDialog implemented as a dialog fragment
 */
public class SimpleAlertDialog extends DialogFragment {
    /**
     * Passed straight to setPadding, which takes pixels, so this is 15 px on every side, not 15
     * dp.
     */
    private static final int MESSAGE_VIEW_PADDING = 15;
    /**
     * Argument keys written by newInstance and read by onCreate and getBuilder; the bundle is the
     * only state the fragment manager restores on re-creation.
     */
    static final String BUNDLE_KEY_ALERT_INFO = "bundle.key.ALERT_INFO";
    /**
     * Shared by show and dismissAlertDialog so that the lookup finds the shown instance.
     */
    private static final String DIALOG_FRAGMENT_TAG = "SimpleAlertDialog";
    static final String EXTRA_ALERT_TYPE = "EXTRA_ALERT_TYPE";
    static final String EXTRA_CALLER_TAG = "EXTRA_CALLER_TAG";

    /**
     * Taken from the arguments in onCreate; while it is null every button, cancel and dismiss path
     * skips all listener calls.
     */
    AlertType mAlertType;

    /**
     * Listener to notify when the "positive" button on the alert dialog is clicked
     */
    private PositiveButtonListener mPositiveButtonListener;

    /**
     * Listener to notify when the "negative" button on the alert dialog is clicked
     */
    private NegativeButtonListener mNegativeButtonListener;

    /**
     * Listener to notify when the "neutral" button on the alert dialog is clicked
     */
    private NeutralButtonListener mNeutralButtonListener;

    /**
     * Listener to notify when the alert dialog is dismissed
     */
    private DismissListener mDismissListener;

    /**
     * The more global listener notifying of all relevant UI changes
     */
    OnAlertDialogListener mOnAlertDialogListener;

    /**
     * Opaque payload set through setData and passed back unchanged only to OnAlertDialogListener;
     * it is not written to the arguments.
     */
    Object mData;

    /**
     * Stays null until onCreate copies it from the arguments.
     */
    private String mCallerTag;

    /**
     * Dismisses a currently showing instance of a {@link SimpleAlertDialog}
     *
     * @param fragmentManager the fragment manager to search for the "SimpleAlertDialog"
     */
    public static void dismissAlertDialog(FragmentManager fragmentManager) {
        // Only finds an instance that was shown through show(FragmentManager), because that is the
        // only place this class uses the tag; when none is showing, nothing happens.
        SimpleAlertDialog fragment = (SimpleAlertDialog) fragmentManager.findFragmentByTag(DIALOG_FRAGMENT_TAG);
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    /**
     * The dialog.dismiss() at the end also makes the fragment's onDismiss run, so one click
     * produces the positive callbacks followed by the dismiss callbacks.
     */
    private void onPositiveButtonClick(DialogInterface dialog, int id) {
        if (mAlertType != null) {
            if (mPositiveButtonListener != null) {
                mPositiveButtonListener.onAlertPositiveButtonClicked();
            }

            if (mOnAlertDialogListener != null) {
                mOnAlertDialogListener.onSimpleAlertPositiveButtonClicked(mAlertType, mData);
            }
        }

        dialog.dismiss();
    }

    /**
     * Same order as the positive path: the specific listener, then the global one, then dismissal,
     * which fires the dismiss callbacks.
     */
    private void onNegativeButtonClick(DialogInterface dialog, int id) {
        if (mAlertType != null) {
            if (mNegativeButtonListener != null) {
                mNegativeButtonListener.onAlertNegativeButtonClicked();
            }

            if (mOnAlertDialogListener != null) {
                mOnAlertDialogListener.onSimpleAlertNegativeButtonClicked(mAlertType, mData);
            }
        }

        dialog.dismiss();
    }

    private void onNeutralButtonClick(DialogInterface dialog, int id) {
        if (mAlertType != null) {
            if (mNeutralButtonListener != null) {
                mNeutralButtonListener.onAlertNeutralButtonClicked();
            }

            if (mOnAlertDialogListener != null) {
                mOnAlertDialogListener.onSimpleAlertNeutralButtonClicked(mAlertType, mData);
            }
        }

        dialog.dismiss();
    }

    /**
     * Creates a new dialog with the given alert info, alert type and caller tag as arguments
     *
     * @param info           the alert info used to construct the dialog
     * @param alertTypeTo    the alert type
     * @param callerTag      the caller tag
     * @return the new dialog
     */
    public static SimpleAlertDialog newInstance(AlertInfo info, AlertType alertTypeTo, String callerTag) {
        // Only the three values put in the bundle here survive re-creation; listeners and data
        // must be set on the returned instance before it is shown.
        SimpleAlertDialog dialog = new SimpleAlertDialog();

        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_KEY_ALERT_INFO, info);
        args.putSerializable(EXTRA_ALERT_TYPE, alertTypeTo);
        args.putString(EXTRA_CALLER_TAG, callerTag);

        dialog.setArguments(args);

        return dialog;
    }

    /**
     * Requires arguments from newInstance; getArguments() returning null would throw here. When
     * the AlertInfo is missing, the builder has no title, message or buttons.
     */
    public AlertDialog.Builder getBuilder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle);

        final Bundle args = getArguments();

        final AlertInfo alertInfo = args.getParcelable(BUNDLE_KEY_ALERT_INFO);

        if (alertInfo != null) {
            builder.setTitle(alertInfo.getTitle());
            builder.setIcon(R.drawable.ic_alert);

            // Only the scrollable path parses the message as HTML; the plain path below shows the
            // raw string, tags included.
            if (alertInfo.isScrollable()) {
                TextView messageTextView = new AppCompatTextView(getActivity(), null);
                messageTextView.setPadding(MESSAGE_VIEW_PADDING, MESSAGE_VIEW_PADDING, MESSAGE_VIEW_PADDING,
                        MESSAGE_VIEW_PADDING);
                messageTextView.setText(Html.fromHtml(alertInfo.getMessage(), Html.FROM_HTML_MODE_LEGACY));

                ScrollView scrollView = new ScrollView(getActivity());
                scrollView.addView(messageTextView);

                builder.setView(scrollView);
            } else {
                builder.setMessage(alertInfo.getMessage());
            }
            // A button is added only when its text is not blank, so AlertInfo with only positive
            // text shows one button; with no texts the user can close the alert only by cancelling
            // it.
            if (StringUtil.isNotBlank(alertInfo.getPositiveButtonText())) {
                builder.setPositiveButton(alertInfo.getPositiveButtonText(), this::onPositiveButtonClick);
            }
            if (StringUtil.isNotBlank(alertInfo.getNegativeButtonText())) {
                builder.setNegativeButton(alertInfo.getNegativeButtonText(), this::onNegativeButtonClick);
            }
            if (StringUtil.isNotBlank(alertInfo.getNeutralButtonText())) {
                builder.setNeutralButton(alertInfo.getNeutralButtonText(), this::onNeutralButtonClick);
            }
        }

        return builder;
    }

    public String getCallerTag(){
        return mCallerTag;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (mAlertType != null) {
            if (mNegativeButtonListener != null) {
                mNegativeButtonListener.onAlertNegativeButtonClicked();
            }

            if (mOnAlertDialogListener != null) {
                mOnAlertDialogListener.onSimpleAlertNegativeButtonClicked(mAlertType, mData);
            }
        }

        super.onCancel(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAlertType = (AlertType) getArguments().getSerializable(EXTRA_ALERT_TYPE);
        mCallerTag = getArguments().getString(EXTRA_CALLER_TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base dialog is discarded; the dialog actually shown comes from getBuilder.
        super.onCreateDialog(savedInstanceState);
        AlertDialog dialog = getBuilder().create();
        // Taps outside the alert do not cancel it, but the back key still does and reaches
        // onCancel.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs after any button click, after a cancel and after dismissAlertDialog, so dismiss
        // listeners see every close.
        if (mAlertType != null) {
            if (mDismissListener != null) {
                mDismissListener.onAlertDismissed();
            }

            if (mOnAlertDialogListener != null) {
                mOnAlertDialogListener.onSimpleAlertDismissed(mAlertType, mData);
            }
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        ViewUtil.setDialogStyle(getActivity(), getDialog());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);
    }

    /**
     * Unlike the listener setters, this returns nothing and cannot be chained.
     */
    public void setData(Object data) {
        mData = data;
    }

    /**
     * Listener setters return this so several can be chained on the result of newInstance.
     */
    public SimpleAlertDialog setDismissListener(DismissListener dismissListener) {
        this.mDismissListener = dismissListener;
        return this;
    }

    public SimpleAlertDialog setNegativeButtonListener(NegativeButtonListener negativeButtonListener) {
        this.mNegativeButtonListener = negativeButtonListener;
        return this;
    }

    public SimpleAlertDialog setNeutralButtonListener(NeutralButtonListener neutralButtonListener) {
        this.mNeutralButtonListener = neutralButtonListener;
        return this;
    }

    public SimpleAlertDialog setOnAlertDialogListener(OnAlertDialogListener onAlertDialogListener) {
        this.mOnAlertDialogListener = onAlertDialogListener;
        return this;
    }

    public SimpleAlertDialog setPositiveButtonListener(PositiveButtonListener positiveButtonListener) {
        this.mPositiveButtonListener = positiveButtonListener;
        return this;
    }

    @SuppressWarnings("unused")
    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, DIALOG_FRAGMENT_TAG);
    }

    /**
     * Single listener for all four events; it gets the alert type and data, so one host can tell
     * several alerts apart.
     */
    public interface OnAlertDialogListener {
        void onSimpleAlertDismissed(AlertType alertType, Object data);

        void onSimpleAlertNegativeButtonClicked(AlertType alertType, Object data);

        void onSimpleAlertNeutralButtonClicked(AlertType alertType, Object data);

        void onSimpleAlertPositiveButtonClicked(AlertType alertType, Object data);
    }

    public interface PositiveButtonListener {
        void onAlertPositiveButtonClicked();
    }

    public interface NegativeButtonListener {
        void onAlertNegativeButtonClicked();
    }

    public interface NeutralButtonListener {
        void onAlertNeutralButtonClicked();
    }

    public interface DismissListener {
        void onAlertDismissed();
    }
}
