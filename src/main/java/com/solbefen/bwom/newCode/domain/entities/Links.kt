package com.solbefen.bwom.newCode.domain.entities

/**
 * A title and URL pair, parsed from JSON as one entry of a news item's links.
 */
data class Links(val title: String,
                 val url: String
)
