/*
 * Describes a GraphQL query that takes no variables and fetches the deals-and-rewards FAQ, and
 * maps its JSON reply onto Kotlin objects. The Apollo runtime reads id(), document() and name() to
 * build the request and calls serializeVariables, which writes nothing here. It then decodes the
 * reply through the adapter from adapter() into Data, whose nested classes follow the selection
 * set in OPERATION_DOCUMENT. rootField() pairs the root Query type with the same selections.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.MyDealsAndRewardsFaqQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.MyDealsAndRewardsFaqQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.Query

public class MyDealsAndRewardsFaqQuery() : com.apollographql.apollo.api.Query<MyDealsAndRewardsFaqQuery.Data> {
  public companion object {
    public const val OPERATION_ID: String =
        "f9b7687e578c8d29cb0fac1b5a9a8ee93f63796ed3b6cf7fc350fe209732af15"

    public const val OPERATION_NAME: String = "MyDealsAndRewardsFaq"

    /**
     * The minimized GraphQL document sent to the server.
     * The un-minimized version is:
     *
     * query MyDealsAndRewardsFaq {
     *   myDealsAndRewardsFaq {
     *     programDetails {
     *       question
     *       answer {
     *         text
     *       }
     *     }
     *     faqs {
     *       question
     *       answer {
     *         text
     *       }
     *     }
     *   }
     * }
     */
    public val OPERATION_DOCUMENT: String
      get() = "query MyDealsAndRewardsFaq { myDealsAndRewardsFaq { programDetails { question answer { text } } faqs { question answer { text } } } }"
    }

  /**
   * The class holds no state, so any two instances of exactly this class are equal, and a subclass
   * instance is not.
   */
  public override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Hashing on the class alone keeps equal instances at equal hash codes, as equals requires.
   */
  public override fun hashCode(): Int = this::class.hashCode()

  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit {
    // This query has no variables.
  }

  /**
   * obj() wraps the object adapter so that it reads the response as a JSON object before filling
   * Data.
   */
  public override fun adapter(): Adapter<Data> = MyDealsAndRewardsFaqQuery_ResponseAdapter.Data.obj()

  /**
   * Builds a field named "data" of the root Query type that carries the selections object, and
   * builds it anew on each call.
   */
  override public fun rootField(): CompiledField {
    var __root = Query.type;
    var __rootSelections = MyDealsAndRewardsFaqQuerySelections.__root;
    return CompiledField.Builder("data", __root).selections(__rootSelections).build()
  }

  /**
   * myDealsAndRewardsFaq has a non-null type, so a reply without it cannot be held in this class.
   */
  public data class Data(
    public val myDealsAndRewardsFaq: MyDealsAndRewardsFaq,
  ) : com.apollographql.apollo.api.Query.Data

  /**
   * Either list may be null, which is different from empty, and so may any entry in it; callers
   * must handle all of these cases.
   */
  public data class MyDealsAndRewardsFaq(
    public val programDetails: List<ProgramDetail?>?,
    public val faqs: List<Faq?>?,
  )

  public data class ProgramDetail(
    public val question: String,
    public val answer: Answer,
  )

  public data class Answer(
    public val text: String,
  )

  /**
   * Has the same shape as ProgramDetail but its own answer type, Answer1, so an Answer cannot be
   * passed where an Answer1 is expected although both hold only text.
   */
  public data class Faq(
    public val question: String,
    public val answer: Answer1,
  )

  public data class Answer1(
    public val text: String,
  )
}
