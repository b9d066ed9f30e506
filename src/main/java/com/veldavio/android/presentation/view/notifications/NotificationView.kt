/*
 * A FrameLayout that takes Preferences from the application's component during construction. Once
 * construction finishes, preferences is set; reading it before that throws because it is lateinit.
 */
package com.veldavio.android.presentation.view.notifications

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.veldavio.android.data.preference.Preferences
import com.veldavio.android.presentation.core.CoreApplication
import javax.inject.Inject

class NotificationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    @Inject
    lateinit var preferences: Preferences

    init {
        CoreApplication.get(context).appComponent().inject(this)
    }
}
