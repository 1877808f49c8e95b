/*
 * Sets up the process-wide dependency graph and shared services when the app starts, then exposes
 * them statically. onCreate records the instance, builds or reuses the Dagger component, and
 * injects its own analytics and config fields. It then starts Crashlytics and Firebase. Other code
 * reaches the graph through getAppComponent. The storage reference for the ad unit file is built
 * lazily from three remote config values.
 */
package com.mibenor.packageavailabilitychecker.common.app;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.mibenor.packageavailabilitychecker.common.di.AppComponent;
import com.mibenor.packageavailabilitychecker.common.di.AppModule;
import com.mibenor.packageavailabilitychecker.common.di.DaggerAppComponent;

import io.fabric.sdk.android.Fabric;

import javax.inject.Inject;

public class PackageCheckerApplication extends Application {
    //For DI
    private static AppComponent mAppComponent;
    private static PackageCheckerApplication mInstance;
    //For Firebase Analytics
    @Inject FirebaseAnalytics firebaseAnalytics;
    @Inject
    Config config;

    private StorageReference storageRefAdUnitJSONFile;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before getAppComponent, because createAppComponent hands
        // getApplicationInstance() to AppModule. With a null instance, the module's appContext
        // binding would throw when first used.
        mInstance = this;
        mAppComponent = getAppComponent();
        mAppComponent.inject(this);

        Fabric.with(this, new Crashlytics());
        FirebaseApp.initializeApp(this);
    }

    public static PackageCheckerApplication getApplicationInstance() {
        return mInstance;
    }

    /**
     * Builds the component on first use. A call before onCreate therefore creates a component
     * whose module holds a null application.
     */
    public static AppComponent getAppComponent() {
        if (mAppComponent == null) {
            createAppComponent();
        }
        return mAppComponent;
    }


    /**
     * Always builds a new component and replaces the stored one, so singletons from an earlier
     * component are not shared with it.
     */
    public static AppComponent createAppComponent() {
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(getApplicationInstance()))
                .build();
        return mAppComponent;
    }
    public FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    /**
     * Resolves the path once: the primary storage URL, then the setup folder child, then the ad
     * unit filename child. Later calls return the cached reference even if the remote values
     * change. config must already be injected by onCreate, or this throws NullPointerException.
     */
    public synchronized StorageReference getAdUnitJSONFileRef() {
        if(storageRefAdUnitJSONFile == null) {
            synchronized (getApplicationInstance()) {
                String firebaseAppSetupFolderName = config.getFirebaseAppSetupFolderName();
                storageRefAdUnitJSONFile = FirebaseStorage.getInstance().getReferenceFromUrl(config.getFirebasePrimaryStorageURL())
                        .child(firebaseAppSetupFolderName)
                        .child(config.getAdUnitFilename());
            }
        }
        return storageRefAdUnitJSONFile;
    }
}
