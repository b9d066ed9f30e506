/*
 * Generic one-way conversion: transfer maps a value of type F to one of type T.
 */
package com.veldavio.android.debug_console.data.entity.mapper;

public interface IMapper<F, T>
{
    T transfer(F from);
}
