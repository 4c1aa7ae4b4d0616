/*
 * Models one survey step with its question and answer ids, input definitions, entered values and
 * follow-up action. responseText turns entered values into display text, using option labels for
 * choice inputs. getSurveyAnswers flattens each input and its options into SurveyAnswer records.
 * Both getSurveyAnswers and isEmptySurvey rely on getNextQuestionId, which prefers answerId over
 * questionId.
 */
package com.solbefen.bwom.newCode.domain.entities

data class Survey(val surveyId: String = "",
                  val questionId: String = "",
                  val answerId: String = "",
                  val state: Map<String, String> = mutableMapOf(),
                  val inputs: MutableList<SurveyInput>? = mutableListOf(),
                  var values: MutableMap<String, String>? = mutableMapOf(),
                  val isLastQuestion: Boolean = false,
                  val action: SurveyAction? = null,
                  val text: String = "") {

    /**
     * Returns null when there are no values. Otherwise only the first entry of values counts, and
     * only the last input decides whether an option lookup happens.
     */
    fun responseText(): String? {
        if (values.isNullOrEmpty())
            return null
        if (inputs.isNullOrEmpty())
            return values?.values?.first()
        val isRadioType = SurveyQuestionType.radioType.value == inputs?.last()?.type
        val isSelection = SurveyQuestionType.selectionType.value == inputs?.last()?.type
        if (isSelection || isRadioType) {
            // Choice inputs answer with the matching option's text, falling back to the raw value
            val selectedValue = inputs?.last()?.values?.filter { it?.name == values?.values?.first() }?.firstOrNull()
            if (selectedValue != null)
                return selectedValue.text
        }
        return values?.values?.first()
    }

    /**
     * For example, answerId "a2" with questionId "q1" gives "a2", while an empty answerId gives
     * "q1".
     */
    fun getNextQuestionId(): String {
        return if (answerId.isNotEmpty()) answerId else questionId
    }

    fun getSurveyAnswers(): List<SurveyAnswer> {
        var answers = listOf<SurveyAnswer>()
        inputs?.forEach { input ->
            answers += if (input.values.isNullOrEmpty()) {
                listOf(SurveyAnswer(surveyId,
                        getNextQuestionId(),
                        input.type,
                        input.validator,
                        state,
                        input.name, "", ""))
            } else {
                input.values!!.map { value ->
                    SurveyAnswer(surveyId,
                            getNextQuestionId(),
                            input.type,
                            input.validator,
                            state,
                            input.name,
                            value.name,
                            value.text)
                }
            }
        }
        return answers
    }

    fun isEmptySurvey(): Boolean {
        return (surveyId.isEmpty() && getNextQuestionId().isEmpty() && (inputs.isNullOrEmpty()))
    }
}
