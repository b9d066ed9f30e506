/*
 * Element of type SIMPLE_TEXT that carries no data beyond its type.
 */
package com.veldavio.android.data.entity.elements;

public class SimpleTextElement extends AbstractElement {

    public SimpleTextElement() {
        super(ElementType.SIMPLE_TEXT);
    }

}
