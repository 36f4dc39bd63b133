/*
 * Shows terms-of-use text rendered as Markdown in a full-width, vertically scrolling column. The
 * text animates in when content becomes non-null and animates out when it becomes null. A null
 * content shows nothing, while any string, even an empty one, makes the view visible. The private
 * preview feeds it a long sample document, and the constant at the end matches the test tag placed
 * on the rendered text.
 */
package com.bralenor.dompiecraftdsm.components.terms

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.ui.tooling.preview.Preview
import dev.jeziellago.compose.markdowntext.MarkdownText

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
fun TermsOfUseView(
    content: String?
) {
    // Visibility depends on content alone. While the exit animation runs, the block below is still
    // composed with content already null, which is why the markdown argument falls back to an
    // empty string.
    AnimatedVisibility(
        visible = content != null,
    ) {
        // fillMaxWidth together with verticalScroll lets long terms scroll inside the view, and
        // rememberScrollState keeps the scroll position across recompositions.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
      // Medium side padding and large top and bottom padding frame the text, which is drawn in the
      // body style recoloured to the secondary text color. The test tag lets UI tests find this
      // node.
      MarkdownText(
        markdown = content ?: "",
        modifier = Modifier
          .padding(horizontal = DomSize.medium, vertical = DomSize.large)
          .testTag("termsOfUseContent"),
        style = DomTextStyle.bodyBody1.copy(color = DomColor.textSecondary)
      )
    }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun TermsAndConditionsPreview() {
  // The sample text uses headings, bold and italic runs, links, a bullet list and an indented
  // block. The ${"\t"} template puts a tab into the raw string, where escape sequences are not
  // processed.
  TermsOfUseView(
    """
${"\t"}# In tactuque scrutantur fronde et deorum placidam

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
""",
  )
}

/**
 * Holds the same value as the test tag set on the markdown text, so tests can look that node up by
 * this name.
 */
const val TERMS_OF_USE_CONTENT_TAG = "termsOfUseContent"
