/*
 * Shows a title-less cheese upsell pop-up with an image from ImageManagerCDN. If the hosting
 * Context implements CheeseUpsellListener, it is stored in onAttach and receives the user's
 * choice. The binding exists from onCreateView to onDestroyView, and setup runs inside that span
 * to wire the buttons, load the image and log a page view. Each button tap logs an analytics event
 * before calling the listener.
 */
package com.bralenor.product.builder.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bralenor.analytics.Analytics
import com.bralenor.utils.ImageManagerCDN
import com.vallerel.databinding.LinearButtonsImageBinding

class CheeseUpsellDialog : DialogFragment(), View.OnClickListener {

    /**
     * Holds the inflated layout only between onCreateView and onDestroyView; setup and the click
     * handlers read it with !! during that span.
     */
    private var binding: LinearButtonsImageBinding? = null

    private var listener: CheeseUpsellListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the Context is not a CheeseUpsellListener, the as? cast yields null and the elvis
        // returns early, leaving listener null.
        listener = context as? CheeseUpsellListener ?: return
    }

    override fun onClick(view: View) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LinearButtonsImageBinding.inflate(inflater, container, false)

        setup()

        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no reference to the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    private fun setup() {
        setOnClickListeners()

        // Loads the fixed upsell image name into iconImage.
        ImageManagerCDN.addUpsellImage(binding!!.iconImage, UPSELL_CDN_IMAGE_NAME)
        Analytics.trackPageView(Analytics.Builder("Cheese Upsell", "/cheese_upsell").build())
    }

    private fun setOnClickListeners() {
        binding!!.apply {
            secondaryButton.setOnClickListener {
                Analytics.trackEvent(Analytics.Builder("Cheese Upsell", "No Thanks", "Button", "Tap", "Pop up").build())
                listener!!.onCheeseRejected()
            }
            primaryButton.setOnClickListener {
                Analytics.trackEvent(Analytics.Builder("Cheese Upsell", "Yes, Cheese It Up", "Button", "Tap", "Pop up").build())
                listener!!.onCheeseAdded()
            }
        }
    }

    interface CheeseUpsellListener {

        fun onCheeseAdded()

        fun onCheeseRejected()

        fun onCheeseDismissed()
    }

    companion object {

        val TAG: String = "CheeseUpsellDialog"

        private const val UPSELL_CDN_IMAGE_NAME = "DPZ_N5_CHEESEUPSELL"
    }
}
