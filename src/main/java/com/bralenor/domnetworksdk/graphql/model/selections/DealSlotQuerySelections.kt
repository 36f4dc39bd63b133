/*
 * Selects only the non-null hasSlots flag of a deal, as a one-field Apollo selection tree under
 * the deal field.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.Deal
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Query

public object DealSlotQuerySelections {
  private val __deal: List<CompiledSelection> = listOf(
      CompiledField.Builder("hasSlots", GraphQLBoolean.type.notNull()).build()
  )

  /**
   * The three deal arguments are declared without values here, whereas the deal query's root binds
   * cartId, dealCode and storeId to variables.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("deal", Deal.type).arguments(listOf(
          CompiledArgument.Builder(Query.__deal_cartId).build(),
          CompiledArgument.Builder(Query.__deal_dealCode).build(),
          CompiledArgument.Builder(Query.__deal_storeId).build()
      )).selections(__deal).build()
  )
}
