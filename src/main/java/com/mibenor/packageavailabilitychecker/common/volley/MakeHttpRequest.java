/*
 * Checks whether a package is listed on the Play Store by sending a GET to a base URL read from
 * Prefs with the package name appended, and reports the result through
 * PackageVerifyStatusListener. A successful response means the package exists. An HTTP error whose
 * status matches a configured not-found code means it does not exist, and every other error goes
 * to somethingWentWrong. Each instance builds its own Volley queue in the constructor, after
 * injection has set prefs.
 */
package com.mibenor.packageavailabilitychecker.common.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.mibenor.packageavailabilitychecker.common.app.PackageCheckerApplication;
import com.mibenor.packageavailabilitychecker.common.interfaces.PackageVerifyStatusListener;
import com.mibenor.packageavailabilitychecker.common.prefs.Prefs;
import com.mibenor.packageavailabilitychecker.common.utils.LogUtil;

import javax.inject.Inject;

public class MakeHttpRequest {

    public static String TAG = MakeHttpRequest.class.getName();
    private RequestQueue queue;
    /**
     * This field is overwritten on every call with the current stored base URL.
     */
    private String playStoreUrlForVerification;
    @Inject
    Prefs prefs;

    public MakeHttpRequest() {
        PackageCheckerApplication.getAppComponent().inject(this);
        queue = Volley.newRequestQueue(PackageCheckerApplication.getApplicationInstance());
        LogUtil.i(TAG, TAG);
    }

    public void makeHttpRequest(String packageNameToVerify,
                                final PackageVerifyStatusListener packageVerifyStatusListener) {

        playStoreUrlForVerification = prefs.getPlayStoreUrlForPackageVerification();
        // The package name is appended as is, with no encoding, so the stored base URL must end
        // exactly where the name belongs.
        String url = playStoreUrlForVerification + packageNameToVerify;


        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogUtil.i(TAG, response);
                        packageVerifyStatusListener.existOnPlayStore();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (error != null) {
                    NetworkResponse response = error.networkResponse;
                    if (response != null) {

                        int callbackErrorCode = response.statusCode;
                        int callbackErrorCodeShouldBe1 = prefs.getHttpPackageNotExistCode1();
                        int callbackErrorCodeShouldBe2 = prefs.getHttpPackageNotExistCode2();
                        boolean isConsiderCode2 = prefs.getIsConsiderHttpPackageNotExistCode2();


                        // For example, if code 1 is 404, a 404 reply reports
                        // doesNotExistOnPlayStore. Code 2 is compared only when isConsiderCode2 is
                        // true, and any other status reports somethingWentWrong.
                        if (callbackErrorCode == callbackErrorCodeShouldBe1) {
                            packageVerifyStatusListener.doesNotExistOnPlayStore();
                        } else if (isConsiderCode2 && callbackErrorCode == callbackErrorCodeShouldBe2) {
                            packageVerifyStatusListener.doesNotExistOnPlayStore();
                        } else {
                            packageVerifyStatusListener.somethingWentWrong(error);
                        }
                        LogUtil.i(TAG, "" + callbackErrorCode);

                    } else {
                        // An error that carries no network response, such as a timeout or a lost
                        // connection, counts as somethingWentWrong.
                        packageVerifyStatusListener.somethingWentWrong(error);
                    }
                }
            }
        }
        ) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // Volley calls this on its network thread when it parses a successful response,
                // before onResponse is delivered. Error replies skip this method, so
                // onRequestCompleted does not fire for them.
                packageVerifyStatusListener.onRequestCompleted();
                return super.parseNetworkResponse(response);
            }
        };

        // The request runs asynchronously, so the method returns before any callback fires.
        queue.add(stringRequest);
    }
}
