package com.mibenor.packageavailabilitychecker.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mibenor.packageavailabilitychecker.R;
import com.mibenor.packageavailabilitychecker.common.app.Constants;
import com.mibenor.packageavailabilitychecker.common.app.PackageCheckerApplication;
import com.mibenor.packageavailabilitychecker.common.models.AppVersionModel;
import com.mibenor.packageavailabilitychecker.common.prefs.Prefs;
import com.mibenor.packageavailabilitychecker.framework.view.activities.ExistingAppActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.inject.Inject;

/**
 * mPrefs is needed only by showAppUpdateDialog. The static helpers work without an instance.
 */
public class FunctionUtils {
	@Inject Prefs mPrefs;

	public FunctionUtils() {
		PackageCheckerApplication.getAppComponent().inject(this);
	}

	/**
	 * Returns json string from local json file.
	 * @param context               Context for getting Asset manager object.
	 * @param jsonFilename          Local json asset name.
	 * @return                      Json String.
	 */
	public static String loadJSONFromAsset(@NonNull Context context, String jsonFilename) {
		String json;
		try {
			InputStream is = context.getAssets().open(jsonFilename);
			// The asset is re-serialized through Gson, so the returned string is compact JSON, not
			// the file's own text.
			JsonElement jelement = new JsonParser().parse(new InputStreamReader(is));
			is.close();
			// A top-level array or primitive throws IllegalStateException here. That exception is
			// not caught.
			JsonObject  jsonObject = jelement.getAsJsonObject();
			json = jsonObject.toString();

		} catch (IOException ex) {
			ex.printStackTrace();
			// Null means the asset could not be opened or read.
			return null;
		}
		return json;
	}

	/**
	 * Returns model object from json string.
	 * @param modelString   json response string.
	 * @param modelClass    model class.
	 * @return              Model object
	 */
	public static <T> T getModelFromJsonString(String modelString, @NonNull Class<T> modelClass) {
		// A null or empty modelString yields null instead of an exception.
		Gson gson = new GsonBuilder().create();
		return gson.fromJson(modelString, modelClass);
	}

	/**
	 * Shows dialog with given text or view and custom actions for the buttons.
	 * @param context       Context from where the alert dialog get called
	 * @param title         Title text, if not required set it to null
	 * @param iconRes        Icon drawable id to show, if not required set it to 0
	 * @param view          Custom view for dialog
	 * @param posButton     Positive button text, if not required set it to null and its action may
	 *                      be null
	 * @param yesRunnable   Runnable for positive action, it may be null.
	 * @param negButton     Negative button text, if not required set it to null and its action may
	 *                      be null
	 * @param noRunnable    Runnable for negative action, it may be null.
	 * @param neuButton     Neutral button text, if not required set it to null and its action may
	 *                      be null
	 * @param neuRunnable    Runnable for neutral action, it may be null.
	 * @return              Returns the shown alert dialog, or null if it could not be shown.
	 */
	public static AlertDialog showCustomViewDialog(Context context, String title,
	                                               int iconRes, View view, String posButton, final Runnable yesRunnable, String negButton,
	                                               final Runnable noRunnable, String neuButton, final Runnable neuRunnable) {

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		alertDialog.setView(view);

		// Null title and zero icon are skipped, so either can be left out.
		if(title != null) alertDialog.setTitle(title);
		if(iconRes != 0) alertDialog.setIcon(ContextCompat.getDrawable(context, iconRes));

		//If positive button text is present
		if(posButton != null) {
			alertDialog.setPositiveButton(posButton, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog,	int which) {
					// With a null runnable the button still closes the dialog, because AlertDialog
					// dismisses on any button click.
					if(yesRunnable != null) yesRunnable.run();
				}
			});
		}

		//If negative button text is present
		if(negButton != null) {
			alertDialog.setNegativeButton(negButton, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog,	int which) {
					if(noRunnable != null) noRunnable.run();
				}
			});
		}

		//If neutral button text is present
		if(neuButton != null) {
			alertDialog.setNeutralButton(neuButton, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog,	int which) {
					if(neuRunnable != null) neuRunnable.run();
				}
			});
		}

		AlertDialog dialog = alertDialog.create();
		try {
			// show() can throw when the activity is finishing. The caller then gets null, with no
			// dialog shown.
			dialog.show();
		} catch (IllegalStateException ex) {
			//If activity is not in correct state to show dialog
			return null;
		}

		return dialog;
	}

	/**
	 * Shows alertdialog with given title, information message and dialog OK Button name
	 * @param activity      Activity name
	 * @param title         Title name
	 * @param message       Message content
	 * @param btnName       Button name
	 */
	public static void showCustomDialog(Activity activity, String title, String message, String btnName) {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
		builder.setTitle(title);
		builder.setMessage(message);
		// This listener is empty because the click dismisses the dialog on its own.
		builder.setPositiveButton(btnName, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
			}
		});
		builder.create().show();
	}

	/**
	 * Checks internet connection is available
	 * @return          Returns true if connected otherwise false
	 */
	public static boolean isConnectedToInternet() {
		// The application context is used so that no activity has to be passed in or held.
		Context context = PackageCheckerApplication.getApplicationInstance();
		ConnectivityManager connectivityManager =(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
		// A null network info means there is no default network. That counts as not connected.
		return ( activeNetwork != null && activeNetwork.isConnected() );
	}

	/**
	 * Checks app has to upgrade to new version or not
	 * @param activity          Activity object of which will visible
	 * @param mAppVersionModel  App version object gets from firebase database
	 */
	public void showAppUpdateDialog(final Activity activity, AppVersionModel mAppVersionModel){
		// A null model logs an exception and leaves this false. The dialog is then skipped by the
		// check below.
		boolean forceUpgradeApp = false;
		if(mAppVersionModel != null) {
			forceUpgradeApp = mAppVersionModel.isForceUpgradeApp();  // Check if already forceupgrade or not
		}else{
			FabricUtil.logException(new Exception("App version model is null"));
		}

		// check x days passed after the last user click on remind me later option
		boolean remindLaterExpired = (System.currentTimeMillis()
				- mPrefs.getRemindLaterTimestamp()) > 2 * 24 * 60 * 60 * 1000;
		// 2 days = 172800000
		int installedVersionCode;
		try {
			installedVersionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			FabricUtil.logException(e);
			return;
		}
		boolean oldVersion = mAppVersionModel != null && installedVersionCode < mAppVersionModel.getAppVersionCode();

		// A forced upgrade ignores the remind-later timer. Otherwise the dialog is shown only
		// after more than 172,800,000 ms has passed since the last "remind later" click.
		// Nothing is shown on a screen that is already finishing.
		if (mAppVersionModel != null && oldVersion && (forceUpgradeApp || remindLaterExpired) && !activity.isFinishing()) {
			Resources resources = activity.getResources();
			android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
			builder.setTitle(resources.getString(R.string.appUpgrade));
			builder.setMessage(resources.getString(R.string.olderVersion));
			builder.setPositiveButton(resources.getString(R.string.upgrade), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=com.mibenor.packageavailabilitychecker")));
				}
			});

			// Forced upgrades get no "remind later" button, so the timestamp can't be pushed back.
			if(!forceUpgradeApp) {
				builder.setNegativeButton(resources.getString(R.string.remind_later), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Update the timestamp
						mPrefs.setRemindLaterTimestamp();
						dialog.cancel();
					}
				});
			}

			android.app.AlertDialog dialog = builder.create();

			if(forceUpgradeApp) {
				// When not cancelable, back and outside taps don't close it, so only the upgrade
				// button is left.
				dialog.setCancelable(false);
			}

			dialog.show();                                          // Showing dialog
		}
	}

	/** For Opening existing app activity page.
	 * @param activity Activity name to start
	 * @param urlForValues URL to load. */
	public static void openExistingAppActivity(Activity activity, String urlForValues) {
		Intent intent = new Intent(activity, ExistingAppActivity.class);
		// The receiving activity must read the same key.
		intent.putExtra(Constants.URL_TO_LOAD, urlForValues);
		activity.startActivity(intent);
	}
}
