/*
 * Custom Gson deserializer for TimelineItem; once registered through
 * GsonBuilder.registerTypeAdapter, Gson hands it the raw JSON element, the target type and a
 * context for decoding nested values.
 */
package com.solbefen.bwom.data.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.solbefen.bwom.domain.models.realm.TimelineItem;

import java.lang.reflect.Type;

public class TimelineItemDeserializer implements JsonDeserializer<TimelineItem> {
    @Override
    public TimelineItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return null;
    }
}
