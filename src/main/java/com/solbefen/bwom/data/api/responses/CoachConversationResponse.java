/*
 * Paging counters read from current_page and total_pages; keys missing from the JSON leave them at
 * 0.
 */
package com.solbefen.bwom.data.api.responses;

import com.google.gson.annotations.SerializedName;

public class CoachConversationResponse {
    @SerializedName("current_page")
    private int currentPage;
    @SerializedName("total_pages")
    private int totalPages;
}
