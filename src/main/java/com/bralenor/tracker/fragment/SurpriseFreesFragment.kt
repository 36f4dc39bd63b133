/*
 * Shows a promo screen whose header image is loaded by ImageManagerCDN and whose legal text has a
 * clickable terms part. Each tap on that part opens the terms page and logs an event under the
 * page name passed to newInstance.
 */
package com.bralenor.tracker.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.common.kt.BaseFragment
import com.bralenor.utils.ImageManagerCDN
import com.bralenor.utils.makePartLink
import com.bralenor.utils.openOnlyBrowserImplicitIntent

class SurpriseFreesFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_surprise_frees_layout, container, false)
    }

    override fun onAfterViews() {
        requireView().findViewById<ImageView>(R.id.img_header).run {
            ImageManagerCDN.loadSurpriseFreeGif(this)
        }
        setUpLegalText()
    }

    /**
     * The label is the full text and link the part of it made clickable, coloured with dom_28.
     */
    private fun setUpLegalText() {
        val label = getString(R.string.surprise_frees_legal)

        val link = getString(R.string.surprise_frees_legal_t_c)

        requireView().findViewById<TextView>(R.id.surprise_frees_tv_main)
            .makePartLink(label, link, R.color.dom_28, onClick = {
                (requireContext()).openOnlyBrowserImplicitIntent(LINK)
                Analytics.trackEvent(Analytics.Builder(requireArguments().getString(EXTRA)).eventName("SF_TC_link").build())
            })
    }

    companion object {
        private const val EXTRA = "EXTRA"
        const val LINK = "https://bit.ly/3iAIqTp"
        const val WHATS_THIS_LINK = "https://offers.example"

        /**
         * Stores the caller's page name as the only argument, used solely to tag the terms-link
         * event.
         */
        fun newInstance(pageName: String) =
            SurpriseFreesFragment().apply {
                arguments = Bundle().apply { putString(EXTRA, pageName) }
            }
    }
}
