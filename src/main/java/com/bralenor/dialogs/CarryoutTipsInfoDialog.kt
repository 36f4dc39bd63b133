/*
 * Dialog fragment showing a single image-button layout that dismisses itself when the button is
 * tapped. The layout is inflated through view binding in onCreateView, the click listener is wired
 * in onAfterViews, and the binding is released in onDestroyView.
 */
package com.bralenor.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bralenor.common.kt.BaseDialogFragment
import com.vallerel.R
import com.vallerel.databinding.ImageButtonBinding

class CarryoutTipsInfoDialog : BaseDialogFragment() {
  private var _binding: ImageButtonBinding? = null
  /**
   * Throws if read while _binding is null, which is before onCreateView or after onDestroyView.
   */
  private val binding: ImageButtonBinding
    get() = _binding!!

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_TITLE, R.style.SafeAreaFloatingBottomSheetDialogThemeEdgeToEdge)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? =
    ImageButtonBinding
      .inflate(inflater, container, false)
      .also { _binding = it }
      .root

  override fun onAfterViews() {
    binding.iconButton.setOnClickListener { dismissOnClick(it) }
  }

  override fun onDestroyView() {
    // Cleared so the fragment keeps no reference to the destroyed view while the fragment itself
    // lives on.
    _binding = null
    super.onDestroyView()
  }

  private fun dismissOnClick(view: View) {
    dismiss()
  }

  companion object {
    fun newInstance(): CarryoutTipsInfoDialog = CarryoutTipsInfoDialog()
  }
}
