/*
 * A CardView that inflates its own shell layout, fills the header and body containers from layouts
 * named in styleable attributes, and shows or hides the body with a height animation when the
 * header is tapped. XML construction runs setupComponent, which obtains the attributes and passes
 * them to setupCard. setupCard inflates the sections, sets the body's starting visibility and then
 * attaches the header listener, which keeps the TypedArray so it can read durations on each tap. A
 * CollapsibleCardContext can drive the toggle through bindCollapsibleContext instead; that path
 * uses the 300 ms default and calls the context's expandAnimation with the body's visibility
 * before each animation.
 */
package com.bralenor.digitalwallet.components

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.bralenor.utils.isVisible
import com.vallerel.R

private const val DEFAULT_ANIMATION_TIME = 300L

class CollapsibleCardView : CardView {

    /**
     * Both XML constructors run the full attribute setup; the code-only constructor below does
     * not.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupComponent(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        setupComponent(context, attrs)
    }

    /**
     * Inflates only the shell: no sections, starting state or header listener are set until
     * bindCollapsibleContext is called.
     */
    constructor(context: Context) : super(context, null) {
        View.inflate(context, R.layout.digital_wallet_card_view, this)
    }

    /**
     * Measures the body at its current width to get the height it grows to, then drops the layout
     * height to 1 pixel so the first frames start from almost nothing instead of the previous
     * height.
     */
    private fun expandAnimation(v: View, duration: Long): Animation {
        v.measure(
            MeasureSpec.makeMeasureSpec(v.width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(v.width, MeasureSpec.AT_MOST)
        )
        val targetHeight = v.measuredHeight
        v.layoutParams.height = 1
        // If the animation is cancelled, the height returns to WRAP_CONTENT so the body is not
        // left clipped at an in-between height.
        val anim = configureAnimation(
            cancel = { restoreWrapContentHeight(v) },
            transformation = { interpolatedTime -> applyExpandFrame(v, targetHeight, interpolatedTime) }
        )
        anim.duration = duration
        return anim
    }

    private fun collapseAnimation(v: View, duration: Long): Animation {
        // Starts from the last measured height and shrinks linearly. For example, 200 px at
        // interpolatedTime 0.25 gives 200 - 50 = 150. Cancelling hides the body outright.
        val initialHeight = v.measuredHeight
        val anim = configureAnimation(
            cancel = { hideView(v) },
            transformation = { interpolatedTime ->
                applyCollapseFrame(
                    v,
                    initialHeight,
                    interpolatedTime
                )
            }
        )
        anim.duration = duration
        return anim
    }

    private fun configureAnimation(
        cancel: () -> Unit,
        transformation: (Float) -> Unit
    ): Animation {
        // Interpolation is left to Animation; each frame forwards the interpolated time to the
        // callback, and cancel runs the platform cancel before the cleanup lambda.
        return object : Animation() {
            override fun cancel() {
                super.cancel()
                cancel.invoke()
            }

            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                transformation(interpolatedTime)
            }

            /**
             * Returning true declares that the animation changes the view's bounds, matching the
             * per-frame layout height changes.
             */
            override fun willChangeBounds(): Boolean {
                return true
            }
        }
    }

    /**
     * Frame 0 only makes the body visible, still at the 1 px set earlier. Later frames scale
     * targetHeight, for example 240 * 0.5 = 120. The final frame switches to WRAP_CONTENT so the
     * body sizes itself once the animation ends.
     */
    private fun applyExpandFrame(v: View, targetHeight: Int, interpolatedTime: Float) {
        if (interpolatedTime == 0f) {
            v.visibility = VISIBLE
        } else {
            v.layoutParams.height =
                if (interpolatedTime == 1f) LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
            v.requestLayout()
        }
    }

    /**
     * The final frame sets GONE rather than height 0. The layout height keeps its last shrunken
     * value, which expandAnimation replaces the next time it runs.
     */
    private fun applyCollapseFrame(v: View, initialHeight: Int, interpolatedTime: Float) {
        if (interpolatedTime == 1f) {
            hideView(v)
        } else {
            v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
            v.requestLayout()
        }
    }

    private fun restoreWrapContentHeight(v: View) {
        v.layoutParams.height = LayoutParams.WRAP_CONTENT
    }

    private fun hideView(v: View) {
        v.visibility = GONE
    }


    /**
     * Styleable indexes: 4 is the header layout, 0 the body layout; -1 when the attribute is
     * absent, which leaves that section empty.
     */
    private fun setupSections(attributes: TypedArray) {
        // Header layout
        inflateInto(
            CollapsibleCardSection(R.id.digital_wallet_card_header),
            attributes.getResourceId(4, -1)
        )
        // Collapsible body layout
        inflateInto(
            CollapsibleCardSection(R.id.digital_wallet_card_view_collapse_view),
            attributes.getResourceId(0, -1)
        )
    }

    /**
     * Sets visibility only, with no animation and no change to the layout height. True gives GONE
     * and false gives VISIBLE.
     */
    fun setupInitialBodyStateBehavior(initiallyCollapsed: Boolean) {
        val body = findViewById<View>(R.id.digital_wallet_card_view_collapse_view)
        if (initiallyCollapsed) {
            body.visibility = GONE
        } else {
            body.visibility = VISIBLE
        }
    }

    /**
     * Durations are read from the TypedArray on every tap, not once here; setupComponent never
     * recycles the array, so these later reads still see its values. Index 1 is the collapse time
     * and 3 the expand time, both falling back to 300 ms.
     */
    private fun setupCollapseBehavior(attributes: TypedArray, withCollapseBehavior: Boolean) {
        // Index 2 defaults to false, so without it the header gets no click listener and the body
        // stays in its starting state.
        if (!withCollapseBehavior) return

        val body = findViewById<View>(R.id.digital_wallet_card_view_collapse_view)
        val header = findViewById<View>(R.id.digital_wallet_card_header)

        header.setOnClickListener {
            if (body.isVisible()) {
                // Collapse duration
                body.startAnimation(
                    collapseAnimation(
                        body,
                        attributes.getInt(1, DEFAULT_ANIMATION_TIME.toInt()).toLong()
                    )
                )
            } else {
                // Expand duration
                body.startAnimation(
                    expandAnimation(
                        body,
                        attributes.getInt(3, DEFAULT_ANIMATION_TIME.toInt()).toLong()
                    )
                )
            }
        }
    }

    /**
     * -1 is the fallback passed to getResourceId for an absent attribute. Inflating with a null
     * root drops the layout root's own layout parameters, so the container's defaults apply when
     * it is added.
     */
    private fun inflateInto(cardSection: CollapsibleCardSection, layoutResource: Int) {
        if (layoutResource == -1) return
        val container = findViewById<FrameLayout>(cardSection.id)
        val layoutView = LayoutInflater.from(context).inflate(layoutResource, null)
        container.addView(layoutView)
    }

    /**
     * Index 5 picks the starting state: true starts the body GONE, while false or an absent
     * attribute starts it VISIBLE.
     */
    private fun setupCard(attributes: TypedArray) {
        setupSections(attributes)

        // Initial collapsed state
        setupInitialBodyStateBehavior(
            attributes.getBoolean(5, false)
        )

        // Collapse enabled
        setupCollapseBehavior(
            attributes,
            attributes.getBoolean(2, false)
        )
    }

    /**
     * The shell must be inflated before the attributes are used, because every later step looks up
     * the header and body containers by id inside it. No default style attribute or style resource
     * is applied.
     */
    private fun setupComponent(context: Context, attrs: AttributeSet) {
        View.inflate(context, R.layout.digital_wallet_card_view, this)

        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.CollapsibleCardView, 0, 0)

        setupCard(attributes)
    }

    /**
     * Returns at once when the context is disabled, leaving visibility untouched. Otherwise the
     * body starts GONE when expanded is false. Each tap passes the visibility from before the
     * toggle to context.expandAnimation.
     */
    private fun setupCollapseBehavior(context: CollapsibleCardContext) {
        if (!context.enable) return
        setupInitialBodyStateBehavior(!context.expanded)

        val body = findViewById<View>(R.id.digital_wallet_card_view_collapse_view)
        val header = findViewById<View>(R.id.digital_wallet_card_header)

        header.setOnClickListener {
            val isVisible = body.isVisible()
            context.expandAnimation(isVisible)
            if (isVisible) {
                body.startAnimation(
                    collapseAnimation(
                        body,
                        DEFAULT_ANIMATION_TIME
                    )
                )
            } else {
                body.startAnimation(
                    expandAnimation(
                        body,
                        DEFAULT_ANIMATION_TIME
                    )
                )
            }
        }
    }

    /**
     * When the context is enabled, this replaces any header listener set from XML attributes,
     * since a view holds a single click listener.
     */
    fun bindCollapsibleContext(context: CollapsibleCardContext) {
        setupCollapseBehavior(context)
    }
}
