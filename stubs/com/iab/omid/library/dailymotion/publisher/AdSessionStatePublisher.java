// Replacement for the OMID ad session's state publisher: what receives the state JSON of the ad
// session it belongs to. Whoever starts the ad session says what publishing does.
package com.iab.omid.library.dailymotion.publisher;

public abstract class AdSessionStatePublisher {
    // Receives a state only when it differs from the last one (task f).
    public abstract void a(String state, long timestamp);

    // Receives every state (task e).
    public abstract void b(String state, long timestamp);
}
