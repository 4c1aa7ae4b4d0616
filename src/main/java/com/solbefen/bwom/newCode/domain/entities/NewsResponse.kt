/*
 * Carries the list of New entries under the field news.
 */
package com.solbefen.bwom.newCode.domain.entities

data class NewsResponse(val news: List<New>)
