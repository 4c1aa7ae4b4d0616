/*
 * Maps each deep-link route name to the literal string the router compares against URI path
 * components.
 */
package com.solbefen.bwom.presentation.main.router

enum class PathTypes(val path: String) {
    TIMELINE("timeline"),
    /**
     * Matched only as the second component of a timeline link.
     */
    EXERCICE("exercice"),
    BLOG("blog"),
    CURIOSITY("curiosity"),
    HABIT("habit"),
    OBJECTIVES("objectives"),
    FORYOU("foryou"),
    PRODUCT("product"),
    MYCOACH("mycoach"),
    PROFILE("profile"),
    NEXTSESSION("nextsession"),
    CALENDAR("calendar"),
    /**
     * This and the next four entries are matched only under calendar links.
     */
    CALENDAR_NEWNOTE("newnote"),
    EXERCISE("exercise"),
    BATHROOM("bathroom"),
    URINELEAK("urine_leak"),
    SEX("sex"),
    YOUVSOTHERS("youvsothers"),
    ALLIANCE("alliance")
}
