/*
 * Describes the previous order pizza modal query as a selection tree. The root field
 * previousOrderPizzaModal takes storeId, cartId and dealCode from operation variables and yields
 * the modal's text fields plus a list of pizza entries. The lists nest from root to modal, to
 * pizza entry, to image. Each is declared before the list that embeds it, because object
 * properties initialize in order. No __typename is selected at any level.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.ImageBase
import com.bralenor.domnetworksdk.graphql.model.type.PreviousOrderPizzaModal
import com.bralenor.domnetworksdk.graphql.model.type.PreviousOrderProductBuilder
import com.bralenor.domnetworksdk.graphql.model.type.Query

object PreviousOrderPizzaModalQuerySelections {
  /**
   * This is the image selection for each pizza entry. Only url is requested.
   */
  private val __image: List<CompiledSelection> = listOf(CompiledField.Builder("url", GraphQLString.type).build())

  /**
   * Each pizza entry is read for name, description, productKey and a nested image object. All four
   * are nullable, so an entry may lack its image.
   */
  private val __previousOrderPizzaList: List<CompiledSelection> = listOf(
    CompiledField.Builder("name", GraphQLString.type).build(), CompiledField.Builder("description", GraphQLString.type).build(), CompiledField.Builder("image", ImageBase.type).selections(__image).build(), CompiledField.Builder("productKey", GraphQLString.type).build()
  )

  /**
   * Five nullable text fields come first: modalTitle, heading, description, and the accept and
   * decline texts. Then comes previousOrderPizzaList, a nullable list whose entries are also
   * nullable.
   */
  private val __previousOrderPizzaModal: List<CompiledSelection> = listOf(
    CompiledField.Builder("modalTitle", GraphQLString.type).build(), CompiledField.Builder("heading", GraphQLString.type).build(), CompiledField.Builder("description", GraphQLString.type).build(), CompiledField.Builder("acceptText", GraphQLString.type).build(), CompiledField.Builder("declineText", GraphQLString.type).build(), CompiledField.Builder("previousOrderPizzaList", PreviousOrderProductBuilder.type.list()).selections(__previousOrderPizzaList).build()
  )

  /**
   * The root is built with __previousOrderPizzaModal as its child selection.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("previousOrderPizzaModal", PreviousOrderPizzaModal.type).arguments(listOf(CompiledArgument.Builder(Query.__previousOrderPizzaModal_storeId).value(CompiledVariable("storeId")).build(), CompiledArgument.Builder(Query.__previousOrderPizzaModal_cartId).value(CompiledVariable("cartId")).build(), CompiledArgument.Builder(Query.__previousOrderPizzaModal_dealCode).value(CompiledVariable("dealCode")).build())).selections(__previousOrderPizzaModal).build())
}
