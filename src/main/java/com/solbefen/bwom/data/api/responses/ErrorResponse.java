/*
 * Error body read from the JSON keys message and errorKey.
 */
package com.solbefen.bwom.data.api.responses;

public class ErrorResponse {
    private String message;
    private String errorKey;

    public String getMessage() {
        return message;
    }

    public String getErrorKey() {
        return errorKey;
    }
}
