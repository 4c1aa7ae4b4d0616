/*
 * Wraps an optional partner list; exists is true only for a non-null, non-empty list, and
 * partnerName returns the first partner's name or null.
 */
package com.solbefen.bwom.newCode.domain.entities

import com.solbefen.bwom.data.api.responses.AllianceResponse

data class Membership(val partners: List<AllianceResponse>? = null) {
    fun exists(): Boolean {
        return partners?.isNotEmpty() ?: false
    }

    fun partnerName(): String? {
        return partners?.firstOrNull()?.name
    }
}
