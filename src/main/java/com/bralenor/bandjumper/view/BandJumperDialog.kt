/*
 * Shows a full-width, untitled dialog that tells the customer a campaign's end date. The companion
 * show packs a formatted end date and the campaign name from a CampaignCustomer into the
 * arguments, and onAfterViews reads them back to pick one of two message texts. Both the close
 * image button and the main button only dismiss the dialog.
 */
package com.bralenor.bandjumper.view

import android.app.Dialog
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import androidx.fragment.app.FragmentManager
import com.bralenor.R
import com.bralenor.bandjumper.model.CampaignCustomer
import com.bralenor.common.kt.BaseDialogFragment
import com.bralenor.utils.FormatUtil
import com.bralenor.views.custom.TextView

class BandJumperDialog : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it has to be in place before onCreateDialog builds
        // the dialog.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_band_jumper, container, false)
    }

    override fun onAfterViews() {
        val arguments = requireArguments()
        val campaignEndDate = arguments.getString(EXTRA_END_DATE)
        val campaignName = arguments.getString(EXTRA_CAMPAIGN_NAME)

        requireView().findViewById<ImageButton>(R.id.band_jumper_dialog_close).setOnClickListener {
            dismiss()
        }

        val textView = requireView().findViewById<TextView>(R.id.band_jumper_dialog_text)

        // Only a campaign name exactly equal to this constant gets the activation-required text;
        // every other name, null included, gets the default text.
        if (campaignName == ACTIVATION_REQUIRED_CAMPAIGN) {
            textView.text = getString(R.string.band_jumper_dialog_activation_required_text, campaignEndDate)
        } else {
            textView.text = getString(R.string.band_jumper_dialog_text, campaignEndDate)
        }
        // Lets the message scroll inside its TextView when it is longer than the space the dialog
        // gives it.
        textView.movementMethod = ScrollingMovementMethod()

        requireView().findViewById<Button>(R.id.band_jumper_dialog_button).setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // The width is set in onStart, after super.onStart, when the dialog's window exists; it
        // stretches the dialog across the screen while its height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {

        private const val ACTIVATION_REQUIRED_CAMPAIGN = "BJ0222P20A"

        /**
         * These keys are written only by show and read only by onAfterViews, so both sides must
         * use the same constants.
         */
        private const val EXTRA_END_DATE = "com.bralenor.bandjumper.view.EXTRA_END_DATE"
        private const val EXTRA_CAMPAIGN_NAME = "com.bralenor.bandjumper.view.EXTRA_CAMPAIGN_NAME"

        fun show(
            fragmentManager: FragmentManager,
            campaignCustomer: CampaignCustomer
        ) {
            val dialog = BandJumperDialog()
            val arguments = Bundle()
            // When endAt is null no formatting runs and a null end date is stored in the
            // arguments.
            arguments.putString(EXTRA_END_DATE, campaignCustomer.endAt?.let {
                FormatUtil.formatDateBandJumper(it, true)
            })
            arguments.putString(EXTRA_CAMPAIGN_NAME, campaignCustomer.campaignName)
            dialog.arguments = arguments
            dialog.show(fragmentManager, "BandJumperDialog")
        }
    }
}
