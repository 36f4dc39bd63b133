/*
 * Defines a query with no variables that lists saved payment cards and a needPassword flag.
 * serializeVariables writes nothing, and adapter() parses the reply into Data. Data holds a
 * non-null wrapper around a list of Card entries.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.CustomerCardsQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.CustomerCardsQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.CardType

/**
 * The class has no constructor properties, so it is a plain class with hand-written equality.
 * equals matches any instance of exactly this class, and hashCode uses the class's own hash. As a
 * result every CustomerCardsQuery instance is equal to every other and hashes the same, just as
 * two data-class operations with identical variables would.
 */
public class CustomerCardsQuery : Query<CustomerCardsQuery.Data> {
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // This operation doesn't have any variable
  }

  override fun adapter(): Adapter<Data> = CustomerCardsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = CustomerCardsQuerySelections.__root)
  .build()

  /**
   * cards is a non-null list whose entries can each be null. needPassword is nullable, so null is
   * distinct from false.
   */
  public data class Data(
    public val customerCardsV2: CustomerCardsV2,
  ) : Query.Data

  public data class CustomerCardsV2(
    public val cards: List<Card?>,
    public val needPassword: Boolean?,
  )

  /**
   * cardType is a schema CardType value. expirationMonth, expirationYear, isExpired, id, lastFour
   * and nickName are non-null. isExpired is read from the reply and is not computed from the month
   * and year. The rest are nullable, including timesCharged and its companion timesChargedIsValid.
   */
  public data class Card(
    public val billingZip: String?,
    public val cardType: CardType,
    public val customerId: String?,
    public val expirationMonth: Int,
    public val expirationYear: Int,
    public val id: String,
    public val isDefault: Boolean?,
    public val isExpired: Boolean,
    public val lastFour: String,
    public val lastUpdated: String?,
    public val nameOnCard: String?,
    public val nickName: String,
    public val timesCharged: Int?,
    public val timesChargedIsValid: Boolean?,
    public val provider: String?,
    public val accountType: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "6babcc4df8b4c7eddcbfbefe592507fdfc5fd17b400432ac687dfb7235bf89fb"

    public val OPERATION_DOCUMENT: String
      get() = "query CustomerCards { customerCardsV2 { cards { billingZip cardType customerId expirationMonth expirationYear id isDefault isExpired lastFour lastUpdated nameOnCard nickName timesCharged timesChargedIsValid provider accountType } needPassword } }"

    public const val OPERATION_NAME: String = "CustomerCards"
  }
}
