/*
 * A LinearLayout whose height can be pinned to another view's: once setMeasureTarget is called,
 * onMeasure replaces the parent's height spec with an EXACTLY spec built from that view's
 * measuredHeight.
 */
package com.veldavio.android.presentation.view.custombottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class FillerView : LinearLayout {

    private var measureTarget: View? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec,
            measureTarget?.let {
                // This reads the target's last measured height, so the target should be measured
                // before this view.
                MeasureSpec.makeMeasureSpec(it.measuredHeight, MeasureSpec.EXACTLY)
            } ?: heightMeasureSpec)
    }

    fun setMeasureTarget(lastViewSeen: View) {
        measureTarget = lastViewSeen
    }
}
