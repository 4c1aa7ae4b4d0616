/*
 * Fetches the user's plan timeline, single days and knowledge details from the API and keeps a
 * Realm copy of them, handing each result back through a Bolts Task that is completed from the
 * Retrofit callback. A full timeline fetch wipes every plan-related Realm table, stores each day
 * in its own write transaction, and answers with the stored, sorted items rather than the raw
 * payload. Storing a day first merges the lists already saved for that same day into the incoming
 * item, then tags message and sales ids with the day. Knowledge fetches update the given Knowledge
 * object in Realm and answer with the copy read back by id.
 */
package com.solbefen.bwom.presentation.main.myPlan

import bolts.Task
import bolts.TaskCompletionSource
import com.bzutils.BZUtils
import com.solbefen.bwom.data.api.APIService
import com.solbefen.bwom.data.api.responses.BaseResponse
import com.solbefen.bwom.data.api.responses.KnowledgeResponse
import com.solbefen.bwom.data.error.ResultHandler
import com.solbefen.bwom.domain.controllers.PlanRealmRepository
import com.solbefen.bwom.domain.models.HomeItem
import com.solbefen.bwom.domain.models.realm.Audio
import com.solbefen.bwom.domain.models.realm.Curiosity
import com.solbefen.bwom.domain.models.realm.ExerciseAudios
import com.solbefen.bwom.domain.models.realm.Exploration
import com.solbefen.bwom.domain.models.realm.Habit
import com.solbefen.bwom.domain.models.realm.Href
import com.solbefen.bwom.domain.models.realm.Image
import com.solbefen.bwom.domain.models.realm.Knowledge
import com.solbefen.bwom.domain.models.realm.Media
import com.solbefen.bwom.domain.models.realm.ObjExercise
import com.solbefen.bwom.domain.models.realm.Practice
import com.solbefen.bwom.domain.models.realm.TimelineItem
import com.solbefen.bwom.domain.models.realm.TimelineMessage
import com.solbefen.bwom.presentation.base.BaseActivity
import com.solbefen.bwom.utils.LocaleHelper
import io.realm.Realm
import io.realm.RealmList
import java.text.ParseException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyPlanRepository{

    /**
     * Used only to read results back after a write: the last timeline for single-day fetches and
     * knowledge by id.
     */
    private val planRealmRepository = PlanRealmRepository()

    /**
     * On success the task gets the Realm-stored timeline; unsuccessful responses go to
     * ResultHandler with the same completion source, and transport failures complete it with the
     * wrapped Throwable.
     */
    fun fetchTimeline(activity: BaseActivity): Task<List<TimelineItem>>{

        val tcs = TaskCompletionSource<List<TimelineItem>>()
        val apiService = APIService.getInstance()
        val call = apiService.api.getTimeline(LocaleHelper.getAppLanguage())
        call.enqueue(object: Callback<BaseResponse<List<TimelineItem>>>{
            override fun onResponse(call: Call<BaseResponse<List<TimelineItem>>>, response: Response<BaseResponse<List<TimelineItem>>>) {
                if(ResultHandler.isCallSuccessful(response)){
                    // Deletion happens only after a successful response, so a failed call keeps
                    // the previously stored plan; because the tables are empty afterwards, merging
                    // in storeTimelineItem only joins payload items that share a day.
                    deleteTimeline()
                    storeTimelineItems(response.body()!!.payload)
                    tcs.setResult(getStoredTimeline())
                }else{
                    ResultHandler.manageAPIResponse(activity, response, tcs)
                }
            }
            override fun onFailure(call: Call<BaseResponse<List<TimelineItem>>>, t: Throwable) {
                tcs.setError(java.lang.Exception(t))
                // Besides failing the task, this resets the shared API service to a fixed base
                // URL.
                APIService.getInstance().init("https://api.sample-host.example/")
            }
        })

        return tcs.task

    }

    /**
     * Stores one day, merged with whatever is already saved for that day, without clearing other
     * days; the task result is PlanRealmRepository's lastTimeLine, not the response payload.
     */
    fun fetchSingleDay(activity: BaseActivity, position: Int): Task<TimelineItem>{

        val tcs = TaskCompletionSource<TimelineItem>()
        val apiService = APIService.getInstance()
        val call = apiService.api.getTimelineDay(LocaleHelper.getAppLanguage(), position)
        call.enqueue(object: Callback<BaseResponse<TimelineItem>>{
            override fun onResponse(call: Call<BaseResponse<TimelineItem>>, response: Response<BaseResponse<TimelineItem>>) {
                if(ResultHandler.isCallSuccessful(response)){
                    storeTimelineItem(response.body()!!.payload)
                    tcs.setResult(planRealmRepository.lastTimeLine)
                }else{
                    ResultHandler.manageAPIResponse(activity, response, tcs)
                }
            }
            override fun onFailure(call: Call<BaseResponse<TimelineItem>>, t: Throwable) {
                tcs.setError(java.lang.Exception(t))
            }
        })

        return tcs.task

    }

    /**
     * The Knowledge's jsonUrl is passed as the detail request address.
     */
    fun fetchKnowledge(knowledge: Knowledge) : Task<Knowledge>{
        val tcs = TaskCompletionSource<Knowledge>()
        val apiService = APIService.getInstance()
        val call = apiService.api.getKnowledgeDetail(knowledge.jsonUrl)
        call.enqueue(object: Callback<KnowledgeResponse>{
            override fun onResponse(call: Call<KnowledgeResponse>, response: Response<KnowledgeResponse>) {
                // Unlike the timeline calls, success is judged only by a non-null body, so a
                // response without a body fails the task with its HTTP status message.
                val body = response.body() ?: return tcs.setError(java.lang.Exception(response.message()))
                updateKnowledge(knowledge, body)
                tcs.setResult(planRealmRepository.getKnowledgeForId(knowledge.id))
            }

            override fun onFailure(call: Call<KnowledgeResponse>, t: Throwable) {
                tcs.setError(java.lang.Exception(t))
            }
        })
        return tcs.task
    }

    /**
     * All listed model classes are cleared in a single transaction and committed together.
     */
    private fun deleteTimeline() {
        val planRealm = Realm.getDefaultInstance()
        planRealm.beginTransaction()
        planRealm.delete(TimelineItem::class.java)
        planRealm.delete(Media::class.java)
        planRealm.delete(HomeItem::class.java)
        planRealm.delete(TimelineMessage::class.java)
        planRealm.delete(Knowledge::class.java)
        planRealm.delete(Href::class.java)
        planRealm.delete(Curiosity::class.java)
        planRealm.delete(Habit::class.java)
        planRealm.delete(ObjExercise::class.java)
        planRealm.delete(Image::class.java)
        planRealm.delete(ExerciseAudios::class.java)
        planRealm.delete(Audio::class.java)
        planRealm.delete(Practice::class.java)
        planRealm.delete(Exploration::class.java)
        planRealm.commitTransaction()
        planRealm.close()
    }

    private fun storeTimelineItems(items: List<TimelineItem>) {
        for (item in items) {
            storeTimelineItem(item)
        }
    }

    /**
     * Null items and items with a null day are skipped without error; every stored item gets its
     * own transaction.
     */
    private fun storeTimelineItem(item: TimelineItem?) {
        item?.let{
            if (item.day != null) {
                val planRealm = Realm.getDefaultInstance()
                planRealm.beginTransaction()
                // refactorTimelineMessageId is evaluated after beginTransaction, which matters
                // because it may assign new lists to the already stored item for that day, and a
                // managed Realm object can only be changed inside a write transaction.
                planRealm.copyToRealmOrUpdate(refactorTimelineMessageId(item))
                planRealm.commitTransaction()
                planRealm.close()
            }
        }
    }

    // Merges the content already stored for the same day and suffixes message ids with the day
    private fun refactorTimelineMessageId(item: TimelineItem): TimelineItem {
        // A match means the day was stored before, either by an earlier single-day fetch or by an
        // earlier item with the same day in this payload.
        val oldItem = getTimelineItemForDay(item.day)
        oldItem?.let {
            addKnowledges(item, oldItem)
            addCuriosities(item, oldItem)
            addExercises(item, oldItem)
            addHabits(item, oldItem)
            addMessages(item, oldItem)
            addPractices(item, oldItem)
            addExplorations(item, oldItem)
        }

        // Every message in the merged list gets the suffix, including those copied from the stored
        // item; for example id "m1" on day "3" becomes "m1_3". Null or empty ids are left
        // unchanged.
        if (item.messages != null && !item.messages.isEmpty()) {
            for (message in item.messages) {
                if (message.id != null && !message.id.isEmpty()) {
                    message.id = message.id + "_" + item.day
                }
            }
        }

        if (item.sales != null) {
            item.sales.id = item.sales.id + "_" + item.day
        }
        return item
    }

    private fun getStoredTimeline(): List<TimelineItem>{
        // Sorted ascending by dayPosition, so callers get the days in that order whatever order
        // the payload had.
        return Realm.getDefaultInstance().where(TimelineItem::class.java).sort("dayPosition").findAll()!!
    }

    private fun getTimelineItemForDay(day: String): TimelineItem? {
        return Realm.getDefaultInstance().where(TimelineItem::class.java).equalTo("day", day).findFirst()
    }

    /**
     * Both lists are created if null, then the stored entries are appended after the incoming ones
     * with no de-duplication; for example 2 new and 3 stored explorations give 5, new ones first.
     * The other add helpers below follow the same pattern for their own lists.
     */
    private fun addExplorations(item: TimelineItem, oldItem: TimelineItem) {
        if (oldItem.explorations == null) {
            oldItem.setExploration(RealmList())
        }
        if (item.explorations == null) {
            item.setExploration(RealmList())
        }
        (item.explorations).addAll(oldItem.explorations)
    }

    private fun addPractices(item: TimelineItem, oldItem: TimelineItem) {
        if (oldItem.practices == null) {
            oldItem.practices = RealmList()
        }
        if (item.practices == null) {
            item.practices = RealmList()
        }
        item.practices.addAll(oldItem.practices)
    }

    private fun addMessages(item: TimelineItem, oldItem: TimelineItem) {
        if (oldItem.messages == null) {
            oldItem.messages = RealmList()
        }
        if (item.messages == null) {
            item.messages = RealmList()
        }
        item.messages.addAll(oldItem.messages)
    }

    private fun addHabits(item: TimelineItem, oldItem: TimelineItem) {
        if (oldItem.habits == null) {
            oldItem.habits = RealmList()
        }
        if (item.habits == null) {
            item.habits = RealmList()
        }

        item.habits.addAll(oldItem.habits)
    }

    private fun addExercises(item: TimelineItem, oldItem: TimelineItem) {
        if (oldItem.exercises == null) {
            oldItem.exercises = RealmList()
        }
        if (item.exercises == null) {
            item.exercises = RealmList()
        }
        item.exercises.addAll(oldItem.exercises)
    }

    private fun addCuriosities(item: TimelineItem, oldItem: TimelineItem) {
        if (oldItem.curiosities == null) {
            oldItem.curiosities = RealmList()
        }
        if (item.curiosities == null) {
            item.curiosities = RealmList()
        }
        item.curiosities.addAll(oldItem.curiosities)
    }

    private fun addKnowledges(item: TimelineItem, oldItem: TimelineItem) {
        if (oldItem.knowledges == null) {
            oldItem.knowledges = RealmList()
        }
        if (item.knowledges == null) {
            item.knowledges = RealmList()
        }
        item.knowledges.addAll(oldItem.knowledges)
    }
    /**
     * The setters run inside the transaction because the passed Knowledge may already be managed
     * by Realm, where changes outside a write transaction are rejected.
     */
    private fun updateKnowledge(knowledge: Knowledge, response: KnowledgeResponse) {
        val planRealm = Realm.getDefaultInstance()
        planRealm.beginTransaction()
        if (response.content != null)
            knowledge.setContent(response.content!!.rendered)
        if (response.date != null)
            try {
                // A date that does not match the pattern is only logged; the previous date stays
                // and the rest of the update is still saved.
                knowledge.date = BZUtils.stringToDate(response.date, "yyyy-MM-dd'T'HH:mm:ss")
            } catch (e: ParseException) {
                e.printStackTrace()
            }

        // The link is always written from the response, unlike content and date, which keep their
        // old values when the response lacks them.
        knowledge.shareUrl = response.link
        planRealm.copyToRealmOrUpdate(knowledge)
        planRealm.commitTransaction()
        planRealm.close()
    }

}
