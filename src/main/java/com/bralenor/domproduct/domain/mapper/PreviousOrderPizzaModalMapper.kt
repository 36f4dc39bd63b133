/*
 * Builds the domain PreviousOrderPizzaModal from the query data, copying the modal's text fields
 * and turning each listed pizza into a PreviousOrderProductBuilder.
 */
package com.bralenor.domproduct.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.ImageBase
import com.bralenor.domnetworksdk.graphql.model.PreviousOrderPizzaModalQuery
import com.bralenor.domproduct.domain.model.PreviousOrderPizzaModal
import com.bralenor.domproduct.domain.model.PreviousOrderProductBuilder

class PreviousOrderPizzaModalMapper: Mapper<PreviousOrderPizzaModalQuery.Data?, PreviousOrderPizzaModal?> {
    override fun map(from: PreviousOrderPizzaModalQuery.Data?): PreviousOrderPizzaModal? {
        // Returns null when either the data or its previousOrderPizzaModal is null; otherwise the
        // inner return exits with the built modal.
        from?.previousOrderPizzaModal?.let { it ->
            val modalTitle = it.modalTitle
            val heading = it.heading
            val description = it.description
            val acceptText = it.acceptText
            val declineText = it.declineText

            // Null pizza entries are not dropped; each becomes a builder with null name,
            // description and key. A null pizza list leaves previousOrderPizzaList null.
            val list = it.previousOrderPizzaList?.map { dataList ->
                val imagebase = ImageBase(dataList?.image?.url, null, null, null)
                PreviousOrderProductBuilder(
                    name = dataList?.name,
                    description = dataList?.description,
                    image = imagebase,
                    productKey = dataList?.productKey,
                )
            }
            return PreviousOrderPizzaModal(
                modalTitle = modalTitle,
                heading = heading,
                description = description,
                acceptText = acceptText,
                declineText = declineText,
                previousOrderPizzaList = list
            )
        } ?: return null
    }
}
