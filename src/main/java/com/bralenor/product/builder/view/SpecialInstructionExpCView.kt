/*
 * A collapsible picker for one cooking-instruction category: bind adds one tappable item per
 * instruction to a weights container, marks the preselected item and shows its name on a main
 * label. Tapping the label fades it out and grows the view's layout height to its fully expanded
 * size. Tapping an item moves the selection, shrinks the view back and notifies the Listener. Both
 * target heights are measured in a post queued by bind, so showContainer and hideContainer rely on
 * that post having run, and bind relies on onAfterViews having looked up the container and label.
 */
package com.bralenor.product.builder.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.menu.CookingInstruction
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.bralenor.views.custom.TextView
import org.apache.commons.lang3.StringUtils
import kotlin.math.max
import kotlin.math.min

class SpecialInstructionExpCView(context: Context) : BaseLinearLayout(context) {

    private val animDuration: Long by lazy { resources.getInteger(android.R.integer.config_mediumAnimTime).toLong() }
    internal lateinit var tvSelected: TextView
    internal lateinit var tvInstruction: TextView
    /**
     * Both heights stay -1 until the post in bind measures them.
     */
    private var allVisibleHeight = -1
    private var weightsGoneHeight = -1
    private lateinit var llWeightsContainer: LinearLayout

    interface Listener {
        fun onInstructionLabelSelected(view: SpecialInstructionExpCView)
        fun onInstructionSelected(cookingInstruction: CookingInstruction)
    }

    /**
     * Binds a list of cooking instructions (weights) to the view.
     *
     * @param instructionType  Cooking instruction type.
     * @param instructionsList List of all possible instructions.
     * @param selectedCookingInstructions List of items that have been selected by the user.
     * @param defaultCookingInstructions List of items that are not selected but are on by default.
     * @param listener         Listener of events {see Listener}.
     */
    fun bind(instructionType: String, instructionsList: List<CookingInstruction>, selectedCookingInstructions: List<CookingInstruction>, defaultCookingInstructions: List<CookingInstruction>, listener: Listener) {

        findViewById<TextView>(R.id.special_instruction_exp_c_tv_instruction_category).text = StringUtils.capitalize(instructionType)

        // A list only counts as matching when exactly one instruction is in it
        var defaultOrSelectedInstruction = instructionsList.singleOrNull { selectedCookingInstructions.contains(it) }
            ?: instructionsList.singleOrNull { defaultCookingInstructions.contains(it) }
            ?: instructionsList[0]
        // One inflater serves every item; each item is inflated with no parent and attached by
        // addView below.
        val inflater = LayoutInflater.from(context)
        for (weightTaste: CookingInstruction in instructionsList) {

            // View for each single instruction
            val rootView: View = inflater.inflate(R.layout.v_specialinstruction_item, null)
            val tvWeight = rootView.findViewById<TextView>(R.id.tv_weight)
            // The preselected item is the single selected match, else the single default match,
            // else the first item; e.g. with two selected matches singleOrNull gives null and the
            // defaults decide. Because it comes from instructionsList, tvSelected is always
            // assigned before any click.
            if (weightTaste == defaultOrSelectedInstruction) {
                tvSelected = tvWeight
                tvSelected.isSelected = true
            }
            tvWeight.text = weightTaste.name
            tvWeight.setOnClickListener {
                // The previous item is cleared before the swap, so only one item shows as
                // selected.
                tvSelected.isSelected = false
                tvSelected = tvWeight
                tvSelected.isSelected = true
                tvInstruction.text = weightTaste.name
                hideContainer()
                listener.onInstructionSelected(weightTaste)
            }
            llWeightsContainer.addView(rootView)
        }
        // Runs after layout, when this view is measured with all items showing. The collapsed
        // height is the full height minus the container and h90; e.g. 600 total, a 400 container
        // and h90 taken as 50px give 150. The container is then hidden.
        llWeightsContainer.post(Runnable {
            allVisibleHeight = this.measuredHeight
            weightsGoneHeight = (allVisibleHeight - llWeightsContainer.measuredHeight - resources.getDimension(R.dimen.h90)).toInt()
            llWeightsContainer.setViewGone()
        })

        // Main label
        tvInstruction.text = defaultOrSelectedInstruction.name
        tvInstruction.setOnClickListener {
            Analytics.trackEvent(Analytics.Builder("Pizza Builder Details")
                    .eventName(String.format("special instruction  %s clicked", instructionType.toLowerCase())).build())
            // The label stays in layout while it fades and is set gone at the end.
            tvInstruction.animate().alpha(0f).setDuration(animDuration).withEndAction(Runnable { tvInstruction.setViewGone() })
            showContainer()
            listener.onInstructionLabelSelected(this)
        }
    }

    /**
     * Make weights container visible with a smooth expanding animation.
     */
    internal fun showContainer() {

        // Resize main container
        val anim: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // The height grows by HEIGHT_CHANGE each frame, clamped to allVisibleHeight,
                // whatever interpolatedTime is; e.g. 150 to 600 takes 57 steps. Once the target is
                // reached, the animation cancels itself.
                if (layoutParams.height == allVisibleHeight) {
                    cancel()
                }
                layoutParams.height = min(layoutParams.height + HEIGHT_CHANGE, allVisibleHeight)
                requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        // A one-shot listener that removes itself before showing the container, so the items
        // appear on the next layout pass.
        addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                v.removeOnLayoutChangeListener(this)
                llWeightsContainer.setViewVisible()
            }
        })
        // Each expansion restarts from the collapsed height.
        layoutParams.height = weightsGoneHeight
        anim.duration = animDuration
        startAnimation(anim)
    }

    /**
     * Hide weights container with a smooth collapsing animation.
     */
    fun hideContainer() {

        // Resize main container
        val anim: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // The container is hidden only once the collapsed height is reached, so items stay
                // visible while the view shrinks.
                if (layoutParams.height == weightsGoneHeight) {
                    llWeightsContainer.setViewGone()
                    cancel()
                }
                layoutParams.height = max(layoutParams.height - HEIGHT_CHANGE, weightsGoneHeight)
                requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        // The label is made visible at the start of its fade-in, so it fades back while the view
        // collapses.
        tvInstruction.animate().alpha(1f).setDuration(animDuration).withStartAction(Runnable { tvInstruction.setViewVisible() })
        layoutParams.height = allVisibleHeight
        anim.duration = animDuration
        startAnimation(anim)
    }

    override fun onAfterViews() {
        // Both views are looked up here, and bind uses them.
        llWeightsContainer = findViewById(R.id.special_instruction_exp_c_ll_weights_container)
        tvInstruction = findViewById(R.id.special_instruction_exp_c_tv_instruction)
    }

    override fun getLayoutId(): Int {
        return R.layout.v_specialinstruction_exp
    }

    companion object {
        /**
         * Pixels added or removed per animation frame.
         */
        private const val HEIGHT_CHANGE = 8
    }
}
