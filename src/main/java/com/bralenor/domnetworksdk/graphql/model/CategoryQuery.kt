/*
 * Models the Category query, which fetches the category list, optionally narrowed by a store id
 * and a DealFilterInput. Both arguments are Apollo Optionals that default to Absent, so
 * CategoryQuery() with no arguments is a valid request. adapter() parses the reply into Data, and
 * each category's tags arrive through tagsFragment.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.CategoryQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.CategoryQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.TagsFragment
import com.bralenor.domnetworksdk.graphql.model.selections.CategoryQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.DealFilterInput

/**
 * Optional.Absent leaves a variable unset, while Optional.Present(null) sends an explicit null.
 * The document declares both variables nullable, so either is accepted.
 */
public data class CategoryQuery(
  public val storeId: Optional<String?> = Optional.Absent,
  public val dealFilter: Optional<DealFilterInput?> = Optional.Absent,
) : Query<CategoryQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    CategoryQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CategoryQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = CategoryQuerySelections.__root)
  .build()

  /**
   * categories is a non-null list whose items may be null. Inside each Category, id and image are
   * non-null and must be present for parsing to succeed.
   */
  public data class Data(
    public val categories: List<Category?>,
  ) : Query.Data

  public data class Category(
    public val id: String,
    public val name: String?,
    public val image: String,
    public val tileType: String?,
    public val tags: Tags?,
  )

  /**
   * Pairs __typename with the tagsFragment model read from the same object. This Tags is a
   * separate type from BundleDealQuery.Tags, even though both wrap TagsFragment.
   */
  public data class Tags(
    public val __typename: String,
    public val tagsFragment: TagsFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "e327d9588f58f510c5e19b0803e0664f6af8bf5be1dc811e8b1f2e43bf7f78dc"

    public val OPERATION_DOCUMENT: String
      get() = "query Category(${'$'}storeId: String, ${'$'}dealFilter: DealFilterInput) { categories(storeId: ${'$'}storeId, dealFilter: ${'$'}dealFilter) { id name image tileType tags { __typename ...tagsFragment } } }  fragment tagsFragment on CategoryTags { text style }"

    public const val OPERATION_NAME: String = "Category"
  }
}
