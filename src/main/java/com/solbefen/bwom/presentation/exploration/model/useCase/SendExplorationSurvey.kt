/*
 * Use case that submits survey answers for a given survey and instance by delegating to the
 * repository. The returned Task carries the repository's result or error unchanged, so callers
 * handle completion on it.
 */
package com.solbefen.bwom.presentation.exploration.model.useCase

import bolts.Task
import com.solbefen.bwom.presentation.exploration.model.ExplorationSurveyElement
import com.solbefen.bwom.presentation.exploration.model.ExplorationSurveyRequest
import com.solbefen.bwom.presentation.exploration.model.repository.ExplorationSurveyRepository

class SendExplorationSurvey(private val repository: ExplorationSurveyRepository) {

    fun execute(
        surveyId: String,
        instanceId: String,
        surveyRequest: ExplorationSurveyRequest
    ) : Task<List<ExplorationSurveyElement>> {
        return repository.sendSurvey(surveyId, instanceId, surveyRequest)
    }
}
