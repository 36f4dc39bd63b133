/*
 * Renders four preview variants of an alert bottom sheet, each emitting a BottomSheetHeader
 * followed by a BottomSheetAlertContent into the caller's column. The variants differ only in
 * their header data: two pass no title and two pass "Preview Title". Every alert body uses the
 * same text, button label and colours. Every callback is an empty lambda, so tapping a button in a
 * preview changes nothing.
 */
package com.bralenor.dompiecraftdsm.components.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor

@Preview
@Composable
fun ColumnScope.previewBottomSheetAlertPlain() {
    // No title argument is given, so the header uses whatever title BottomSheetHeaderData defaults
    // to, with only the title colour set.
    val bottomSheetHeaderData = BottomSheetHeaderData(titleColor = DomColor.text300)
    val bottomSheetHeaderState = BottomSheetHeaderState()
    // The header is emitted before the alert content, so it appears above the content in the
    // column.
    BottomSheetHeader(
        data = bottomSheetHeaderData,
        state = bottomSheetHeaderState,
        actionState = BottomSheetHeaderAction(
            @ExcludeFromJacocoGeneratedReport {},
            @ExcludeFromJacocoGeneratedReport {}
        ),
    )
    // The action state is passed by position after the named data argument. Kotlin allows this
    // only because data is also the first parameter, so reordering that signature would break
    // these calls.
    BottomSheetAlertContent(
        data = BottomSheetAlertData(
            bodyText = "Preview Body Text",
            bodyTextColor = DomColor.text300,
            buttonText = "GOT IT!",
            contentColor = DomColor.regularPrimaryBackground,
        ), BottomSheetActionState(
            @ExcludeFromJacocoGeneratedReport {},
            @ExcludeFromJacocoGeneratedReport {}
        )
    )
}

@Preview
@Composable
fun ColumnScope.previewBottomSheetAlertTitled() {
    // This matches the plain variant except that it adds a title string.
    val bottomSheetHeaderData =
        BottomSheetHeaderData(title = "Preview Title", titleColor = DomColor.text300)
    val bottomSheetHeaderState = BottomSheetHeaderState()
    BottomSheetHeader(
        data = bottomSheetHeaderData,
        state = bottomSheetHeaderState,
        actionState = BottomSheetHeaderAction(
            @ExcludeFromJacocoGeneratedReport {},
            @ExcludeFromJacocoGeneratedReport {}
        ),
    )

    BottomSheetAlertContent(
        data = BottomSheetAlertData(
            bodyText = "Preview Body Text",
            bodyTextColor = DomColor.text300,
            buttonText = "GOT IT!",
            contentColor = DomColor.regularPrimaryBackground,
        ), BottomSheetActionState(
            @ExcludeFromJacocoGeneratedReport {},
            @ExcludeFromJacocoGeneratedReport {}
        )
    )
}

@Preview
@Composable
fun ColumnScope.previewBottomSheetAlertTitleOnly() {
    // This passes exactly the same arguments as previewBottomSheetAlertTitled, so the two previews
    // show the same content.
    val bottomSheetHeaderData =
        BottomSheetHeaderData(title = "Preview Title", titleColor = DomColor.text300)
    val bottomSheetHeaderState = BottomSheetHeaderState()
    BottomSheetHeader(
        data = bottomSheetHeaderData,
        state = bottomSheetHeaderState,
        actionState = BottomSheetHeaderAction(
            @ExcludeFromJacocoGeneratedReport {},
            @ExcludeFromJacocoGeneratedReport {}
        ),
    )

    BottomSheetAlertContent(
        data = BottomSheetAlertData(
            bodyText = "Preview Body Text",
            bodyTextColor = DomColor.text300,
            buttonText = "GOT IT!",
            contentColor = DomColor.regularPrimaryBackground,
        ), BottomSheetActionState(
            @ExcludeFromJacocoGeneratedReport {},
            @ExcludeFromJacocoGeneratedReport {}
        )
    )
}

@Preview
@Composable
fun ColumnScope.previewBottomSheetAlertHeaderOnly() {
    // This passes the same arguments as previewBottomSheetAlertPlain, again with no title.
    val bottomSheetHeaderData = BottomSheetHeaderData(titleColor = DomColor.text300)
    val bottomSheetHeaderState = BottomSheetHeaderState()
    BottomSheetHeader(
        data = bottomSheetHeaderData,
        state = bottomSheetHeaderState,
        actionState = BottomSheetHeaderAction(
            @ExcludeFromJacocoGeneratedReport {},
            @ExcludeFromJacocoGeneratedReport {}
        ),
    )

    // The body text, button label and colours match the other three variants.
    BottomSheetAlertContent(
        data = BottomSheetAlertData(
            bodyText = "Preview Body Text",
            bodyTextColor = DomColor.text300,
            buttonText = "GOT IT!",
            contentColor = DomColor.regularPrimaryBackground,
        ), BottomSheetActionState(
            @ExcludeFromJacocoGeneratedReport {},
            @ExcludeFromJacocoGeneratedReport {}
        )
    )
}
