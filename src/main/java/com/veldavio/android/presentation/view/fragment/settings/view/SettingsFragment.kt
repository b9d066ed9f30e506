/*
 * Builds the settings screen: each row either toggles a stored preference, opens a dialog that
 * writes preferences, or starts another screen. Views are looked up in findViews, then
 * onViewCreated wires them up in initViews, which reads current values from the injected
 * Preferences and registers a change listener so the switches follow edits made elsewhere. Reading
 * the cache size and clearing the cache run as coroutines in the main-thread scope, and their
 * results reach the screen through updateCacheSize. onDestroyView undoes the per-view setup by
 * cancelling those coroutines and unregistering the listener.
 */
package com.veldavio.android.presentation.view.fragment.settings.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar

import com.veldavio.android.BuildConfig
import com.veldavio.android.R
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.data.preference.CorePreferences
import com.veldavio.android.data.preference.Preferences
import com.veldavio.android.domain.settings.CacheSizeUseCase
import com.veldavio.android.domain.settings.ClearCacheUseCase
import com.veldavio.android.presentation.anlytics.Analytics
import com.veldavio.android.presentation.core.fragment.BaseFragment
import com.veldavio.android.presentation.custom.InviteFriendView
import com.veldavio.android.presentation.di.component.AppComponent
import com.veldavio.android.presentation.util.Utils
import com.veldavio.android.presentation.view.activity.WebViewActivity
import com.veldavio.android.debug_console.presentation.ui.activities.DebugConsoleActivity
import com.google.android.material.snackbar.Snackbar

import java.text.DecimalFormat

import javax.inject.Inject

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class SettingsFragment : BaseFragment() {

    /**
     * Filled by component.inject in injectFragment; must be set before onViewCreated, since
     * initViews reads preferences right away.
     */
    @Inject lateinit var preferences: Preferences
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var cacheSizeUseCase: CacheSizeUseCase
    @Inject lateinit var clearCacheUseCase: ClearCacheUseCase

    private var toolbar: Toolbar? = null
    private var llManageNotifications: LinearLayout? = null
    private var llFeedback: LinearLayout? = null
    private var llContainerTextSize: LinearLayout? = null
    private var llContainerPolicy: LinearLayout? = null
    private var llContainerCacheSize: LinearLayout? = null
    private var llContainerVersion: LinearLayout? = null
    private var rlLockScreenContainer: RelativeLayout? = null
    private var scEnableNews: SwitchCompat? = null
    private var scNoImagesMode: SwitchCompat? = null
    private var scNoPreloadNews: SwitchCompat? = null
    private var tvVersionDescription: TextView? = null
    private var tvTextSizeDesc: TextView? = null
    private var tvCacheSizeDesc: TextView? = null
    /**
     * Parent job of uiScope; onDestroyView cancels only its children, so the job itself stays
     * active and the scope can launch again if the view is recreated.
     */
    private val job: CompletableJob = Job()
    val uiScope = CoroutineScope(Dispatchers.Main + job)


    /**
     * Time of the last tap that came more than 500 ms after the previously recorded one; quick
     * taps don't move it, so the 500 ms window is measured from this tap, not from the latest tap.
     */
    var lastSlowTapTime: Long = 0
    /**
     * Counts taps that land within 500 ms of lastSlowTapTime; it is reset only after reaching 5,
     * not by a slow tap, so counts from separate bursts add up.
     */
    var quickTapCount = 0
    private lateinit var propertyModePreferenceListener: PropertyModePreferenceListener

    /**
     * The fields stay null until this runs, which is why later methods use !! or null checks on
     * them.
     */
    override fun findViews(view: View) {
        toolbar = view.findViewById(ua.insomnia.kenya.newsi.R.id.toolbar)
        llManageNotifications = view.findViewById(R.id.llManageNotifications)
        llFeedback = view.findViewById(R.id.llFeedback)
        llContainerTextSize = view.findViewById(R.id.llContainerTextSize)
        llContainerPolicy = view.findViewById(R.id.llContainerPolicy)
        llContainerCacheSize = view.findViewById(R.id.llContainerCacheSize)
        llContainerVersion = view.findViewById(R.id.llContainerVersion)
        rlLockScreenContainer = view.findViewById(R.id.rlLockScreenContainer)
        scEnableNews = view.findViewById(R.id.scEnableNews)
        scNoImagesMode = view.findViewById(R.id.scNoImagesMode)
        scNoPreloadNews = view.findViewById(R.id.scNoPreloadNews)
        tvVersionDescription = view.findViewById(R.id.tvVersionDesc)
        tvTextSizeDesc = view.findViewById(R.id.tvTextSizeDesc)
        tvCacheSizeDesc = view.findViewById(R.id.tvCacheSizeDesc)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_settings
    }

    override fun injectFragment(component: AppComponent) {
        component.inject(this)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        initBaseToolbarTitle(toolbar, R.string.nav_settings)
        // The listener instance is kept in a field so onDestroyView can pass the same object to
        // removeListener.
        propertyModePreferenceListener = PropertyModePreferenceListener()
        preferences.addListener(propertyModePreferenceListener)
        llManageNotifications!!.setOnClickListener {
            showNotificationsDialog()
        }
        llContainerTextSize!!.setOnClickListener {
            showTextSizeDialog()
        }
        llFeedback!!.setOnClickListener {
            showFeedback()
        }
        llContainerPolicy!!.setOnClickListener {
            val intent =
                WebViewActivity.createIntent(activity!!, getString(R.string.web_view_terms_and_conditions), "file:///android_asset/terms.html")
            activity!!.startActivity(intent)
        }
        llContainerCacheSize!!.setOnClickListener {
            // Clearing runs in the main-thread scope; when the result is Either.Value, its Long is
            // shown as the new cache size, and any other result leaves the old text.
            uiScope.launch {
                val cacheCleared = clearCacheUseCase.execute()
                if (cacheCleared is Either.Value) {
                    updateCacheSize(cacheCleared.value)
                }
            }
        }
        // The switch means "no images", so it shows the inverse of shouldLoadImages, while
        // setNoImages receives the switch state directly.
        scNoImagesMode!!.isChecked = !preferences.shouldLoadImages()
        scNoImagesMode!!.setOnCheckedChangeListener { _, isChecked -> preferences.setNoImages(isChecked) }
        scNoPreloadNews!!.isChecked = preferences.preloadState
        scNoPreloadNews!!.setOnCheckedChangeListener { _, isChecked -> preferences.preloadState = isChecked }
        updateTextSize()
        tvVersionDescription!!.text = activity!!.getString(R.string.version) + " 9.1.22 | " + activity!!.getString(R.string.build) + " 128"
        // The initial size is loaded asynchronously, so the cache row keeps whatever text it had
        // until this finishes; a non-Value result leaves it unchanged.
        uiScope.launch {
            val cacheSize = cacheSizeUseCase.execute()
            if (cacheSize is Either.Value) {
                updateCacheSize(cacheSize.value)
            }
        }
        // Five quick taps on the version row offer a shortcut to the debug console
        llContainerVersion!!.setOnClickListener {
            // Example: a tap at t=0 stores 0; taps at 100, 200, 300, 400 and 500 ms each count as
            // quick (500 is not greater than 500), and the last one raises quickTapCount to 5 and
            // shows the snackbar.
            if (System.currentTimeMillis() - lastSlowTapTime > 500) {
                lastSlowTapTime = System.currentTimeMillis()
            } else {
                quickTapCount++
            }
            if (quickTapCount == 5) {
                // view here is the fragment's root view, which Snackbar.make uses to find where to
                // attach.
                val snack= makeShortSnackMessage(view, activity!!.getString(R.string.reg_id_egg_greeting))
                snack.setAction(R.string.click_me) {
                    val i = Intent(context, DebugConsoleActivity::class.java)
                    startActivity(i)
                }
                snack.show()
                quickTapCount = 0
            }
        }
        // When BuildConfig.isHuawei is true, the invite-friends view is hidden; otherwise it keeps
        // its layout visibility.
        if (BuildConfig.isHuawei){
            requireView().findViewById<InviteFriendView>(R.id.inviteFriends).visibility = View.GONE
        }
    }

    private fun showFeedback() {
        Utils.getFeedbackIntent(activity!!, "").let {
            startActivity(it)
        }
    }

    private fun showNotificationsDialog() {
        // The dialog's switches are seeded from preferences, and values are written back only when
        // the positive button is pressed; closing the dialog any other way discards the edits.
        val view = layoutInflater.inflate(R.layout.dialog_settings_notification, null, false)
        val dialogBuilder = AlertDialog.Builder(
            activity!!
        )
        dialogBuilder.setTitle(R.string.dialog_notifications_receive)
        val scAllNotificationsSwitch: SwitchCompat = view.findViewById(R.id.scAllNotificationsSwitch)
        val scSoundNotificationsSwitch: SwitchCompat = view.findViewById(R.id.scSoundNotificationsSwitch)
        val scVibrationNotificationsSwitch: SwitchCompat = view.findViewById(R.id.scVibrationNotificationsSwitch)
        scAllNotificationsSwitch.isChecked = preferences.notificationEnabled
        scSoundNotificationsSwitch.isChecked = preferences.notificationSounds
        scVibrationNotificationsSwitch.isChecked = preferences.notificationVibration
        dialogBuilder.setPositiveButton(R.string.dialog_font_size_apply) { _, _ ->
            preferences.notificationEnabled = scAllNotificationsSwitch.isChecked
            preferences.notificationSounds = scSoundNotificationsSwitch.isChecked
            preferences.notificationVibration = scVibrationNotificationsSwitch.isChecked
        }
        dialogBuilder.setView(view)
        val dialog = dialogBuilder.create()
        dialog.show()
    }

    private fun showTextSizeDialog() {
        val dialogBuilder = AlertDialog.Builder(
            activity!!
        )
        dialogBuilder.setTitle(R.string.text_size)
        // The checked item is the ordinal of textSizeProperty, so R.array.textSizeNames must list
        // names in the same order as that enum; the click stores the checked list position, then
        // updateTextSize reads it back through the same ordinal to refresh the description.
        dialogBuilder.setSingleChoiceItems(R.array.textSizeNames, preferences.textSizeProperty.ordinal) { dialogInterface, _ ->
            val alert = dialogInterface as AlertDialog
            val selectedPosition = alert.listView.checkedItemPosition
            preferences.setTextSize(selectedPosition)
            updateTextSize()
            dialogInterface.dismiss()
        }
        val dialog = dialogBuilder.create()
        dialog.show()
    }

    /**
     * Keeps the switches in step when preferences change outside this screen; each key string maps
     * to one switch and other keys are ignored. scEnableNews is set only here, never from
     * initViews.
     */
    private inner class PropertyModePreferenceListener : CorePreferences.PreferenceChangeListener {
        override fun onPropertyChanged(property: String) {
            when (property) {
                "do_not_load_image" -> scNoImagesMode!!.isChecked = !preferences.shouldLoadImages()
                "preload" -> scNoPreloadNews!!.isChecked = preferences.preloadState
                "lockscreen_news" -> scEnableNews!!.isChecked = preferences.isNewsEnabled()
            }
        }
    }

    /**
     * Converts bytes to megabytes with two decimals and inserts the result into the
     * cash_preference_mb_size format string; for example, 5,242,880 bytes gives 5.00.
     */
    fun updateCacheSize(cacheSize: Long) {
        val df = DecimalFormat("#0.00")
        if (tvCacheSizeDesc != null) tvCacheSizeDesc!!.text = String.format(getString(R.string.cash_preference_mb_size), df.format(
            cacheSize / (1024.0 * 1024)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops pending size and clear-cache work so it doesn't update views that are gone; the
        // listener is removed so preference changes no longer touch these switches.
        job.cancelChildren()
        preferences.removeListener(propertyModePreferenceListener)
    }

    private fun updateTextSize() {
        if (tvTextSizeDesc != null) {
            // Looks up the name by enum ordinal, so the array must have at least as many entries
            // as the enum has values.
            val textSizeArray = resources.getTextArray(R.array.textSizeNames)
            tvTextSizeDesc!!.text = textSizeArray[preferences.textSizeProperty.ordinal]
        }
    }

    protected fun makeShortSnackMessage(view: View?, textToDisplay: String): Snackbar {
        // view must be non-null or !! throws; the text is recolored to white before returning, and
        // the caller adds any action and calls show.
        val snackMessage = Snackbar.make(view!!, textToDisplay, Snackbar.LENGTH_SHORT)
        val snackView = snackMessage.view
        val text = snackView.findViewById<TextView>(R.id.snackbar_text)
        text.setTextColor(resources.getColor(android.R.color.white))
        return snackMessage
    }

}
