package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import org.slf4j.helpers.f

object OtcMaskedPhoneQuerySelections {
  /**
   * getOtcMaskedPhone is a scalar string, so this selection has no child fields.
   */
  val __root: List<a> = listOf(
    k(
      "getOtcMaskedPhone", f.b(GraphQLString.type), emptyList(), listOf(
        h(), h()
      ), emptyList()
    )
  )
}
