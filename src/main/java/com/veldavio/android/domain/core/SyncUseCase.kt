package com.veldavio.android.domain.core

/*
    Базовый класс всех синхронных транзакций

    Result - реальный тип котрый возвращает UseCase.
*/
abstract class SyncUseCase<RESULT> {

    /*
        Реализуется всеми реальными UseCases,
    */
    abstract suspend fun execute(): RESULT

}
