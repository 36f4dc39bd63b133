/*
 * Fetches survey info for an action track and maps the query data into a list of SurveyInfo
 * wrapped in a DomainResult. All of this runs on an injectable coroutine dispatcher.
 */
package com.bralenor.domtracker.domain.usecase.impl

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.SurveyInfoQuery
import com.bralenor.domtracker.data.SurveyInfoProvider
import com.bralenor.domtracker.domain.model.SurveyInfo
import com.bralenor.domtracker.domain.usecase.SurveyInfoUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.IO, and a caller can pass another one, for example in
 * tests.
 */
class SurveyInfoUseCaseImpl(
    private val surveyInfoProvider: SurveyInfoProvider,
    private val surveyInfoMapper: Mapper<SurveyInfoQuery.Data, List<SurveyInfo>>,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
): SurveyInfoUseCase {

    override suspend fun getSurveyInfo(actionTrack: String): DomainResult<List<SurveyInfo>> = withContext(dispatcher) {
        // The mapper is applied only to success data, and it also runs inside withContext on the
        // dispatcher.
        surveyInfoProvider.getSurveyInfo(actionTrack).toDomainResult { surveyInfoMapper.map(it) }
    }
}
