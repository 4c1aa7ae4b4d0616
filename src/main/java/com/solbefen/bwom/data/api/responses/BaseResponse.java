/*
 * Generic envelope pairing a success flag with a typed payload.
 */
package com.solbefen.bwom.data.api.responses;

import com.google.gson.Gson;

public class BaseResponse<T> {
    private boolean success;
    private T payload;

    public boolean isSuccess() {
        return success;
    }

    public T getPayload() {
        return payload;
    }

    /**
     * Re-serializes the payload with a new default Gson, so adapters registered on another
     * instance don't apply; a null payload yields the string null.
     */
    public String getPayloadString() {
        Gson gson = new Gson();
        return gson.toJson(payload);
    }
}
