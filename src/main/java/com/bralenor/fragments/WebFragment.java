package com.bralenor.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bralenor.R;
import com.bralenor.common.BaseFragment;
import com.bralenor.ecommerce.order.util.StringUtil;

/**
 * Shows a web page (argument "arg.webFragment.text.url") or a text of the app's resources
 * (argument "arg.webFragment.text.id", HTML) in a web view; the host is asked about every link
 * first and may take it over.
 */
public class WebFragment extends BaseFragment {
    public static final String TAG = "WebFragment";
    static final String ARG_TEXT_URL = "arg.webFragment.text.url";
    static final String ARG_TEXT_ID = "arg.webFragment.text.id";

    protected WebView mInfoWebView;
    protected OnWebUrlCLickListener mWebUrlCLickListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnWebUrlCLickListener) {
            mWebUrlCLickListener = (OnWebUrlCLickListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web, container, false);
    }

    @Override
    public void onAfterViews(Bundle savedInstanceState) {
        mInfoWebView = getViewById(R.id.info_web_view);
        mInfoWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return mWebUrlCLickListener != null
                        && mWebUrlCLickListener.onWebUrlClicked(request.getUrl().toString());
            }
        });
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        String url = args.getString(ARG_TEXT_URL);
        int textId = args.getInt(ARG_TEXT_ID);
        if (StringUtil.isNotBlank(url)) {
            mInfoWebView.loadUrl(url);
        } else if (textId != 0) {
            mInfoWebView.loadDataWithBaseURL(null, getString(textId), "text/html", "UTF-8", null);
        }
    }

    public interface OnWebUrlCLickListener {
        void onCloseUrlClicked();

        /** @return true when the host took the link over and the web view must not load it */
        boolean onWebUrlClicked(String url);
    }
}
