// Stands in for the views that the Gradle-only Kotlin Android Extensions plugin generates for
// layout activity_subscription (kotlinx.android.synthetic.main.activity_subscription.*).
package kotlinx.android.synthetic.main.activity_subscription

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.veldavio.android.R

/**
 * Each getter calls findViewById anew and throws if the view is absent; the plugin's synthetics
 * cache lookups.
 */
val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
val Activity.subscriptionButton100: View get() = findViewById<View>(R.id.subscriptionButton100)!!
val Activity.subscriptionButton75: View get() = findViewById<View>(R.id.subscriptionButton75)!!
val Activity.subscriptionButton50: View get() = findViewById<View>(R.id.subscriptionButton50)!!
val Activity.subscriptionStatusTitle: TextView get() = findViewById<TextView>(R.id.subscriptionStatusTitle)!!
val Activity.subscriptionStatusBody: TextView get() = findViewById<TextView>(R.id.subscriptionStatusBody)!!
val Activity.subscriptionCompleteIcon: ImageView get() = findViewById<ImageView>(R.id.subscriptionCompleteIcon)!!
