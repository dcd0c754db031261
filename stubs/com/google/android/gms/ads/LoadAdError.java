// Stand-in for the Google Mobile Ads SDK's load error: the message of a failed load.
package com.google.android.gms.ads;

public final class LoadAdError {
    private final String message;

    private LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    // The error every load of these stand-ins reports.
    static LoadAdError noFill() {
        return new LoadAdError("No fill.");
    }
}
