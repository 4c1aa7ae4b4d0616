/*
 * Checks raw string input and returns it parsed, throwing IllegalArgumentException with a message
 * on failure. The date and number checks call isEmpty first, so a null or empty value fails with
 * "Value is required".
 */
package com.solbefen.bwom.newCode.domain.helpers

import com.bzutils.BZUtils
import java.math.BigDecimal
import java.util.Date
import kotlin.text.toBigDecimalOrNull

object Validations {
    val FUTURE_DATE: String = "future_date"
    fun isEmpty(value: String?): String {
        if (value == null || value.length == 0) {
            throw IllegalArgumentException("Value is required")
        }
        return value
    }
    fun isValidDate(dateStr: String?, mask: String): Date {
        isEmpty(dateStr)
        try {
            return BZUtils.stringToDate(dateStr, mask)
        } catch (error: Exception) {
            throw IllegalArgumentException("Invalid Date format")
        }
    }
    fun isGreatherThanToday(date: String?, mask: String): Date {
        val validDate = isValidDate(date, mask)
        val today = Date()
        // The comparison includes the time of day, so any instant earlier than now is rejected,
        // even one on today's date.
        if (today.after(validDate)) {
            throw IllegalArgumentException("Date is in the past")
        }
        return validDate

    }
    fun isNumber(value: String?): BigDecimal {
        isEmpty(value)
        // The !! operator cannot throw here because isEmpty already rejected null. For example,
        // "1e3" parses to 1E+3, while "12,5" returns null.
        val number = value!!.toBigDecimalOrNull()
        if (number == null) {
            throw IllegalArgumentException("Value is not a number")
        }
        return number
    }
}
