/*
 * Shows a terms-and-conditions screen in Jetpack Compose, driven by a view model's UI state.
 * TermsAndConditionsView collects that state, starts two loads once when it enters composition,
 * and passes the state to the private content composable along with a dismiss callback. The
 * content draws a logo with a fallback drawable. Below it is either a shimmer placeholder while
 * the request is loading, or markdown text that fades in once the text is present. An error toast
 * appears while the request state is an error, and closing it calls back into the view model.
 */
package com.bralenor.domprofile.presentation.view.termsAndConditions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.state.TermsAndConditionsUIState
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.isError
import com.bralenor.domcommons.presentation.isLoading
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.components.toast.ErrorToast
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.DOMCMSEnumKeys
import com.bralenor.domprofile.presentation.viewModel.TermsAndConditionsViewModel
import dev.jeziellago.compose.markdowntext.MarkdownText

/**
 * Internal so that UI tests in the same module can find the root column, placeholder, markdown,
 * logo and toast by these exact strings. Renaming a tag means changing the matching test lookups
 * too.
 */
internal const val TERMS_AND_CONDITIONS_TAG: String = "termsAndConditions"

internal const val TERMS_AND_CONDITIONS_LOADING_STATE_TAG: String = "termsAndConditionsLoadingState"

internal const val TERMS_AND_CONDITIONS_CONTENT_TAG = "termsAndConditionsContent"

internal const val TERMS_AND_CONDITIONS_LOGO_TAG: String = "termsAndConditionsLogo"

internal const val TERMS_AND_CONDITIONS_ERROR_TOAST_TAG: String = "termsAndConditionsErrorToast"

/**
 * Plain Float values, turned into dp where they are used. Each one sizes one shimmer block in
 * LoadingState.
 */
private val FIRST_TITLE_HEIGHT = 30.0f

private val FIRST_SENTENCE_HEIGHT = 300.0f

/**
 * Tied to the first title height so the two title placeholders always stay the same size.
 */
private val SECOND_TITLE_HEIGHT = FIRST_TITLE_HEIGHT

private val SECOND_SENTENCE_HEIGHT = 400.0f

private val THIRD_TITLE_HEIGHT = 50.0f

@Composable
private fun LoadingState() {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .testTag(TERMS_AND_CONDITIONS_LOADING_STATE_TAG),
        verticalArrangement = Arrangement.spacedBy(DomSize.medium),
    ) {
        // A Spacer has no content of its own. Only its fixed height and the shimmer modifier make
        // it visible as a placeholder.
        Spacer(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(FIRST_TITLE_HEIGHT.dp)
                    .shimmer(),
        )

        Spacer(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(FIRST_SENTENCE_HEIGHT.dp)
                    .shimmer(),
        )

        Spacer(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(SECOND_TITLE_HEIGHT.dp)
                    .shimmer(),
        )

        Spacer(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(SECOND_SENTENCE_HEIGHT.dp)
                    .shimmer(),
        )

        Spacer(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(THIRD_TITLE_HEIGHT.dp)
                    .shimmer(),
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(device = Devices.PIXEL_7)
private fun LoadingStatePreview() {
    // Goes through TermsAndConditionsContent rather than calling LoadingState directly, so the
    // preview also shows the logo, padding and background around the placeholder.
    TermsAndConditionsContent(
        state =
            TermsAndConditionsUIState(
                termsAndConditionsRequestState = PresentationRequestState.Loading(),
            ),
        onDismiss = {},
    )
}

@Composable
private fun TermsAndConditionsContent(
    state: TermsAndConditionsUIState,
    onDismiss: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .background(DomColor.backgroundPrimary)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = DomSize.medium, vertical = DomSize.large)
                .testTag(TERMS_AND_CONDITIONS_TAG),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Loads the logo from the path in state and falls back to the bundled drawable. The
        // content description comes from a CMS key instead of a hard-coded string.
        DOMAsyncImage(
            modifier =
                Modifier
                    .padding(top = DomSize.large, bottom = DomSize.xLarge)
                    .width(DomSize.spacing165)
                    .height(DomSize.spacing48)
                    .testTag(TERMS_AND_CONDITIONS_LOGO_TAG),
            data =
                DOMAsyncImageData(
                    imagePath = state.dominosRewardImagePath,
                    contentDescription = DOMCMSEnumKeys.DOMINOS_REWARDS.cmsString(),
                    fallbackImage = R.drawable.dom_dominos_rewards_blue_new,
                ),
        )

        // Loading is checked first, so the placeholder replaces the markdown even if older text is
        // still held in state.
        if (state.termsAndConditionsRequestState.isLoading()) {
            LoadingState()
        } else {
            AnimatedVisibility(
                visible = state.termsAndConditions != null,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // orEmpty lets the text keep composing while the fade-out exit animation runs
                // after termsAndConditions becomes null. During that animation it simply renders
                // an empty string.
                MarkdownText(
                    markdown = state.termsAndConditions.orEmpty(),
                    modifier = Modifier.testTag(TERMS_AND_CONDITIONS_CONTENT_TAG),
                    style =
                    DomTextStyle.bodyBody1.copy(
                        color = DomColor.textSecondary,
                    ),
                )
            }
        }
    }

    // Emitted after the column rather than inside it, so it does not scroll with the text. Where
    // it appears on screen depends on the layout that hosts this composable. Its visibility
    // follows isError. Closing it calls onDismiss, which the view wires to the view model's
    // dismissErrorToast.
    ErrorToast(
        text = DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE.cmsString(),
        visible = state.termsAndConditionsRequestState.isError(),
        dismissible = true,
        tag = TERMS_AND_CONDITIONS_ERROR_TOAST_TAG,
        onToastClosed = { onDismiss() },
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(device = Devices.PIXEL_7)
private fun TermsAndConditionsPreview() {
    // Supplies only the markdown, so the request state takes whatever default
    // TermsAndConditionsUIState defines. The sample covers headings, bold and italic text, links,
    // a bullet list and an indented code block, so each rendering style can be checked.
    TermsAndConditionsContent(
        state =
            TermsAndConditionsUIState(
                termsAndConditions =
                    """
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
""",
            ),
        onDismiss = {},
    )
}

@Composable
fun TermsAndConditionsView(viewModel: TermsAndConditionsViewModel) {
    // The call passes no initial value, which means uiState is a StateFlow. Each new value it
    // emits recomposes the screen.
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on Unit, so the effect runs once when the view enters composition and does not run
    // again on recomposition. Leaving and re-entering composition starts the loads again.
    LaunchedEffect(Unit) {
        // Both loads are called in this order within the same effect coroutine. The
        // terms-and-conditions load is always started before the logo load.
        viewModel.loadTermsAndConditions()
        viewModel.loadDominosRewardLogoImage()
    }

    // The method reference hands the content a callback and nothing else, so the content never
    // depends on the view model type itself.
    TermsAndConditionsContent(
        state = uiState,
        onDismiss = viewModel::dismissErrorToast,
    )
}
