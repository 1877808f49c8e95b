/*
 * Pairs two AdDetailsModel sets, one for debug and one for release, through plain getters and
 * setters. Both stay null until they are set.
 */
package com.mibenor.packageavailabilitychecker.common.models;

public class AdUnitModel {

    private AdDetailsModel debug;
    private AdDetailsModel release;

    public AdDetailsModel getDebug() {
        return debug;
    }

    public void setDebug(AdDetailsModel debug) {
        this.debug = debug;
    }

    public AdDetailsModel getRelease() {
        return release;
    }

    public void setRelease(AdDetailsModel release) {
        this.release = release;
    }
}
