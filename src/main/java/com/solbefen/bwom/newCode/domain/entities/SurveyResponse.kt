/*
 * Holds the API response, whose payload is a list of surveys.
 */
package com.solbefen.bwom.newCode.domain.entities

import com.solbefen.bwom.data.api.responses.BaseResponse

data class SurveyResponse(val payload: List<Survey>) : BaseResponse<List<Survey>>()
