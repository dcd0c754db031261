// Stand-in for the Audience Network SDK's ad error: the message of a failed load.
package com.facebook.ads;

public final class AdError {
    // What every load of these stand-ins reports.
    public static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    private AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
