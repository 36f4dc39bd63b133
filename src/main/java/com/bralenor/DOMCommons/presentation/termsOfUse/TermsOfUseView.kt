/*
 * Renders a terms-of-use screen from a view model's UI state. TermsOfUseView collects the state
 * flow, starts one load when it first enters composition, and passes the state plus a dismiss
 * callback to a stateless content composable. That composable shows a shimmer skeleton while the
 * request is loading. Otherwise it fades in the Markdown text once content is non-null. An error
 * toast is laid over it whenever the request state is an error, and closing the toast calls back
 * into the view model.
 */
package com.bralenor.domcommons.presentation.termsOfUse

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.DOMCMSEnumKeys
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.isError
import com.bralenor.domcommons.presentation.isLoading
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.components.toast.ErrorToast
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * UI tests use these tags through testTag to find the screen root, the error toast, the skeleton
 * and the Markdown text.
 */
const val TERMS_OF_USE_TAG = "termsOfUse"
const val TERMS_OF_USE_ERROR_TOAST_TAG = "termsOfUseErrorToast"
const val TERMS_OF_USE_LOADING_STATE_TAG = "termsOfUseLoadingState"
const val TERMS_OF_USE_CONTENT_TAG = "termsOfUseContent"

@Composable
fun TermsOfUseView(
    viewModel: TermsOfUseViewModel
) {
    // collectAsState makes this function recompose on every emission of uiState, and the `by`
    // delegate always reads the latest value.
    val uiState by viewModel.uiState.collectAsState()
    // The effect is keyed on Unit, so loadTermsOfUse runs once per entry into composition and not
    // on every recomposition. Without the effect, each state emission would start a new load.
    LaunchedEffect(Unit) {
        viewModel.loadTermsOfUse()
    }

    // Only plain state and a lambda cross this boundary, so previews can drive the content
    // composable without a view model.
    TermsOfUseContent(
        state = uiState,
        onDismiss = { viewModel.dismissTermsOfUseErrorToast() }
    )
}

/**
 * Rendering depends only on state. Loading wins over content: while the request is loading, the
 * skeleton replaces the text even if content is already set.
 */
@Composable
private fun TermsOfUseContent(state: TermsOfUseUIState, onDismiss: () -> Unit) {

    // verticalScroll comes before padding, so the padding sits inside the scrolled content and
    // moves with it. The background comes before the scroll and fills the whole area.
    Column(
        modifier = Modifier
            .background(DomColor.backgroundPrimary)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                horizontal = DomSize.medium,
                vertical = DomSize.large
            )
            .testTag(TERMS_OF_USE_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Every non-loading state, error included, takes the else branch. A null content shows
        // nothing there, and content kept from earlier stays visible beside the error toast.
        when {
            state.termOfUseRequestState.isLoading() -> LoadingState()
            else -> AnimatedVisibility(
                visible = state.content != null
            ) {
                // Renders the terms of use text.
                dev.jeziellago.compose.markdowntext.MarkdownText(
                    state.content.orEmpty(),
                    Modifier
                        .testTag(TERMS_OF_USE_CONTENT_TAG),
                    style = DomTextStyle.bodyBody1.copy(color = DomColor.textSecondary)
                )
            }
        }
    }

    // visible is recomputed from isError() on each recomposition. Closing the toast therefore has
    // a lasting effect only if onDismiss leads the view model to move the request state out of
    // error.
    ErrorToast(
        text = cmsString(DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE),
        visible = state.termOfUseRequestState.isError(),
        dismissible = true,
        tag = TERMS_OF_USE_ERROR_TOAST_TAG,
        onToastClosed = { onDismiss() }
    )
}

/**
 * The placeholder has five full-width shimmer boxes spaced by DomSize.medium. Their heights come
 * from the constants at the end of the document: 30 + 400 + 50 + 400 + 50 = 930dp, plus four gaps.
 */
@Composable
private fun LoadingState() {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag(TERMS_OF_USE_LOADING_STATE_TAG),
        verticalArrangement = Arrangement.spacedBy(space = DomSize.medium),
        horizontalAlignment = Alignment.Start
    ) {

        // The boxes follow the constant names in order: title, sentence, title, sentence, title.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(FIRST_TITLE_HEIGHT)
                .shimmer()
        )

        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(FIRST_SENTENCE_HEIGHT)
                .shimmer()
        )

        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(SECOND_TITLE_HEIGHT)
                .shimmer()
        )

        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(SECOND_SENTENCE_HEIGHT)
                .shimmer()
        )

        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(THIRD_TITLE_HEIGHT)
                .shimmer()
        )
    }
}

/**
 * Builds the state by hand and calls TermsOfUseContent directly. Loading() selects the skeleton
 * branch. The annotation keeps the preview out of the coverage report.
 */
@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun LoadingStatePreview() {
    TermsOfUseContent(
        state = TermsOfUseUIState(
            termOfUseRequestState = PresentationRequestState.Loading()
        ),
        onDismiss = {}
    )
}

/**
 * termOfUseRequestState is left at the TermsOfUseUIState default, so the text appears only if that
 * default is not a loading state. The sample has headings, emphasis, links, a list and an indented
 * code block, which covers the common Markdown features.
 */
@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun ContentPreview() {
    TermsOfUseContent(
        state = TermsOfUseUIState(
            content = """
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
        ),
        onDismiss = {}
    )
}

/**
 * These heights are used only by LoadingState's skeleton boxes. Changing them changes the
 * skeleton's total height, now 930dp before spacing.
 */
private val FIRST_TITLE_HEIGHT = 30.dp
private val FIRST_SENTENCE_HEIGHT = 400.dp
private val SECOND_TITLE_HEIGHT = 50.dp
private val SECOND_SENTENCE_HEIGHT = 400.dp
private val THIRD_TITLE_HEIGHT = 50.dp
