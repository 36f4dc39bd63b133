/*
 * Base for dialog fragments that can be hosted by either the Java BaseActivity or the Kotlin
 * kt.BaseActivity. Alerts, toasts and loading calls first check that an activity is attached, then
 * branch on the host type. Alerts and Kotlin-host toasts are posted to the UI thread through the
 * host activity. A subclass fills in onAfterViews, which runs once the view exists and before the
 * font is applied.
 */
package com.bralenor.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bralenor.App;
import com.bralenor.MobileAppSession;
import com.bralenor.android.sdk.common.LogUtil;
import com.bralenor.dialogs.SimpleAlertDialog;
import com.bralenor.model.AlertInfo;
import com.bralenor.utils.AlertHelper;
import com.bralenor.utils.AlertType;
import com.bralenor.views.custom.FontUtil;

public abstract class BaseDialogFragment extends DialogFragment implements FragmentInterface
{
    /**
     * This is set in onCreate from the application's session, so it is null before onCreate runs.
     */
    protected MobileAppSession mSession;

    private static final String TAG =
            BaseDialogFragment.class.getSimpleName();
    private static final String NO_ACTIVITY_ERROR_MSG =
            "Activity is not valid to show alert dialog.";

    protected abstract void onAfterViews(Bundle savedInstanceState);

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // This throws ClassCastException on attach when the host is neither BaseActivity type. The
        // check comes after super.onAttach so that getActivity already returns the host.
        assertInvalidActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The context's application must be App, or this cast throws.
        mSession = ((App) getContext().getApplicationContext()).getSession();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Subclass setup runs first, so the font pass sees the views as onAfterViews left them.
        onAfterViews(savedInstanceState);
        applyFont();
    }

    @Override
    public SimpleAlertDialog showAlert(AlertType alertType, String message)
    {
        // Returns null with no attached activity, so callers must check the result before using
        // the dialog.
        if(!isActivityValid())
        {
            LogUtil.d(TAG, NO_ACTIVITY_ERROR_MSG);
            return null;
        }

        // The AlertInfo is built from the alert type alone, with no title.
        return showSimpleAlert(AlertHelper.createAlertInfo(alertType, getContext()), alertType, message);
    }

    @Override
    public SimpleAlertDialog showAlert(AlertType alertType, AlertInfo alertInfo, String message)
    {
        if(!isActivityValid())
        {
            LogUtil.d(TAG, NO_ACTIVITY_ERROR_MSG);
            return null;
        }

        return showSimpleAlert(alertInfo, alertType, message);
    }

    @Override
    public SimpleAlertDialog showAlert(AlertType alertType, String title, String message)
    {
        if(!isActivityValid())
        {
            LogUtil.d(TAG, NO_ACTIVITY_ERROR_MSG);
            return null;
        }

        return showSimpleAlert(AlertHelper.createAlertInfo(alertType, title, getContext()), alertType, message);
    }

    public final BaseActivity getBaseActivity()
    {
        // The cast throws ClassCastException under a Kotlin host, so only call this when the host
        // is the Java BaseActivity.
        return (BaseActivity) getActivity();
    }

    public final com.bralenor.common.kt.BaseActivity getNewBaseActivity()
    {
        return (com.bralenor.common.kt.BaseActivity) getActivity();
    }

    @Override
    public <T extends View> T getViewById(int id)
    {
        // getView() is null before onCreateView and after onDestroyView, so call this only while
        // the view exists.
        return getView().findViewById(id);
    }

    public void runOnUiThread(Runnable runnable)
    {
        Activity activity = getActivity();
        // When the fragment is detached the runnable is dropped silently and never run.
        if(activity != null)
        {
            activity.runOnUiThread(runnable);
        }
    }

    /** Shows this dialog under its class's simple name as the tag. */
    public void show(FragmentManager manager)
    {
        show(manager, getClass().getSimpleName());
    }

    @Override
    public void showShortToast(String message)
    {
        if(!isActivityValid())
        {
            return;
        }

        if (getActivity() instanceof com.bralenor.common.kt.BaseActivity) {
            // Code 1 falls to the default branch of DialogToastRunnable, which shows a short
            // toast.
            runOnUiThread(new DialogToastRunnable(this, message, 1));
        } else {
            getBaseActivity().showShortToast(message);
        }
    }

    @Override
    public void showLongToast(String message)
    {
        if(!isActivityValid())
        {
            return;
        }

        if (getActivity() instanceof com.bralenor.common.kt.BaseActivity) {
            // Code 0 is the long-toast case in DialogToastRunnable.
            runOnUiThread(new DialogToastRunnable(this, message, 0));
        } else {
            getBaseActivity().showLongToast(message);
        }
    }

    public void applyFont()
    {
        FontUtil.applyDominosFont(this);
    }

    @Override
    public void showLoading()
    {
        if(!isActivityValid())
        {
            return;
        }

        if (getActivity() instanceof com.bralenor.common.kt.BaseActivity) {
            getNewBaseActivity().showLoading();
        } else {
            getBaseActivity().showLoading();
        }
    }

    @Override
    public void hideLoading()
    {
        if(!isActivityValid())
        {
            return;
        }

        if (getActivity() instanceof com.bralenor.common.kt.BaseActivity) {
            getNewBaseActivity().hideLoading();
        } else {
            getBaseActivity().hideLoading();
        }
    }

    private boolean isActivityValid()
    {
        return getActivity() != null;
    }

    private void assertInvalidActivity()
    {
        // Either host type passes the check. Any other activity, or none, fails.
        if (!(getActivity() instanceof com.bralenor.common.kt.BaseActivity) &&
                !(getActivity() instanceof BaseActivity)) {
            throw new ClassCastException("Expected instanceof BaseActivity");
        }
    }

    /* Only use to show toast in kotlin activities */
    private void showShortToastMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /* Only use to show toast in kotlin activities */
    private void showLongToastMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    private void showAlertDialog(SimpleAlertDialog dialog) {
        // The dialog goes to the parent fragment manager under a fixed tag, so every alert shares
        // the tag "SimpleAlertDialog".
        dialog.show(getParentFragmentManager(), "SimpleAlertDialog");
    }

    /**
     * Called from the runnable posted to the UI thread.
     */
    public static void showShortToastOnUiThread(BaseDialogFragment fragment, String message) {
        fragment.showShortToastMessage(message);
    }

    /**
     * Called from the runnable posted to the UI thread.
     */
    public static void showLongToastOnUiThread(BaseDialogFragment fragment, String message) {
        fragment.showLongToastMessage(message);
    }

    /**
     * Called from the runnable posted to the UI thread.
     */
    public static void showAlertDialogOnUiThread(BaseDialogFragment fragment, SimpleAlertDialog dialog) {
        fragment.showAlertDialog(dialog);
    }

    private void postSimpleAlertOnUiThread(SimpleAlertDialog simpleAlertDialog) {
        // The show step runs later on the UI thread, after this method has already returned.
        runOnUiThread(() -> showAlertDialogOnUiThread(this, simpleAlertDialog));
    }

    private SimpleAlertDialog showSimpleAlert(AlertInfo alertInfo, AlertType alertType, String message)
    {
        // The dialog is created even when no activity is attached, and it is returned before it
        // has been shown. It is only posted for display when an activity is present.
        SimpleAlertDialog simpleAlertDialog = SimpleAlertDialog.newInstance(alertInfo, alertType, message);
        if(isActivityValid())
        {
            postSimpleAlertOnUiThread(simpleAlertDialog);
        }
        return simpleAlertDialog;
    }
}
