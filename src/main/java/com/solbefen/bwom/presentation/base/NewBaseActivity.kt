/*
 * Base activity that wires each screen into a shared lifecycle linker, shows error alerts and one
 * reusable progress dialog, and adds fragments over a frame. In onCreate it adds the screen's
 * Kodein module to the application, inflates the layout and creates the event logger. It then
 * registers the presenter with the linker and calls preparePresenter, initialize and configView in
 * that order. Every onResume forwards to the linker's update, and onDestroy unregisters the
 * presenter. Subclasses supply the presenter, layout, module and view setup.
 */
package com.solbefen.bwom.presentation.base

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.annotation.IdRes
import android.support.annotation.StringRes
import com.bzutils.BZUtils
import com.facebook.appevents.AppEventsLogger
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.android.KodeinAppCompatActivity
import com.solbefen.bwom.BwomApplication
import com.solbefen.bwom.R
import com.solbefen.bwom.asApp
import com.solbefen.bwom.presentation.LifecycleLinker
import com.solbefen.bwom.presentation.LifecycleSubscriber
import com.solbefen.bwom.presentation.custom.CustomProgressDialog
import com.solbefen.bwom.presentation.lifeCycleLinker
import com.solbefen.bwom.presentation.LifecyclePublisher
import com.solbefen.bwom.presentation.main.deeplinks.Navigation

abstract class NewBaseActivity : KodeinAppCompatActivity(), LifecyclePublisher {
  private var progressDialog: CustomProgressDialog? = null
  private val linker: LifecycleLinker = lifeCycleLinker
  var logger: AppEventsLogger? = null

  abstract val presenter: LifecycleSubscriber?

  abstract val layoutId: Int?

  protected abstract fun configView()

  abstract val activityModules: Kodein.Module?

  override fun onCreate(savedInstanceState: Bundle?) {

    // The module is handed to the application before super.onCreate runs; a null module adds
    // nothing.
    val module = activityModules
    module?.let {
      applicationContext.asApp().addModule(module)
    }

    super.onCreate(savedInstanceState)
    // A null layoutId falls back to the shared base layout.
    setContentView(layoutId ?: R.layout.activity_base_layout)

    logger = AppEventsLogger.newLogger(this)

    // The presenter is registered before preparePresenter receives the launching intent and before
    // initialize and configView run.
    presenter?.let { register(it) }
    preparePresenter(intent)

    initialize()
    configView()

  }

  fun showError(@StringRes resId: Int) {
    getString(resId).let {
      showError(it)
    }
  }

  fun showError(message: String) {
    BZUtils.showSimpleMessage(this, message)
  }

  /**
   * Result code used when an error alert closes the screen; it is a per-instance property, not a
   * constant.
   */
  val FINISH_FROM_ALERT = 7777

  fun showError(message: String, finishActivity: Boolean) {
    BZUtils.showSimpleMessage(this, message, DialogInterface.OnClickListener { dialog, which ->
      dialog.dismiss()
      if (finishActivity) {
        // The result is set before finish so the caller receives FINISH_FROM_ALERT.
        setResult(FINISH_FROM_ALERT)
        finish()
      }
    })
  }

  open fun showProgressDialog() {
    // At most one dialog instance exists at a time, so repeated calls show the same one.
    if (progressDialog == null) {
      progressDialog = CustomProgressDialog(this, null)
    }

    progressDialog!!.show()
  }

  open fun showProgressDialog(message: String) {
    // The message only applies when the dialog is created here; an existing dialog is shown with
    // its old message.
    if (progressDialog == null) {
      progressDialog = CustomProgressDialog(this, message)
    }

    progressDialog!!.show()
  }

  open fun dismissProgressDialog() {
    dismissProgressDialog(true)
  }

  open fun dismissProgressDialog(success: Boolean) {
    if (progressDialog != null) {
      // A dialog that is not showing is kept and reused by the next show call; only a showing
      // dialog is dismissed and cleared.
      if (progressDialog!!.isShowing) {
        progressDialog!!.dismissWithResult(success)
        progressDialog = null
      }
    }
  }

  override fun initialize() {
    linker.initialize()
  }

  open fun preparePresenter(intent: Intent?) {}

  override fun register(subscriber: LifecycleSubscriber) {
    linker.register(subscriber)
  }

  override fun unregister(subscriber: LifecycleSubscriber) {
    linker.unregister(subscriber)
  }

  override fun update() {
    linker.update()
  }

  override fun onResume() {
    super.onResume()
    // Each resume, including the first after onCreate, pushes an update through the linker.
    update()
  }

  override fun onDestroy() {
    // presenter must return the same instance that was registered in onCreate, or it stays
    // registered.
    presenter?.let { unregister(it) }
    super.onDestroy()
  }


  var navigation = Navigation()

  val bwomApplication: BwomApplication
    get() = this.application as BwomApplication


  fun <T : BasePresenter> loadFragmentAdding(fragment: BaseFragment<T>, @IdRes frameId: Int, animated: Boolean) {
    try {
      val fragmentManager = this.supportFragmentManager
      val transaction = fragmentManager.beginTransaction()
      if (animated) {
        transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
      }
      transaction.add(frameId, fragment)
      // The fragment's class name is the back stack entry name, so pressing back removes the added
      // fragment.
      transaction.addToBackStack(fragment.javaClass.name)
      // This commit still runs after state has been saved, so the change can be lost if the
      // activity is recreated.
      transaction.commitAllowingStateLoss()
    } catch (ignore: IllegalStateException) {
      // a failed transaction is ignored
    }

  }

}
