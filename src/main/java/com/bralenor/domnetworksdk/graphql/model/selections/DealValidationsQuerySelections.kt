/*
 * Describes a query whose only field, dealValidations, is a nullable Boolean scalar on Query, so
 * the selection has arguments but no nested selection set.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Query

public object DealValidationsQuerySelections {
  /**
   * The cartId, dealCode and storeId arguments are declared without values.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("dealValidations", GraphQLBoolean.type).arguments(listOf(
          CompiledArgument.Builder(Query.__dealValidations_cartId).build(),
          CompiledArgument.Builder(Query.__dealValidations_dealCode).build(),
          CompiledArgument.Builder(Query.__dealValidations_storeId).build()
      )).build()
  )
}
