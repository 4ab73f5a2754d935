/*
 * Two dynamic guide modes, each carrying a lowercase text value read back through getText.
 */
package com.talberix.guides.model;

public enum GuidesDynamicType {
    REPEATABLE("repeatable"),
    ONCE("once");

    private final String text;

    GuidesDynamicType(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }
}
