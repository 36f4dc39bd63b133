/*
 * Describes the image configuration read for a component: its id and name plus one nested sm image
 * object, which itself nests a lockup image. The two private lists are declared ahead of __root so
 * they are initialized before __root embeds them.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLFloat
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.ImageConfig
import com.bralenor.domnetworksdk.graphql.model.type.LockupImageConfig

public object ComponentImagesConfigFragmentSelections {
  /**
   * Selects position and width only, with no height, unlike __sm. All four values are nullable.
   */
  private val __lockup: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "src",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "x",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "y",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "width",
        type = GraphQLFloat.type
      ).build(),
  )

  /**
   * Carries height in addition to the fields __lockup has and embeds __lockup for the lockup
   * field, so it must stay below __lockup in the object.
   */
  private val __sm: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "src",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "x",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "y",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "width",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "height",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "lockup",
        type = LockupImageConfig.type
      ).selections(__lockup)
      .build(),
  )

  /**
   * sm is the only ImageConfig field requested for a component, and all three entries are
   * nullable.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "componentId",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "componentName",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "sm",
        type = ImageConfig.type
      ).selections(__sm)
      .build(),
  )
}
