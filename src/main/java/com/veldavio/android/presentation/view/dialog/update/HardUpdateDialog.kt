/*
 * Same update prompt as the soft version, except that back and outside taps can't close it and the
 * cancel button finishes the hosting activity.
 */
package com.veldavio.android.presentation.view.dialog.update

import android.os.Bundle

/** Forced update: cancel closes the app. */
class HardUpdateDialog : SoftUpdateDialog() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun cancelUpdate() {
        dismiss()
        requireActivity().finish()
    }

    companion object {
        @JvmStatic
        fun newInstance() = HardUpdateDialog()
    }
}
