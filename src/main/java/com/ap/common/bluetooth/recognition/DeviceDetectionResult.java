/*
 * Immutable value pairing a recognition category with an int signal type, where 0 is used when
 * only a category is given. Equality and hashing use both fields, so two results are equal only
 * when the category and the type both match.
 */
package com.ap.common.bluetooth.recognition;

import androidx.compose.runtime.internal.StabilityInferred;


@StabilityInferred(parameters = 0)
public final class DeviceDetectionResult {
    public final DeviceRecognition.Category category;
    public final int nonAppleSignalType;

    /**
     * Always throws NullPointerException, so instances come only from the constructors that take a
     * category.
     */
    public DeviceDetectionResult() {
        throw null;
    }

    public DeviceDetectionResult(DeviceRecognition.Category category) {
        this(category, 0);
    }

    public DeviceDetectionResult(DeviceRecognition.Category category, int nonAppleSignalType) {
        // A null category is rejected here, which hashCode relies on because it calls
        // category.hashCode() without a check.
        java.util.Objects.requireNonNull(category, "category");
        this.category = category;
        this.nonAppleSignalType = nonAppleSignalType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceDetectionResult)) {
            return false;
        }
        DeviceDetectionResult other = (DeviceDetectionResult) obj;
        return this.category == other.category && this.nonAppleSignalType == other.nonAppleSignalType;
    }

    @Override
    public final int hashCode() {
        int hashCode2 = this.category.hashCode() * 31;
        int hashCode;
        int i = this.nonAppleSignalType;
        // Integer.hashCode of 0 is also 0, so both branches agree; e.g. a category hash of h with
        // type 5 gives h*31+5, and with type 0 gives h*31.
        if (i == 0) {
            hashCode = 0;
        } else {
            hashCode = Integer.hashCode(i);
        }
        return hashCode2 + hashCode;
    }

    @Override
    public final String toString() {
        return "DeviceDetectionResult(category=" + this.category + ", nonAppleSignalType=" + this.nonAppleSignalType + ")";
    }
}
