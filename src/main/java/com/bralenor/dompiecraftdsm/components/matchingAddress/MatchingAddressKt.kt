/*
 * Renders a scrollable list of address suggestions and highlights the row whose position equals
 * the selected index. Each row shows the address on top, with every match of the search text in
 * its own span, and the city and state beneath. MatchingAddress walks data.list, gets each row's
 * color from getBackgroundColor, and passes the text to AddressText (via
 * getAddressAnnotatedString) and CityAndStateText. Selection is not stored here: a click reports
 * the item and its index through onItemSelected, and the highlight moves only when the caller
 * passes the new index back in data, as the preview does with remembered state.
 */
package com.bralenor.dompiecraftdsm.components.matchingAddress

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Each tag is combined with the row index as "<tag> - <index>", so the third row's container is
 * tagged "matchingAddressItem - 2".
 */
const val MATCHING_ADDRESS_ITEM = "matchingAddressItem"
const val MATCHING_ADDRESS_ITEM_ADDRESS = "matchingAddressItemAddress"
const val MATCHING_ADDRESS_ITEM_CITY_AND_STATE = "matchingAddressItemCityAndState"

/**
 * Both the address and the city and state line are cut to one line and end in an ellipsis.
 */
private const val MATCHING_ADDRESS_MAX_LINES = 1

private const val PREVIEW_ADDRESS = "100 Example St."
private const val PREVIEW_CITY_AND_STATE = "Springfield, ST 00000"

@ExcludeFromJacocoGeneratedReport
@Composable
private fun ExposedMatchingAddressPreview() {
    // The remembered index is written by onItemSelected, so clicking a preview row recomposes it
    // with that row highlighted.
    val selectedAddressIndex = remember { mutableIntStateOf(0) }
    MatchingAddress(
        data = MatchingAddressData(
            list = listOf(
                MatchingAddressItem(address = PREVIEW_ADDRESS, cityAndState = PREVIEW_CITY_AND_STATE),
                MatchingAddressItem(address = PREVIEW_ADDRESS, cityAndState = PREVIEW_CITY_AND_STATE),
                MatchingAddressItem(address = PREVIEW_ADDRESS, cityAndState = PREVIEW_CITY_AND_STATE),
                MatchingAddressItem(address = PREVIEW_ADDRESS, cityAndState = PREVIEW_CITY_AND_STATE),
            ),
            selectedAddressIndex = selectedAddressIndex.intValue,
            searchTextAddress = "100",
        ),
        onItemSelected = { _, index ->
            selectedAddressIndex.intValue = index
        },
    )
}

/**
 * The caller's modifier is applied to every row's Column, not to the LazyColumn. The background
 * comes before clickable and padding, so the color and the click area cover the padded region too.
 */
@Composable
fun MatchingAddress(
    modifier: Modifier = Modifier,
    data: MatchingAddressData,
    onItemSelected: (item: MatchingAddressItem, index: Int) -> Unit,
) {
    LazyColumn {
        itemsIndexed(data.list) { index, item ->
            Column(
                modifier = modifier
                    .testTag("$MATCHING_ADDRESS_ITEM - $index")
                    .fillMaxWidth()
                    .background(
                        getBackgroundColor(
                            data.selectedAddressIndex,
                            index,
                        ),
                        RectangleShape,
                    )
                    .clickable { onItemSelected(item, index) }
                    .padding(
                        horizontal = DomSize.medium,
                        vertical = DomSize.regular,
                    ),
            ) {
                // The bottom padding puts a small gap between the address line and the city and
                // state line.
                Row(modifier = Modifier.padding(bottom = DomSize.tiny)) {
                    AddressText(index, item.address, data.searchTextAddress)
                }

                CityAndStateText(index, item.cityAndState)
            }
        }
    }
}

@Composable
internal fun AddressText(index: Int, address: String, searchText: String) {
    Text(
        text = getAddressAnnotatedString(address, searchText),
        modifier = Modifier
            .testTag("$MATCHING_ADDRESS_ITEM_ADDRESS - $index")
            .padding(
                end = DomSize.tiny,
            ),
        color = DomColor.text300,
        style = DomTextStyle.bodyBody1,
        overflow = TextOverflow.Ellipsis,
        maxLines = MATCHING_ADDRESS_MAX_LINES,
    )
}

@Composable
internal fun CityAndStateText(index: Int, cityAndState: String) {
    Text(
        text = cityAndState,
        modifier = Modifier.testTag("$MATCHING_ADDRESS_ITEM_CITY_AND_STATE - $index"),
        color = DomColor.text300,
        style = DomTextStyle.bodyBody2,
        overflow = TextOverflow.Ellipsis,
        maxLines = MATCHING_ADDRESS_MAX_LINES,
    )
}

/**
 * Builds the address text with every case-insensitive occurrence of [searchText] given its own span style.
 */
fun getAddressAnnotatedString(
    address: String,
    searchText: String,
): AnnotatedString {
    return buildAnnotatedString {
        // A blank or whitespace-only search text leaves the address unstyled. Any other search
        // text is matched exactly as given, without trimming.
        if (searchText.trim().isNotEmpty()) {
            var currentIdx = 0
            // For example, with address "100 Main 100" and search "100", the first match is at 0
            // and "100" is styled. Matching resumes at 3 and finds 9, so " Main " is appended
            // plain and the second "100" is styled. Then indexOf returns -1 and the loop ends.
            // Matches never overlap because each search starts at the end of the previous match.
            var idx = address.indexOf(searchText, 0, true)
            while (idx != -1) {
                append(address.substring(currentIdx, idx))
                withStyle(
                    style = SpanStyle(fontWeight = FontWeight.Normal),
                ) {
                    // The text is taken from the address, so the address's own casing is kept even
                    // when the case of the search text differs.
                    append(address.substring(idx, idx + searchText.length))
                }

                currentIdx = idx + searchText.length
                idx = address.indexOf(searchText, currentIdx, true)
            }
            // This appends whatever follows the last match, or the whole address if nothing
            // matched.
            append(address.substring(currentIdx))
        } else {
            append(address)
        }
    }
}

/**
 * At most one row is highlighted. An index outside the list, such as -1, leaves every row with the
 * regular background.
 */
internal fun getBackgroundColor(
    selectedAddressIndex: Int,
    index: Int,
): Color {
    return if (selectedAddressIndex == index) {
        DomColor.coolGray200
    } else {
        DomColor.regularPrimaryBackground
    }
}
