/*
 * Maps survey question types to the string values that identify them.
 */
package com.solbefen.bwom.newCode.domain.entities

enum class SurveyQuestionType(val value: String) {
    numberType("number"), textType("text"), dateType("date"), radioType("selector"), selectionType("selection"), checkListType(
        "choice"
    );

    companion object {
        /**
         * Returns null for any string that matches no entry.
         */
        fun getSurveyQuestionType(value: String): SurveyQuestionType? =
            values().firstOrNull { it.value == value }

        /**
         * True for selector, selection and choice. False for number, text and date.
         */
        fun isClickableQuestionType(type: String): Boolean =
            type == radioType.value || type == selectionType.value || type == checkListType.value
    }
}
