/*
 * Declares no members; AdErrorUseCase creates and holds an instance.
 */
package com.veldavio.android.debug_console.data.repository;

public class AdErrorRepository
{
}
