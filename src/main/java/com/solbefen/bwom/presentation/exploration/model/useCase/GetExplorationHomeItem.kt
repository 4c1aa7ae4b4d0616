/*
 * Use case that looks up one home item by its id through PlanRealmRepository and passes through
 * the repository's nullable result.
 */
package com.solbefen.bwom.presentation.exploration.model.useCase

import com.solbefen.bwom.domain.controllers.PlanRealmRepository
import com.solbefen.bwom.domain.models.HomeItem

class GetExplorationHomeItem(private val repository: PlanRealmRepository) {

    fun execute(itemId: Long): HomeItem? {
        return repository.getHomeItemForId(itemId)
    }
}
