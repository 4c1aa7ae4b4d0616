/*
 * Sets up the app process at launch and then offers shared helpers that other code reaches through
 * Context.asApp(). onCreate configures crash reporting, debug inspection, the Realm database,
 * fonts, image loading and analytics, and rebuilds the Kodein container last. The image helpers
 * add a scheme to bare URLs and rely on the loader configured at startup. Screens can add Kodein
 * modules with addModule, and resetInjection clears the container back to the app-wide module.
 */
package com.solbefen.bwom

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView

import com.amplitude.api.Amplitude
import com.bzutils.BZUtils
import com.bzutils.LogBZ
import com.crashlytics.android.Crashlytics
import com.facebook.appevents.AppEventsLogger
import com.facebook.stetho.Stetho
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinAware
import com.github.salomonbrys.kodein.conf.ConfigurableKodein
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
import com.nostra13.universalimageloader.utils.DiskCacheUtils
import com.nostra13.universalimageloader.utils.MemoryCacheUtils
import com.uphyca.stetho_realm.RealmInspectorModulesProvider
import com.solbefen.bwom.data.api.APIService
import com.solbefen.bwom.domain.controllers.UserController
import com.solbefen.bwom.presentation.initial.InitialActivity

import io.fabric.sdk.android.Fabric
import io.realm.Realm
import io.realm.RealmConfiguration

import uk.co.chrisjenx.calligraphy.CalligraphyConfig

class BwomApplication : Application(), KodeinAware{

    /**
     * Assigned once in initRealm, so it stays null until onCreate has run.
     */
    var realmConfiguration: RealmConfiguration? = null
        private set

    /**
     * Imported again after every activity module in addModule, so its bindings replace the
     * activity's bindings; when it is null, nothing extra is imported.
     */
    var overrideModule: Kodein.Module? = null

    /**
     * mutable = true is what allows clear() and addImport to keep changing the container after it
     * has been used.
     */
    override val kodein = ConfigurableKodein(mutable = true)

    // Amplitude api key.
    private val AMPLITUDE_API_KEY = "YOUR_AMPLITUDE_API_KEY"

    override fun onCreate() {
        super.onCreate()
        Fabric.with(this, Crashlytics())
        Stetho.initialize(Stetho.newInitializerBuilder(this)
            .enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
            .enableWebKitInspector(RealmInspectorModulesProvider.builder(this).build())
            .build())
        initRealm()
        initCalligraphy()
        initImageLoaderConfiguration()
        APIService.getInstance().setApplication(this)

        // Amplitude
        initalizeAmplitude()
        BZUtils.printSignature(this)
        AppEventsLogger.activateApp(this)

        // This runs after every library is set up, so the container starts with only the app
        // module.
        resetInjection()
    }

    private fun initRealm() {
        Realm.init(this)

        realmConfiguration = RealmConfiguration.Builder()
            // Specify a schema versioning for migrations purposes
            .schemaVersion(0)
            // Automatically deleting the Realm file if a migration is needed
            .deleteRealmIfMigrationNeeded()
            .build()

        Realm.setDefaultConfiguration(realmConfiguration!!)

        // Opening and then closing the default instance right away creates the file and logs its
        // path without holding a reference.
        val realm = Realm.getDefaultInstance()
        LogBZ.d("Realm Path: ${realm.path}")
        realm.close()
    }

    private fun initCalligraphy(){
        CalligraphyConfig.initDefault(CalligraphyConfig.Builder()
            .setFontAttrId(R.attr.fontPath)
            .setDefaultFontPath("fonts/Lato-Regular.ttf")
            .build())
    }

    private fun initImageLoaderConfiguration() {
        // These default options have no placeholder, so loads that pass no options of their own,
        // such as the listener-based loadImageUrl, show no placeholder.
        val config = ImageLoaderConfiguration.Builder(applicationContext)
            .defaultDisplayImageOptions(makeImageOptions(0, false))
            .memoryCache(WeakMemoryCache())
            .build()
        ImageLoader.getInstance().init(config)
    }

    /**
     * The placeholder resource is used for loading, an empty URI and failure only when
     * hasPlaceHolder is true. inScaled = false decodes without density scaling, and RGB_565 stores
     * 2 bytes per pixel with no alpha.
     */
    private fun makeImageOptions(placeHolderImage: Int, hasPlaceHolder: Boolean): DisplayImageOptions {
        val bitmapOptions = BitmapFactory.Options().apply {
            inScaled = false
        }
        val builder = DisplayImageOptions.Builder()
            .resetViewBeforeLoading(true)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .decodingOptions(bitmapOptions)

        if (hasPlaceHolder) {
            builder.showImageOnLoading(placeHolderImage).showImageForEmptyUri(placeHolderImage).showImageOnFail(placeHolderImage)
        }

        return builder.build()
    }

    private fun initalizeAmplitude() {
        Amplitude.getInstance().initialize(this, AMPLITUDE_API_KEY)
    }

    fun loadImageUrl(url: String?, listener: ImageLoadingListener) {
        var newUrl = url

        // Prepend a scheme if the url has none
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            newUrl = "http://" + newUrl
        }

        ImageLoader.getInstance().loadImage(newUrl, listener)
    }

    /**
     * The image is shown in the given view using options built with the placeholder. The padding
     * and scale type set on failure stay on that view.
     */
    fun loadImageUrl(url: String?, image: ImageView, placeHolderImage: Int) {
        var newUrl = url
        var listener: ImageLoadingListener

        // Prepend a scheme if the url has none
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            newUrl = "http://" + newUrl
        }

        listener = object : SimpleImageLoadingListener() {
            // The loaded bitmap is set on the captured view directly rather than on the view
            // argument.
            override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                image.setImageBitmap(loadedImage)
            }

            override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
                // Show the default placeholder when loading fails.
                image.setImageResource(R.drawable.placeholder_logo)
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                image.setPadding(50, 50, 50, 50)
            }
        }
        ImageLoader
            .getInstance()
            .displayImage(newUrl,image, makeImageOptions(placeHolderImage, true), listener)
    }

    fun deleteImgFromCache(url: String){
        // Remove image from memory cache
        MemoryCacheUtils.removeFromCache(url, ImageLoader.getInstance().memoryCache)
        // Remove image from disk cache
        DiskCacheUtils.removeFromCache(url, ImageLoader.getInstance().diskCache)
    }

    /**
     * The user is logged out before the intent is built. NEW_TASK is needed because this context
     * is not an activity, and CLEAR_TOP removes the activities above InitialActivity in the task.
     */
    fun logoutUser(){
        UserController.logout(this)
        val intent = InitialActivity.makeIntent(this)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    fun addModule(activityModules: Kodein.Module) {
        kodein.addImport(activityModules, true)
        overrideModule?.also { kodein.addImport(it, true) }
    }

    fun resetInjection() {
        // This also drops every module added through addModule, including overrideModule imports.
        kodein.clear()
        kodein.addImport(appDependencies(), true)
    }

    private fun appDependencies(): Kodein.Module {
        // allowSilentOverride lets later imports rebind these types.
        return Kodein.Module(allowSilentOverride = true) {
        }
    }
}

/**
 * The cast throws ClassCastException if the application context is not a BwomApplication.
 */
fun Context.asApp(): BwomApplication = applicationContext as BwomApplication
