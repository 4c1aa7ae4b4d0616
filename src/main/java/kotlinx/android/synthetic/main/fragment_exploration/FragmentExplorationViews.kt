// Hand-written stand-in for the Kotlin Android Extensions accessors of layout fragment_exploration (no plugin under Maven).
package kotlinx.android.synthetic.main.fragment_exploration

import android.app.Activity
import android.support.v7.widget.AppCompatImageButton
import android.support.v7.widget.RecyclerView
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.solbefen.womalaandroid.R

/**
 * Each accessor is an extension property on Activity that calls findViewById on every read, with
 * no caching.
 */
val Activity.navitation_left_item: AppCompatImageButton
    get() = findViewById(R.id.navitation_left_item)

/**
 * The view class comes from the declared property type. A view of another class at that id fails
 * the cast on read, and a missing view fails the non-null check.
 */
val Activity.exploration_steps: TextView
    get() = findViewById(R.id.exploration_steps)

val Activity.exploration_scroll: ScrollView
    get() = findViewById(R.id.exploration_scroll)

val Activity.exploration_image_head: ImageView
    get() = findViewById(R.id.exploration_image_head)

val Activity.exploration_title_head: TextView
    get() = findViewById(R.id.exploration_title_head)

val Activity.exploration_webView: WebView
    get() = findViewById(R.id.exploration_webView)

val Activity.exploration_survey_list: RecyclerView
    get() = findViewById(R.id.exploration_survey_list)
