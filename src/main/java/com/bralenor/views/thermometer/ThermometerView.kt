/*
 * Progress gauge toward a points target. Construction inflates the component layout as a single
 * child. bind then labels four scale marks and animates the progress bar from zero to the points
 * value, capped at the target. bindMeasures and bindProgress read only the two numbers passed in,
 * so calling bind again rebinds the gauge and restarts the animation.
 */
package com.bralenor.views.thermometer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bralenor.R

import kotlin.math.roundToInt

private const val MINIMUM_MEASURE: String = "0"

private const val PROGRESS_ANIMATION_DURATION: Long = 1000

/**
 * Fraction of totalPoints used for the first middle mark; the second mark uses twice this value.
 */
private const val MEASURE_PERCENTAGE: Double = 0.33

/**
 * A view that shows progress toward a target number of points.
 *
 * The usage is pretty simple:
 *
 *  1. Inflate the component in a layout file:
 *
 *  ```xml
 *      <com.bralenor.views.thermometer.ThermometerView
 *          android:id="@+id/thermometer_default"
 *          android:layout_width="0dp"
 *          android:layout_height="wrap_content"/>
 *  ```
 *
 *  2. Call the ```bind``` function to start it up:
 *
 *  ```kotlin
 *      val points = 100
 *      findViewById<ThermometerView>(R.id.thermometer_default).bind(
 *          ThermometerViewContext(points = points + 33, totalPoints = points)
 *      )
 *  ```
 *
 */
class ThermometerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
) {
    init {
        // The layout is inflated with attachToRoot false and then added, so its root becomes one
        // child of this layout.
        addView(LayoutInflater.from(context).inflate(R.layout.component_thermometer, this, false))
    }

    /**
     * binds the thermometer
     */
    fun bind(
        context: ThermometerViewContext
    ) {
        bindMeasures(context.totalPoints, context.points)
        bindProgress(context.totalPoints, context.points)
    }

    private fun bindMeasures(totalPoints: Int, points: Int) {
        findViewById<TextView>(R.id.tv_measure_0).text = MINIMUM_MEASURE
        // With totalPoints = 10, the middle marks read 3 (3.3 rounded) and 7 (6.6 rounded).
        findViewById<TextView>(R.id.tv_measure_33).text =
            (totalPoints * MEASURE_PERCENTAGE).roundToInt().toString()
        findViewById<TextView>(R.id.tv_measure_66).text =
            (totalPoints * MEASURE_PERCENTAGE * 2).roundToInt().toString()
        // Points above the target add a "+", so 133 of 100 shows "100+".
        findViewById<TextView>(R.id.tv_measure_100).text =
            "$totalPoints${if (points > totalPoints) "+" else ""}"
    }

    private fun bindProgress(totalPoints: Int, points: Int) {
        val progressBar = findViewById<ProgressBar>(R.id.pb_thermometer)
        // The bar never goes past the target, so 133 of 100 fills to 100.
        val finalProgress = if (points > totalPoints) totalPoints else points

        // The star is enabled once the target is reached or passed.
        findViewById<View>(R.id.iv_filled_star).isEnabled = points >= totalPoints

        val animation = progressAnimation(progressBar, finalProgress, 0).apply {
            duration = PROGRESS_ANIMATION_DURATION
        }

        // ProgressBar clamps progress to max, so max must be totalPoints for the animated bar to
        // reach the target.
        progressBar.max = totalPoints
        progressBar.startAnimation(animation)
    }


    private fun progressAnimation(
        progressBar: ProgressBar,
        points: Int,
        from: Int = 0
    ): Animation {
        return object : Animation() {
            public override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation?
            ) {
                super.applyTransformation(interpolatedTime, t)
                // Each frame moves linearly from `from` toward the target and truncates the
                // result. For a target of 100, interpolatedTime 0.5 gives 50.
                progressBar.progress = (from + (points - from) * interpolatedTime).toInt()
            }
        }
    }

}
