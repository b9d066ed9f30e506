/*
 * Text span that forces a concrete Typeface object onto the paint for both drawing and measuring.
 * When the paint asked for bold or italic and the new typeface lacks that style, the span fakes it
 * with bold text or a skew.
 */
package com.veldavio.android.presentation.custom;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Span that draws its text with the given typeface instead of a font family name.
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface newType;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        newType = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Drawing and measuring must apply the same typeface, or the text would be measured with
        // one font and drawn with another.
        applyCustomTypeFace(ds, newType);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyCustomTypeFace(paint, newType);
    }

    private static void applyCustomTypeFace(Paint paint, Typeface tf) {
        // A null typeface leaves the paint untouched.
        if (tf == null) return;
        int oldStyle = paint.getTypeface() == null ? 0 : paint.getTypeface().getStyle();
        // Keeps only the styles the paint had that the new typeface lacks; for example, a paint at
        // BOLD|ITALIC (3) with a BOLD typeface (1) gives 3 & ~1 = 2, so only italic is faked.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) paint.setFakeBoldText(true);
        // A negative skew slants the glyphs to the right, imitating italic.
        if ((fake & Typeface.ITALIC) != 0) paint.setTextSkewX(-0.25f);
        paint.setTypeface(tf);
    }
}
