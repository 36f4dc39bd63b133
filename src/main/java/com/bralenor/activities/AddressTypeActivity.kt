package com.bralenor.activities

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.lifecycle.ViewModelProvider
import com.bralenor.R
import com.bralenor.activities.viewmodel.SavedAddressViewModel
import com.bralenor.common.BaseActivity
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.ecommerce.order.models.customer.CustomerAddress
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.utils.AlertType

/**
 * A new delivery address (the home's delivery without saved addresses, or "use another address"):
 * its type, street, unit, city, state and ZIP; continuing creates a delivery order to it and opens
 * the cart.
 */
class AddressTypeActivity : BaseActivity() {
    private lateinit var mViewModel: SavedAddressViewModel

    override fun onAfterViews(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_address_type)
        title = getString(R.string.delivery_address_title)
        val type: Spinner = getViewById(R.id.address_type_spinner)
        type.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
            resources.getStringArray(R.array.address_type_labels))
        getViewById<Button>(R.id.address_type_continue).setOnClickListener {
            val address = CustomerAddress()
            address.addressType = ADDRESS_TYPES[type.selectedItemPosition]
            address.street = text(R.id.address_type_street)
            // The house number leads the street line; the locator takes an address without one as invalid.
            address.streetNumber = address.street.substringBefore(' ').takeIf { it.isNotEmpty() && it.first().isDigit() }
            address.streetName = address.streetNumber?.let { address.street.substringAfter(' ').trim() }
            address.unitNumber = text(R.id.address_type_unit)
            address.city = text(R.id.address_type_city)
            address.region = text(R.id.address_type_region)
            address.postalCode = text(R.id.address_type_postal_code)
            if (StringUtil.isBlank(address.street) || StringUtil.isBlank(address.postalCode)) {
                showAlert(AlertType.MISSING_FIELDS_USER_INFO, getString(R.string.address_required))
            } else {
                dismissKeyboard()
                mViewModel.createOrderForDelivery(mSession, address)
            }
        }
        mViewModel = ViewModelProvider(this)[SavedAddressViewModel::class.java]
        mViewModel.createOrderForDeliveryStatus.observe(this) { event ->
            if (event.first == LoadingDataStatus.IN_PROGRESS) {
                showLoading()
            } else {
                hideLoading()
                event.second?.let { handleDeliveryOrderResponse(it) }
            }
        }
    }

    private fun text(id: Int): String = getViewById<EditText>(id).text.toString().trim()

    companion object {
        /** The address types as the order's address carries them, in the spinner's order. */
        private val ADDRESS_TYPES = arrayOf("House", "Apartment", "Business", "Hotel", "Other")
    }
}
