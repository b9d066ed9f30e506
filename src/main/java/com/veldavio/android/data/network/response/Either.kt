package com.veldavio.android.data.network.response

/**
 * Result of a data operation: Value holds the result, Error the failure.
 */
sealed class Either<out E, out V> {
    data class Error<out E>(val error: E) : Either<E, Nothing>()
    data class Value<out V>(val value: V) : Either<Nothing, V>()

    /**
     * An Error passes through unchanged, so f runs only on a Value.
     */
    fun <R> map(f: (V) -> R): Either<E, R> = when (this) {
        is Value -> Value(f(value))
        is Error -> this
    }

    /**
     * Alias of map with identical behavior.
     */
    fun <R> transform(f: (V) -> R): Either<E, R> = map(f)
}
