package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo3.api.a
import com.apollographql.apollo3.api.c
import com.apollographql.apollo3.api.d0
import com.apollographql.apollo3.api.json.f
import com.apollographql.apollo3.api.json.g
import com.apollographql.apollo3.api.m
import com.bralenor.activities.r
import com.bralenor.domnetworksdk.graphql.model.DealsQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.ServiceMethod_ResponseAdapter

object DealsQuery_VariablesAdapter : a<DealsQuery> {
  /**
   * Variables are only ever written, so reading this adapter always throws.
   */
  override fun fromJson(reader: f, customScalarAdapters: m): DealsQuery = throw r.j(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  /**
   * Each variable is written only when it is a d0 value, so omitted variables produce no key at
   * all rather than a JSON null.
   */
  override fun toJson(writer: g, customScalarAdapters: m, value: DealsQuery) {
    if (value.storeId is d0) {
      writer.D0("storeId")
      c.d(c.f).b(writer, customScalarAdapters, value.storeId)
    }
    if (value.isFeatured is d0) {
      writer.D0("isFeatured")
      c.d(c.i).b(writer, customScalarAdapters, value.isFeatured)
    }
    if (value.serviceMethod is d0) {
      writer.D0("serviceMethod")
      c.d(c.b(ServiceMethod_ResponseAdapter)).b(writer, customScalarAdapters, value.serviceMethod)
    }
  }
}
