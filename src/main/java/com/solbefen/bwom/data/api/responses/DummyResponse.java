/*
 * Response type with no fields; Gson skips every key when parsing into it.
 */
package com.solbefen.bwom.data.api.responses;

public class DummyResponse {
}
