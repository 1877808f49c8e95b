/*
 * Launches outgoing intents for rating the app, composing email and sharing a link. The Play Store
 * URL prefix is read from Prefs once in the constructor, so a value written to Prefs later reaches
 * only instances made afterwards. Email goes to a Gmail compose screen when that package is
 * installed, else to a generic mailto chooser.
 */
package com.mibenor.packageavailabilitychecker.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ShareCompat;
import android.widget.Toast;

import com.mibenor.packageavailabilitychecker.R;
import com.mibenor.packageavailabilitychecker.common.app.Constants;
import com.mibenor.packageavailabilitychecker.common.app.PackageCheckerApplication;
import com.mibenor.packageavailabilitychecker.common.prefs.Prefs;

import javax.inject.Inject;

/** Share and Rate options.
 */
public class ShareUtil {
    public static final String TAG = ShareUtil.class.getCanonicalName();
    private String playStoreUrl;
    @Inject Prefs prefs;

    public ShareUtil() {
        PackageCheckerApplication.getAppComponent().inject(this);
        // Injection on the previous line must come first, since prefs is dereferenced here.
        playStoreUrl = prefs.getPlayStoreUrlForPackageVerification();
        LogUtil.i(TAG, "end");
    }

    /**
     * Method is here to invoke the go to play store
     */
    public void rateThisApp(Activity activity) {
        // The Constants.APP_MARKET_LINK prefix with this app's package name appended.
        Uri uri = Uri.parse(Constants.APP_MARKET_LINK + activity.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NO_HISTORY keeps the store screen out of the back stack once the user
        // leaves it.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // When no app handles the first link, the error is logged and the package name is
            // opened under the cached playStoreUrl prefix instead.
            FabricUtil.logException(e);
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(playStoreUrl + activity
                            .getPackageName())));
        }
    }

    public void openGmailIntent(@NonNull String recipientAddr, String title, Activity activity) {
        try {
            if (isPackageExist(Constants.GMAIL_PACKAGE, activity)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setType(Constants.EMAIL_CONTENT_TYPE);
                // Explicit component; if it cannot be started, the exception is caught below and
                // the generic email path is used.
                intent.setClassName(Constants.GMAIL_PACKAGE, Constants.GMAIL_PACKAGE_COMPOSE_ACTIVITY);
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipientAddr});
                intent.putExtra(Intent.EXTRA_SUBJECT, title);
                activity.startActivity(intent);
            } else {
                openEmailIntent(recipientAddr, title, activity);
            }
        } catch(SecurityException e) {
            FabricUtil.logException(e);
            openEmailIntent(recipientAddr, title, activity);
        } catch (Exception e) {
            // Other failures fall back the same way but are not logged.
            openEmailIntent(recipientAddr, title, activity);
        }
    }

    public boolean isPackageExist(@NonNull String targetPackage, Activity activity){
        PackageManager pm=activity.getPackageManager();
        try {
            // The returned info is ignored; only whether NameNotFoundException is thrown decides
            // the result.
            pm.getPackageInfo(targetPackage,PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    public void openEmailIntent(@NonNull String recipientAddr, String title, Activity activity) {
        try {
            // Get the default Email Intent
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", recipientAddr, null));

            // Set the subject
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
            // The chooser lists the mail apps that accept the mailto link; any failure is logged
            // and shown as a toast.
            activity.startActivity(Intent.createChooser(sendIntent,
                    activity.getString(R.string.email_chooser_title)));

        } catch (Exception e) {
            FabricUtil.logException(e);
            e.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.problem_email), Toast.LENGTH_LONG).show();
        }
    }

    public void shareWithOther(Activity activity) {
        // The shared text is share_content directly followed by the cached URL prefix and the
        // package name, with no separator added.
        ShareCompat.IntentBuilder.from(activity)
                .setType("text/plain")
                .setSubject(activity.getString(R.string.share_app))
                .setText(activity.getString(R.string.share_content) + playStoreUrl + activity
                        .getPackageName())
                .setChooserTitle(activity.getString(R.string.tell_a_friend))
                .startChooser();
    }

}
