/*
 * Displays a static message screen with an HTML-formatted header, a plain message and an optional
 * icon. The two newInstance overloads pack these values into the arguments bundle, and
 * onAfterViews reads them back and fills the inflated layout, keeping no state in fields.
 */
package com.bralenor.android.wear.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallerel.R;

public class InformativeFragment extends BaseFragment {
    /**
     * Argument keys shared by both newInstance factories and onAfterViews.
     */
    private static final String ARG_MESSAGE = "informative.fragment.message";
    private static final String ARG_HEADER_TEXT = "informative.fragment.header.text";
    private static final String ARG_SHOW_LOGO = "informative.fragment.show.logo";
    private static final String ARG_ICON_ID = "informative.fragment.icon.id";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_informative, container, false);
    }

    @Override
    protected void onAfterViews(Bundle savedInstanceState) {
        // Defaults used when the fragment has no arguments at all: empty texts, icon id 0 and no
        // image.
        String headerText = "";
        String messageText = "";
        int iconId = 0;
        boolean shouldShowImage = false;

        final Bundle arguments = getArguments();
        if (arguments != null) {
            headerText = arguments.getString(ARG_HEADER_TEXT);
            messageText = arguments.getString(ARG_MESSAGE);
            // Bundle.getBoolean and getInt return false and 0 for absent keys, so a fragment built
            // by the two-argument newInstance never shows the image.
            shouldShowImage = arguments.getBoolean(ARG_SHOW_LOGO);
            iconId = arguments.getInt(ARG_ICON_ID);
        }

        final ImageView imageView = (ImageView) getViewById(R.id.informativeImageView);
        final TextView messageTextView = (TextView) getViewById(R.id.errorMessageTextView);
        final TextView headerTextView = (TextView) getViewById(R.id.headerTextView);

        // When the flag is false the image view is left untouched and keeps whatever drawable and
        // visibility the layout gives it.
        if (shouldShowImage) {
            imageView.setImageResource(iconId);
            imageView.setVisibility(View.VISIBLE);
        }

        // The header text may contain HTML markup
        headerTextView.setText(Html.fromHtml(headerText));

        // The message is set as a plain String, so any markup in it is shown literally, unlike the
        // header.
        messageTextView.setText(messageText);
    }

    /**
     * Leaves the logo flag and icon id unset, which onAfterViews reads as false and 0.
     */
    public static InformativeFragment newInstance(String headerText, String message) {
        InformativeFragment fragment = new InformativeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MESSAGE, message);
        bundle.putString(ARG_HEADER_TEXT, headerText);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * iconId is a drawable resource id and is applied only when shouldShowImage is true.
     */
    public static InformativeFragment newInstance(String headerText, String message, boolean shouldShowImage, int iconId) {
        InformativeFragment fragment = new InformativeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MESSAGE, message);
        bundle.putString(ARG_HEADER_TEXT, headerText);
        bundle.putBoolean(ARG_SHOW_LOGO, shouldShowImage);
        bundle.putInt(ARG_ICON_ID, iconId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
