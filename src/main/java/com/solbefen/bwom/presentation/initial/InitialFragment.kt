package com.solbefen.bwom.presentation.initial

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.view.View
import com.solbefen.bwom.R
import com.solbefen.bwom.presentation.adapters.ViewInitialPagerAdapter
import com.solbefen.bwom.presentation.base.BaseFragment
import com.solbefen.bwom.presentation.custom.CustomViewPager
import com.solbefen.bwom.presentation.test.InitialTestActivity

class InitialFragment: BaseFragment<InitialContract.Presenter>(), View.OnClickListener, InitialContract.View, CustomViewPager.OnSwipeOutListener {

    private var overScrollDetected: Boolean = false
    companion object {

        const val INITIAL_REQUEST_CODE = 111

        fun newInstance(): InitialFragment {
            val args = Bundle()
            val fragment = InitialFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_initial
    }

    override fun configView(parentView: View) {
        setUpView()
        `$`<View>(R.id.new_to_bwom)!!.setOnClickListener(this)
        `$`<View>(R.id.not_new_to_bwom)!!.setOnClickListener(this)
    }

    override fun configToolbar() {

    }

    private fun setUpView() {
        val viewPager = `$`<CustomViewPager>(R.id.initial_view_pager)!!
        viewPager.adapter = ViewInitialPagerAdapter(context)
        viewPager.setOnSwipeOutListener(this)
        val tabLayout = `$`<TabLayout>(R.id.tabDots)!!
        tabLayout.setupWithViewPager(viewPager, true)
    }

    override fun routeApp() {
        if (activity != null && isAdded) {
            (activity as InitialActivity).routeActivities()
        }
    }

    override fun openApp() {
        if (activity != null && isAdded) {
            (activity as InitialActivity).routeMainActivity()
        }
    }

    override fun showButtons() {
        if (activity != null && isAdded) {
            (activity as InitialActivity).routeDefaultNavigation()
        }
    }

    override fun goToQuestionnaire() {
        if (activity != null && isAdded) {
            (activity as InitialActivity).routeToQuestionnaire()
        }
    }

    override fun goToLogin() {
        if (activity != null && isAdded) {
            (activity as InitialActivity).routeToLogin()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        overScrollDetected = false
        if (resultCode == android.app.Activity.RESULT_OK){
            activity!!.finish()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.new_to_bwom -> goToQuestionnaire()
            R.id.not_new_to_bwom -> goToLogin()
        }
    }

    override fun setPresenter(presenter: InitialContract.Presenter) {
        this.presenter = presenter
    }

    override fun onSwipeOutAtStart() {

    }

    override fun onSwipeOutAtEnd() {
        if (!overScrollDetected){
            overScrollDetected = true
            startActivityForResult(InitialTestActivity.makeIntent(context), INITIAL_REQUEST_CODE)
        }
    }
}
