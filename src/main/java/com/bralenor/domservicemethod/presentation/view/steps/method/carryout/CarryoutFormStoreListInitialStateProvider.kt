/*
 * Supplies store-list form state. Each call returns SMDataState.Data whose storeInfo is a
 * one-element list. That element is a StoresV2Query.Store built from fixed literals, with an empty
 * first field, a true flag and a null last argument. The store list a consumer receives from this
 * provider is therefore never empty.
 */
package com.bralenor.domservicemethod.presentation.view.steps.method.carryout

import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport
import com.bralenor.domnetworksdk.graphql.model.StoresV2Query
import com.bralenor.domservicemethod.presentation.view.viewmodel.SMDataState

internal class CarryoutFormStoreListInitialStateProvider : () -> SMDataState {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() = SMDataState.Data(
        storeInfo = listOf(
            StoresV2Query.Store(
                "",
                "30",
                "3333-3333",
                "city",
                "region",
                "street",
                "Address",
                "postal code",
                "open",
                true,
                null,
            ),
        ),
    )
}
