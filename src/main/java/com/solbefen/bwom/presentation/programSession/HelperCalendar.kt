/*
 * Checks whether a Calendar falls on the current day by comparing its day of month, month and year
 * with a fresh Calendar for now.
 */
package com.solbefen.bwom.presentation.programSession

import java.util.Calendar

class HelperCalendar {

    companion object {
        fun isSelectedToday(selected: Calendar): Boolean {
            val today = Calendar.getInstance()
            return (selected.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)
                && selected.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                && selected.get(Calendar.YEAR) == today.get(Calendar.YEAR))
        }
    }
}
