/*
 * Converts survey query results into domain survey records.
 */
package com.bralenor.domtracker.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.SurveyInfoQuery
import com.bralenor.domtracker.domain.model.SurveyInfo

/**
 * Mapper to convert [SurveyInfoQuery.Data] to a
 * list of [SurveyInfo]
 */
class SurveyInfoMapper : Mapper<SurveyInfoQuery.Data?, List<SurveyInfo>> {

    override fun map(from: SurveyInfoQuery.Data?): List<SurveyInfo> {
        // A null result or null list gives an empty list. Null entries become records with an
        // empty id and null fields, so the output has the same size as the server list.
        return from?.surveyInfo?.map { data ->
            SurveyInfo(
                surveyId = data?.surveyId.orEmpty(),
                surveyUrl = data?.surveyUrl,
                displayTrigger = data?.displayTrigger,
                startDate = data?.startDate,
                endDate = data?.endDate,
                ctaText = data?.ctaText,
                tileTitle = data?.tileTitle
            )
        }.orEmpty()
    }
}
