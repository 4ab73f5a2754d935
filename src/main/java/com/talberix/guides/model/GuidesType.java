/*
 * Three guide kinds whose text values split words with underscores, e.g. TOOLTIP gives "tool_tip".
 */
package com.talberix.guides.model;

public enum GuidesType {
    SHEET("sheet"),
    TOOLTIP("tool_tip"),
    LIGHT_WEIGHT_TOOLTIP("light_weight_tool_tip");

    private final String text;

    GuidesType(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }
}
