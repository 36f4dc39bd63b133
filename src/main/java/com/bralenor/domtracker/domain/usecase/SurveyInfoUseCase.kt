/*
 * Declares a suspending fetch of a list of SurveyInfo for one action-track string.
 */
package com.bralenor.domtracker.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domtracker.domain.model.SurveyInfo

interface SurveyInfoUseCase {
    suspend fun getSurveyInfo(actionTrack: String): DomainResult<List<SurveyInfo>>
}
