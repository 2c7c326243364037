// Stand-in for the ad SDK error.
package com.squareup.component.common.core.model.error;

public class SdkError {
    private final String message;
    public SdkError(String message) { this.message = message; }
    public String getMessage() { return message; }
}
