/*
 * Lays out a horizontally padded, vertically scrollable column that holds the rewards logo above
 * the terms text rendered as Markdown. The logo is always shown. The text fades in once content is
 * non-null and fades out if it becomes null again, so the screen can appear before the terms have
 * loaded. The two tag constants let UI tests find the logo and text nodes. The preview feeds in
 * Markdown with headings, emphasis, links, a bullet list and an indented code block.
 */
package com.bralenor.domprofile.presentation.view.signup

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.DOMCommons.R as commonsR
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import dev.jeziellago.compose.markdowntext.MarkdownText

/**
 * Applied through Modifier.testTag, and tests look these nodes up by these exact values, so
 * renaming a value breaks those lookups.
 */
const val TERMS_AND_CONDITION_LOGO_TAG = "termsAndConditionsLogo"
const val TERMS_AND_CONDITION_CONTENT_TAG = "termsAndConditionsContent"

@Composable
fun TermsAndConditionsView(content: String?) {
    // verticalScroll lets long terms scroll inside the column. rememberScrollState keeps the
    // scroll position across recompositions but not if the view leaves composition.
    Column(
        modifier = Modifier
            .padding(horizontal = DomSize.medium)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Not tied to content, so the logo shows while the terms are still null. The large top
        // padding and extra-large bottom padding separate it from the text below.
        Image(
            modifier = Modifier
                .padding(top = DomSize.large, bottom = DomSize.xLarge)
                .testTag(TERMS_AND_CONDITION_LOGO_TAG),
            painter = painterResource(commonsR.drawable.dom_commons_dominos_rewards_blue),
            contentDescription = stringResource(id = R.string.dom_piecraftdsm_dominos_rewards_logo_content_description)
        )

        // Visibility depends only on nullness: null hides the text, and any non-null string shows
        // it with fadeIn. Switching back to null runs fadeOut instead of removing the text at
        // once.
        AnimatedVisibility(
            visible = content != null,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // During the fade-out, content is already null while this lambda is still composed.
            // The empty-string fallback lets the call keep working in that moment, since markdown
            // gets a String, never null.
            MarkdownText(
                modifier = Modifier.testTag(TERMS_AND_CONDITION_CONTENT_TAG),
                markdown = content ?: "",
                style = DomTextStyle.bodyBody1.copy(color = DomColor.textSecondary)
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun TermsAndConditionsPreview() {
    // The raw string is not trimmed, so its four-space indented lines reach the renderer as an
    // indented Markdown code block. Its leading and trailing newlines reach the renderer too.
    val termsSample = """
# In tactuque scrutantur fronde et deorum placidam

## Sciret aquaticus ut Cepheus peto vitam

Lorem markdownum viam Tarpeia Naxos: duo et fremunt vittisconcutiens si
**debilis Olympi** at dedit et valuit. Hecateia vomit, alternare, iugo vincula
et **caputque restitit tenentis** conveniant, atque postquam. Murmur abit inque
regem tantum ululatus formosa inhibere vellem Clymeneque ausit ad duritia Phoebo
stravit.

Ad tria qui Bacchei exta quem tibi cornua minorem sonant: laure corpora meritis
enim longo egesto cum vaporem. Lapidem Longius turres; *in talia collo* sitis
quicquam et sorores artibus stabat ab parte tinctam binominis. Agenorides
Symplegadas socios silvaque cum patuit petiere, Quirites sequente.

## Nullos mihi me vidi nitidique et erat

Ter tellus adsiduo tellusque alter flagrant posse viae habebat ignisque facta.
Pendentia coniunx amorem sum atque, aliquid voce, per virentes regia potentem,
se carmina plenum fugae? Genetrix Siculaeque paulatim in mota genus vallibus
**si quae** videres exitium. Permittat nunc resonabilis longa
[seges](http://perfectaque.com/alta-sciret) Clymene cum verum labores Lyciamque
tollit Typhoea *concipit partem aegro*: saxo nec ad aequaret. Meri resolvit
carne suspenderat virtute despicere spinis necem non mecum!

- Novantur revolat moenia monte
- Sententia sim subito quem versae
- Ab placuit nostra arcu sterilis haerebat illos
- Fingam ea
- Et fientque utque
- Fuerat ait poma certis puellae

## Inpune et subiere

Quae conciderant rosaria, ignea in tune vulnus arentis terga. Effreno continuere
Maeandros offensaque, palustres ne emisit ab poterat me amans. **Mane celatur**
hastam harenae quantum ferit, haec *queruntur hanc* rabies, ictu, saxa manes.

    ripcording_fifo_paste += client_sound / 3;
    udp_abend_card -= ipv_panel(openglBookmark, hdvUser, flashRegistry);
    abend(balancing + password + shiftUtfPpi);
    ccPack = im / responsive_ring_disk;
    if (mpeg_throughput * gopher - friendly_page) {
        winsockKeyloggerClock(-1);
        icmpBootPup.open = megabitUser;
        parityVirus = oemRj;
    }

Exsanguemque requirit silentia in fore pedum dicente ut dixit: enim Echion ova.
Aper hos praerupit solverat conantur recentes malo vulnus ab fraudem longus.

Vultum par possis ulla [mare est](http://sua.org/urbis-regit.php) sepulta
vulnera, figitur, novem concita. Aurora fecerat puerum. Inmittite **modus fisa**
pharetra sunt tamen, a tibi matribus. Videre et ait?
"""
    // A non-null sample makes the text visible in the preview straight away, with no fade-in.
    TermsAndConditionsView(termsSample)
}
