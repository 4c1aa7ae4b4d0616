/*
 * Holds one analytics event; errorMessage is optional and, unlike the other fields, can be
 * reassigned.
 */
package com.solbefen.bwom.tracking

data class EventData(
    val eventName: String,
    val elementId: String,
    val deviceId: String,
    var errorMessage: String = ""
)
