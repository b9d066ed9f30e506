/*
 * Implements IMapper from any Object to AdError; transfer returns null for every input.
 */
package com.veldavio.android.debug_console.data.entity.mapper;

import com.veldavio.android.debug_console.data.entity.model.AdError;

public class AdErrorMapper implements IMapper<Object, AdError>
{
    @Override
    public AdError transfer(Object from)
    {
        return null;
    }
}
