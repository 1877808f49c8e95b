package com.google.firebase.remoteconfig;

/**
 * Part of the Firebase Remote Config replacement (its server can't be had): developer mode is
 * off, so fetches keep to their cache expiration.
 */
public class FirebaseRemoteConfigSettings {
    public boolean isDeveloperModeEnabled() {
        return false;
    }
}
