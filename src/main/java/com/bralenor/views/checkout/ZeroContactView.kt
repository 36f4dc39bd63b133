/*
 * Builds the contactless delivery section of checkout. bindView first sets up the
 * delivery-instructions field. When contactless is only AVAILABLE, it then fills either the
 * leave-at-the-door layout or the DTM/hotspot layout; for any other type it fills the mandatory
 * bullet list. Because the instructions setup runs first, later steps can override its hint. The
 * host is told through ZeroContactListener when the leave-at-door box changes or when the
 * mandatory info dialog is requested, and getDeliveryInstructions returns the trimmed text
 * entered.
 */
package com.bralenor.views.checkout

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.InputFilter
import android.text.Selection
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.common.BaseLinearLayout
import com.bralenor.contactless.ContactlessType
import com.bralenor.contactless.dto.Contactless
import com.bralenor.contactless.dto.DialogData
import com.bralenor.utils.CharacterCountTextWatcher
import com.bralenor.utils.makeLink
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.bralenor.views.custom.TextView

/**
 * This class corresponds to the contactless section present on the checkout screen.
 */
class ZeroContactView : BaseLinearLayout {

    companion object {
        /**
         * Cap used by DEFAULT_INST_LENGTH_FILTER; the length filter rejects input beyond 150
         * characters.
         */
        private const val MAX_DELIVERY_INST_LENGTH = 150
        /**
         * A bullet followed by three tabs, placed before each mandatory option line.
         */
        private const val BULLET_STRING = "\u2022\t\t\t"
        private val DEFAULT_INST_LENGTH_FILTER = arrayOf<InputFilter>(
            InputFilter.LengthFilter(
                MAX_DELIVERY_INST_LENGTH
            )
        )

        @JvmStatic
        private fun onMandatoryInfoClicked(
            listener: ZeroContactListener,
            type: ContactlessType,
            contactless: Contactless,
            v: View
        ) {
            // REQUIRED uses the required dialog data and every other mandatory type uses the
            // cashless one; the chosen data must be non-null or !! throws.
            val dialogData = if (type == ContactlessType.REQUIRED) {
                contactless.dialogRequiredData
            } else {
                contactless.dialogRequiredCashlessData
            }
            listener.showContactlessInfoDialog(dialogData!!)
        }

        @JvmStatic
        private fun onDeliveryInstructionsFocusChanged(
            instance: ZeroContactView,
            etDeliveryInstructions: EditText,
            v: View,
            hasFocus: Boolean
        ) {
            instance.tvDeliveryInstructionsCount.visibility = if (hasFocus) View.VISIBLE else View.GONE
            // The count line shows only while the field has focus, and on losing focus the caret
            // is reset to position 0.
            if (!hasFocus) {
                val txt = etDeliveryInstructions.text
                Selection.setSelection(txt, 0)
            }
        }
    }


    /**
     * Starts true, is set true for mandatory types, and follows the leave-at-door checkbox in the
     * optional layout.
     */
    private var isContactlessOrder = true

    private var deliveryInstHeight = -1

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onAfterViews() {
        etDeliveryInstructions = getViewById(R.id.checkout_delivery_instructions) as EditText
        tvDeliveryInstructionsCount = getViewById(R.id.checkout_instructions_count) as TextView
    }

    override fun getLayoutId() = R.layout.zerocontact_info

    fun bindView(
        contactlessType: ContactlessType,
        contactless: Contactless,
        deliveryInstructions: String?,
        isHotspotDelivery: Boolean,
        listener: ZeroContactListener,
        isDtm: Boolean
    ) {
        setUpDeliveryInstructions(deliveryInstructions, isHotspotDelivery, isDtm)
        if (contactlessType == ContactlessType.AVAILABLE) {
            setUpOptionalView(isDtm, isHotspotDelivery, listener)
        } else {
            setUpMandatoryView(contactless, contactlessType, listener)
        }
    }

    private var textWatcher: CharacterCountTextWatcher? = null
    private fun setUpDeliveryInstructions(deliveryInstructions: String?, isDeliveryHotspot: Boolean, isDtmOrder: Boolean) {

        // Hotspot and DTM orders relabel the heading and hint, and the heading's content
        // description joins heading and hint for screen readers.
        if (isDeliveryHotspot || isDtmOrder) {
            val checkoutDeliveryInstHeading = getViewById(R.id.checkout_delivery_instruct_heading) as TextView
            checkoutDeliveryInstHeading.setText(R.string.delivery_instructions)
            checkoutDeliveryInstHeading.contentDescription = getString(R.string.delivery_instructions) + " ," + getString(R.string.delivery_instructions_hint)
            etDeliveryInstructions.setHint(R.string.delivery_instructions_hint)
        }
        etDeliveryInstructions.setText(deliveryInstructions)
        etDeliveryInstructions.filters = DEFAULT_INST_LENGTH_FILTER
        etDeliveryInstructions.measure(0, 0)
        // Records the height from the layout params, not the measured height.
        deliveryInstHeight = etDeliveryInstructions.layoutParams.height

        // The counter starts at the existing text length, so "Ring bell" starts at 9, and it
        // starts at 0 when the text is null or blank.
        textWatcher = CharacterCountTextWatcher(
            etDeliveryInstructions.context,
            tvDeliveryInstructionsCount,
            if (deliveryInstructions.isNullOrBlank()) 0 else deliveryInstructions!!.length
        )
        etDeliveryInstructions.addTextChangedListener(textWatcher)

        etDeliveryInstructions.setOnFocusChangeListener { view: View, hasFocus: Boolean ->
            onDeliveryInstructionsFocusChanged(
                this,
                etDeliveryInstructions,
                view,
                hasFocus
            )
        }

    }

    private fun setUpMandatoryView(
        contactless: Contactless,
        contactlessType: ContactlessType,
        listener: ZeroContactListener
    ) {

        isContactlessOrder = true
        // REQUIRED_CASHLESS reads requiredDeliveryInst and any other mandatory type reads
        // requiredCashEnabledDeliveryInst; the option, its title and option1 must be non-null or
        // !! throws.
        val contactlessOption = if (contactlessType == ContactlessType.REQUIRED_CASHLESS) {
            contactless.requiredDeliveryInst
        } else {
            contactless.requiredCashEnabledDeliveryInst
        }

        val contactlessHeading = getViewById(R.id.contactless_heading) as TextView
        contactlessHeading.text = Html.fromHtml(contactlessOption!!.title!!, Html.FROM_HTML_MODE_LEGACY)

        val contactOption1 = getViewById(R.id.contactless_option_1) as TextView
        val contactOption2 = getViewById(R.id.contactless_option_2) as TextView
        contactOption1.text = contactlessOption.option1!!.getBulletPoint()
        // Counts the visible bullets: 2 with only option1 and the info line, or 3 when option2 is
        // non-blank and shown.
        var contactlessSize = 2
        if (!contactlessOption.option2.isNullOrBlank()) {
            contactOption2.text = contactlessOption.option2.getBulletPoint()
            contactOption2.visibility = View.VISIBLE
            contactlessSize = 3
        }
        val contactOption3 = getViewById(R.id.contactless_option_3) as TextView
        val text = getString(R.string.what_does_this_mean)
        contactOption3.text = text.getBulletPoint()
        val whatDoesThisMean = getString(R.string.what_does_this_mean)
        // The handler given to makeLink passes the matching dialog data to the listener through
        // onMandatoryInfoClicked.
        contactOption3.makeLink(whatDoesThisMean, { view: View -> onMandatoryInfoClicked(listener, contactlessType, contactless, view) })
        (getViewById(R.id.contactless_exp_list) as LinearLayout).visibility = View.VISIBLE
        // Each bullet gets an index-of-total description, and the info line always takes the last
        // index; without option2 the indexes are 1 and 2, each out of 2.
        accessibilityDresser(contactOption1, 1, contactlessSize)
        if (!contactlessOption.option2.isNullOrBlank()) {
            accessibilityDresser(contactOption2, 2, contactlessSize)
        }
        accessibilityDresser(getViewById(R.id.contactless_option_3) as TextView, contactlessSize, contactlessSize)
    }

    private fun setUpOptionalView(isDtmOrder: Boolean, isDeliveryHotspot: Boolean, listener: ZeroContactListener) {

        // Only the non-DTM, non-hotspot branch makes the checkbox layout visible.
        if (isDtmOrder || isDeliveryHotspot) {
            setupForDtmOrHotspot()
        } else {
            setupLeaveAtDoor(listener)
        }
    }

    private fun setupForDtmOrHotspot() {
        val optText: View = getViewById(R.id.contactless_opt_text)
        optText.setViewGone()

        (getViewById(R.id.contactless_leaveatdoor) as TextView).text = getString(R.string.opt_in_dtm)

        // This runs after setUpDeliveryInstructions, so the DTM hint replaces the hint set there.
        etDeliveryInstructions.setHint(getString(R.string.dtm_delivery_instruction_hint))
    }

    private fun setupLeaveAtDoor(listener: ZeroContactListener) {


        getViewById<View>(R.id.contactless_opt_text).setViewGone()
        getViewById<View>(R.id.checkout_delivery_instruct_heading).setViewGone()


        val leaveAtDoorCheckBox = getViewById(R.id.contactless_leaveatdoor) as TextView
        leaveAtDoorCheckBox.setTextColor(ContextCompat.getColor(leaveAtDoorCheckBox.context, R.color.black_90_percent))
        leaveAtDoorCheckBox.changeFont(Typeface.NORMAL)


        val contactlessInfo = getViewById(R.id.leave_at_door_disclaimer) as TextView

        contactlessInfo.text = Html.fromHtml(getString(R.string.contactless_text), Html.FROM_HTML_MODE_LEGACY)


        // The disclaimer and the checkbox both start from the session's stored contactless choice.
        contactlessInfo.visibility = if (session.isContactlessDeliveryCheck) View.VISIBLE else View.GONE

        (getViewById(R.id.leave_at_the_door_checkbox) as CheckBox).apply {
            // The initial state is set before the listener is attached, so it neither notifies the
            // listener nor logs an analytics event.
            isChecked = session.isContactlessDeliveryCheck
            setOnCheckedChangeListener { _, isChecked ->
                isContactlessOrder = isChecked
                // Each toggle updates isContactlessOrder, notifies the listener, shows or hides
                // the disclaimer and logs a selected or deselected event under Checkout.
                listener.onContactlessOrderSelected(isContactlessOrder)
                contactlessInfo.visibility = if (isChecked) View.VISIBLE else View.GONE

                Analytics.trackEvent(
                    Analytics.Builder("Checkout")
                        .eventName(if (isChecked) "Leave it at the door selected" else "Leave it at the door deselected")
                        .build()
                )
            }
        }

        (getViewById(R.id.title_leave_door) as TextView).text = getString(R.string.leave_door_title)
        (getViewById(R.id.contactless_leaveatdoor) as TextView).text = getString(R.string.checkout_delivery_instruction)
        getViewById<View>(R.id.contactless_checkbox_layout).setViewVisible()

    }

    private fun String.getBulletPoint(): CharSequence = BULLET_STRING + this

    /**
     * Passes the index, the total and the current text as format arguments to the item-number
     * string, so the text must already be set.
     */
    private fun accessibilityDresser(textView: TextView, index: Int, total: Int) {
        val contentDescription =
            getString(R.string.accessibility_item_number).format(index, total, textView.text)
        textView.contentDescription = contentDescription
    }

    /**
     * Trimmed, so input made only of whitespace comes back empty.
     */
    fun getDeliveryInstructions(): String = etDeliveryInstructions.text.toString().trim()

    private lateinit var etDeliveryInstructions: EditText
    private lateinit var tvDeliveryInstructionsCount: TextView


    /**
     * Implemented by the host: it receives each checkbox change and the dialog data chosen for the
     * mandatory info link.
     */
    interface ZeroContactListener {
        fun onContactlessOrderSelected(isContactless: Boolean)
        fun showContactlessInfoDialog(dialogData: DialogData)
    }
}
