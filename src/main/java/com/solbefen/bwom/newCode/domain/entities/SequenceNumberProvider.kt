/*
 * Abstraction for supplying the next sequence number as a string.
 */
package com.solbefen.bwom.newCode.domain.entities

interface SequenceNumberProvider {
    fun number(): String
}
