/*
 * Hands the pager a list of fragments that the caller builds beforehand: the page count is the
 * list's size, and position n shows its n-th fragment.
 */
package com.bralenor.android.wear.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The order detail pages (products, order info, place order), built upfront by the activity.
 */
public class OrderViewPagerAdapter extends FragmentStatePagerAdapter {
    private final Context mContext;
    private final List<Fragment> mFragments;

    public OrderViewPagerAdapter(Context context, FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        mContext = context;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt instance rather than a new fragment; a position past the end of the
        // list throws.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
