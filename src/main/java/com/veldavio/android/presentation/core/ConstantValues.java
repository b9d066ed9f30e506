/*
 * Scale constants. SMALL_SCALE works out to 1F - 0.3F, about 0.7F in float.
 */
package com.veldavio.android.presentation.core;

public interface ConstantValues {

    float BIG_SCALE = 1F;
    float DIFF_SCALE = 0.3F;
    float SMALL_SCALE = BIG_SCALE - DIFF_SCALE;
}
