/*
 * Shows a banner whose artwork and link depend on whether a donation was made. newInstance packs
 * the donation flag and the StJudeFeature links into the fragment arguments. Once the views exist,
 * onAfterViews reads them back, swaps in the donate artwork and description when no donation was
 * made, and wires the banner click to open the matching link in a browser.
 */
package com.bralenor.fragments.tracker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bralenor.android.sdk.core.models.features.StJudeFeature;
import com.bralenor.common.kt.BaseFragment;
import com.bralenor.utils.ActivityUtilKt;
import com.vallerel.R;

public class TrackerStJudeFragment extends BaseFragment {
    /**
     * Argument keys; newInstance and onAfterViews must use the same ones.
     */
    private static final String ST_JUDE_TRACKER_DONATION_MADE = "tracker_st_jude_key";
    private static final String ST_JUDE_LINKS = "ST_JUDE_LINKS";

    public static TrackerStJudeFragment newInstance(boolean madeDonation, StJudeFeature stJudeFeature) {
        Bundle args = new Bundle();
        args.putBoolean(ST_JUDE_TRACKER_DONATION_MADE, madeDonation);
        args.putSerializable(ST_JUDE_LINKS, stJudeFeature);

        TrackerStJudeFragment fragment = new TrackerStJudeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setViewOnClickListener(int resId, String url) {
        getViewById(resId).setOnClickListener(v -> ActivityUtilKt.openOnlyBrowserImplicitIntent(getContext(), url));
    }

    @Override
	public void onAfterViews() {
        // Arguments exist only when the fragment was made through newInstance; a missing flag
        // reads as false, so the donate artwork shows.
        boolean madeDonation = getArguments().getBoolean(ST_JUDE_TRACKER_DONATION_MADE, false);
        StJudeFeature stJudeFeature = (StJudeFeature) getArguments().getSerializable(ST_JUDE_LINKS);
        if (!madeDonation) {
            ImageView imageView = getViewById(R.id.thin_ad_image_banner);
            imageView.setBackgroundResource(R.drawable.stjude_donate);
            imageView.setContentDescription(getString(R.string.tracker_st_jude_donate_button_description));
        }
        // After a donation the banner opens the sign-up link, otherwise the donate link;
        // stJudeFeature must be non-null for either.
        setViewOnClickListener(R.id.thin_ad_image_banner, madeDonation ? stJudeFeature.getSignUpLink() : stJudeFeature.getDonateLink());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tracker_st_jude, container, false);
    }

}
