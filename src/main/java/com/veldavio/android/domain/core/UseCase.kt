package com.veldavio.android.domain.core

/*
    Базовый класс всех транзакции
    T определяет реальный тип результата
    */
abstract class UseCase<T> {
}
