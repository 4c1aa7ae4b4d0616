/*
 * Use case that fetches an exploration survey's elements for a given survey and instance. It
 * delegates straight to the repository and returns the repository's asynchronous Task unchanged.
 */
package com.solbefen.bwom.presentation.exploration.model.useCase

import bolts.Task
import com.solbefen.bwom.presentation.exploration.model.ExplorationSurveyElement
import com.solbefen.bwom.presentation.exploration.model.repository.ExplorationSurveyRepository

class GetExplorationSurveys(private val repository: ExplorationSurveyRepository) {

    fun execute(surveyId: String, instanceId: String): Task<List<ExplorationSurveyElement>>{
        return repository.getExplorationSurvey(surveyId, instanceId)
    }
}
