package com.bralenor.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.bralenor.utils.TrackerStatusUtil
import com.vallerel.R

/**
 * The tracker's plain status (the pill's fallback when the web tracker fails, the older tracker screen): the
 * stage of the order ("2 of 5") and the status as a sentence.
 */
class TrackerStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val stageText: TextView
    private val summaryText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_tracker_status, this, true)
        stageText = findViewById(R.id.trackerStageTextView)
        summaryText = findViewById(R.id.trackerSummaryTextView)
    }

    /** Shows the order's stage and status text. */
    fun setCurrentStatus(trackerOrderStatus: TrackerOrderStatus) {
        show(TrackerStatusUtil.getTrackerStateNumber(trackerOrderStatus),
            TrackerStatusUtil.getNewTrackerStatusText(trackerOrderStatus, context, null))
    }

    /** Before the first status: the order is placed (stage 1). */
    fun setStatusAsStarted(serviceMethod: ServiceMethod?) {
        show(1, context.getString(R.string.tracker_progress_placed))
    }

    private fun show(stage: Int, text: String) {
        stageText.text = context.getString(R.string.tracker_stage, stage, STAGES)
        summaryText.text = text
        summaryText.visibility = View.VISIBLE
    }

    private companion object {
        const val STAGES = 5
    }
}
