/*
 * Exposes the app's named text styles and two text sizes through one global object. Every property
 * is a getter that reads from the current domTextStyleInterface at the moment it is accessed.
 * Nothing is cached, so assigning a different implementation to that field changes what every
 * later read returns. That includes the PascalCase aliases at the bottom, which forward to the
 * camelCase getters. Styles a caller has already read and kept still hold whatever the old
 * implementation returned, so a swap only reaches reads made after the assignment.
 */
package com.bralenor.dompiecraftdsm.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/**
 * A singleton, so there is exactly one domTextStyleInterface for the whole process, and any code
 * that assigns it affects every other reader.
 */
object DomTextStyle {

    /**
     * Getter-only with no backing field, so declaring it above domTextStyleInterface causes no
     * initialization-order problem: object setup never runs it, and it reads the field only when
     * called.
     */
    val bodyBody2Italic: TextStyle
        get() = domTextStyleInterface.bodyBody2Italic

    /**
     * A plain var rather than Compose state, so assigning it does not trigger recomposition;
     * composables already on screen pick up the new styles only when they recompose for some other
     * reason.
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
     * Unlike the properties above, returns a bare TextUnit size, not a full TextStyle, for callers
     * that adjust a style themselves, e.g. through the fontSize() extension.
     */
    val textUnit24: TextUnit
        get() = domTextStyleInterface.textUnit24

    val textUnit14: TextUnit
        get() = domTextStyleInterface.textUnit14

    // PascalCase names, as the older components read them
    @get:JvmName("getBodyBody1Style") val BodyBody1 get() = bodyBody1
    @get:JvmName("getBodyBody1BoldStyle") val BodyBody1Bold get() = bodyBody1Bold
    @get:JvmName("getBodyBody2Style") val BodyBody2 get() = bodyBody2
    @get:JvmName("getBodyBody2BoldStyle") val BodyBody2Bold get() = bodyBody2Bold
    @get:JvmName("getBodyBody2ItalicStyle") val BodyBody2Italic get() = bodyBody2Italic
    @get:JvmName("getCardSubHeadLargeStyle") val CardSubHeadLarge get() = cardSubHeadLarge
    @get:JvmName("getDesktopJumbo4Style") val DesktopJumbo4 get() = desktopJumbo4
    @get:JvmName("getDisplayDisplay2Style") val DisplayDisplay2 get() = displayDisplay2
    @get:JvmName("getDisplayDisplay3Style") val DisplayDisplay3 get() = displayDisplay3
    @get:JvmName("getLabelLabel2Style") val LabelLabel2 get() = labelLabel2
    @get:JvmName("getLabelLabel3Style") val LabelLabel3 get() = labelLabel3
    @get:JvmName("getLabelLabel4Style") val LabelLabel4 get() = labelLabel4
    @get:JvmName("getLabelLabel5Style") val LabelLabel5 get() = labelLabel5
    @get:JvmName("getLabelLabel5BoldStyle") val LabelLabel5Bold get() = labelLabel5Bold
    @get:JvmName("getMobileHeadLine1Style") val MobileHeadLine1 get() = mobileHeadLine1
    @get:JvmName("getMobileHeadLine2Style") val MobileHeadLine2 get() = mobileHeadLine2
    @get:JvmName("getProductUpsellHeaderStyle") val ProductUpsellHeader get() = productUpsellHeader
    @get:JvmName("getStJudeSansBodyStyle") val StJudeSansBody get() = stJudeSansBody
    @get:JvmName("getStJudeSansHeadLine1Style") val StJudeSansHeadLine1 get() = stJudeSansHeadLine1
    @get:JvmName("getStJudeSansSubHead1Style") val StJudeSansSubHead1 get() = stJudeSansSubHead1
    @get:JvmName("getSubHeadSubHead1Style") val SubHeadSubHead1 get() = subHeadSubHead1
    @get:JvmName("getSubHeadSubHead2Style") val SubHeadSubHead2 get() = subHeadSubHead2
    /**
     * Like every alias here, it needs a JvmName that no other getter in this object uses, or
     * compilation fails with a clash.
     */
    @get:JvmName("getDesktopHeadLine1Style") val DesktopHeadLine1 get() = desktopHeadLine1
}
