/*
 * Declares ConfigRepository as an interface with no members.
 */
package com.veldavio.android.domain.repository

interface ConfigRepository
