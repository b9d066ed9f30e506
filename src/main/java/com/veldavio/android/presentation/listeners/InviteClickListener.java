/*
 * Single no-argument callback that is invoked to start an invite action.
 */
package com.veldavio.android.presentation.listeners;

public interface InviteClickListener {
    void invite();
}
