package com.bralenor.domservicemethod.view.searchcarryoutstore

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.bralenor.domcommons.presentation.AllFieldsAreRequiredMessage

// Lazy list item shown while carryout stores are being searched.
@Composable
fun loadingItemContent(item: LazyItemScope) {
    // The item scope parameter is never read; the loading view needs nothing from the list item.
    SearchCarryoutStoreViewLoading()
}

// Lazy list item telling the user that every field must be filled in.
@Composable
fun allFieldsRequiredItemContent(item: LazyItemScope) {
    // Takes no arguments, so the message is the same for every form.
    AllFieldsAreRequiredMessage()
}
