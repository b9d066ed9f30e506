/*
 * Builds a grid bottom sheet that lists every activity able to handle the given intent; choosing
 * an entry starts that activity with a copy of the intent.
 */
package com.veldavio.android.presentation.view.custombottomsheet

import android.app.Activity
import android.content.ComponentName
import android.content.Intent

object BottomSheetHelper {

    fun shareAction(activity: Activity, intent: Intent): BottomSheet.Builder {
        val builder = BottomSheet.Builder(activity).grid()

        val pm = activity.packageManager

        val list = pm.queryIntentActivities(intent, 0)

        // Each entry's id is its index in list, so the listener below can map an id back to its
        // resolved activity.
        for (i in 0 until list.size) {
            builder.sheet(
                i, list[i].loadIcon(pm),
                list[i].loadLabel(pm)
            )
        }

        // Launch the chosen app with a copy of the share intent
        builder.listener { _, id ->
            val info = list[id].activityInfo
            val name = ComponentName(info.applicationInfo.packageName, info.name)
            // Cloning leaves the caller's intent untouched, so the component set here does not
            // carry over into later picks.
            val i = intent.clone() as Intent
            i.flags = Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_NEW_TASK
            i.component = name
            activity.startActivity(i)
        }

        builder.limit(3)

        return builder
    }
}
