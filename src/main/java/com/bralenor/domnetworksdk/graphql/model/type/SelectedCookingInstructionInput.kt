/*
 * Carries two optional cooking instruction codes; Absent fields are omitted, while Present(null)
 * sends null.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

data class SelectedCookingInstructionInput(
  val cookingInstructionGroupCode: Optional<String?> = Optional.Absent,
  val cookingInstructionCode: Optional<String?> = Optional.Absent,
)
