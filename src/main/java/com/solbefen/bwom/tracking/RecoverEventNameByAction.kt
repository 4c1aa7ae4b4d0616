/*
 * Pairs an action and a duration with the event name they map to.
 */
package com.solbefen.bwom.tracking

class RecoverEventNameByAction(val action: String, val duration: String, val result: String)
