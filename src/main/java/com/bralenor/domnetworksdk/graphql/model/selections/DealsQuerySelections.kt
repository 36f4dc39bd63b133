package com.bralenor.domnetworksdk.graphql.model.selections

import androidx.activity.result.contract.a
import androidx.work.impl.v

import com.apollographql.apollo3.api.b
import com.apollographql.apollo3.api.i
import com.bumptech.glide.d
import com.bralenor.activities.r
import com.bralenor.domnetworksdk.graphql.model.type.Deal
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.ImageBase
import com.bralenor.domnetworksdk.graphql.model.type.Price

import kotlin.collections.q
import kotlin.collections.x

object DealsQuerySelections {
  /**
   * Only quantifier lacks the d.b wrapper on its type; the other four price fields are marked with
   * it, matching the !! casts in the response adapter.
   */
  private val __price = q.R(arrayOf(i("cents", d.b(GraphQLString.type), x.d, x.d, x.d), i("dollars", d.b(GraphQLString.type), x.d, x.d, x.d), i("label", d.b(GraphQLString.type), x.d, x.d, x.d), i("quantifier", GraphQLString.type, x.d, x.d, x.d), i("symbol", d.b(GraphQLString.type), x.d, x.d, x.d)))

  private val __tileImageBase = r.r("url", GraphQLString.type, x.d, x.d, x.d)

  /**
   * Same selection as __tileImageBase; the deal selection lists tileImageBase twice, once with
   * each.
   */
  private val __tileImageBase1 = r.r("url", GraphQLString.type, x.d, x.d, x.d)

  /**
   * Field order and nullability here mirror DealsQuery_ResponseAdapter.Deal; the wrapped fields
   * are the ones it requires.
   */
  private val __deals = q.R(arrayOf(i("code", d.b(GraphQLString.type), x.d, x.d, x.d), i("name", d.b(GraphQLString.type), x.d, x.d, x.d), i("shortDescription", GraphQLString.type, x.d, x.d, x.d), i("ribbon", GraphQLString.type, x.d, x.d, x.d), i("termsAndConditions", GraphQLString.type, x.d, x.d, x.d), i("hasSlots", d.b(GraphQLBoolean.type), x.d, x.d, x.d), i("national", d.b(GraphQLBoolean.type), x.d, x.d, x.d), i("price", Price.type, x.d, x.d, __price), i("tileImageBase", d.b(ImageBase.type), x.d, x.d, __tileImageBase), i("tileImageBase", d.b(ImageBase.type), x.d, x.d, __tileImageBase1)))

  /**
   * The root selects "deals" with three arguments built from a(b(5)), followed by the per-deal
   * field selections.
   */
  val __root = v.B(i("deals", d.a(Deal.type), x.d, q.R(arrayOf(a(b(5)), a(b(5)), a(b(5)))), __deals))
}
