/*
 * Checks that a timeline day parsed by Gson from DAY splits its mixed items into typed lists of
 * exercises, knowledge and habits. It also checks the edge cases of the day's position and date
 * helpers.
 */
package com.solbefen.bwom.domain.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solbefen.bwom.domain.models.realm.GenericItemTimeLine;
import com.solbefen.bwom.domain.models.realm.Knowledge;
import com.solbefen.bwom.domain.models.realm.ObjExercise;
import com.solbefen.bwom.domain.models.realm.TimelineItem;
import com.solbefen.bwom.enums.TimelineItemType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class TimelineItemTest {

    /**
     * This pattern must match the "day" string in DAY, or the date cannot be read.
     */
    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    /**
     * DAY is at position 3 of 5 days and holds four items: two exercises, a knowledge item with
     * two resource links, and one item of an unknown type.
     */
    private static final String DAY = "{\"day\":\"2020-01-31 00:00:00\",\"day_position\":3,\"total_days\":5,\"items\":["
            + "{\"id\":\"e1\",\"type\":\"exercise\",\"identifier\":\"kegel\",\"name\":\"Kegel\",\"goal_short\":\"Core\"},"
            + "{\"type\":\"knowledge\",\"knowledge_id\":\"k1\",\"title\":\"Read me\",\"reading_time\":\"4\","
            + "\"resource_uri\":[{\"href\":\"http://x/k1\"},{\"href\":\"http://x/other\"}]},"
            + "{\"type\":\"unknown\",\"title\":\"ignored\"},"
            + "{\"type\":\"exercise\",\"id\":\"e2\",\"identifier\":\"bridge\",\"completed\":true}]}";

    @Test
    public void typedGettersAreBuiltFromItemsOfTheirType() {
        TimelineItem day = GSON.fromJson(DAY, TimelineItem.class);

        // Only the two items typed "exercise" become exercises; the unknown one is left out.
        assertEquals(2, day.getExercises().size());
        ObjExercise first = day.getExercises().get(0);
        assertEquals("kegel", first.getIdentifier());
        assertEquals("Core", first.getGoalTitle());
        // e1 has no "completed" field, so it reads as false.
        assertFalse(first.getCompleted());
        assertTrue(day.getExercises().get(1).getCompleted());

        Knowledge knowledge = day.getKnowledges().get(0);
        assertEquals("k1", knowledge.getId());
        // The knowledge item's JSON URL is the first href of its resource_uri list.
        assertEquals("http://x/k1", knowledge.getJsonUrl());
        assertEquals("4", "" + knowledge.getReadingTime());
        assertEquals(0, day.getHabits().size());
        // An unknown type parses without error and gives a null item type.
        assertNull(day.getItems().get(2).getItemType());
        assertEquals(TimelineItemType.knowledge, day.getItems().get(1).getItemType());
    }

    @Test
    public void dayPositionAndDateRules() {
        TimelineItem day = GSON.fromJson(DAY, TimelineItem.class);
        // With total_days 5, position 3 is not last and the next position is 4. Position 4 is
        // last, so positions count from zero and the last one is total_days − 1.
        assertFalse(day.isLastDay());
        assertEquals(4, day.getNextDayPosition());
        day.setDayPosition(4);
        assertTrue(day.isLastDay());

        Calendar date = Calendar.getInstance();
        date.setTime(day.getDate());
        assertEquals(2020, date.get(Calendar.YEAR));
        assertEquals(31, date.get(Calendar.DAY_OF_MONTH));

        // A day string that cannot be parsed falls back to the current time, checked here within
        // one minute.
        day.setDay("not a day");
        assertTrue(Math.abs(day.getDate().getTime() - System.currentTimeMillis()) < 60_000);
    }

    @Test
    public void genericItemDefaultsAndImage() {
        GenericItemTimeLine item = GSON.fromJson("{\"type\":\"curiosity\"}", GenericItemTimeLine.class);
        // An item that has only a type gets the default goal color "90f5e1".
        assertEquals("90f5e1", item.getGoalColor());
        // A missing reading time comes back as the text "null", not as null.
        assertEquals("null", item.getReadingTime());
        assertNull(item.getJsonUrl());
        assertNull(item.getImage());
    }
}
