// Hand-written stand-in for the Kotlin Android Extensions accessors of layout fragment_login (no plugin under Maven).
package kotlinx.android.synthetic.main.fragment_login

import android.app.Activity
import android.support.v7.widget.AppCompatImageButton
import android.widget.Button
import android.widget.TextView
import com.solbefen.bwom.presentation.custom.MessageEditText
import com.solbefen.womalaandroid.R

/**
 * Like the other layout accessors, each read calls findViewById again. This navitation_left_item
 * lives in its own package, so a caller imports it from one package only.
 */
val Activity.navitation_left_item: AppCompatImageButton
    get() = findViewById(R.id.navitation_left_item)

/**
 * Both inputs are the custom MessageEditText class. A view of any other class at these ids would
 * fail the cast when read.
 */
val Activity.login_mail_input: MessageEditText
    get() = findViewById(R.id.login_mail_input)

val Activity.login_pass_input: MessageEditText
    get() = findViewById(R.id.login_pass_input)

val Activity.login_enter_button: Button
    get() = findViewById(R.id.login_enter_button)

val Activity.login_forgot_button: TextView
    get() = findViewById(R.id.login_forgot_button)
