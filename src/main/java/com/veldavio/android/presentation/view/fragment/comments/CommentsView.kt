/*
 * Everything the comments presenter may do to its screen, from replacing the list and moving to a
 * row to switching loading and error states and handling the reply field and keyboard. context is
 * nullable, so callers must handle a screen that is no longer attached.
 */
package com.veldavio.android.presentation.view.fragment.comments

import android.content.Context
import com.veldavio.android.data.network.response.ProfileModel
import com.veldavio.android.presentation.core.LoadingState
import com.veldavio.android.presentation.view.adapter.comments.CommentItem

interface CommentsView {
    val context: Context?
    fun showData(items: ArrayList<CommentItem<*>>)
    fun scrollTo(position: Int)
    fun showError(show: Boolean)
    fun showLoadPrevBtn(show: Boolean)
    fun showLoading(state: LoadingState)
    fun updateUser(profile: ProfileModel?)
    fun showMessage(message: String?)
    fun setReplyText(text: String)
    fun showKeyboard()
    fun hideKeyboard()
}
