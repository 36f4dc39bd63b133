/*
 * Shows an allergen notice made of a CMS description line and an underlined blue link line whose
 * text also comes from CMS. Both ways of activating the link, a tap on the link annotation and the
 * accessibility click action, end in openAllergenLink. That function reports the click with the
 * link text, then opens a URL built by MarketSpecConfig from a fixed path. The link line's own
 * semantics are replaced by one description and one click action, so a screen reader meets a
 * single actionable element.
 */
package com.bralenor.dompiecraftdsm.components.allergenDisclosure

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domconfiguration.infrastructure.config.MarketSpecConfig
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.callback.ComponentClickedCallback
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import org.koin.compose.koinInject

/**
 * Relative path that getURLFromEnv turns into the URL opened on every link activation.
 */
private const val ALLERGEN_INFO_URL_PATH = "/content/allergen-info"
private const val ALLERGEN_LINK_TAG = "allergen_link"

@Composable
fun AllergenDisclosure(
    textStyle: TextStyle = DomTextStyle.bodyBody1,
    boldTextStyle: TextStyle = DomTextStyle.bodyBody1Bold,
) {
    val learnMoreDescription = DOMCMSStrings.getValue(
        key = DOMCMSEnumKeys.ALLERGEN_LEARN_MORE_DESCRIPTION.key,
    )
    val learnMoreLink = DOMCMSStrings.getValue(
        key = DOMCMSEnumKeys.ALLERGEN_LEARN_MORE_LINK.key,
    )
    // Resolved through Koin, so a Koin context must be available wherever this composable is
    // composed.
    val marketSpecConfig: MarketSpecConfig = koinInject()

    val url = marketSpecConfig.getURLFromEnv(ALLERGEN_INFO_URL_PATH)
    val context = LocalContext.current

    // Only the appended link text sits inside the clickable annotation; its listener passes the
    // annotation on, but the callee never reads it.
    val annotatedLinkString = buildAnnotatedString {
        withLink(
            link = LinkAnnotation.Clickable(
                tag = ALLERGEN_LINK_TAG,
                linkInteractionListener = {
                    onAllergenLinkTextClick(
                        linkText = learnMoreLink,
                        context = context,
                        url = url,
                        it = it,
                    )
                },
            ),
        ) {
            withStyle(
                style = SpanStyle(
                    color = DomColor.blue,
                    textDecoration = TextDecoration.Underline,
                ),
            ) {
                append(learnMoreLink)
            }
        }
    }

    // Removes every ">" so a screen reader does not announce it, e.g. "Learn more >" becomes
    // "Learn more " with the space kept.
    val contentDescription = learnMoreLink.replace(oldValue = ">", newValue = "")

    Column(
        modifier = Modifier
            .padding(horizontal = DomSize.large)
            .padding(top = DomSize.regular),
    ) {
        Text(
            text = learnMoreDescription,
            color = DomColor.text300,
            style = textStyle,
        )
        Text(
            text = annotatedLinkString,
            modifier = Modifier
                .padding(top = DomSize.xSmall)
                .clearAndSetSemantics {
                    // clearAndSetSemantics discards the annotated text's semantics, including its
                    // link node, so this call must restore both the description and the click
                    // action.
                    setAllergenLinkSemantics(
                        contentDescription = contentDescription,
                        linkText = learnMoreLink,
                        context = context,
                        url = url,
                        semantics = this,
                    )
                }
                .semantics(mergeDescendants = true) {
                    ignoreSemantics(semantics = this)
                },
            style = boldTextStyle,
        )
    }
}

/**
 * Writes to the semantics parameter rather than the extension receiver; the caller passes this, so
 * both are the same object.
 */
private fun SemanticsPropertyReceiver.setAllergenLinkSemantics(
    contentDescription: String,
    linkText: String,
    context: Context,
    url: String,
    semantics: SemanticsPropertyReceiver,
) {
    semantics.contentDescription = contentDescription
    semantics.onClick(
        label = contentDescription,
        action = {
            handleAllergenLinkClick(
                context = context,
                linkText = linkText,
                url = url,
            )
        },
    )
}

private fun ignoreSemantics(semantics: SemanticsPropertyReceiver) {
    // Intentionally empty: the enclosing block only sets mergeDescendants.
}

/**
 * Returns true so the accessibility onClick action reports the click as handled.
 */
private fun handleAllergenLinkClick(context: Context, linkText: String, url: String): Boolean {
    openAllergenLink(linkText = linkText, context = context, url = url)
    return true
}

private fun onAllergenLinkTextClick(
    linkText: String,
    context: Context,
    url: String,
    it: androidx.compose.ui.text.LinkAnnotation,
) = openAllergenLink(linkText = linkText, context = context, url = url)

/**
 * The callback runs before startActivity, so the click is reported even if launching the view
 * intent throws.
 */
private fun openAllergenLink(linkText: String, context: Context, url: String) {
    ComponentClickedCallback.notifyClick(linkText)
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * Preview renders with default styles and is excluded from the coverage report by its annotation.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun AllergenDisclosurePreview() {
    AllergenDisclosure()
}
