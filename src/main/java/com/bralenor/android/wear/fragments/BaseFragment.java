package com.bralenor.android.wear.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of the watch's fragments: once the view is created the subclass binds it in onAfterViews(Bundle).
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onAfterViews(savedInstanceState);
    }

    protected abstract void onAfterViews(Bundle savedInstanceState);

    protected View getViewById(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    /**
     * Runs on the host activity's main thread; nothing runs once the fragment has left its activity.
     */
    protected void runOnUiThread(Runnable runnable) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(runnable);
        }
    }
}
