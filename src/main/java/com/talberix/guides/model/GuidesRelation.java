/*
 * Two logical relations, AND and OR, each carrying its lowercase text through getText.
 */
package com.talberix.guides.model;

public enum GuidesRelation {
    AND("and"),
    OR("or");

    private final String text;

    GuidesRelation(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }
}
