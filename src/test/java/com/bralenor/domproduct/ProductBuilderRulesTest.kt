/*
 * Checks how ChangeSelectedOptionUseCase edits a pizza's meat selections, using the instance
 * resolved from the module that DOMProductDI provides. Each test builds a model where only the
 * meats section is filled in, calls execute with a value code, part, portion and selection mode,
 * and compares the returned list of selections. The Koin module is loaded before each test and the
 * context is stopped after it, so every test resolves its own use case.
 */
package com.bralenor.domproduct

import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domproduct.domain.model.Value
import com.bralenor.domproduct.infrastructure.DOMProductDI
import com.bralenor.domproduct.productBuilder.domain.ChangeSelectedOptionUseCase
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderOptions
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.OptionsSectionUIModel
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.ProductBuilderUIModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The product builder's topping rules, through the use case the app's Koin module gives the builder. */
@RunWith(RobolectricTestRunner::class)
class ProductBuilderRulesTest {

    /**
     * Resolved from the global Koin context in setUp, so it is only usable after setUp has run.
     */
    private lateinit var changeSelectedOption: ChangeSelectedOptionUseCase

    /**
     * Value "P" matches the code of the Pepperoni entry that pizzaWith lists as available, so the
     * use case can find the selection by that code.
     */
    private val pepperoniWhole = SelectedValueItem(part = "WHOLE", portion = "NORMAL", value = "P")

    /**
     * Every section except meats is null, so the use case only has the meats section to act on. It
     * offers Pepperoni "P" and Ham "H", and the given items become the current selections in the
     * order they are passed.
     */
    private fun pizzaWith(vararg meats: SelectedValueItem) = ProductBuilderUIModel(
        image = "", title = "Pizza", description = "", showBase = true, quantitySection = null,
        sizeSection = null, baseSection = null, sauceSection = null, cheeseSection = null,
        meatsSection = OptionsSectionUIModel(
            "Meats", false, listOf(Value("Pepperoni", null, null, "P"), Value("Ham", null, null, "H")),
            meats.toList(), true, true,
        ),
        veggiesSection = null, addOnCheesesSection = null, toppingsSection = null, includedSection = null,
        crustSeasoningSection = null, sidesOptionsSection = null, menuOptionsSection = null,
        cookingInstructionSection = null, itemSummarySection = null, portions = null, parts = null,
        disclaimerMessages = null, flightOptions = null, selectedFlightOptions = null,
    )

    @Before
    fun setUp() {
        // Adds the module to the global Koin context that GlobalContext.get() reads on the next
        // line.
        loadKoinModules(DOMProductDI.module)
        changeSelectedOption = GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        // Clears the global context so the next setUp loads the module into a fresh one.
        stopKoin()
    }

    @Test
    fun aToppingMovedToOneHalfKeepsItsPlaceWithTheNewPart() {
        val ham = SelectedValueItem(part = "WHOLE", portion = "NORMAL", value = "H")
        // Changes P from WHOLE to LEFT while keeping NORMAL, with several selections allowed. The
        // expected list [P on LEFT, H] shows the edited item stays first and only its part
        // changes.
        val result = changeSelectedOption.execute(
            pizzaWith(pepperoniWhole, ham), "P", "LEFT", "NORMAL", ProductBuilderOptions.MEAT,
            shouldFetchProductBuilder = true, isSingleSelection = false,
        )
        assertEquals(listOf(pepperoniWhole.copy(part = "LEFT"), ham), result)
    }

    @Test
    fun tappingASelectedToppingWithoutAPartRemovesIt() {
        // Passing null for both part and portion on a value that is already selected is expected
        // to return an empty list, which removes the only topping.
        val result = changeSelectedOption.execute(
            pizzaWith(pepperoniWhole), "P", null, null, ProductBuilderOptions.MEAT,
            shouldFetchProductBuilder = true, isSingleSelection = false,
        )
        assertEquals(emptyList<SelectedValueItem>(), result)
    }

    @Test
    fun aSingleSelectionReplacesThePreviousChoice() {
        // With isSingleSelection true, picking H on RIGHT with EXTRA is expected to drop P
        // entirely, so the result holds only the new choice.
        val result = changeSelectedOption.execute(
            pizzaWith(pepperoniWhole), "H", "RIGHT", "EXTRA", ProductBuilderOptions.MEAT,
            shouldFetchProductBuilder = true, isSingleSelection = true,
        )
        assertEquals(listOf(SelectedValueItem(part = "RIGHT", portion = "EXTRA", value = "H")), result)
    }
}
