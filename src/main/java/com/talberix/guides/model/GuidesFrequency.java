/*
 * Three guide display frequencies, each mapped to a lowercase text value returned by getText.
 */
package com.talberix.guides.model;

public enum GuidesFrequency {
    ALWAYS("always"),
    DYNAMIC("dynamic"),
    REPEAT("repeat");

    private final String text;

    GuidesFrequency(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }
}
