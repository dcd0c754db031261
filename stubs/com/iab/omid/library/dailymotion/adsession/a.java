// Replacement for the OMID ad session: its id and its state publisher.
package com.iab.omid.library.dailymotion.adsession;

import com.iab.omid.library.dailymotion.publisher.AdSessionStatePublisher;

public class a {
    private final String adSessionId;
    private final AdSessionStatePublisher adSessionStatePublisher;

    public a(String adSessionId, AdSessionStatePublisher adSessionStatePublisher) {
        this.adSessionId = adSessionId;
        this.adSessionStatePublisher = adSessionStatePublisher;
    }

    public String getAdSessionId() {
        return adSessionId;
    }

    public AdSessionStatePublisher getAdSessionStatePublisher() {
        return adSessionStatePublisher;
    }
}
