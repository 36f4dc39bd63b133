package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.ImageBase
import com.bralenor.domnetworksdk.graphql.model.type.PreviousOrderPizzaModal
import com.bralenor.domnetworksdk.graphql.model.type.PreviousOrderProductBuilder
import org.slf4j.helpers.f

object PreviousOrderPizzaModalQuerySelections {
  /**
   * This is the image selection for each pizza entry, built through StateHelpers. Only url is
   * requested.
   */
  private val __image: List<a> = StateHelpers.createFieldListWithNullables(
    "url", GraphQLString.type, emptyList(), emptyList(), emptyList()
  )

  /**
   * These are used by each item of previousOrderPizzaList. It is declared after __image because it
   * refers to it.
   */
  private val __previousOrderPizzaList: List<a> = listOf(
    k(
      "name", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "description", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "image", ImageBase.type, emptyList(), emptyList(),
      __image
    ), k(
      "productKey", GraphQLString.type, emptyList(), emptyList(), emptyList()
    )
  )

  /**
   * These are the modal text fields plus the list of previous pizzas. It must be declared after
   * __previousOrderPizzaList, because it reads that value during initialisation.
   */
  private val __previousOrderPizzaModal: List<a> = listOf(
    k(
      "modalTitle", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "heading", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "description", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "acceptText", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "declineText", GraphQLString.type, emptyList(), emptyList(), emptyList()
    ), k(
      "previousOrderPizzaList", f.a(PreviousOrderProductBuilder.type), emptyList(), emptyList(),
      __previousOrderPizzaList
    )
  )

  /**
   * The root is built through StateHelpers, as in the place-order selections, with
   * __previousOrderPizzaModal as its child selection.
   */
  val __root: List<a> = StateHelpers.createFieldListWithCustomType(
    "previousOrderPizzaModal", PreviousOrderPizzaModal.type, emptyList(), listOf(
      h(), h(), h()
    ), __previousOrderPizzaModal
  )
}
