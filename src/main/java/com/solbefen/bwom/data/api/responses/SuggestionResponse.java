/*
 * Has no fields, so Gson ignores every key of the reply.
 */
package com.solbefen.bwom.data.api.responses;

public class SuggestionResponse {
}
