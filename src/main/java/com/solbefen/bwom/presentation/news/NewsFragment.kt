/*
 * Renders a full-screen news message from a NewsViewConfiguration: a background color, a header
 * image, the title, the message, an optional list of tappable links and two configurable buttons.
 * newInstance sets the configuration and an optional NewsListener on a fresh fragment, and
 * configView applies them once the view exists. Each button's ButtonAction decides which listener
 * call its tap makes. The toolbar close button goes to closeTerms, and link taps open
 * PrivacyActivity with the link's url. Every color passes through setupColor, which accepts either
 * a name known to ColorsView or a literal color string.
 */
package com.solbefen.bwom.presentation.news

import android.content.Intent
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageButton
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solbefen.bwom.BwomApplication
import com.solbefen.bwom.R
import com.solbefen.bwom.newCode.domain.entities.Links
import com.solbefen.bwom.presentation.base.BaseFragment
import com.solbefen.bwom.presentation.privacy.PrivacyActivity

class NewsFragment : BaseFragment<NewsPresenter>(), View.OnClickListener {

  companion object {

    fun open(viewConfiguration: NewsViewConfiguration,
             termsListener: NewsListener?) {
      val fragment = NewsFragment()
      fragment.viewConfiguration = viewConfiguration
      fragment.termsListener = termsListener
    }

    /**
     * Sets both fields on a fresh fragment. Without the configuration, configView throws, because
     * viewConfiguration is lateinit.
     */
    fun newInstance(viewConfiguration: NewsViewConfiguration,
                    termsListener: NewsListener?): NewsFragment {
      val fragment = NewsFragment()
      fragment.viewConfiguration = viewConfiguration
      fragment.termsListener = termsListener
      return fragment
    }
  }

  private lateinit var viewConfiguration: NewsViewConfiguration
  /**
   * Null is allowed. Accept and refuse then do nothing, and close finishes the host activity
   * instead.
   */
  private var termsListener: NewsListener? = null

  override fun getLayoutResource(): Int = R.layout.fragment_news

  override fun configToolbar() {
    // Needs the inflated view, since view!! throws otherwise. Close clicks are handled by this
    // fragment's own onClick.
    view!!.findViewById<AppCompatImageButton>(R.id.closeButton).setImageResource(R.drawable.close_white)
    view!!.findViewById<AppCompatImageButton>(R.id.closeButton).setOnClickListener(this)
  }

  override fun configView(parentView: View?) {
    updateViewConfiguration(viewConfiguration)
  }

  /**
   * When imageResource is null or empty, the header image stays as the layout defines it. Links
   * add views only when the list has entries.
   */
  private fun updateViewConfiguration(viewConfiguration: NewsViewConfiguration) {
    //Background News
    view!!.setBackgroundColor(setupColor(viewConfiguration.backgroundColor))
    //Header News
    setupImage(viewConfiguration.imageResource)
    view!!.findViewById<TextView>(R.id.newsTitle).text = viewConfiguration.titleResource
    //Message News
    view!!.findViewById<TextView>(R.id.newsMessage).text = viewConfiguration.messageResource
    //Links News
    if (viewConfiguration.links.isNotEmpty()) {
      viewConfiguration.links.forEach{ link ->
        createLinkTextView(link)
      }
    }
    //First button from news
    val acceptButton = view!!.findViewById<Button>(R.id.accept_news_button)
    acceptButton.text = viewConfiguration.firstButton.title
    acceptButton.setTextColor(setupColor(viewConfiguration.firstButton.titleColor))
    acceptButton.setBackgroundColor(setupColor(viewConfiguration.firstButton.backgroundColor))
    // Dispatch reads the configured action rather than the button's position, so either button may
    // accept or refuse.
    acceptButton.setOnClickListener {
      when (viewConfiguration.firstButton.action) {
          ButtonAction.ACCEPT_NEWS -> acceptTerms()
          ButtonAction.REFUSE_NEWS -> refuseTerms()
        }
    }
    //Second button from news
    val refuseButton = view!!.findViewById<Button>(R.id.refuse_news_button)
    refuseButton.text = viewConfiguration.secondButton.title
    refuseButton.setTextColor(setupColor(viewConfiguration.secondButton.titleColor))
    refuseButton.setBackgroundColor(setupColor(viewConfiguration.secondButton.backgroundColor))
    refuseButton.setOnClickListener {
      when (viewConfiguration.secondButton.action) {
        ButtonAction.ACCEPT_NEWS -> acceptTerms()
        ButtonAction.REFUSE_NEWS -> refuseTerms()
      }
    }
  }

  private fun setupImage(imageUrl : String?){
    // Keys equal to a DefaultImage value use bundled drawables. Any other non-empty string is
    // treated as an image URL and handed to the application's loader, with coach_terms passed as
    // the third argument.
    if (!imageUrl.isNullOrEmpty()) {
      if (imageUrl == DefaultImage.COACH_TERMS.value || imageUrl == DefaultImage.EYE_BIG.value) {
        view!!.findViewById<ImageView>(R.id.newsImage)
          .setImageResource(DefaultImage.imageIdResource(imageUrl!!))
      } else {
        val bwomApplication : BwomApplication = activity!!.application as BwomApplication
        val imageNews = view!!.findViewById<ImageView>(R.id.newsImage)
        bwomApplication.loadImageUrl(imageUrl, imageNews, R.drawable.coach_terms)
      }
    }
  }

  private fun createLinkTextView(link: Links) {
    val params = LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // setMargins takes raw pixels, so the top gap of 20 is not scaled by screen density.
    params.setMargins(0, 20, 0, 0)
    val tv = TextView(activity)
    tv.layoutParams = params
    tv.text = link.title
    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    tv.setTextColor(ContextCompat.getColor(activity!!, android.R.color.white))
    // Adds text_size_6 as extra line spacing and multiplies the line height by 0.5.
    tv.setLineSpacing(resources.getDimension(R.dimen.text_size_6), 0.5f)
    tv.visibility = View.VISIBLE
    tv.gravity = Gravity.CENTER
    tv.setBackgroundResource(R.drawable.bw_underline)
    setupClickable(tv,link.title,link.url)
    // The container becomes visible only when a link is added, so with no links it keeps its
    // layout visibility.
    view!!.findViewById<LinearLayout>(R.id.linksPlaceLocation).visibility = View.VISIBLE
    view!!.findViewById<LinearLayout>(R.id.linksPlaceLocation).addView(tv)
  }


  private fun setupColor(color: String): Int{
    val colorResource = ColorsView.colorIdResource(color)
    // If ColorsView has no resource for the name, the string is parsed as a literal such as
    // "#FF0000". Color.parseColor throws IllegalArgumentException for anything it cannot parse.
    return if (ColorsView.NONE_COLOR == colorResource) Color.parseColor(color) else ContextCompat.getColor(activity!!, colorResource)
  }

  private fun acceptTerms() {
    if (termsListener != null) {
      termsListener!!.acceptNewsAction()
    }
  }

  private fun refuseTerms() {
    if (termsListener != null) {
      termsListener!!.refuseNewsAction()
    }
  }

  private fun closeTerms() {
    if (termsListener != null) {
      termsListener!!.close()
    } else {
      baseActivity.finish()
    }
  }

  private fun spanText(text: String, clickSpan: ClickableSpanString): Spannable {
    val spanString = SpannableString(text)
    // The span covers the whole string, so the entire title acts as one link. An empty title gives
    // a zero-length span.
    spanString.setSpan(clickSpan, 0, spanString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    return spanString
  }

  private fun setupClickable(textView: TextView, stringResource: String, url: String) {
    val string = spanText(stringResource, ClickableSpanString(url))
    // Allow ClickableSpan on the TextView
    textView.movementMethod = LinkMovementMethod.getInstance()
    // Hides the press highlight that LinkMovementMethod would otherwise draw over the link.
    textView.highlightColor = Color.TRANSPARENT
    textView.text = string
  }

  private inner class ClickableSpanString : ClickableSpan {
    private var url = ""

    constructor(url: String) {
      this.url = url
    }

    /**
     * Does not call super, so the default link color and underline are not applied. The text stays
     * white, and the visible underline comes from the bw_underline background.
     */
    override fun updateDrawState(ds: TextPaint) {
      ds.color = ContextCompat.getColor(activity!!, android.R.color.white)
    }

    override fun onClick(widget: View) {
      goToPrivacy(url)
    }
  }

  /**
   * Registered only on the toolbar close button in configToolbar, so every click here closes.
   */
  override fun onClick(p0: View?) {
    closeTerms()
  }

  private fun goToPrivacy(url: String) {
    val intent = Intent(activity, PrivacyActivity::class.java)
    // PrivacyActivity receives the link url under the "url_key" extra.
    intent.putExtra("url_key", url)
    startActivity(intent)
  }

}
