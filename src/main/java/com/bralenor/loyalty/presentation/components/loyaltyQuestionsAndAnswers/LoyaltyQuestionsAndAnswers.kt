/*
 * Shows loyalty program details and FAQs inside a bottom sheet whose body depends on the state. A
 * success state renders the mapped question and answer lists, a loading state renders the shimmer
 * placeholder, and any other state leaves the body empty. Back press and dismissal both go to the
 * same onDismiss. A ShowToast notification state also calls onDismiss from inside the body. Each
 * view-model InfoItem is converted to the design-system InfoItem, and incomplete entries are
 * dropped.
 */
package com.bralenor.loyalty.presentation.components.loyaltyQuestionsAndAnswers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheet
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetActionState
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetDataState
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswers.BOTTOM_SHEET_HEIGHT_FRACTION
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswers.InfoItem
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswers.LoyaltyQuestionsAndAnswersContent
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswers.LoyaltyQuestionsAndAnswersContentData
import com.bralenor.loyalty.DOMCMSEnumKeys
import com.bralenor.loyalty.presentation.states.LoyaltyNotificationState
import com.bralenor.loyalty.presentation.states.LoyaltyQuestionsAndAnswersState

/**
 * A composable function that introduces the LoyaltyQuestionsAndAnswers component.
 *
 * @param modifier Modifier from the Parent.
 * @param state One of the states from [LoyaltyQuestionsAndAnswersState].
 * @param onDismiss Callback to be invoked on dismissing the BottomSheet.
 */
@Composable
fun LoyaltyQuestionsAndAnswers(
    modifier: Modifier = Modifier,
    state: LoyaltyQuestionsAndAnswersState,
    toastState: LoyaltyNotificationState?,
    onDismiss: () -> Unit,
) {
    // The sheet opens straight to full height, and heightFraction caps it at 90% of the available
    // height.
    BottomSheet(
        data =
            BottomSheetDataState(
                title = cmsString(DOMCMSEnumKeys.PROGRAMS_DETAILS),
                heightFraction = BOTTOM_SHEET_HEIGHT_FRACTION,
            ),
        action = BottomSheetActionState(onBackPressed = onDismiss, onDismissed = onDismiss),
        content = {

            invokeLoyaltyQuestionsAndAnswersContent(
                loyaltyQuestionsAndAnswersState = state,
                toastState = toastState,
                onDismiss = onDismiss,
                modifier = modifier,
            )
        },
    )
}

/**
 * Success renders only when both programDetails and faqs are non-null; if either is null, the
 * sheet body stays blank. Each list passes through getInfoItem, so three FAQs where one lacks
 * answer text give two rows. Loading builds the shimmer from a fresh Modifier instead of the
 * caller's, but gives it the same test tag as the content, so tests find one tag in both states.
 */
@Composable
private fun invokeLoyaltyQuestionsAndAnswersContent(
    loyaltyQuestionsAndAnswersState: LoyaltyQuestionsAndAnswersState,
    toastState: LoyaltyNotificationState?,
    onDismiss: () -> Unit,
    modifier: Modifier,
) {
    when (loyaltyQuestionsAndAnswersState) {
        is LoyaltyQuestionsAndAnswersState.Success -> {
            loyaltyQuestionsAndAnswersState.loyaltyQuestionsAndAnswersUiModel.programDetails?.let { programDetails ->
                loyaltyQuestionsAndAnswersState.loyaltyQuestionsAndAnswersUiModel.faqs?.let { faqs ->
                    LoyaltyQuestionsAndAnswersContent(
                        modifier = modifier.testTag("LoyaltyQuestionsAndAnswersViewProfiled"),
                        data =
                            LoyaltyQuestionsAndAnswersContentData(
                                programDetails = programDetails.mapNotNull { getInfoItem(it) },
                                faqs = faqs.mapNotNull { getInfoItem(it) },
                            ),
                        onDismissBottomSheet = onDismiss,
                    )
                }
            }
        }

        is LoyaltyQuestionsAndAnswersState.Loading -> {
            LoyaltyQuestionsAndAnswersShimmer(
                modifier =
                    Modifier
                        .testTag("LoyaltyQuestionsAndAnswersViewProfiled"),
            )
        }

        else -> {}
    }

    // This check sits in the composable body, so it runs on every recomposition of this content
    // while the toast state is ShowToast. Each time, it closes the sheet through the same callback
    // used for back press and dismissal.
    if (toastState is LoyaltyNotificationState.ShowToast) {
        onDismiss.invoke()
    }
}

/**
 * Returns null when the question, the answer or the answer text is null, so mapNotNull leaves that
 * entry out instead of drawing a half-empty row. The view-model type and the design-system type
 * share the name InfoItem, which is why the parameter is fully qualified.
 */
private fun getInfoItem(infoItemUi: com.bralenor.loyalty.presentation.viewModel.models.InfoItem): InfoItem? {
    val question =
        infoItemUi.question
            ?: return null
    val answer = infoItemUi.answer ?: return null
    val answerText = answer.text ?: return null
    return InfoItem(
        question = question,
        answer = com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswersItem.Answer(answerText),
    )
}
