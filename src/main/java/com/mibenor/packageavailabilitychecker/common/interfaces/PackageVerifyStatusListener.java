/*
 * Callbacks that report whether a package exists on the Play Store, a Volley error, or that the
 * request has finished.
 */
package com.mibenor.packageavailabilitychecker.common.interfaces;

import com.android.volley.VolleyError;

public interface PackageVerifyStatusListener {

    void existOnPlayStore();
    void doesNotExistOnPlayStore();
    void somethingWentWrong(VolleyError error);
    void onRequestCompleted();
}
