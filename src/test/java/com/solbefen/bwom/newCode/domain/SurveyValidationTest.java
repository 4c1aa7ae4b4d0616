/*
 * Checks survey answer rules that are written in Kotlin: validateData for each answer type and
 * validator, the answers a Survey builds from its inputs, and toDTO. Top-level Kotlin functions
 * appear here as static members of SurveyAnswerKt, and the Validations object is reached through
 * INSTANCE.
 */
package com.solbefen.bwom.newCode.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.solbefen.bwom.newCode.domain.entities.Survey;
import com.solbefen.bwom.newCode.domain.entities.SurveyAnswer;
import com.solbefen.bwom.newCode.domain.entities.SurveyAnswerKt;
import com.solbefen.bwom.newCode.domain.entities.SurveyDTO;
import com.solbefen.bwom.newCode.domain.entities.SurveyInput;
import com.solbefen.bwom.newCode.domain.entities.SurveyValues;
import com.solbefen.bwom.newCode.domain.helpers.Validations;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class SurveyValidationTest {

    private static SurveyAnswer answer(String type, String validator, String value) {
        // The ids stay fixed (survey s1, question q2, answer a1); only type, validator and value
        // vary.
        return new SurveyAnswer("s1", "q2", type, validator, null, "a1", value, null);
    }

    private static String day(long offsetDays) {
        // Formats the date offsetDays from now as dd/MM/yyyy, using 86,400,000 ms per day.
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis() + offsetDays * 86_400_000L));
    }

    @Test
    public void requiredNumberAndDateRules() {
        // A single space passes as a text answer, while an empty string or null value is rejected.
        SurveyAnswerKt.validateData(answer("text", null, " "));
        assertThrows(IllegalArgumentException.class, () -> SurveyAnswerKt.validateData(answer("choice", null, "")));
        assertThrows(IllegalArgumentException.class, () -> SurveyAnswerKt.validateData(answer("text", null, null)));

        SurveyAnswerKt.validateData(answer("number", null, "1.5e3"));
        // Scientific notation counts as a number: "1.5e3" reads as 1500.
        assertEquals(1500, Validations.INSTANCE.isNumber("1.5e3").intValue());
        assertThrows(IllegalArgumentException.class, () -> SurveyAnswerKt.validateData(answer("number", null, "ten")));

        SurveyAnswerKt.validateData(answer("date", null, day(-3)));
        // Only the dd/MM/yyyy form is accepted, so "2020-01-31" is rejected.
        assertThrows(IllegalArgumentException.class, () -> SurveyAnswerKt.validateData(answer("date", null, "2020-01-31")));
        // With the FUTURE_DATE validator, three days ahead passes and three days back fails. An
        // unknown validator such as "other" lets a past date through.
        SurveyAnswerKt.validateData(answer("date", Validations.INSTANCE.getFUTURE_DATE(), day(3)));
        assertThrows(IllegalArgumentException.class,
                () -> SurveyAnswerKt.validateData(answer("date", Validations.INSTANCE.getFUTURE_DATE(), day(-3))));
        SurveyAnswerKt.validateData(answer("date", "other", day(-3)));
    }

    @Test
    public void everyInputOfAQuestionGivesItsAnswers() {
        List<SurveyInput> inputs = new ArrayList<>(Arrays.asList(
                new SurveyInput("radio", true, "", Arrays.asList(new SurveyValues("y", "Yes"), new SurveyValues("n", "No")), "a1"),
                new SurveyInput("text", false, "", Collections.emptyList(), "a2")));
        List<String> given = new ArrayList<>();
        // Each value of an input gives one answer, and an input with no values gives one answer
        // with an empty value id. The order follows the inputs, then their values, giving a1=y,
        // a1=n, a2=.
        for (SurveyAnswer a : new Survey("s1", "q1", "", Collections.emptyMap(), inputs, null, false, null, "").getSurveyAnswers())
            given.add(a.getAnswerId() + "=" + a.getAnswerValueId());
        assertEquals(Arrays.asList("a1=y", "a1=n", "a2="), given);
    }

    @Test
    public void toDtoCarriesTheAnswer() {
        SurveyDTO dto = SurveyAnswerKt.toDTO(answer("selector", null, "v9"));
        assertEquals("q2", dto.getQuestionId());
        // The DTO maps the answer id to its value, keeps the question id and starts with an empty
        // state.
        assertEquals(Collections.singletonMap("a1", "v9"), dto.getValues());
        assertEquals(Collections.emptyMap(), dto.getState());
        // A null value makes toDTO throw NullPointerException.
        assertThrows(NullPointerException.class, () -> SurveyAnswerKt.toDTO(answer("selector", null, null)));
    }
}
