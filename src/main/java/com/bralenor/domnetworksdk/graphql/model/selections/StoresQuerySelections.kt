package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.b
import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.j
import com.apollographql.apollo.api.l
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLID
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethodAvailability
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethodProperties
import com.bralenor.domnetworksdk.graphql.model.type.Store
import com.bralenor.domnetworksdk.graphql.model.type.StoreAvailability

/**
 * Field selections for the stores query, nested to match the response shape; each list feeds the
 * parent field of the same name.
 */
object StoresQuerySelections {
  /**
   * Each service method selects only its isAvailable flag.
   */
  private val __carryout =
      listOf(
          j("isAvailable", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
      )

  private val __carside =
      listOf(
          j("isAvailable", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
      )

  private val __deliverToMe =
      listOf(
          j("isAvailable", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
      )

  private val __pickup =
      listOf(
          j("isAvailable", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
      )

  private val __hotspot =
      listOf(
          j("isAvailable", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
      )

  /**
   * Every service method entry is wrapped in l.b, so an absent entry breaks parsing rather than
   * arriving as null.
   */
  private val __serviceMethodAvailability =
      listOf(
          j(
              "carryout",
              l.b(ServiceMethodProperties.type),
              emptyList(),
              emptyList(),
              __carryout,
          ),
          j(
              "carside",
              l.b(ServiceMethodProperties.type),
              emptyList(),
              emptyList(),
              __carside,
          ),
          j(
              "deliverToMe",
              l.b(ServiceMethodProperties.type),
              emptyList(),
              emptyList(),
              __deliverToMe,
          ),
          j(
              "pickup",
              l.b(ServiceMethodProperties.type),
              emptyList(),
              emptyList(),
              __pickup,
          ),
          j(
              "hotspot",
              l.b(ServiceMethodProperties.type),
              emptyList(),
              emptyList(),
              __hotspot,
          ),
      )

  /**
   * Only timeZoneCode and serviceMethodAvailability are non-null here; open and close times and
   * the future-order flag may be null.
   */
  private val __storeAvailability =
      listOf(
          j(
              "isNextOpenTimeWithinFutureOrderLimit",
              GraphQLBoolean.type,
              emptyList(),
              emptyList(),
              emptyList(),
          ),
          j(
              "nextOpenDateTime",
              GraphQLString.type,
              emptyList(),
              emptyList(),
              emptyList(),
          ),
          j(
              "nextCloseDateTime",
              GraphQLString.type,
              emptyList(),
              emptyList(),
              emptyList(),
          ),
          j(
              "timeZoneCode",
              l.b(GraphQLString.type),
              emptyList(),
              emptyList(),
              emptyList(),
          ),
          j(
              "serviceMethodAvailability",
              l.b(ServiceMethodAvailability.type),
              emptyList(),
              emptyList(),
              __serviceMethodAvailability,
          ),
      )

  /**
   * Fields selected on each store; those wrapped in l.b are read as non-null, the rest may come
   * back null.
   */
  private val __stores =
      listOf(
          j("id", l.b(GraphQLID.type), emptyList(), emptyList(), emptyList()),
          j(
              "etaMinutes",
              l.b(GraphQLString.type),
              emptyList(),
              emptyList(),
              emptyList(),
          ),
          j(
              "estimatedWaitMinutes",
              GraphQLString.type,
              listOf(
                  i("withEstimatedWait"),
              ),
              emptyList(),
              emptyList(),
          ),
          j(
              "address",
              l.b(GraphQLString.type),
              emptyList(),
              emptyList(),
              emptyList(),
          ),
          j(
              "phone",
              GraphQLString.type,
              emptyList(),
              emptyList(),
              emptyList(),
          ),
          j(
              "city",
              l.b(GraphQLString.type),
              emptyList(),
              emptyList(),
              emptyList(),
          ),
          j(
              "region",
              l.b(GraphQLString.type),
              emptyList(),
              emptyList(),
              emptyList(),
          ),
          j(
              "street",
              l.b(GraphQLString.type),
              emptyList(),
              emptyList(),
              emptyList(),
          ),
          j(
              "postalCode",
              GraphQLString.type,
              emptyList(),
              emptyList(),
              emptyList(),
          ),
          j(
              "openLabel",
              GraphQLString.type,
              emptyList(),
              emptyList(),
              emptyList(),
          ),
          j(
              "isOpen",
              l.b(GraphQLBoolean.type),
              emptyList(),
              emptyList(),
              emptyList(),
          ),
          j(
              "storeAvailability",
              StoreAvailability.type,
              emptyList(),
              emptyList(),
              __storeAvailability,
          ),
      )

  /**
   * Root selection: a list of stores that takes one argument, b(5), whose value is set where the
   * query runs.
   */
  val __root =
      listOf(
          j(
              "stores",
              l.a(Store.type),
              emptyList(),
              listOf(
                  b(5),
              ),
              __stores,
          ),
      )
}
