package com.mibenor.packageavailabilitychecker.common.utils;

import android.app.Activity;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mibenor.packageavailabilitychecker.common.app.PackageCheckerApplication;
import com.mibenor.packageavailabilitychecker.common.models.AppVersionModel;
import com.mibenor.packageavailabilitychecker.common.prefs.Prefs;

import javax.inject.Inject;

/**
 * Reads the app version config once from Firebase and copies its flags into Prefs. It can then
 * show the update dialog on the given activity.
 */
public class DatabaseRefUtil {
    public static final String TAG = DatabaseRefUtil.class.getCanonicalName();

    @Inject FirebaseDatabase mFirebaseDatabase;
    @Inject Prefs prefs;
    @Inject FunctionUtils mFunctionUtils;
    @Inject AdmobAdsUtil admobAdsUtil;
    private DatabaseReference mDatabaseRef;
    private AppVersionModel mAppVersionModel;
    private Activity mActivity;

    public DatabaseRefUtil(Activity activity) {
        // The injected fields are null until this runs, so it must come before mFirebaseDatabase
        // is used.
        PackageCheckerApplication.getAppComponent().inject(this);
        mDatabaseRef = mFirebaseDatabase.getReferenceFromUrl("https://your-firebase-project.firebaseio.com/");
        // Field initializers run before the constructor body, so appVersionListener is already set here.
        // The callback fires once and then detaches.
        mDatabaseRef.addListenerForSingleValueEvent(appVersionListener);
        mActivity = activity;
    }

    private ValueEventListener appVersionListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // Read the app version config and store its values
            mAppVersionModel = dataSnapshot.getValue(AppVersionModel.class);
            if (mAppVersionModel != null) {
                if(mAppVersionModel.isForceUpdateAdUnitJson()){   // For Forceupdating admobid in app
                    // The stored flag is read before setIsForceUpdateAdUnit below overwrites it.
                    // So the ad unit file is fetched only when the remote flag turns true while
                    // the stored one is false, not on every launch.
                    if(!prefs.isForceUpdateAdUnit()){
                        admobAdsUtil.getAdUnitJSONFile();
                    }
                }

                if (prefs != null) {
                    prefs.setPlayStoreUrlForPackageVerification(mAppVersionModel.getPlaystoreUrl());
                    prefs.setIsForceUpdateAdUnit(mAppVersionModel.isForceUpdateAdUnitJson());   // pref is for admobid forceupdate
                    prefs.setIsForceUpdateConfig(mAppVersionModel.isForceUpdateConfigJson());
                    prefs.setIsForceUpdateOtherAppJson(mAppVersionModel.isForceUpdateOtherAppJson());
                    prefs.setIsForceUpdatePromoAppJson(mAppVersionModel.isForceUpdatePromoAppJson());

                    prefs.setHttpPackageNotExistCode1(mAppVersionModel.getHttpPackageNotExistCode1());
                    prefs.setHttpPackageNotExistCode2(mAppVersionModel.getHttpPackageNotExistCode2());
                    prefs.setIsConsiderHttpPackageNotExistCode2(mAppVersionModel.isConsiderPackageNotExistCode2());
                }

                // (Showing dialog if old version)
                mFunctionUtils.showAppUpdateDialog(mActivity, mAppVersionModel);
            }else{
                // A missing node or a value that cannot be mapped to AppVersionModel ends up here,
                // and Prefs keeps its old values.
                FabricUtil.logException(new Exception("App version model is null"));
            }
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            // Reading failed, log a message
            Log.w(TAG, "loadPost:onCancelled", databaseError.toException());
        }
    };

}
