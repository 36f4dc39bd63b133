package com.bralenor.dompiecraftdsm.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/**
 * Facade over the active DomTextStyleInterface. Every property is a getter, not a stored value, so
 * each read goes to whatever implementation is current.
 */
object DomTextStyle {

    /**
     * Declared before domTextStyleInterface, but it is a getter with no backing field, so reading
     * it never sees an uninitialized delegate.
     */
    val bodyBody2Italic: TextStyle
        get() = domTextStyleInterface.bodyBody2Italic

    /**
     * Reassigning this swaps every style at once for later reads. Values copied out earlier keep
     * the old style. Nothing here makes Compose recompose on the swap, and the var has no
     * synchronization.
     */
    var domTextStyleInterface: DomTextStyleInterface = DomTextStyleNewImpl() // can implements other versions.

    val desktopHeadLine1: TextStyle
        get() = domTextStyleInterface.desktopHeadLine1

    val desktopHeadLine2: TextStyle
        get() = domTextStyleInterface.desktopHeadLine2

    val displayDisplay1: TextStyle
        get() = domTextStyleInterface.displayDisplay1

    val displayDisplay2: TextStyle
        get() = domTextStyleInterface.displayDisplay2

    val displayDisplay3: TextStyle
        get() = domTextStyleInterface.displayDisplay3

    val myPerks1: TextStyle
        get() = domTextStyleInterface.myPerks1

    val myPerks2: TextStyle
        get() = domTextStyleInterface.myPerks2

    val desktopJumbo4: TextStyle
        get() = domTextStyleInterface.desktopJumbo4

    val mobileHeadLine1: TextStyle
        get() = domTextStyleInterface.mobileHeadLine1

    val mobileHeadLine2: TextStyle
        get() = domTextStyleInterface.mobileHeadLine2

    val labelLabel1: TextStyle
        get() = domTextStyleInterface.labelLabel1

    val labelLabel2: TextStyle
        get() = domTextStyleInterface.labelLabel2

    val labelLabel3: TextStyle
        get() = domTextStyleInterface.labelLabel3

    val labelLabel4: TextStyle
        get() = domTextStyleInterface.labelLabel4

    val labelLabel5: TextStyle
        get() = domTextStyleInterface.labelLabel5

    val bodyBody1: TextStyle
        get() = domTextStyleInterface.bodyBody1

    val bodyBody1BoldUnderline: TextStyle
        get() = domTextStyleInterface.bodyBody1BoldUnderline

    val annotatedTagBoldItalic: TextStyle
        get() = domTextStyleInterface.annotatedTagBoldItalic

    val bodyBody1Bold: TextStyle
        get() = domTextStyleInterface.bodyBody1Bold

    val bodyBody2: TextStyle
        get() = domTextStyleInterface.bodyBody2

    val bodyBody2Bold: TextStyle
        get() = domTextStyleInterface.bodyBody2Bold

    val bodyBody3: TextStyle
        get() = domTextStyleInterface.bodyBody3

    val subHeadSubHead1: TextStyle
        get() = domTextStyleInterface.subHeadSubHead1

    val subHeadSubHead2: TextStyle
        get() = domTextStyleInterface.subHeadSubHead2

    val cardSubHeadLarge: TextStyle
        get() = domTextStyleInterface.cardSubHeadLarge

    val offerCardLabel1: TextStyle
        get() = domTextStyleInterface.offerCardLabel1

    val offerCardLabel2: TextStyle
        get() = domTextStyleInterface.offerCardLabel2

    val offerCardLabel3: TextStyle
        get() = domTextStyleInterface.offerCardLabel3

    val offerCardLabel4: TextStyle
        get() = domTextStyleInterface.offerCardLabel4

    val offerCardSubHeadMini: TextStyle
        get() = domTextStyleInterface.offerCardSubHeadMini

    val offerCardHeadlineMini: TextStyle
        get() = domTextStyleInterface.offerCardHeadlineMini

    val productUpsellHeader: TextStyle
        get() = domTextStyleInterface.productUpsellHeader

    val labelLabel4Italic: TextStyle
        get() = domTextStyleInterface.labelLabel4Italic

    val boostWeekLabel: TextStyle
        get() = domTextStyleInterface.boostWeekLabel

    val bodyBody1BoldStrikethrough: TextStyle
        get() = domTextStyleInterface.bodyBody1BoldStrikethrough

    val labelLabel5Bold: TextStyle
        get() = domTextStyleInterface.labelLabel5Bold

    val rewardsPointTally: TextStyle
        get() = domTextStyleInterface.rewardsPointTally

    val mobileHeadLineRemoveDeal: TextStyle
        get() = domTextStyleInterface.mobileHeadLineRemoveDeal


    val rewardsPointsTallyProfiledTitle: TextStyle
        get() = domTextStyleInterface.rewardsPointsTallyProfiledTitle


    val rewardsPointsTallyNonProfiledTitle: TextStyle
        get() = domTextStyleInterface.rewardsPointsTallyNonProfiledTitle

    val oneDotRegular: TextStyle
        get() = domTextStyleInterface.oneDotRegular

    val stJudeSansBody: TextStyle
        get() = domTextStyleInterface.stJudeSansBody

    val stJudeSansHeadLine1: TextStyle
        get() = domTextStyleInterface.stJudeSansHeadLine1

    val stJudeSansSubHead1: TextStyle
        get() = domTextStyleInterface.stJudeSansSubHead1


    /**
     * These are plain sizes rather than full styles. They are read through the same delegate, so
     * they change along with it.
     */
    val textUnit24: TextUnit
        get() = domTextStyleInterface.textUnit24

    val textUnit14: TextUnit
        get() = domTextStyleInterface.textUnit14
}
