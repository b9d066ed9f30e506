/*
 * Provides shorthand extensions for switching a view's visibility and for showing a toast from a
 * fragment.
 */
package com.veldavio.android.presentation.util

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment

fun View.gone() {
    visibility = View.GONE
}

/**
 * The toast uses the fragment's host activity as its context, and its duration defaults to short.
 */
fun Fragment.showMessage(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(activity, message, duration).show()
}

fun View.visible() {
    visibility = View.VISIBLE
}
