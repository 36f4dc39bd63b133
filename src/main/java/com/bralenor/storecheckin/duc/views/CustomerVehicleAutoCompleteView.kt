package com.bralenor.storecheckin.duc.views

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.annotation.StringRes
import com.bralenor.R
import com.bralenor.common.BaseLinearLayout

/**
 * Custom view showing a labelled auto complete field for customer vehicle information.
 */
internal class CustomerVehicleAutoCompleteView(context: Context, attributeSet: AttributeSet) :
        BaseLinearLayout(context, attributeSet) {

    interface CustomerVehicleAutoCompleteListener {
        fun onValueChanged(field: CustomerVehicleField, value: String)
    }

    /**
     * Binds the data to create the view
     *
     * @param listener onValueChanged Listener
     * @param labelId label res id
     * @param array array of String items
     * @param field field to identify type
     * @param allowKeyboard flag to show the keyboard
     */
    fun bind(listener: CustomerVehicleAutoCompleteListener, @StringRes labelId: Int, array: Array<String>, field: CustomerVehicleField, allowKeyboard: Boolean) {
        val autoCompleteText = getViewById<TextView>(R.id.description_textview)
        autoCompleteText.text = getString(labelId)
        setAdapter(getViewById<AutoCompleteTextView>(R.id.value_textview), array, allowKeyboard) {
            listener.onValueChanged(field, it)
        }
    }

    /**
     * Set adapter for autoTextView
     * @param view [AutoCompleteTextView] view for given field
     * @param list list of strings
     * @param listener [receiver] listener to report any change
     * @param allowKeyboard whether or not to show the virtual keyboard
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setAdapter(view: AutoCompleteTextView, list: Array<String>, allowKeyboard: Boolean, listener: (String) -> Unit) {
        view.setAdapter(ArrayAdapter(view.context, android.R.layout.simple_spinner_dropdown_item, list))
        // The field's current text is reported instead of the clicked row, because that text
        // already holds the chosen item.
        view.setOnItemClickListener { _, _, _, _ -> listener (view.text?.toString() ?: "") }

        view.setOnClickListener {
            // The short delay lets the click finish first, so the drop-down opens after the view
            // handles the touch.
            view.postDelayed({ view.showDropDown() }, SHOW_DROP_DOWN_DELAY)
        }

        view.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                view.showDropDown()
                if (!allowKeyboard) {
                    // When the keyboard is not allowed, it is hidden and the input type is set to
                    // TYPE_NULL so it does not come back on later focus.
                    val imm: InputMethodManager? = view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm?.hideSoftInputFromWindow(view.windowToken, 0)
                    // Once set to TYPE_NULL the field stays non-editable; it is never restored
                    // here.
                    view.inputType = InputType.TYPE_NULL
                }
            }
        }

        view.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(charSequence: Editable?) {
                // Every edit, including clearing the field, is reported; null text is reported as
                // an empty string.
                listener(charSequence?.toString() ?: "")
                if (charSequence.isNullOrBlank()) {
                    // Clearing the field reopens the full list so the user can choose again
                    // without typing.
                    view.postDelayed({ view.showDropDown() }, SHOW_DROP_DOWN_DELAY)
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // no-op
            }
        })
    }

    /**
     * Set selected text to Auto complete view
     */
    fun setText(vehicleInfo: String) {
        // Passing false sets the text without filtering, so the drop-down does not pop up for text
        // set in code.
        getViewById<AutoCompleteTextView>(R.id.value_textview).setText(vehicleInfo, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.view_customer_vehicle_auto_complete
    }

    override fun onAfterViews() {
        // no-op
    }

    private companion object {
        const val SHOW_DROP_DOWN_DELAY = 50L
    }
}
