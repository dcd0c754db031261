// Stand-in for the Audience Network SDK's banner size; the stand-in banner shows nothing, so the size
// only names the choice.
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
