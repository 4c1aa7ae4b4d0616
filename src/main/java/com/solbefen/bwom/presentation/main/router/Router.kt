/*
 * Turns a VIEW intent's URI into a call on Navigation, always passing the held activity.
 * dispatchIntent checks the intent, and uriComponents drops the query and leading slashes and
 * splits the rest on '/'. dispatchRoute then picks a screen from the first component. Timeline and
 * calendar links hand a later component to navigateToSubOptionPaths through navigateToFlow, while
 * foryou and alliance read a parameter with recoverParamFromIndex. An empty path opens the
 * timeline, and an unmatched first component or sub-path navigates nowhere.
 */
package com.solbefen.bwom.presentation.main.router

import android.content.Intent
import android.net.Uri

import com.solbefen.bwom.presentation.base.BaseActivity
import com.solbefen.bwom.presentation.main.deeplinks.Navigation

class Router(val activity: BaseActivity, val navigation: Navigation) {

    /**
     * Precedes the authority in the scheme-specific part, so the host becomes component 0.
     */
    private val PATH_PREFIX = "//"
    private val PATH_DELIMITER = "/"
    /**
     * Indexes count from that host component: for timeline/blog/42, path index 1 is blog and param
     * index 2 is 42.
     */
    private val TIME_LINE_PATH_INDEX = 1
    private val TIME_LINE_PARAM_INDEX = 2
    private val FORYOU_PARAM_INDEX = 2
    private val NEWNOTE_PATH_INDEX = 1
    private val NEWNOTE_OPTION_PATH_INDEX = 2
    private val ALLIANCE_PARAM_INDEX = 1

    /**
     * Throws IllegalArgumentException for any action other than ACTION_VIEW or a missing URI, so
     * callers must filter intents first.
     */
    fun dispatchIntent(intent: Intent) {
        val data = intent.data
        if (Intent.ACTION_VIEW != intent.action ||
            data == null
        ) throw java.lang.IllegalArgumentException("Invalid uri")
        dispatchRoute(data)
    }

    private fun dispatchRoute(uri: Uri) {
        val uriComponents = uriComponents(uri)
        if (uriComponents != null && uriComponents.isNotEmpty()) {
            when (uriComponents[0]) {
                PathTypes.TIMELINE.path -> {
                    // A bare timeline link opens the main activity. timeline/habit/7 calls
                    // navigateToSubOptionPaths(habit, 7), and timeline/habit passes a null param.
                    if (uriComponents.size > 1) {
                        navigateToFlow(
                            uriComponents,
                            TIME_LINE_PATH_INDEX,
                            TIME_LINE_PARAM_INDEX,
                            ::navigateToSubOptionPaths
                        )
                    } else {
                        navigateToTimeline()
                    }
                }
                PathTypes.OBJECTIVES.path -> navigateToObjectives()
                PathTypes.FORYOU.path ->
                    if (uriComponents.size > 1) {
                        // Reads the third component, so foryou/x/55 passes 55 and foryou/x passes
                        // null.
                        navigateToForYouProduct(recoverParamFromIndex(uriComponents, FORYOU_PARAM_INDEX))
                    } else {
                        navigateToForYou()
                    }
                PathTypes.MYCOACH.path -> navigateToMyCoach()
                PathTypes.PROFILE.path -> navigateToProfile()
                PathTypes.NEXTSESSION.path -> navigateToNextSession()
                PathTypes.YOUVSOTHERS.path -> navigateToYouVsOthers()
                PathTypes.CALENDAR.path -> {
                    // Two components pick index 1, so calendar/newnote opens a new note. Three or
                    // more pick index 2, so calendar/newnote/sex opens the sex note.
                    when (uriComponents.size) {
                        0, 1 -> navigateToCalendar()
                        2 -> navigateToFlow(uriComponents, NEWNOTE_PATH_INDEX, null, ::navigateToSubOptionPaths)
                        else -> navigateToFlow(
                            uriComponents,
                            NEWNOTE_OPTION_PATH_INDEX,
                            null,
                            ::navigateToSubOptionPaths
                        )
                    }
                }
                PathTypes.ALLIANCE.path -> {
                    // A missing second component becomes an empty string, because Navigation is
                    // given a non-null param here.
                    val param = recoverParamFromIndex(uriComponents, ALLIANCE_PARAM_INDEX) ?: ""
                    navigateToAlliance(param)
                }
            }
        } else {
            navigateToTimeline()
        }
    }

    private fun navigateToFlow(
        uriComponents: List<String>,
        pathIndex: Int,
        paramIndex: Int?,
        funFlow: (String, String?) -> Unit
    ) {
        // The param is read before the bounds check and is null when paramIndex is null or out of
        // range.
        val param = recoverParamFromIndex(uriComponents, paramIndex)
        // Falls back to the timeline when the list has no element at pathIndex.
        if (uriComponents.size >= pathIndex + 1) {
            funFlow(uriComponents[pathIndex], param)
        } else {
            navigateToTimeline()
        }
    }

    private fun navigateToSubOptionPaths(path: String, param: String?) {
        // Timeline sub-paths forward the param and new-note sub-paths ignore it. Any other string,
        // including the empty component left by a trailing slash, does nothing.
        when (path) {
            PathTypes.EXERCICE.path -> navigation.navigateToTimeLineExercice(activity, param)
            PathTypes.BLOG.path -> navigation.navigateToTimeLineBlog(activity, param)
            PathTypes.CURIOSITY.path -> navigation.navigateToTimeLineCuriosity(activity, param)
            PathTypes.HABIT.path -> navigation.navigateToTimeLineHabit(activity, param)
            PathTypes.CALENDAR_NEWNOTE.path -> navigation.navigateToNewNote(activity)
            PathTypes.EXERCISE.path -> navigation.navigateToNewNoteExercise(activity)
            PathTypes.BATHROOM.path -> navigation.navigateToNewNoteBathroom(activity)
            PathTypes.URINELEAK.path -> navigation.navigateToNewNoteUrineLeak(activity)
            PathTypes.SEX.path -> navigation.navigateToNewNoteSex(activity)
        }
    }

    private fun navigateToObjectives() {
        navigation.navigateToObjectives(activity)
    }

    private fun navigateToTimeline() {
        navigation.navigationToMainActivity(activity)
    }

    private fun navigateToForYou() {
        navigation.navigateToForYou(activity)
    }

    private fun navigateToForYouProduct(param: String?) {
        navigation.navigateToForYouProduct(activity, param)
    }

    private fun navigateToMyCoach() {
        navigation.navigateToMyCoach(activity)
    }

    private fun navigateToProfile() {
        navigation.navigateToProfile(activity)
    }

    private fun navigateToNextSession() {
        navigation.navigateToNextSession(activity)
    }

    private fun navigateToYouVsOthers() {
        navigation.navigateToYouVsOthers(activity)
    }

    private fun navigateToCalendar() {
        navigation.navigateToCalendar(activity)
    }

    private fun navigateToAlliance(param: String) {
        navigation.navigateToAlliance(activity, param)
    }

    private fun recoverParamFromIndex(componentsList: List<String>, index: Int?): String? {
        // A null index yields null, and so does an index past the end of the list.
        index ?: return null
        if (componentsList.size >= index + 1) {
            return componentsList[index]
        }
        return null
    }

    private fun uriComponents(uri: Uri): List<String>? {
        val uriFullPath = uri.encodedSchemeSpecificPart.substringBefore("?")
        val uriCleanPath = uriFullPath.removePrefix(PATH_PREFIX)
        var uriComponents: List<String> = mutableListOf()
        // Splitting an empty string would yield one empty component, so an empty path stays an
        // empty list and routes to the timeline.
        if (uriCleanPath.isNotEmpty()) {
            uriComponents = uriCleanPath.split(PATH_DELIMITER)
        }
        return uriComponents
    }
}
