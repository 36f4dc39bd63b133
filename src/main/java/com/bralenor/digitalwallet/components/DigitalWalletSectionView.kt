/*
 * Shows a two-tab header (rewards and deals) and keeps it in step with a feed RecyclerView. bind()
 * records where each section sits in the feed. Taps on a tab label smooth-scroll the recycler to
 * that section. A scroll listener re-selects the tab whose section header is the top visible item.
 * Selecting a tab changes the text colour and weight of both labels and swaps which underline is
 * visible. Each of these steps returns early when the view is already in the requested state.
 * showBadges fills the per-tab count badges separately.
 */
package com.bralenor.digitalwallet.components

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.digitalwallet.model.DigitalWalletFeedElement
import com.bralenor.digitalwallet.model.section.DigitalWalletSection
import com.bralenor.digitalwallet.model.section.DigitalWalletSectionVO
import com.bralenor.utils.smoothScrollTo
import com.vallerel.R
import com.vallerel.databinding.DigitalWalletSectionBinding
import com.vallerel.databinding.SingleTextBinding

class DigitalWalletSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DigitalWalletBindings {

    //region Properties
    private val binding: DigitalWalletSectionBinding by lazy { inflateBinding(context) }

    private val myRewardsBottomLine: View by lazy {
        binding.dwSectionMyRewardsBottomLine
    }
    private val myDealsBottomLine: View by lazy {
        binding.dwSectionMyDealsBottomLine
    }

    private val myRewardsText: TextView by lazy {
        binding.dwSectionMyRewards
    }
    private val myDealsText: TextView by lazy {
        binding.dwSectionMyDeals
    }

    /**
     * Resolved once, on first use; updateSelectionText compares a label's current colour against
     * it to tell whether that tab is already selected.
     */
    private val selectedSectionTextColor: Int by lazy {
        readSelectedSectionTextColor(context)
    }
    private val defaultSectionTextColor: Int by lazy {
        readDefaultSectionTextColor(context)
    }
    //endregion

    //region Constructor

    init {
        // Reading binding here forces the lazy inflation during construction, and the layout is
        // inflated with no parent, so its root must be attached explicitly or nothing appears.
        addView(binding.root)
    }

    //endregion

    internal fun updateSection(section: DigitalWalletSection) {
        when (section) {
            is DigitalWalletSection.LoyaltyProducts -> selectMyRewardsSection()
            is DigitalWalletSection.MyDeals -> selectMyDealsSection()
        }
    }

    private fun updateSection(disableSelection: View, enableSelection: View) {
        // Already in the requested state, so nothing changes; otherwise the enabled underline is
        // shown and the other is hidden.
        if (enableSelection.isVisible && disableSelection.isGone) return
        enableSelection.isVisible = true
        disableSelection.isGone = true
    }

    private fun configureAutoScroll(
        recycler: RecyclerView,
        sections: List<DigitalWalletSectionVO>
    ) {
        // Each listener captures this particular sections list, so calling bind again replaces
        // both listeners with ones using the new positions.
        myRewardsText.setOnClickListener { view ->
            scrollToMyRewards(sections, recycler, view)
        }
        myDealsText.setOnClickListener { view ->
            scrollToMyDeals(sections, recycler, view)
        }
    }

    private fun configureScrolling(
        recycler: RecyclerView,
        feed: List<DigitalWalletFeedElement>
    ) {
        val onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView
                    .layoutManager as LinearLayoutManager
                // The cast requires a LinearLayoutManager. When no item is visible, the position
                // is -1, getOrNull yields null and the method returns. When the top item is not a
                // section header, the selection is left unchanged.
                val element = feed.getOrNull(layoutManager.findFirstVisibleItemPosition()) as? DigitalWalletSectionVO
                    ?: return

                updateSection(element.id)
            }
        }
        // This setter holds a single listener, so a later bind replaces this one instead of adding
        // a second.
        recycler.setOnScrollListener(onScrollListener)
    }

    private fun selectMyDealsSection() {
        // The label style and the underline are updated separately, and each has its own
        // already-selected check.
        updateSelectionText(myDealsText, myRewardsText)
        updateSection(myRewardsBottomLine, myDealsBottomLine)
    }

    private fun selectMyRewardsSection() {
        updateSelectionText(myRewardsText, myDealsText)
        updateSection(myDealsBottomLine, myRewardsBottomLine)
    }

    private fun updateCountBadge(countBadge: SingleTextBinding, count: Int) {
        countBadge.rootView.visible()
        // Any count is shown as its plain decimal text, including zero.
        countBadge.messageText.text = "$count"
    }

    private fun updateSelectionText(selected: TextView, notSelected: TextView) {
        // A matching colour is taken to mean the labels are already styled, so the colour and
        // typeface of both labels are left alone.
        if (selected.currentTextColor == selectedSectionTextColor) return
        selected.apply {
            setTextColor(selectedSectionTextColor)
            setTypeface(null, Typeface.BOLD)
        }
        notSelected.apply {
            setTextColor(defaultSectionTextColor)
            setTypeface(null, Typeface.NORMAL)
        }
    }

    fun bind(context: DigitalWalletSectionViewContext) {
        // Each section keeps its index in the full feed, not in the filtered list, so scroll
        // targets are real adapter positions. For example, with a feed of [banner, rewards
        // section, item, deals section], the positions are 1 and 3.
        val sections = context.feed
            .mapIndexed { index, element ->
                when (element) {
                    is DigitalWalletSectionVO -> element.copy(position = index)
                    else -> null
                }
            }
            .filterNotNull()

        configureAutoScroll(context.feedRecycler, sections)
        configureScrolling(context.feedRecycler, context.feed)
    }

    /**
     * A null count leaves that badge as it was; a non-null count makes the badge visible with its
     * number.
     */
    fun showBadges(rewardsCount: Int?, dealsCount: Int?) {
        rewardsCount?.also { updateCountBadge(binding.dwSectionMyRewardsCountBadge, it) }
        dealsCount?.also { updateCountBadge(binding.dwSectionMyDealsCountBadge, it) }
    }

    companion object {
        fun scrollToMyRewards(
            sections: List<DigitalWalletSectionVO>,
            recycler: RecyclerView,
            view: View
        ) {
            // The first rewards section wins if there are several; if there are none, the tap does
            // nothing.
            val rewardsPosition = sections
                .firstOrNull { it.id is DigitalWalletSection.LoyaltyProducts }
                ?.position

            if (rewardsPosition != null) {
                recycler.smoothScrollTo(rewardsPosition)
            }
        }

        fun scrollToMyDeals(
            sections: List<DigitalWalletSectionVO>,
            recycler: RecyclerView,
            view: View
        ) {
            // Same lookup as for rewards: the first deals section is used, and the tap does
            // nothing when none exists.
            val dealsPosition = sections
                .firstOrNull { it.id is DigitalWalletSection.MyDeals }
                ?.position

            if (dealsPosition != null) {
                recycler.smoothScrollTo(dealsPosition)
            }
        }

        private fun inflateBinding(context: Context): DigitalWalletSectionBinding {
            val view = LayoutInflater.from(context).inflate(R.layout.digital_wallet_section, null, false)
            return DigitalWalletSectionBinding.bind(view)
        }

        private fun readSelectedSectionTextColor(context: Context): Int {
            return ContextCompat.getColor(context, R.color.IndigoBlueSaturated)
        }

        private fun readDefaultSectionTextColor(context: Context): Int {
            return ContextCompat.getColor(context, R.color.MediumGray)
        }

    }
}
