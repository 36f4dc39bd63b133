/*
 * Inflates a static gift card info layout; onAfterViews is empty, so the screen has no clicks,
 * data or other behavior.
 */
package com.bralenor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralenor.R;
import com.bralenor.common.BaseFragment;

public class GiftCardInfoFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gift_card_info, container, false);
    }

    @Override
    public void onAfterViews(Bundle savedInstanceState) {
    }
}
