package com.veldavio.android.domain.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Base for use cases whose work runs off the caller's thread and is awaited by a suspending
 * caller.
 */
abstract class AsyncUseCase<RESULT> {

    /*
        Метод создания асинхронной транзакции.
        Принимает лямбду которая будет выполнена как IO task.
    */
    suspend fun<T> asyncAwait(block: () -> T): T =
        withContext(Dispatchers.IO) { block() }

    /*
        Реализуется всеми реальными UseCases,
        result реальный тип результата
    */
    abstract suspend fun execute(): RESULT
}
