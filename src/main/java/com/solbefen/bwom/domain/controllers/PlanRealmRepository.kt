/*
 * Reads and writes plan data in the default Realm instance. Lookups by id query the "id" field and
 * return the first match, or null when none exists, while lastTimeLine picks the timeline item
 * with the highest dayPosition. storeHomeItem wraps its write in a transaction and closes its
 * Realm on every path.
 */
package com.solbefen.bwom.domain.controllers

import com.solbefen.bwom.domain.models.HomeItem
import com.solbefen.bwom.domain.models.realm.Curiosity
import com.solbefen.bwom.domain.models.realm.Habit
import com.solbefen.bwom.domain.models.realm.Knowledge
import com.solbefen.bwom.domain.models.realm.TimelineItem
import io.realm.Realm
import io.realm.Sort

class PlanRealmRepository {

    companion object {
        /**
         * These strings are Realm field names used in queries, so they must match the model fields
         * exactly.
         */
        const val DAY_POSITION = "dayPosition"
        const val ID = "id"
    }

    val lastTimeLine: TimelineItem? get() {
        val timeLines = Realm.getDefaultInstance()
            .where(TimelineItem::class.java)
            .sort(DAY_POSITION, Sort.DESCENDING)
            .findAll()

        // Sorted descending, so first() is the highest day: positions 1, 3, 2 return the item at
        // 3.
        return if (timeLines == null || timeLines.isEmpty()) null else timeLines.first()
    }

    fun storeHomeItem(item: HomeItem) {
        val realm = Realm.getDefaultInstance()
        try {
            realm.beginTransaction()
            realm.copyToRealmOrUpdate(item)
            realm.commitTransaction()
        } finally {
            // A throw from the copy or the commit leaves the transaction open, so it is cancelled
            // here before closing.
            if (realm.isInTransaction) realm.cancelTransaction()
            realm.close()
        }
    }

    fun getHomeItemForId(id: Long): HomeItem? {
        return Realm.getDefaultInstance()
            .where(HomeItem::class.java)
            .equalTo(ID, id).findFirst()
    }

    fun getKnowledgeForId(id:String): Knowledge?{
        return Realm.getDefaultInstance()
            .where(Knowledge::class.java)
            .equalTo(ID, id).findFirst()
    }

    fun getHabitForId(id: String): Habit? {
        return Realm.getDefaultInstance()
            .where(Habit::class.java)
            .equalTo(ID, id).findFirst()
    }

    fun getCuriosityForId(id: String): Curiosity? {
        return Realm.getDefaultInstance()
            .where(Curiosity::class.java)
            .equalTo(ID, id).findFirst()
    }
}
