/*
 * Defines the text styles and sizes an implementation must supply for DomTextStyle, which forwards
 * each of its own properties to the member of the same name here. Adding a member means
 * implementing it in every implementing class. It becomes reachable through DomTextStyle only once
 * a matching forwarding getter is added there.
 */
package com.bralenor.dompiecraftdsm.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/**
 * Members are abstract vals with no defaults, so each implementation decides whether a style is
 * built on every read or stored once.
 */
interface DomTextStyleInterface {

    val desktopHeadLine1: TextStyle

    val desktopHeadLine2: TextStyle

    val myPerks1: TextStyle

    val myPerks2: TextStyle

    val rewardsPointTally: TextStyle


    val rewardsPointsTallyProfiledTitle: TextStyle


    val rewardsPointsTallyNonProfiledTitle: TextStyle

    val desktopJumbo4: TextStyle

    val labelLabel1: TextStyle

    val labelLabel2: TextStyle

    val labelLabel3: TextStyle

    val labelLabel4: TextStyle

    val labelLabel5: TextStyle

    val displayDisplay1: TextStyle

    val displayDisplay2: TextStyle

    val displayDisplay3: TextStyle

    val offerCardLabel1: TextStyle

    val offerCardLabel2: TextStyle

    val offerCardLabel3: TextStyle

    val offerCardLabel4: TextStyle

    val offerCardSubHeadMini: TextStyle

    val offerCardHeadlineMini: TextStyle

    val bodyBody1: TextStyle

    val bodyBody1BoldUnderline: TextStyle

    val annotatedTagBoldItalic: TextStyle

    val bodyBody1Bold: TextStyle

    val bodyBody2: TextStyle

    val bodyBody2Bold: TextStyle

    val subHeadSubHead1: TextStyle

    val subHeadSubHead2: TextStyle

    val cardSubHeadLarge: TextStyle

    val mobileHeadLine1: TextStyle

    val mobileHeadLine2: TextStyle

    val productUpsellHeader: TextStyle

    val labelLabel4Italic: TextStyle

    val boostWeekLabel: TextStyle

    val bodyBody1BoldStrikethrough: TextStyle

    val bodyBody2Italic: TextStyle

    val labelLabel5Bold: TextStyle

    val mobileHeadLineRemoveDeal: TextStyle

    val bodyBody3: TextStyle

    /**
     * Plain sizes rather than styles, read through DomTextStyle.textUnit24 and textUnit14.
     */
    val textUnit24: TextUnit

    val textUnit14: TextUnit

    val oneDotRegular: TextStyle

    //St Jude
    val stJudeSansBody: TextStyle
    val stJudeSansHeadLine1: TextStyle
    val stJudeSansSubHead1: TextStyle
}
