/*
 * Helpers for view animation, image and text spans, and RecyclerView scrolling. highlightVibrating
 * and setAlphaAnimation run one-off animations on a view. setSugarWarning and showJunkFee fill
 * text views from a product name or the session's store profile. smoothScrollTo builds a
 * LinearSmoothScroller with a custom snap edge and speed and hands it to the layout manager.
 */
package com.bralenor.utils

import android.animation.ValueAnimator
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.android.sdk.common.AddressUtil
import com.bralenor.views.custom.TextView

fun highlightVibrating(view: View, vibrationStrength: Float, duration: Long): Result<Unit> = runCatching {
    val x = view.x
    val xUp = x + vibrationStrength / 2
    val xDown = x - vibrationStrength / 2
    // The keyframes shake around x and end back at x: strength 10 from x 100 gives 100, 105, 95,
    // 110, 90, 105, 95, 100. runCatching returns any failure as a Result instead of throwing it.
    ValueAnimator.ofFloat(
        x, xUp, xDown, x + vibrationStrength, x - vibrationStrength, xUp, xDown, x
    ).also { valueAnimator ->
        valueAnimator.duration = duration
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.addUpdateListener { view.x = it.animatedValue as Float }
        valueAnimator.start()
    }
}

fun View.setAlphaAnimation(durationOfAnimation: Long, reverse: Boolean = false) {

    val fromOffset = 0.0f
    val toOffset = 1.0f

    // With reverse the view fades out from 1 to 0; the view's own alpha property is not changed.
    val (fromAlpha, toAlpha) = if (reverse) {
        Pair(first = toOffset, second = fromOffset)
    } else {
        Pair(first = fromOffset, second = toOffset)
    }

    val animation = AlphaAnimation(fromAlpha, toAlpha)
    animation.duration = durationOfAnimation
    this.startAnimation(animation)
}

fun TextView.setSugarWarning(productName: String) {
    val fontHeight = this.lineHeight
    val drawable = ContextCompat.getDrawable(
        context,
        R.drawable.sugar_warning
    )

    drawable?.setBounds(0, 0, fontHeight, fontHeight)

    // The image replaces the last of two appended spaces, leaving one space before the icon, which
    // is a square one line high; if the drawable is missing, only the padded name shows.
    val text = SpannableStringBuilder()
        .append(productName + "  ")

    drawable?.let {
        text.setSpan(
            ImageSpan(drawable),
            text.length - 1,
            text.length,
            0
        )
    }
    this.text = text
}
/**
 * Junk fee text
 **/
fun android.widget.TextView.showJunkFee(session: MobileAppSession){
    if(AddressUtil.isJunkFeeWarningStore(session.storeProfile)){
       session.storeProfile.run {
            // Only a fee above 0 is shown, formatted with toString; otherwise, or for a store the
            // check rejects, the view is left as it was.
            deliveryFee.takeIf { it > 0 }?.run {
                text = context.getString(R.string.delivery_charge, this.toString())
                visibility = View.VISIBLE
            }
        }
    }
}

/**
 * A concrete extension function that allows us to smooth-scroll to a specific position in the RV.
 * Since RecyclerView doesn't have a smoothScrollToPosition function that takes in snapPreference as an argument.
 */
fun RecyclerView.smoothScrollTo(
    position: Int,
    snapLocation: Int = LinearSmoothScroller.SNAP_TO_START,
    scrollSpeed: Float = 25f,
    actionWhenTargetFound: () -> Unit = {}
) {

    val smoothScroller = object : LinearSmoothScroller(this.context) {

        override fun getVerticalSnapPreference(): Int {
            return snapLocation
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {

            displayMetrics?.densityDpi?.let {
                // This value is milliseconds per pixel: 25 on a 420 dpi screen gives about 0.06,
                // so 1000 pixels take about 60 ms, and a larger scrollSpeed scrolls slower.
                return scrollSpeed / it
            }

            return super.calculateSpeedPerPixel(displayMetrics)
        }

        override fun onTargetFound(targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
            super.onTargetFound(targetView, state, action)
            actionWhenTargetFound()
        }

    }

    // The scroll starts only under a LinearLayoutManager; with any other layout manager nothing
    // happens. Only the vertical snap is overridden.
    smoothScroller.targetPosition = position

    (layoutManager as? LinearLayoutManager)?.startSmoothScroll(smoothScroller)
}
