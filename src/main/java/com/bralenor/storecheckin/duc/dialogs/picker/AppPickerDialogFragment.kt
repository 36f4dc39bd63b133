/*
 * Shows a bottom sheet of apps taken from the fragment arguments and reports the tapped package
 * name to the parent fragment. onAttach takes the parent as listener, and onViewCreated reads the
 * list and installs the adapter. Each row click comes back through onPackageClicked, which
 * forwards the name and then dismisses the sheet.
 */
package com.bralenor.storecheckin.duc.dialogs.picker

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.domcheckout.presentation.view.checkout.CheckoutArgsExtractor
import com.vallerel.R
import com.vallerel.databinding.RecyclerBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AppPickerDialogFragment : BottomSheetDialogFragment(),
  AppPickerLayout.AppPickerLayoutListener {

  private var binding: RecyclerBinding? = null

  interface AppPickerListener {
    fun onPackageClicked(packageName: String)
  }

  private var listener: AppPickerListener? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The as? cast leaves listener null when the parent does not implement AppPickerListener, so a
    // click then only dismisses the sheet.
    listener = parentFragment as? AppPickerListener
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val recyclerView = inflater.inflate(R.layout.dialog_app_picker, container, false) as RecyclerView
    binding = RecyclerBinding(recyclerView, recyclerView)
    return binding!!.root
  }

  override fun onDestroyView() {
    // Cleared so the binding does not outlive the destroyed view.
    binding = null
    super.onDestroyView()
  }

  override fun onDetach() {
    listener = null
    super.onDetach()
  }

  override fun onPackageClicked(packageName: String) {
    listener?.onPackageClicked(packageName)
    dismiss()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Throws if the arguments or the list under KEY_DIALOG_APP_LIST are missing. On API 33 and
    // above the list is read through CheckoutArgsExtractor instead.
    val byPassAppList = arguments?.let {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        CheckoutArgsExtractor.getDialogAppList(it) as ArrayList<AppData>?
      } else {
        it.getParcelableArrayList<AppData>("KEY_DIALOG_APP_LIST")
      }
    }!!
    binding!!.recyclerView.adapter = AppPickerAdapter(this, byPassAppList)
  }
}
