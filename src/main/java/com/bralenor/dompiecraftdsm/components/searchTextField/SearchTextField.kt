/*
 * Wraps the Material3 TextField as a controlled, single-line search input. The shown text is
 * always data.text, and every edit goes to action.onTextChanged, so the field changes only when
 * the caller feeds the new text back. The keyboard shows a Search action that calls
 * onSearchButtonClicked. The container is transparent whether or not the field is focused.
 */
package com.bralenor.dompiecraftdsm.components.searchTextField

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

internal val ICON_SIZE = 24.dp
const val SEARCH_TEXT_FIELD_TAG = "searchTextField"

/**
 * Single-line search field: the search icon leads, a clear icon shows once there is text.
 */
@Composable
fun SearchTextField(
    data: SearchTextFieldData,
    action: SearchTextFieldActionState,
    modifier: Modifier = Modifier,
) {
    // The text style is bodyBody1 with its color replaced by data.textColor; the placeholder uses
    // placeHolderColor instead.
    TextField(
        value = data.text,
        onValueChange = action.onTextChanged,
        modifier = modifier.fillMaxWidth().testTag(SEARCH_TEXT_FIELD_TAG),
        singleLine = true,
        textStyle = DomTextStyle.bodyBody1.copy(color = data.textColor),
        placeholder = { Text(data.placeHolder, color = data.placeHolderColor, style = DomTextStyle.bodyBody1) },
        leadingIcon = { searchIconContent() },
        trailingIcon = {
            if (data.text.isNotEmpty()) {
                // The clear button exists only while there is text. It passes the current text to
                // onClearClicked, and emptying the field is left to the caller through data.text.
                IconButton(onClick = { action.onClearClicked(data.text) }) {
                    // contentDescription is null, so screen readers get no label for this icon.
                    Icon(painterResource(R.drawable.dom_close_new), contentDescription = null, tint = data.textColor)
                }
            }
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { action.onSearchButtonClicked() }),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
        ),
    )
}
