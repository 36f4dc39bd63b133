/*
 * Base for screen fragments hosted by either the Java BaseActivity or the Kotlin kt.BaseActivity.
 * On attach it checks the host type and picks up an optional back-stack listener. On create it
 * runs the app's legacy setup, then builds order and menu helpers that share one session. Alerts,
 * toasts and loading calls do nothing, or return null, with no attached activity, and otherwise
 * route by host type. The alert-button callbacks are empty hooks for subclasses.
 */
package com.bralenor.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bralenor.App;
import com.bralenor.MobileAppSession;
import com.bralenor.dialogs.SimpleAlertDialog;
import com.bralenor.factory.Factory;
import com.bralenor.helper.MenuHelper;
import com.bralenor.helper.OrderHelper;
import com.bralenor.model.AlertInfo;
import com.bralenor.utils.AlertHelper;
import com.bralenor.utils.AlertType;
import com.bralenor.views.custom.FontUtil;

public abstract class BaseFragment extends Fragment implements FragmentInterface, SimpleAlertDialog.OnAlertDialogListener
{
    /**
     * This is set only when the host context implements OnUpdateFragmentListener, and cleared on
     * detach, so it may be null.
     */
    protected OnUpdateFragmentListener mUpdateFragmentListener;
    protected MenuHelper mMenuHelper;
    protected MobileAppSession mSession;
    protected OrderHelper mOrderHelper;

    protected abstract void onAfterViews(Bundle savedInstanceState);

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // This throws ClassCastException when the host is neither BaseActivity type.
        assertInvalidActivity();
        if (context instanceof OnUpdateFragmentListener)
        {
            mUpdateFragmentListener = (OnUpdateFragmentListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setupLegacy runs before onBaseAfterInject reads the session from Factory.
        if (getActivity() != null)
        {
            App app = ((App) getActivity().getApplication());
            app.setupLegacy();
        }
        onBaseAfterInject();
    }

    private void onBaseAfterInject()
    {
        // Unlike BaseDialogFragment, the session here comes from Factory's app manager, not from
        // the App context.
        mSession = Factory.INSTANCE.getAppManager().getSession();

        // Both helpers are built on the same session instance read just above.
        mOrderHelper = new OrderHelper(mSession);
        mMenuHelper = new MenuHelper(mSession);
    }

    @Override
    public void onDetach()
    {
        // The listener is cleared before detaching so that no reference to the host outlives the
        // attachment.
        mUpdateFragmentListener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        onAfterViews(savedInstanceState);
        applyFont();
    }

    @Override
    public SimpleAlertDialog showAlert(AlertType alertType, String message)
    {
        if(isActivityValid())
        {
            // Returns null when detached, otherwise the dialog that will be posted for display.
            return showSimpleAlert(AlertHelper.createAlertInfo(alertType, getContext()), alertType, message);
        }
        return null;
    }

    @Override
    public SimpleAlertDialog showAlert(AlertType alertType, AlertInfo alertInfo, String message)
    {
        if(isActivityValid())
        {
            return showSimpleAlert(alertInfo, alertType, message);
        }
        return null;
    }

    @Override
    public SimpleAlertDialog showAlert(AlertType alertType, String title, String message)
    {
        if(isActivityValid())
        {
            return showSimpleAlert(AlertHelper.createAlertInfo(alertType, title, getContext()), alertType, message);
        }
        return null;
    }

    public final BaseActivity getBaseActivity()
    {
        // The cast throws under a Kotlin host.
        return (BaseActivity) getActivity();
    }

    @Override
    public <T extends View> T getViewById(int id)
    {
        // getView() is null outside the view's lifetime, so call this only while the view exists.
        return getView().findViewById(id);
    }

    public void runOnUiThread(Runnable runnable)
    {
        Activity activity = getActivity();
        if(activity != null)
        {
            activity.runOnUiThread(runnable);
        }
    }

    @Override
    public void showShortToast(String message)
    {
        if(isActivityValid())
        {
            // As in BaseDialogFragment, a Kotlin host is handled apart from the Java BaseActivity.
            if (getActivity() instanceof com.bralenor.common.kt.BaseActivity)
            {
                // The activity is captured now, so the toast uses this host even if the fragment
                // detaches before the runnable runs.
                final Activity activity = getActivity();
                runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
            }
            else
            {
                getBaseActivity().showShortToast(message);
            }
        }
    }

    @Override
    public void showLongToast(String message)
    {
        if(isActivityValid())
        {
            if (getActivity() instanceof com.bralenor.common.kt.BaseActivity)
            {
                final Activity activity = getActivity();
                runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_LONG).show());
            }
            else
            {
                getBaseActivity().showLongToast(message);
            }
        }
    }

    public void showHtmlText(String message) {
        // There is no activity check or host branch here, so this requires an attached Java
        // BaseActivity.
        getBaseActivity().showHtmlText(message);
    }

    public void applyFont()
    {
        FontUtil.applyDominosFont(this);
    }

    @Override
    public void showLoading()
    {
        if(isActivityValid())
        {
            if (getActivity() instanceof com.bralenor.common.kt.BaseActivity)
            {
                ((com.bralenor.common.kt.BaseActivity) getActivity()).showLoading();
            }
            else
            {
                getBaseActivity().showLoading();
            }
        }
    }

    @Override
    public void hideLoading()
    {
        if(isActivityValid())
        {
            if (getActivity() instanceof com.bralenor.common.kt.BaseActivity)
            {
                ((com.bralenor.common.kt.BaseActivity) getActivity()).hideLoading();
            }
            else
            {
                getBaseActivity().hideLoading();
            }
        }
    }

    private boolean isActivityValid()
    {
        return getActivity() != null;
    }

    private void assertInvalidActivity()
    {
        // The same host-type check as BaseDialogFragment.
        if (!(getActivity() instanceof com.bralenor.common.kt.BaseActivity) &&
                !(getActivity() instanceof BaseActivity)) {
            throw new ClassCastException("Expected instanceof BaseActivity");
        }
    }

    private void showAlertDialog(SimpleAlertDialog dialog) {
        dialog.show(getParentFragmentManager(), "SimpleAlertDialog");
    }

    /**
     * Called from the runnable posted to the UI thread.
     */
    public static void showSimpleAlertDialogOnUiThread(BaseFragment fragment, SimpleAlertDialog dialog) {
        fragment.showAlertDialog(dialog);
    }

    private void postSimpleAlertOnUiThread(SimpleAlertDialog simpleAlertDialog) {
        // Showing is deferred to the UI thread through the host activity, and is dropped if the
        // fragment is detached by then.
        runOnUiThread(() -> showSimpleAlertDialogOnUiThread(this, simpleAlertDialog));
    }

    private SimpleAlertDialog showSimpleAlert(AlertInfo alertInfo, AlertType alertType, String message)
    {
        // The dialog is returned right away, before the posted show runs.
        SimpleAlertDialog simpleAlertDialog = SimpleAlertDialog.newInstance(alertInfo, alertType, message);
        if(isActivityValid())
        {
            postSimpleAlertOnUiThread(simpleAlertDialog);
        }
        return simpleAlertDialog;
    }

    /**
     * The default is a no-op. Subclasses override whichever alert callbacks they need.
     */
    @Override
    public void onSimpleAlertPositiveButtonClicked(AlertType alertType, Object extraData)
    {
        //override if you need to handle in child
    }

    @Override
    public void onSimpleAlertNegativeButtonClicked(AlertType alertType, Object extraData)
    {
        //override if you need to handle in child
    }

    @Override
    public void onSimpleAlertNeutralButtonClicked(AlertType alertType, Object extraData)
    {
        //override if you need to handle in child
    }

    @Override
    public void onSimpleAlertDismissed(AlertType alertType, Object extraData)
    {
        //override if you need to handle in child
    }

    /**
     * Implemented by a host activity that wants to be asked to put a fragment on the back stack
     * under a tag.
     */
    public interface OnUpdateFragmentListener
    {
        void onUpdateFragmentToBackStack(BaseFragment fragment, String tag);
    }
}
