package com.veldavio.android.presentation.native_dialogs;

/**
 * Empty payload of a {@link NativeDialogItem}
 */
public class NativeDialogInfo {
}
