/*
 * Hands out an increasing counter kept in private shared preferences: each call to number returns
 * the stored value plus one, as a string.
 */
package com.solbefen.bwom.newCode.domain.entities

import android.content.Context
import com.solbefen.bwom.R

data class SequenceNumberImpl(val context: Context) : SequenceNumberProvider {
    override fun number(): String {
        val sharedPref = context.getSharedPreferences(
                context.getString(R.string.default_shared_preferences), Context.MODE_PRIVATE)
        // Starts from 0 when nothing is stored yet, so the first call yields "1".
        val seqNum = sharedPref.getInt(context.getString(R.string.sequence_number), 0)
        val newSeqNum = seqNum + 1
        val updatedSeqNum = sharedPref.edit()
        updatedSeqNum.putInt(context.getString(R.string.sequence_number), newSeqNum)
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // new value for the next read.
        updatedSeqNum.apply()
        return newSeqNum.toString()
    }
}
