package com.bralenor.android.wear.fragments;

import android.content.Context;

/**
 * A fragment whose host activity implements its contract T (the listener it reports to).
 */
public abstract class ContractFragment<T> extends BaseFragment {
    private T mContract;

    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(Context context) {
        super.onAttach(context);
        mContract = (T) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContract = null;
    }

    protected T getContract() {
        return mContract;
    }
}
