package com.google.firebase.remoteconfig;

/**
 * Part of the Firebase Remote Config replacement (its server can't be had): the settings in force.
 */
public class FirebaseRemoteConfigInfo {
    private final FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings();

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return configSettings;
    }
}
