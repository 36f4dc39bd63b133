/*
 * Keeps the product builder's top banner in step with the view model: the product title, a
 * toppings description, a sides or dipping-cup line, special cooking instructions and, in one
 * coupon case, an extra-charge message. Construction runs setUp. setUp stores the extra-toppings
 * flag, registers four handlers on the view model's live data with the activity as lifecycle
 * owner, then draws the title once. A product update redraws the title and then either the pizza
 * or the non-pizza toppings header. The sides and dipping-cup handlers both write the same sides
 * view, so whichever ran last decides its text.
 */
package com.bralenor.product.builder

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.bralenor.R
import com.bralenor.android.sdk.common.CouponUtil
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.models.order.ToppingOption
import com.bralenor.ecommerce.order.models.order.ToppingSide
import com.bralenor.product.builder.view.HeaderPizzaToppingsView
import com.bralenor.utils.ConfigUtil
import com.bralenor.utils.ProductUtil
import com.bralenor.utils.ToppingUtil
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible

/**
 * The activity's views, view model, session and helpers must be ready at construction, because
 * init looks up views and registers observers straight away.
 */
class TopInfoBannerDelegate(private val activity: ProductBuilderActivity) {

	/**
	 * setUp assigns this before registering any observer, so the sides and dipping-cup handlers
	 * never read it uninitialised.
	 */
	private lateinit var tvSides: TextView
	/**
	 * The view is looked up on first use. NONE skips locking, so this should only be read on the
	 * main thread, where live-data observers run.
	 */
	private val productCookingInstructions: TextView by lazy(LazyThreadSafetyMode.NONE) {
		activity.findViewById(R.id.products_cooking_instructions)
	}

	private val onSidesChangedHandler: (List<ToppingOption>) -> Unit = { updateSidesInBanner(it) }
	private val onSpecialInstructionsChangedHandler: (OrderProduct) -> Unit = { updateSpecialInstructionsTitleLine(it) }
	/**
	 * The Boolean payload is ignored; every update rebuilds the whole title and toppings header.
	 */
	private val onProductChangedHandler: (Boolean?) -> Unit = { setProductTitleToBanner() }
	private val onDippingCupsChangedHandler: (List<OrderProduct>) -> Unit = { updateDippingCupsInBanner(it) }

	init {
		setUp()
	}

	/**
	 * Bolds the first substring.length characters and assumes text starts with substring. For
	 * example, text "AB: x" with substring "AB:" bolds three characters.
	 */
	private fun boldSubstring(text: String, substring: String): SpannableString {
		return SpannableString(text).apply {
			setSpan(
				StyleSpan(Typeface.BOLD),
				0,
				substring.length,
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE
			)
		}
	}

	/**
	 * The message appears only for wings reached from the coupon wizard on a mix-and-match-only
	 * coupon with a non-blank configured message. Otherwise the view's visibility is left
	 * unchanged.
	 */
	private fun handleWingsMessage(isFromCouponWizardOnMixAndMatch: Boolean) {
		if (isFromCouponWizardOnMixAndMatch && ProductUtil.isWings(activity.session.product)
			&& CouponUtil.isJustMixAndMatchCoupon(activity.session.couponLine.couponCode)
		) {
			val extraChargeMessage = ConfigUtil.getCouponExtraChargeMessage(activity.session)
			if (!extraChargeMessage.isNullOrBlank()) {
				activity.findViewById<TextView>(R.id.wizard_extra_charge_message).apply {
					visibility = View.VISIBLE
					text = extraChargeMessage
				}
			}
		}
	}

	/**
	 * The title is built as size, then flavour, then name, then quantity. Size "Large", no
	 * flavour, name "Wings" and quantity 2 give "Large Wings (2)".
	 */
	private fun setProductTitleToBanner() {
		val orderProduct = activity.viewModel.orderProduct
		val product = activity.viewModel.product
		var productTitle = StringBuilder()
		activity.viewModel.productSize?.let { productSize ->
			// Combo-style products don't show the size in the title
			if (!ProductUtil.isBreadDipsCombo(product) && !ProductUtil.isTots(product) && !ProductUtil.isLoadedChicken(
					product
				)
			) {
				productTitle.append(productSize.name).append(" ")
			}
		}
		activity.viewModel.productFlavor?.let { flavour ->
			if (product.variants.isEmpty() || !product.tags.isShouldRemoveOptionName)
				productTitle.append(flavour.name).append(" ")
		}
		// The name is skipped when the size or flavour text already contains it, so it is not
		// repeated. Bread-dips combos never get the name.
		if (!productTitle.contains(product.name) && !ProductUtil.isBreadDipsCombo(product)) {
			productTitle.append(product.name)
		}
		if (activity.viewModel.orderProduct.quantity > 1) {
			productTitle.append(" (${orderProduct.quantity})")
		}
		activity.findViewById<TextView>(R.id.products_title).text = productTitle.toString()
		if (ProductUtil.isPizza(product))
			updatePizzaToppingsHeader()
		else
			updateNonPizzaToppingsHeader()
	}

	/**
	 * tvSides is assigned before the observers are registered, because a handler may run as soon
	 * as it is registered.
	 */
	private fun setUp() {
		// Editing an existing line does not count as the coupon wizard.
		val isCouponWizard =
			activity.productWizardHelper.isFromCouponWizard && !activity.productWizardHelper.isEditMode
		tvSides = activity.findViewById(R.id.products_title_sides)
		// Set only for build-your-own pizza in the coupon wizard with a mix-and-match, week-long
		// carryout or MOREflation coupon. The value is kept on the view model for other code to
		// read.
		activity.viewModel.showExtraToppingsMessage =
			isCouponWizard && ProductUtil.isBuildYourOwnPizza(activity.session.product) && (CouponUtil.isMixAndMatchCoupon(
				activity.session.couponLine.couponCode
			) || CouponUtil.isWeekLongCarryoutCoupon(activity.session.couponLine.couponCode) || CouponUtil.isMOREflationCoupon(
				activity.session.couponLine.couponCode
			))


		activity.viewModel.onUpdateProductData.observe(
			activity,
			onProductChangedHandler
		)
		activity.viewModel.onUpdateInstructions.observe(activity, onSpecialInstructionsChangedHandler)
		activity.viewModel.onDippingCupLiveData.observe(
			activity,
			onDippingCupsChangedHandler
		)

		activity.viewModel.onSideLiveData.observe(activity, onSidesChangedHandler)
		handleWingsMessage(isCouponWizard)
		// Drawn directly so the banner is filled even before onUpdateProductData emits.
		setProductTitleToBanner()
	}

	/**
	 * An empty list clears and hides the line. With heading "H", item A at quantity 2 and item B
	 * at quantity 0, the result is "H A(2), B" with "H" in bold.
	 */
	private fun updateDippingCupsInBanner(productList: List<OrderProduct>) {
		if (productList.isEmpty()) {
			tvSides.text = ""
			tvSides.setViewGone()
			return
		}
		val description = activity.getString(R.string.cart_item_side)

		val compiledDescription = StringBuilder(description).apply {
			append(" ")
			productList.forEachIndexed { index, productLine ->
				append(productLine.name)

				if (productLine.quantity > 0) {
					append("(" + productLine.quantity + ")")
				}
				if (index != productList.lastIndex) {
					append(", ")
				}
			}
		}.toString()

		tvSides.text = boldSubstring(compiledDescription, description)
		tvSides.setViewVisible()
	}

	/**
	 * Lines containing the side heading, matched case-insensitively, are dropped. The rest are
	 * joined with no separator, because lines() removes the line breaks. A blank result hides the
	 * view.
	 */
	private fun updateNonPizzaToppingsHeader() {
		val optionsDescriptionList = activity.menuHelper.getOptionDescription(
			activity.baseContext,
			activity.viewModel.orderProduct,
			activity.menuHelper.getProductFromVariantCode(activity.viewModel.orderProduct.variantCode).productType,
			false
		).lines()

		val toppingsString = StringBuilder()
		for (line in optionsDescriptionList) {
			if (!line.contains(activity.resources.getString(R.string.cart_item_side), true)) {
				toppingsString.append(line)
			}
		}

		activity.findViewById<com.bralenor.views.custom.TextView>(R.id.products_pie_description).apply {
			if (toppingsString.isBlank()) {
				setViewGone()
			} else {
				setViewVisible()
				text = toppingsString
			}
		}
	}

	/**
	 * A description mentioning left or right, in any case, uses the split pizza header and hides
	 * the plain text. Otherwise the plain text is shown with the included label removed
	 * case-insensitively and trimmed.
	 */
	private fun updatePizzaToppingsHeader() {
		val pieDescription = activity.menuHelper.getOptionDescription(
			activity.baseContext, activity.viewModel.orderProduct,
			activity.menuHelper.getProductFromVariantCode(activity.viewModel.orderProduct.variantCode).productType,
			false
		)
		if (pieDescription.contains("Left", true) || pieDescription.contains("right", true)) {
			activity.findViewById<HeaderPizzaToppingsView>(R.id.headerPizzaToppingsView).apply {
				activity.findViewById<View>(R.id.products_pie_description).setViewGone()
				visibility = View.VISIBLE
				bindHeader(pieDescription)
			}
		} else {
			activity.findViewById<View>(R.id.headerPizzaToppingsView)
				.setViewGone()
			activity.findViewById<com.bralenor.views.custom.TextView>(R.id.products_pie_description).apply {
				visibility = View.VISIBLE
				text =
					pieDescription.replace(
						resources.getString(R.string.included),
						"",
						true
					).trim()
			}
		}
	}


	/**
	 * Side names come from the menu's side map for this product type. An empty option list or no
	 * map for the type clears and hides the line.
	 */
	private fun updateSidesInBanner(sideOptions: List<ToppingOption>) {
		val sidesMap = activity.session.menu.getSideMap()[activity.viewModel.product.getProductType()]

		if (sideOptions.isEmpty() || sidesMap == null) {
			tvSides.text = ""
			tvSides.setViewGone()
			return
		}

		val description = activity.getString(R.string.cart_item_side)
		val compiledDescription = StringBuilder(description).apply {
			append(" ")

			sideOptions.forEachIndexed { index, sideOption ->
				val side = sidesMap[sideOption.code] ?: return@forEachIndexed
				val quantity = ToppingUtil.getQuantityForPart(sideOption, ToppingSide.WHOLE)
				append(side.name)
				// Only the whole-pizza quantity is read, and it is shown only above one, cut to an
				// integer.
				if (quantity > 1)
					append("(" + quantity.toInt() + ")")

				if (index != sideOptions.lastIndex) {
					append(", ")
				}
			}
		}.toString()

		tvSides.text = boldSubstring(compiledDescription, description)
		tvSides.setViewVisible()
	}

	/**
	 * With at least one instruction, the heading is followed by the instructions and shown in
	 * bold. Otherwise the view is cleared and hidden.
	 */
	private fun updateSpecialInstructionsTitleLine(productLine: OrderProduct) {

		var cookingInstructionsList =
			activity.menuHelper.getCookingInstructionsListForProduct(productLine.cookingInstructions)
		if (cookingInstructionsList.isNotEmpty()) {
			val heading = activity.getString(R.string.special_instructions)
			val compiledDescription =
				ProductUtil.getCookingInstructionDescription(cookingInstructionsList, heading)
			productCookingInstructions.text = boldSubstring(compiledDescription, heading)
			productCookingInstructions.setViewVisible()
			return
		}
		productCookingInstructions.text = ""
		productCookingInstructions.setViewGone()
	}
}
