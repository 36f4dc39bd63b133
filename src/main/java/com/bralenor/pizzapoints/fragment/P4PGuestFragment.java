/*
 * Screen for users who are not signed in, offering sign-in, a new profile, terms and FAQs. Each of
 * the four controls logs analytics and then forwards to the host activity's Listener; the fragment
 * does no navigation itself. The terms and FAQ links are underlined in code, and a Lottie
 * animation starts after ANIMATION_DELAY.
 */
package com.bralenor.pizzapoints.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.common.BaseFragment;
import com.bralenor.pizzapoints.util.FirebaseLogger;
import com.bralenor.pizzapoints.util.P4PUtil;

public class P4PGuestFragment extends BaseFragment {
    public interface Listener {
        void onSignInNow();

        void onCreateNewProfile();

        void onTermsCondition();

        void onFaqs();
    }

    private Listener mListener;

    @Override
    protected void onAfterViews(Bundle savedInstanceState)
    {
        // Analytics
        FirebaseLogger.logEvent(getContext(), "p4p_guest_screen");
        Analytics.trackPageView(new Analytics.Builder("P4P Sign In").build());

        getViewById(R.id.signInNowBtn).setOnClickListener(v -> {
            // Analytics
            FirebaseLogger.logEvent(getContext(), "p4p_sign_in");
            Analytics.trackEvent(new Analytics.Builder("P4P Sign In", "Sign In","Tap").build());

            if (mListener != null) mListener.onSignInNow();
        });

        getViewById(R.id.createNewBtn).setOnClickListener(v -> {
            // Analytics
            FirebaseLogger.logEvent(getContext(), "p4p_create_profile");
            Analytics.trackEvent(new Analytics.Builder("P4P Sign In", "Create a New Profile","Tap").build());

            if (mListener != null) mListener.onCreateNewProfile();
        });

        TextView termsAndCondition = ((TextView) getViewById(R.id.termsAndConditionTxtView));
        // OR-ing in the underline flag keeps the TextView's existing paint flags.
        termsAndCondition.setPaintFlags(termsAndCondition.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        termsAndCondition.setOnClickListener(view -> {
            // Analytics
            Analytics.trackEvent(new Analytics.Builder( "P4P Sign In", "Terms And Conditions","Tap").build());
            if (mListener != null) mListener.onTermsCondition();
        });

        TextView faqs = ((TextView) getViewById(R.id.faqsTxtView));
        // Same underline treatment as the terms link.
        faqs.setPaintFlags(faqs.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        faqs.setOnClickListener(view -> {
            // Analytics
            Analytics.trackEvent(new Analytics.Builder( "P4P Sign In", "FAQs","Tap").build());
            if (mListener != null) mListener.onFaqs();
        });

        // The delayed runnable may run after the view is destroyed. It therefore reads getView()
        // again at run time and returns when that is null, rather than holding a view captured
        // now.
        new Handler().postDelayed(() -> {
            LottieAnimationView guestAnimationView;
            View root = getView();
            if (root == null) return;
            guestAnimationView = (LottieAnimationView) root.findViewById(R.id.guestAnimationView);
            guestAnimationView.playAnimation();
        }, P4PUtil.ANIMATION_DELAY);


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Listener stays null when the host does not implement it. Every click handler checks for
        // null, so taps then only log analytics.
        if (context instanceof Listener) {
            mListener = (Listener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_p4p_guest, container, false);
    }

    @Override
    public void onDetach() {
        // Cleared so clicks after detach only log analytics and reach no activity.
        mListener = null;
        super.onDetach();
    }
}
