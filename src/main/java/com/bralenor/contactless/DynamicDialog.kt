/*
 * Shows a full-screen dialog with a title, a description, an acknowledge button and a numbered
 * list, all taken from a DialogData passed in its arguments. newInstance stores the data in the
 * arguments bundle under EXTRA, and onAfterViews reads it back and fills the views through
 * requireView, so the fragment has to be built with newInstance and its view must already exist.
 * The acknowledge and close buttons do nothing except dismiss the dialog. The list content goes to
 * DynamicDialogItemAdapter.
 */
package com.bralenor.contactless

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.R
import com.bralenor.common.kt.BaseDialogFragment
import com.bralenor.contactless.dto.DialogData

/**
 * @DynamicDialog use to show dynamic content
 **/
class DynamicDialog : BaseDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is suppressed in two places, through the fragment style here and through the
        // window feature in onCreateDialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_dynamic, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The dialog and its window exist by onStart, so the size is set here, filling the screen
        // in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onAfterViews() {
        requireArguments().let {
            // API 33 and above use the typed getParcelable; older versions use the untyped call
            // and a safe cast. In both branches, a missing extra or one of another type throws a
            // NullPointerException at !!.
            val dialogData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(EXTRA, DialogData::class.java)!!
            } else {
                (it.getParcelable<Parcelable>(EXTRA) as? DialogData)!!
            }

            requireView().findViewById<TextView>(R.id.tv_title).text = dialogData.title
            requireView().findViewById<TextView>(R.id.tv_desc).text = dialogData.initialDesc
            requireView().findViewById<Button>(R.id.btn_ack).apply {
                text = dialogData.ack

                setOnClickListener {
                    dismiss()
                }
            }
            requireView().findViewById<ImageButton>(R.id.ib_close).setOnClickListener {
                dismiss()
            }

            requireView().findViewById<RecyclerView>(R.id.rv).apply {
                ViewCompat.setNestedScrollingEnabled(this, false)
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(this@DynamicDialog.context)
                // content must be non-null; the adapter shows its items numbered from 1.
                adapter = DynamicDialogItemAdapter(dialogData.content!!)
            }
        }
    }

    companion object {
        private const val EXTRA = "EXTRA"

        /**
         * onAfterViews reads the DialogData from the EXTRA key set in these arguments.
         */
        fun newInstance(dialogData: DialogData): DynamicDialog {
            val dynamicPaymentDialog = DynamicDialog()

            val args = Bundle()
            args.putParcelable(EXTRA, dialogData)

            dynamicPaymentDialog.arguments = args

            return dynamicPaymentDialog
        }
    }
}
