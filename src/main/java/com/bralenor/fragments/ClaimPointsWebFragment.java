/*
 * Loads a rewards-claiming web page in the inherited web view and, after each page finishes
 * loading, runs injected JavaScript that hides the site header and footer and adjusts the page for
 * the app. Which extra script runs depends on the URL's ending: a guest profile form is prefilled
 * from the order in the arguments, an order claim page only loses its padding, and any other page
 * gets the signed-in customer's email. newInstance stores the URL and the order. onAfterViews
 * binds the view and calls loadWebHTML, which configures the view and installs a client whose
 * onPageFinished builds the script with getScript and runs it.
 */
package com.bralenor.fragments;

import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bralenor.App;
import com.bralenor.R;
import com.bralenor.android.sdk.common.LogUtil;
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.customer.Customer;
import com.bralenor.ecommerce.order.models.dto.OrderDTO;
import com.bralenor.ecommerce.order.util.StringUtil;

public class ClaimPointsWebFragment extends WebFragment {
    /**
     * Key of the serialized order used only to prefill the guest claim form.
     */
    private static final String ARG_ORDER = "arg.claimPointsWebFragment.order";
    /**
     * URL endings compared case-insensitively with each finished page URL: the order claim page,
     * the new-profile claim form, and the profile page that ends the flow.
     */
    private static final String URL_CLAIM_REWARDS_ORDER = "/en/pages/customer/#/customer/claim-rewards/";
    private static final String URL_CLAIM_REWARDS = "en/pages/customer/#/customer/profile/new?source=claim-rewards";
    private static final String URL_CLAIM_REJECTED = "en/pages/customer/#/customer/profile/";

    // escape a value for use inside a single-quoted JavaScript string
    private static String escapeForJs(Object value) {
        // A null value comes back as null and is appended to the script as it is.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslashes added for quotes and line breaks are
        // not doubled again; for example O'Brien becomes O\'Brien inside the single-quoted
        // JavaScript string.
        return value.toString()
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    /**
     * Returns one javascript: URL made of the base header, footer and padding script plus at most
     * one extra block, picked in order: the new-profile form, then the order claim page, then all
     * other pages.
     */
    private String getScript(String url) {
        // hide navigation header and footer options
        StringBuilder javaScript = new StringBuilder("javascript:" +
                "document.getElementsByClassName('js-headerContainer')[0].style.display = 'none';\n" +
                "javascript:document.getElementsByClassName('page-footer')[0].style.display = 'none';\n" +
                "javascript:document.getElementsByClassName('content-wrap--full-header')[0].style.paddingTop = '0px'; \n" +
                "javascript:document.getElementById('pageContent').style.paddingTop = 0;");

        if (StringUtil.endsWithIgnoreCase(url, URL_CLAIM_REWARDS)) {
            // The order is null when there are no arguments or none was stored; the form is then
            // left empty.
            OrderDTO order = getArguments() != null ? (OrderDTO) getArguments().getSerializable(ARG_ORDER) : null;

            // auto fill guest customer information
            if (order != null) {
                // The fields are filled in a callback that runs 500 ms later, and each value is
                // escaped first so that quotes or line breaks in a name cannot end the string
                // early.
                javaScript.append("javascript:setTimeout(function(){")
                        .append("document.getElementById('First_Name').value = '").append(escapeForJs(order.getFirstName()))
                        .append("';")
                        .append("document.getElementById('Last_Name').value = '").append(escapeForJs(order.getLastName()))
                        .append("';\n")
                        .append("document.getElementById('Email').value = '").append(escapeForJs(order.getEmail()))
                        .append("';")
                        .append("document.getElementById('Phone').value = '").append(escapeForJs(order.getPhone()))
                        .append("';")
                        .append("document.getElementsByClassName('grid profile--guest__information')[0].style.display = 'none';")
                        .append("}, 500);");
            }
        } else if (StringUtil.endsWithIgnoreCase(url, URL_CLAIM_REWARDS_ORDER)) {
            // On the order claim page only the content wrapper's padding is removed, also after
            // 500 ms.
            javaScript.append("javascript:setTimeout(function(){")
                    .append("javascript:document.getElementsByClassName('content-wrap js-contentWrap content-wrap--full-header')[0].style.padding = 0}, 500);");
        } else {
            // get current session - if customer is authorized we need to pre-populate their email address
            Customer customer = CustomerAgent.getCustomer(((App) getContext().getApplicationContext()).getSession());

            // Only an authorized customer gets the login form opened and the email filled; any
            // other customer gets just the base script.
            if (customer instanceof AuthorizedCustomer) {
                // make sure the login form is fully visible
                javaScript.append("javascript:document.querySelectorAll('button.btn--secondary')[0].click();");
                // Fills the email, clears Remember_Me and hides the other login options and the
                // forgot-password button.
                javaScript.append("javascript:setTimeout(function(){" +
                        "document.getElementById('Email').value = '").append(escapeForJs(customer.getEmail())).append("';")
                        .append("document.getElementById('Remember_Me').checked = false;")
                                // hide login options
                        .append("javascript:document.getElementsByClassName('fl entryToggle optional')[0].style.display = 'none';")
                        .append("document.getElementsByClassName('buttonType5 btn--forgot-password js-toggleLogin js-resetPassword c-pizza-profile-overlay-resetPassword')[0].style.display = 'none';")
                        .append("}, 500);");
            }
        }
        return javaScript.toString();
    }

    private void loadWebHTML(String url) {
        WebSettings webSettings = mInfoWebView.getSettings();
        // JavaScript must be on for the injected javascript: URLs to run, and DOM storage is on
        // for the page's own scripts.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Deletes all stored web data before the load, so each visit starts without storage left
        // by earlier pages.
        WebStorage.getInstance().deleteAllData();
        mInfoWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // close the web view once the profile page is reached
                if (StringUtil.endsWithIgnoreCase(url, URL_CLAIM_REJECTED)) {
                    // Asks the host to close, but the method still goes on to inject the script
                    // into this page.
                    mWebUrlCLickListener.onCloseUrlClicked();
                }
                // Stops here once the fragment has no activity, because getScript needs the
                // context and the arguments.
                if (getActivity() == null) {
                    return;
                }
                String javaScript = getScript(url);

                LogUtil.d(ClaimPointsWebFragment.TAG, javaScript);
                // Loading a javascript: URL runs the script in the page now shown instead of
                // navigating away.
                view.loadUrl(javaScript);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                LogUtil.d(ClaimPointsWebFragment.TAG, "url: " + request.getUrl());
                // Every link is loaded again in this same web view, so navigation never leaves the
                // app.
                view.loadUrl(request.getUrl().toString());
                return false;
            }
        });

        mInfoWebView.loadUrl(url);
    }

    public static ClaimPointsWebFragment newInstance(String url, OrderDTO order) {
        Bundle args = new Bundle();
        // Same key that onAfterViews reads the URL back with.
        args.putString("arg.webFragment.text.url", url);
        args.putSerializable(ARG_ORDER, order);
        ClaimPointsWebFragment webFragment = new ClaimPointsWebFragment();
        webFragment.setArguments(args);
        return webFragment;
    }

    @Override
    public void onAfterViews(Bundle savedInstanceState) {
        mInfoWebView = getViewById(R.id.info_web_view);
        // Relies on the arguments set by newInstance; a fragment made without them has no URL to
        // read.
        loadWebHTML(getArguments().getString("arg.webFragment.text.url"));
    }
}
