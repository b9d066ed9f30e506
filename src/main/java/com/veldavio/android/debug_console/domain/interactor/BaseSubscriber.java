/*
 * Abstract generic class declaring no members; T is not used inside it.
 */
package com.veldavio.android.debug_console.domain.interactor;

public abstract class BaseSubscriber<T>
{
}
