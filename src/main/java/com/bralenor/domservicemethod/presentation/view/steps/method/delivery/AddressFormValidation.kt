/*
 * Builds the required-field checks for the delivery address form. Each field gets an inner list
 * holding one not-empty check with its localized error message.
 */
package com.bralenor.domservicemethod.presentation.view.steps.method.delivery

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.bralenor.dompiecraftdsm.validations.NotEmptyValidation
import com.bralenor.domservicemethod.R

/**
 * Must run in composition, because stringResource reads resources. The outer list order is street
 * address, zip code, city, state.
 */
@Composable
fun buildValidation(): List<List<NotEmptyValidation>> {
    return listOf(
        listOf(NotEmptyValidation(stringResource(R.string.street_address_is_required))),
        listOf(NotEmptyValidation(stringResource(R.string.zip_code_is_required))),
        listOf(NotEmptyValidation(stringResource(R.string.city_is_required))),
        listOf(NotEmptyValidation(stringResource(R.string.state_is_required)))
    )
}
