/*
 * Base for fragments that edit text and can be closed with a result. Subclasses decide whether the
 * text changed and how to warn about discarding it. Pausing always hides the soft keyboard.
 */
package com.bralenor.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public abstract class EditableFragment extends BaseFragment
{
    /**
     * This is non-null only while attached to a host that implements
     * OnCloseEditableFragmentListener.
     */
    protected OnCloseEditableFragmentListener mCloseEditableFragmentListener;

    public abstract void showDiscardChangesAlert();

    public abstract boolean isTextModified();

    public interface OnCloseEditableFragmentListener
    {
        void onEditableFragmentDone(Object result);
    }


    @Override
    public void onAttach(Context context)
    {
        // super.onAttach runs first, so the host-type check in BaseFragment still applies.
        super.onAttach(context);
        if (context instanceof OnCloseEditableFragmentListener)
        {
            mCloseEditableFragmentListener = (OnCloseEditableFragmentListener) context;
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        mCloseEditableFragmentListener = null;
    }

    @Override
    public void onPause()
    {
        super.onPause();

        Activity activity = getActivity();
        // getActivity() is relied on as non-null here, since onPause only runs while the fragment
        // is attached.
        View focusedView = activity.getCurrentFocus();

        if (focusedView == null)
        {
            // With nothing focused, a new View stands in so that getWindowToken is called on a
            // non-null view.
            focusedView = new View(getContext());
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }
}
