/*
 * Describes the nested field tree for the rewards tile query. The root field getRewardsTile takes
 * the storeOrderGuid variable and returns an OcpTile, whose fields include a simple header image
 * and a responsive content image. The content image goes four levels deeper, through allDimensions
 * to one wrapper per size (sm, md, lg, xl), each holding a source and a crop rectangle. Lists are
 * declared leaves first and each parent passes its children to selections(), because the object's
 * properties initialize top to bottom and a parent needs its children already built. Only __root
 * is public; every other list is reached through it.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.OcpTile
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.ResponsiveImageConfig
import com.bralenor.domnetworksdk.graphql.model.type.ResponsiveImageCrop
import com.bralenor.domnetworksdk.graphql.model.type.ResponsiveImageCropWrapper
import com.bralenor.domnetworksdk.graphql.model.type.ResponsiveImageDimensions
import com.bralenor.domnetworksdk.graphql.model.type.SimpleImageConfig

object GetRewardsTileQuerySelections {
  /**
   * Both src and alt are nullable here, unlike the content image, whose src is marked notNull().
   */
  private val __headerImage: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "src",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "alt",
                  type = GraphQLString.type
          ).build()
  )

  /**
   * Crop rectangle for the sm size, made of four non-null integers. __crop1, __crop2 and __crop3
   * repeat the same fields for md, lg and xl, and each one is wired to a single wrapper, so a
   * field added here shows up under sm alone.
   */
  private val __crop: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "x",
                  type = GraphQLInt.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "y",
                  type = GraphQLInt.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "width",
                  type = GraphQLInt.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "height",
                  type = GraphQLInt.type.notNull()
          ).build()
  )

  /**
   * Small-size wrapper: a non-null src plus a non-null crop object whose fields come from __crop.
   */
  private val __sm: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "src",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "crop",
                  type = ResponsiveImageCrop.type.notNull()
          ).selections(__crop).build()
  )

  /**
   * Same four non-null integers as __crop, used only by the md wrapper.
   */
  private val __crop1: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "x",
                  type = GraphQLInt.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "y",
                  type = GraphQLInt.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "width",
                  type = GraphQLInt.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "height",
                  type = GraphQLInt.type.notNull()
          ).build()
  )

  /**
   * Medium-size wrapper, the same shape as __sm but pointing at __crop1.
   */
  private val __md: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "src",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "crop",
                  type = ResponsiveImageCrop.type.notNull()
          ).selections(__crop1).build()
  )

  /**
   * Crop fields for the lg wrapper only.
   */
  private val __crop2: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "x",
                  type = GraphQLInt.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "y",
                  type = GraphQLInt.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "width",
                  type = GraphQLInt.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "height",
                  type = GraphQLInt.type.notNull()
          ).build()
  )

  /**
   * Large-size wrapper, pointing at __crop2.
   */
  private val __lg: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "src",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "crop",
                  type = ResponsiveImageCrop.type.notNull()
          ).selections(__crop2).build()
  )

  /**
   * Crop fields for the xl wrapper only.
   */
  private val __crop3: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "x",
                  type = GraphQLInt.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "y",
                  type = GraphQLInt.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "width",
                  type = GraphQLInt.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "height",
                  type = GraphQLInt.type.notNull()
          ).build()
  )

  /**
   * Extra-large wrapper, pointing at __crop3.
   */
  private val __xl: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "src",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "crop",
                  type = ResponsiveImageCrop.type.notNull()
          ).selections(__crop3).build()
  )

  /**
   * All four sizes are marked non-null, so any allDimensions value is described as always holding
   * sm, md, lg and xl, each in the same src-plus-crop shape.
   */
  private val __allDimensions: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "sm",
                  type = ResponsiveImageCropWrapper.type.notNull()
          ).selections(__sm).build(),
          CompiledField.Builder(
                  name = "md",
                  type = ResponsiveImageCropWrapper.type.notNull()
          ).selections(__md).build(),
          CompiledField.Builder(
                  name = "lg",
                  type = ResponsiveImageCropWrapper.type.notNull()
          ).selections(__lg).build(),
          CompiledField.Builder(
                  name = "xl",
                  type = ResponsiveImageCropWrapper.type.notNull()
          ).selections(__xl).build()
  )

  /**
   * src and allDimensions are non-null while alt may be null. The content image itself is nullable
   * at the tile level, so this whole subtree can be absent.
   */
  private val __contentImage: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "src",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "alt",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "allDimensions",
                  type = ResponsiveImageDimensions.type.notNull()
          ).selections(__allDimensions).build()
  )

  /**
   * Fields of the tile itself. Every one is nullable, type is an integer, and only the two image
   * fields carry child lists of their own.
   */
  private val __getRewardsTile: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "type",
                  type = GraphQLInt.type
          ).build(),
          CompiledField.Builder(
                  name = "headerImage",
                  type = SimpleImageConfig.type
          ).selections(__headerImage).build(),
          CompiledField.Builder(
                  name = "headerText",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "contentText",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "contentImage",
                  type = ResponsiveImageConfig.type
          ).selections(__contentImage).build(),
          CompiledField.Builder(
                  name = "buttonLabel",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "footerText",
                  type = GraphQLString.type
          ).build()
  )

  /**
   * The single root field. Its one argument binds the schema argument on Query to the
   * storeOrderGuid variable by name.
   */
  public val __root: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "getRewardsTile",
                  type = OcpTile.type
          ).arguments(listOf(
          CompiledArgument.Builder(Query.__getRewardsTile_storeOrderGuid).value(CompiledVariable("storeOrderGuid")).build()
          )).selections(__getRewardsTile).build()
  )
}
