/*
 * Holds optional component image settings: an id, a name and an Sm record with a source, position
 * and size, plus an optional nested Lockup.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment

import com.apollographql.apollo.api.Fragment

data class ComponentImagesConfigFragment(
  val componentId: String?,
  val componentName: String?,
  val sm: Sm?
) : Fragment.Data {
  data class Sm(
    val src: String?,
    val x: Double?,
    val y: Double?,
    val width: Double?,
    val height: Double?,
    val lockup: Lockup?
  )
  data class Lockup(
    val src: String?,
    val x: Double?,
    val y: Double?,
    val width: Double?
  )
}
