/*
 * Checks whether a package name the user types is already taken on the Play Store. verifyInput
 * validates and trims the name, stores it in packageNameToVerify and sends it through
 * makeHttpRequest. The listener callbacks update the circular loader and the status line, show an
 * interstitial, and ignore answers whose name no longer matches packageNameToVerify, while editing
 * the text clears that field and resets the UI. When the name exists, btnExistingApp opens
 * ExistingAppActivity on the store page, and a navigation drawer, toggled from the toolbar home
 * button and closed by Back, offers share, rate and contact actions.
 */
package com.mibenor.packageavailabilitychecker.framework.view.activities;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.mibenor.packageavailabilitychecker.R;
import com.mibenor.packageavailabilitychecker.common.app.PackageCheckerApplication;
import com.mibenor.packageavailabilitychecker.common.interfaces.PackageVerifyStatusListener;
import com.mibenor.packageavailabilitychecker.common.utils.Analytics.AnalyticsConstants;
import com.mibenor.packageavailabilitychecker.common.utils.DatabaseRefUtil;
import com.mibenor.packageavailabilitychecker.common.utils.FATracker;
import com.mibenor.packageavailabilitychecker.common.utils.FabricUtil;
import com.mibenor.packageavailabilitychecker.common.utils.FunctionUtils;
import com.mibenor.packageavailabilitychecker.common.utils.LogUtil;
import com.mibenor.packageavailabilitychecker.common.utils.ShareUtil;
import com.mibenor.packageavailabilitychecker.common.utils.UiUtil;
import com.mibenor.packageavailabilitychecker.common.volley.MakeHttpRequest;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Log tag, set to the fully qualified class name.
     */
    public static final String TAG = MainActivity.class.getName();

    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private NavigationView mNavigationView;
    private EditText edt_package_name;
    private CircularFillableLoaders circular_fl;
    private DatabaseRefUtil databaseRefUtil;
    /**
     * One request helper, created in initViews and reused for every check.
     */
    MakeHttpRequest makeHttpRequest;

    @Inject ShareUtil shareUtil;
    TextView txt_status;
    TextView checkPackageName;
    /**
     * Holds the name last sent for checking, trimmed, and is null after any edit. Result callbacks
     * compare against it, and the existing-app button appends it to the store URL.
     */
    String packageNameToVerify;
    Button btnExistingApp;

    @Override
    protected void initViews(View view) {

        // Injects again with this typed as MainActivity, which is what fills shareUtil; the base
        // fields are reassigned as well.
        PackageCheckerApplication.getAppComponent().inject(this);
        // Loaded up front so it can be shown from the exist and not-exist callbacks.
        admobAdsUtil.loadInterstitialAfterPackageCheck();
        mDrawerLayout = findViewById(R.id.drawer_layout);
        edt_package_name = findViewById(R.id.edt_package_name);
        setKeyboardKeyListenerOnEditText();
        circular_fl = findViewById(R.id.circular_fl);
        txt_status = findViewById(R.id.txt_status);
        checkPackageName = findViewById(R.id.txt_check);
        mNavigationView = findViewById(R.id.nav_view);
        btnExistingApp = findViewById(R.id.btnExistingApp);
        btnExistingApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The store prefix from prefs and the checked name are joined with no separator or
                // encoding added here. This code makes the button visible only after an exist
                // result and hides it on any edit, so packageNameToVerify holds that name at this
                // point.
                FunctionUtils.openExistingAppActivity(MainActivity.this, prefs.getPlayStoreUrlForPackageVerification()+packageNameToVerify);
            }
        });

        setupActionBar();

        setupDrawer();

        databaseRefUtil = new DatabaseRefUtil(this);
        makeHttpRequest = new MakeHttpRequest();

        edt_package_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit resets the result UI and drops the checked name, so an old result and
                // the existing-app button are never shown next to a different name.
                packageNameToVerify = null;
                txt_status.setVisibility(View.GONE);
                circular_fl.setColor(ContextCompat.getColor(MainActivity.this, R.color.initial_loader));
                circular_fl.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.check_started));
                btnExistingApp.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        checkPackageName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verifyInput();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_drawer;
    }

    /**
     * Shows the verifying status and puts the loader at half progress in its initial colour. The
     * status line is set even when the loader view is missing.
     */
    private void onCheckStarted() {
        setTextInStatusTextField(R.string.statusVerifying, R.color.initial_loader);
        if(circular_fl == null){
            LogUtil.i(TAG, "return");
            return;
        }
        circular_fl.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.check_started));
        circular_fl.setProgress(50);
        circular_fl.setColor(ContextCompat.getColor(this, R.color.initial_loader));
    }

    /**
     * Marks the name as taken: the status shows in the fail colour, the existing-app button
     * appears, and the loader is full with the exist image. The status and the button change even
     * when circular_fl is null.
     */
    private void changeLoaderImageOnPackageNameAlreadyExist() {

        // Starts loading the interstitial that ExistingAppActivity shows when its wait panel
        // hides, before the user can tap btnExistingApp.
        admobAdsUtil.loadInterstitialExistingAppAct();

        setTextInStatusTextField(R.string.statusAlreadyExist, R.color.fail_loader);

        btnExistingApp.setVisibility(View.VISIBLE);
        if(circular_fl == null){
            LogUtil.i(TAG, "return");
            return;
        }
        circular_fl.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.app_exist_image));
        circular_fl.setProgress(100);
        circular_fl.setColor(ContextCompat.getColor(this, R.color.fail_loader));
    }

    /**
     * Marks the name as free: the status shows in the primary colour and the loader is full with
     * the not-exist image in the success colour.
     */
    private void changeLoaderImageOnPackageNameDoesNotExist() {
        setTextInStatusTextField(R.string.statusNotExist, R.color.colorPrimary);
        if(circular_fl == null){
            LogUtil.i(TAG, "return");
            return;
        }
        circular_fl.setProgress(100);
        circular_fl.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.app_not_exist));
        circular_fl.setColor(ContextCompat.getColor(this, R.color.success_loader));
    }

    private void verifyInput() {

        // Example: "  com.example.app  " is trimmed to "com.example.app" and passes, while
        // "com.example app" keeps its inner space and is rejected below.
        packageNameToVerify = edt_package_name.getText().toString();
        if (packageNameToVerify != null) {
            packageNameToVerify = packageNameToVerify.trim();
        }

        // An empty or space-only entry trims to "" and gets the input-required dialog, and nothing
        // is sent.
        if(TextUtils.isEmpty(packageNameToVerify)){
            FunctionUtils.showCustomDialog(MainActivity.this, getString(R.string.inputRequired),
                    getString(R.string.packageNameFieldEmpty), getString(R.string.ok));
            return;
        }
        else if(packageNameToVerify.contains(" ")){
            FunctionUtils.showCustomDialog(MainActivity.this, getString(R.string.incorrectInput),
                    getString(R.string.packnameHasSpace), getString(R.string.ok));
            return;
        }

        // When offline, only the no-connection dialog shows, and the loader and status are left as
        // they were.
        if (FunctionUtils.isConnectedToInternet()) {

            UiUtil.hideSoftKeyboard(checkPackageName);
            onCheckStarted();
            // Both result callbacks update the UI first and then show the interstitial loaded in
            // initViews. An answer for a name that has since been edited is dropped.
            final String checkedName = packageNameToVerify;
            makeHttpRequest.makeHttpRequest(packageNameToVerify, new PackageVerifyStatusListener() {
                @Override
                public void existOnPlayStore() {
                    if (!checkedName.equals(packageNameToVerify)) return;
                    changeLoaderImageOnPackageNameAlreadyExist();
                    admobAdsUtil.showInterstitialAfterPackageCheck();
                }

                @Override
                public void doesNotExistOnPlayStore() {
                    if (!checkedName.equals(packageNameToVerify)) return;
                    changeLoaderImageOnPackageNameDoesNotExist();
                    admobAdsUtil.showInterstitialAfterPackageCheck();
                }

                @Override
                public void onRequestCompleted() {
                    // Only logs; the UI changes come from the other callbacks.
                    LogUtil.i(TAG, "request completed");
                }

                @Override
                public void somethingWentWrong(VolleyError volleyError) {
                    if (!checkedName.equals(packageNameToVerify)) return;
                    // Resets the loader to its initial image and colour but at full progress,
                    // which ends the half-filled state set in onCheckStarted.
                    circular_fl.setColor(ContextCompat.getColor(MainActivity.this, R.color.initial_loader));
                    circular_fl.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.check_started));
                    circular_fl.setProgress(100);
                    // The error, and its message if it has one, go to FabricUtil before the user
                    // sees anything.
                    if(volleyError != null){
                        FabricUtil.logException(volleyError);
                        String volleyErrorMsg = volleyError.getMessage();
                        if(!TextUtils.isEmpty(volleyErrorMsg)) {
                            FabricUtil.logMessage("Main activity : somethingWentWrong() : " + volleyErrorMsg);
                        }
                    }
                    // A NoConnectionError gets the no-internet event, status and dialog. Every
                    // other error, including a null one, gets the generic ones.
                    if(volleyError != null && volleyError instanceof NoConnectionError) {
                        FATracker.logCustomEvent(AnalyticsConstants.NO_INTERNET_ACCESS);
                        setTextInStatusTextField(R.string.noIntAccessMsg, R.color.fail_loader);
                        FunctionUtils.showCustomDialog(MainActivity.this, getString(R.string.noInternetAccess),
                                getString(R.string.noIntAccessMsg), getString(R.string.ok));
                    }
                    else{
                        FATracker.logCustomEvent(AnalyticsConstants.SOMETHING_WENT_WRONG);
                        setTextInStatusTextField(R.string.somethingWentWrong, R.color.fail_loader);
                        FunctionUtils.showCustomDialog(MainActivity.this, getString(R.string.error),
                                getString(R.string.somethingWentWrong), getString(R.string.ok));
                    }
                }
            });
        } else {
            FunctionUtils.showCustomDialog(MainActivity.this, getString(R.string.noIntCon),
                    getString(R.string.noIntConMessage), getString(R.string.ok));
        }
    }

    /**
     * Builds the status line as the status label in colorRes, a space, and then the given text in
     * the view's default colour. For example, a 7-character label gets its span over 0 to 7 and
     * the text starts at index 8. The line is shown only when the looked-up text is non-empty.
     */
    private void setTextInStatusTextField(int packageStatusId, int colorRes) {
        txt_status.setText("");
        String packageStatus = getString(packageStatusId);
        String status = getString(R.string.status);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(status);
        ForegroundColorSpan foregroundColorSpan =
                new ForegroundColorSpan(getResources().getColor(colorRes));
        spannableStringBuilder.setSpan(foregroundColorSpan, 0, status.length(), 0);
        spannableStringBuilder.append(" ");
        spannableStringBuilder.append(packageStatus);
        if(txt_status != null && !TextUtils.isEmpty(packageStatus)) {
            txt_status.setVisibility(View.VISIBLE);
            txt_status.setText(spannableStringBuilder);
        }
    }

    /**
     * Turns on the toolbar's home button, which onOptionsItemSelected handles by opening or
     * closing the drawer.
     */
    private void setupActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    /**
     * The toggle listens to the drawer and draws the indicator, and its open and close hooks do
     * nothing extra. onPostCreate syncs it after onCreate, so this has to have run from initViews
     * by then.
     */
    private void setupDrawer() {
        mNavigationView.setNavigationItemSelectedListener(this);

        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.drawer_open, R.string.drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View view) {

            }
        };

        mDrawerToggle.setDrawerIndicatorEnabled(true);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when the drawer is already
        // closed.
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
        else{
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Each item logs its analytics event before acting, and unknown ids do nothing. The drawer
        // is closed in every case, and returning true marks the item as selected.
        switch (menuItem.getItemId()) {
            case R.id.action_share:
                FATracker.logCustomEvent(AnalyticsConstants.SideMenu.SHARE);
                shareUtil.shareWithOther(this);
                break;
            case R.id.action_rate:
                FATracker.logCustomEvent(AnalyticsConstants.SideMenu.RATE_US);
                shareUtil.rateThisApp(this);
                break;
            case R.id.action_mail:
                FATracker.logCustomEvent(AnalyticsConstants.SideMenu.CONTACT_US);
                shareUtil.openGmailIntent("feedback@developer.example" ,getString(R.string.contact_email_header), this);
                break;
        }

        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }

        return true;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // mDrawerToggle is set during onCreate through initViews, so it exists here. syncState
        // matches the indicator to the drawer's restored state.
        mDrawerToggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home toggles the drawer instead of going up, and the event is consumed; other items go
        // to the superclass.
        if (item.getItemId() == android.R.id.home) {

            if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
            }
            else{
                mDrawerLayout.openDrawer(GravityCompat.START);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setKeyboardKeyListenerOnEditText(){
        edt_package_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // A hardware Enter arrives with a KeyEvent, while the IME Done action may arrive
                // with a null KeyEvent. Both start verification (Enter on key down only) and
                // consume the action.
                if((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || i == EditorInfo.IME_ACTION_DONE){
                    // The key-up of Enter also returns true, so it is consumed without starting a
                    // second check.
                    if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) verifyInput();
                    return true;
                }
                return false;
            }
        });
    }

}
