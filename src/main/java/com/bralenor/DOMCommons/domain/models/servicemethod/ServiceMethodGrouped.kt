/*
 * One row of the service method mapping table, pairing a domain value with its GraphQL value,
 * dispatch type and presentation type.
 */
package com.bralenor.domcommons.domain.models.servicemethod

import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod as GraphQLModelServiceMethodType

data class ServiceMethodGrouped(
    val domainModel: ServiceMethod,
    val dataModel: GraphQLModelServiceMethodType,
    val dispatchType: DispatchType,
    val serviceMethodType: ServiceMethodType
)
