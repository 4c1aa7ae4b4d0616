/*
 * Pairs a next action with a survey id, both empty by default.
 */
package com.solbefen.bwom.newCode.domain.entities

data class SurveyAction(val nextAction: String = "",
                        val surveyId: String = "")
