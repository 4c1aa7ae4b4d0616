/*
 * Builds fragments for the presentation layer; the survey fragment gets its presenter and service
 * attached here instead of creating them itself.
 */
package com.solbefen.bwom.newCode.presentation

import android.content.Context

import com.solbefen.bwom.newCode.domain.entities.SequenceNumberImpl
import com.solbefen.bwom.newCode.domain.services.SurveyService
import com.solbefen.bwom.presentation.news.NewsFragment
import com.solbefen.bwom.presentation.news.NewsListener
import com.solbefen.bwom.presentation.news.NewsViewConfiguration

object ViewFactory {

    fun buildTermsFragment(viewConfiguration: NewsViewConfiguration, termsListener: NewsListener): NewsFragment {
        return NewsFragment.newInstance(
                viewConfiguration,
                termsListener)
    }

    fun buildSurveyFragment(surveyId: String?, context: Context): SurveyFragment {
        val surveyFragment = SurveyFragment.newInstance(surveyId)
        // Adding the presenter while the new fragment's lifecycle is still INITIALIZED delays its
        // ON_CREATE start() until the fragment is actually created.
        surveyFragment.lifecycle.addObserver(SurveyPresenter(surveyFragment, SurveyService.create(SequenceNumberImpl(context))))
        return surveyFragment
    }
}
