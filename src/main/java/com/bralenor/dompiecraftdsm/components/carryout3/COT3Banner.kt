/*
 * Draws the dark-blue top of the carryout promo card, with a ribbon and a promo code block stacked
 * in a padded column. An image sits over them in the same Box. The image reports its height
 * through a callback, which is kept in remembered state and added to the outer column's top
 * padding. A reported height therefore causes a recomposition that moves the whole banner down by
 * that amount.
 */
package com.bralenor.dompiecraftdsm.components.carryout3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.upsellProduct.ImageBase
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
fun COT3Banner(state: COT3State) {
    // Starts at 0.dp, so the first frame has only DomSize.xSmall on top. Once the image reports
    // 40.dp, the padding becomes xSmall + 40.dp.
    val bannerSpacerHeight = remember { mutableStateOf(0.dp)}
    Column(modifier = Modifier.fillMaxWidth().padding(top = DomSize.xSmall + bannerSpacerHeight.value)) {
        // A Box, not a Column, so the image is laid over the text column instead of below it. The
        // image is declared second, so it draws on top.
        Box(Modifier.fillMaxWidth().background(DomColor.darkBlue)) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(DomColor.darkBlue)
                    .padding(top = DomSize.jumbo)
                    .padding(horizontal = DomSize.medium)
            ) {
                Ribbon(state.ribbonTitle, state.ribbonDescription)
                // These four strings are passed by position, so their order must match
                // PromoCodeView's parameters.
                PromoCodeView(
                    state.promoDescription, state.promoCode, state.emailDescription, state.mdrMessage,
                )
            }
            // The image reports its height, which is added to the banner's top padding
            DollarImage(state.image) { height ->
                bannerSpacerHeight.value = height
            }
        }
    }
}

/**
 * Feeds fixed sample strings so the layout can be seen in the IDE preview. The annotation keeps it
 * out of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun COT3BannerPreview() {
    COT3Banner(
        COT3State(
            ribbonTitle = "YOU JUST EARNED $3 OFF",
            ribbonDescription =  "NEXT WEEK\u2019S ONLINE CARRYOUT ORDER",
            promoDescription = "REDEEM USING YOUR PROMO CODE",
            promoCode = "COT3-##########",
            image = ImageBase("", 0, 0, null),
            emailDescription = "We\u2019re sending your promo code to " + "auto-reply@email.com.",
            mdrMessage = "Rewards members can also find this deal in My Deals and Rewards",
            footerMessage = "Codes redeemable for an online carryout order of $7.99 or more during " +
                "the next week. You may be responsible to pay sales tax on the $3 tip." +
                "Prices, participation and charges may vary. Excludes future timed orders." + "For complete details visit offerdetails.example."
        )
    )
}
