package com.bralenor.dialogs

import android.app.ProgressDialog
import android.content.Context
import android.os.SystemClock
import com.bralenor.R

/**
 * Shown while an order is being placed. processDone closes it and hands the caller the time the
 * placing took (milliseconds since the dialog was shown), which the checkout reports with the order.
 */
class OrderProgressDialog(context: Context) : ProgressDialog(context) {

    private var shownAt = 0L

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        isIndeterminate = true
        setMessage(context.getString(R.string.order_progress_placing_order))
    }

    override fun show() {
        shownAt = SystemClock.elapsedRealtime()
        super.show()
    }

    fun processDone(onDone: (Long) -> Unit) {
        val processTime = SystemClock.elapsedRealtime() - shownAt
        dismiss()
        onDone(processTime)
    }
}
