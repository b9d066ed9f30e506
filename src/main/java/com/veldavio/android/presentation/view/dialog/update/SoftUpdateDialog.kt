/*
 * Inflates the update layout and wires its two buttons. Update opens the app's store page and
 * closes the prompt, while cancel goes through cancelUpdate, the one hook subclasses override.
 */
package com.veldavio.android.presentation.view.dialog.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.veldavio.android.R
import com.veldavio.android.presentation.util.Utils

/** Offers the update; cancel only closes the prompt. */
open class SoftUpdateDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.dialog_update, container, false).apply {
                // The !! makes a layout without btnUpdateApp or btnCancelUpdate fail as soon as
                // the view is created.
                findViewById<View>(R.id.btnUpdateApp)!!.setOnClickListener {
                    Utils.openAppInPlayMarket(requireActivity())
                    dismiss()
                }
                findViewById<View>(R.id.btnCancelUpdate)!!.setOnClickListener { cancelUpdate() }
            }

    /**
     * Open so that a subclass can change what cancel does; here it only closes the dialog.
     */
    protected open fun cancelUpdate() = dismiss()

    companion object {
        @JvmStatic
        fun newInstance() = SoftUpdateDialog()
    }
}
