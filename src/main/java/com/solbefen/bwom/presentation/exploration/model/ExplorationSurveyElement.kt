/*
 * Wraps a question with its optional answer and result. It derives state from them: an answer is
 * selected if stored or flagged, and a question counts as sent if flagged or answered.
 */
package com.solbefen.bwom.presentation.exploration.model

data class ExplorationSurveyElement(val question: ExplorationSurveyQuestion,
    val answer: ExplorationSurveyAnswer?,
    val result: ExplorationSurveyResult?) {

    fun isAnswerSelected(possibleAnswer: ExplorationSurveyPossibleAnswer): Boolean {
        return answer?.values?.contains(possibleAnswer) ?: false || possibleAnswer.selected
    }

    fun isAlreadySent(): Boolean {
        return question.sent || !answer?.values.isNullOrEmpty()
    }

    fun hasResult(): Boolean {
        // True only when a result exists and reports an action.
        return result != null && result.hasAction()
    }
}
