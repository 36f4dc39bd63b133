/*
 * Shows an untitled loyalty dialog whose buttons and texts are wired in the onAfterViews override
 * from BaseDialogFragment. The binding lives from onCreateView to onDestroyView. Only a tap on the
 * title text reports back to the parent fragment, through a fragment result.
 */
package com.bralenor.loyalty.view.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bralenor.common.kt.BaseDialogFragment
import com.vallerel.R
import com.vallerel.databinding.ConstraintImageButtonTextBinding

class LoyaltyDelayedAccountCreationDialogFragment : BaseDialogFragment() {

  private var _binding: ConstraintImageButtonTextBinding? = null
  private val binding get() = _binding!!

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_TITLE, R.style.BaseDialogTheme)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    _binding = ConstraintImageButtonTextBinding.inflate(inflater, container, false)
    return binding.rootView
  }

  override fun onDestroyView() {
    _binding = null
    super.onDestroyView()
  }

  override fun onAfterViews() {
    binding.apply {
      // The action button and the icon close the dialog without posting a result, so the parent
      // learns nothing from these taps.
      actionButton.setOnClickListener { dismiss() }
      iconImage.setOnClickListener { dismiss() }
      titleText.setOnClickListener {
        // Hands an empty result to the parent under this dialog's key before closing.
        parentFragmentManager.setFragmentResult("LoyaltyDelayedAccountCreationDialogFragment", Bundle())
        dismiss()
      }
    }
  }

  companion object {
    fun newInstance() = LoyaltyDelayedAccountCreationDialogFragment()
  }
}
