/*
 * Shows a confirmation screen for a delivery address passed in through the fragment arguments,
 * displaying the street and a "city, state zip" line. Edit and Continue both report to the
 * activity-scoped DeliveryActivityViewModel. Continue builds a CustomerAddress from the passed
 * address, the trimmed delivery instructions and the address type argument. The fragment must be
 * created through newInstance, because requireArguments throws when no arguments were set.
 */
package com.bralenor.fragments.address

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.bralenor.activities.viewmodel.DeliveryActivityViewModel
import com.bralenor.android.sdk.core.models.UserAddress
import com.bralenor.common.kt.BaseFragment
import com.bralenor.domcheckout.presentation.view.checkout.CheckoutArgsExtractor
import com.bralenor.ecommerce.order.models.customer.CustomerAddress
import com.vallerel.databinding.AddressConfirmBinding

class AddressConfirmFragment : BaseFragment() {

    private var _binding: AddressConfirmBinding? = null
    
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    
    /**
     * Scoped to the host activity, so the edit and continue events reach the same view model
     * instance the activity and its other fragments use.
     */
    private val viewModel: DeliveryActivityViewModel by activityViewModels()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AddressConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAfterViews() {
        val args = requireArguments()
        
        // API 33 and above read the address through CheckoutArgsExtractor; older versions cast the
        // serializable. The trailing !! throws if the address is missing or of another type.
        val address = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CheckoutArgsExtractor.getUserAddress(args)
        } else {
            args.getSerializable(EXTRA_ADDRESS) as? UserAddress
        }!!

        binding.editButton.setOnClickListener {
            viewModel.onAddressConfirmEdit()
        }

        binding.continueButton.setOnClickListener {
            val customerAddress = CustomerAddress().also {
                it.street = address.street
                it.city = address.city
                it.region = address.state
                it.postalCode = address.zipCode
                // Read when Continue is tapped, not at setup, so it includes whatever the user
                // typed last.
                it.deliveryInstructions = binding.instructionsView.value.trim()
                // Null when newInstance was given a null addressType.
                it.addressType = requireArguments().getString(EXTRA_ADDRESS_TYPE)
            }

            viewModel.onAddressConfirmContinue(customerAddress)
        }

        setUpAddressView(address)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the fragment keeps no reference to the destroyed view hierarchy.
        _binding = null
    }

    private fun setUpAddressView(address: UserAddress) {
        binding.streetView.text = address.street
        // The trim only removes outer spaces: an empty zip gives "Ann Arbor, MI " and is shown as
        // "Ann Arbor, MI".
        binding.cityStateZipView.text = "${address.city}, ${address.state} ${address.zipCode}".trim()
    }

    companion object {

        private const val EXTRA_ADDRESS = "EXTRA_ADDRESS"
        private const val EXTRA_ADDRESS_TYPE = "EXTRA_ADDRESS_TYPE"

        fun newInstance(address: UserAddress, addressType: String?): AddressConfirmFragment {
            return AddressConfirmFragment().apply { 
                arguments = Bundle().apply { 
                    putSerializable(EXTRA_ADDRESS, address)
                    putString(EXTRA_ADDRESS_TYPE, addressType)
                }
            }
        }
    }
}
