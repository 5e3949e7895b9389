// Stand-in for the ironSource SDK (not served): why an operation failed.
package com.ironsource.sdk.data;

public class ErrorInfo {
    private final String message;

    public ErrorInfo(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
