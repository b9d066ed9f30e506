/*
 * Hosts the app's main screen: a navigation drawer switches between top-level screens, while
 * pushes and links open nested post and comment screens through the base activity's
 * showNextScreen. onCreate must find the views before wiring them, then hooks up the Facebook
 * login button and token tracker, a preference listener, the two presenters, and a Google API
 * client whose connection starts dynamic-link handling in LinkIntentHandler. currentScreen and
 * selectedMenuItem together track which drawer entry is checked: they are saved and restored
 * across recreation, set to -1 while a nested screen shows, and put back when back navigation
 * returns to the root. Registrations come in pairs: the network receiver is registered in onResume
 * and unregistered in onPause, and the tracker, preference listener and presenters set up in
 * onCreate are released in onDestroy.
 */
package com.veldavio.android.presentation.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.veldavio.android.BuildConfig;
import com.veldavio.android.R;
import com.veldavio.android.data.Device;
import com.veldavio.android.data.network.response.ProfileModel;
import com.veldavio.android.data.preference.AnalyticsPreferences;
import com.veldavio.android.data.preference.CorePreferences;
import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.data.repository.RemoteConfigDataRepository;
import com.veldavio.android.presentation.additional.FbUserInfo;
import com.veldavio.android.presentation.additional.PostsHolder;
import com.veldavio.android.presentation.additional.listener.ActivityBackPressedListener;
import com.veldavio.android.presentation.anlytics.Analytics;
import com.veldavio.android.presentation.core.BaseScreenFactory.ScreenType;
import com.veldavio.android.presentation.core.activity.BaseActivity;
import com.veldavio.android.presentation.custom.CustomTypefaceSpan;
import com.veldavio.android.presentation.receivers.NetworkStateChangeReceiver;
import com.veldavio.android.presentation.receivers.NetworkStateChangeReceiver.NetworkChangeListener;
import com.veldavio.android.presentation.util.CircleTransform;
import com.veldavio.android.presentation.util.Utils;
import com.veldavio.android.presentation.view.activity.main.InterstitialPresenter;
import com.veldavio.android.presentation.view.activity.main.LinkIntentHandler;
import com.veldavio.android.presentation.view.activity.main.MainPresenter;
import com.veldavio.android.presentation.view.activity.main.MainView;
import com.veldavio.android.presentation.view.dialog.update.HardUpdateDialog;
import com.veldavio.android.presentation.view.dialog.update.SoftUpdateDialog;
import com.veldavio.android.presentation.view.fragment.comments.CommentsFragment;
import com.veldavio.android.presentation.view.fragment.posts.view.PostsPagerFragment;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.appinvite.AppInvite;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.navigation.NavigationView;
import com.mopub.nativeads.NativeAd;
import com.tapjoy.Tapjoy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

/** Main application screen. */
@SuppressWarnings({"SameParameterValue", "SpellCheckingInspection"})
public class BaseMainActivity extends BaseActivity implements MainView, LinkIntentHandler.CallBack,
    GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks,
    NavigationView.OnNavigationItemSelectedListener {

  @Inject
  Analytics analytics;

  @Inject MainPresenter mainPresenter;
  @Inject InterstitialPresenter interstitialPresenter;
  @Inject Device device;

  @Inject Preferences preferences;
  @Inject RemoteConfigDataRepository remoteConfigDataRepository;
  // Receives connectivity broadcasts only between onResume and onPause, but listeners added
  // through addNetworkListener stay attached to this same object across those pauses.
  @Inject NetworkStateChangeReceiver networkStateChangeReceiver;
  @Inject AnalyticsPreferences analyticsPreferences;

  // Bundle keys written by onSaveInstanceState and read back in initViews and
  // onRestoreInstanceState.
  private static final String ARG_CURRENT_SCREEN = "currentScreen";
  private static final String ARG_SELECTED_MENU_ITEM = "selectedMenuItem";
  /**
   * Current screen.
   */
  public ScreenType currentScreen = ScreenType.HOME;

  /**
   * Navigation view component.
   */
  private NavigationView nvNavigationView;
  /**
   * Drawer layout component.
   */
  private DrawerLayout drawerLayout;

  // Created in initViews; onActivityResult forwards every result to it so the login button's
  // callback can fire.
  private CallbackManager callbackManager;
  private LoginButton btnLogin;
  private ImageView ivUserAvatar;
  private TextView tvDrawerUserName;
  private SwitchCompat scNoImagesMode;
  private SwitchCompat scNoPreloadNews;
  // Kept in a field so that onDestroy removes the same instance that onCreate added to
  // preferences.
  private PropertyModePreferenceListener propertyModePreferenceListener;

  private FrameLayout flDailyAd;
  private RelativeLayout rlDailyAdContainer;
  private ImageView ivCloseAd;
  private RelativeLayout videoLayout;
  private GoogleApiClient mGoogleApiClient;
  private LinkIntentHandler linkIntentHandler;
  private AccessTokenTracker accessTokenTracker;
  // Remembered so that showUpdateDialog can skip building a second prompt while one is still
  // showing.
  private AlertDialog updateDialog;
  private LinearLayout llRemoveAd;
  private ImageView ivRemoveAd;

  // Index of the checked drawer item: 0 home, 1 bookmarks, 2 settings, 3 categories, or -1 when a
  // nested screen is showing and no item is checked.
  private int selectedMenuItem = 0;
  // Checked in insertion order by onBackPressed; the first listener that returns true consumes the
  // press and the rest are not asked.
  private List<ActivityBackPressedListener> backPressedListeners = new ArrayList<>();

  public void addBackPressedListener(ActivityBackPressedListener listener) {
    backPressedListeners.add(listener);
  }

  public void addNetworkListener(NetworkChangeListener listener) {
    networkStateChangeReceiver.addNetworkStateListener(listener);
  }

  // showDailyAd relies on this, so an ad is attached only while the base activity reports itself
  // resumed.
  public boolean canShowDialog() {
    return isBaseResumed();
  }

  public void closeDrawer() {
    drawerLayout.closeDrawers();
  }

  // Must run after setContentView and before initViews, which dereferences every field set here.
  // The avatar and user name are looked up in the navigation view's first header view, not in the
  // main layout.
  protected void findViews() {
    nvNavigationView = findViewById(R.id.nvNavigationView);
    nvNavigationView.setNavigationItemSelectedListener(this);
    btnLogin = findViewById(R.id.btnLogin);
    ivUserAvatar = nvNavigationView.getHeaderView(0).findViewById(R.id.ivUserAvatar);
    tvDrawerUserName = nvNavigationView.getHeaderView(0).findViewById(R.id.tvDrawerUserName);
    scNoImagesMode = findViewById(R.id.scNoImagesMode);
    scNoPreloadNews = findViewById(R.id.scNoPreloadNews);
    drawerLayout = findViewById(R.id.drawerLayout);
    flDailyAd = findViewById(R.id.flDailyAd);
    rlDailyAdContainer = findViewById(R.id.rlDailyAdContainer);
    ivCloseAd = findViewById(R.id.ivCloseAd);
    videoLayout = findViewById(ua.insomnia.kenya.newsi.R.id.videoLayout);
    llRemoveAd = findViewById(R.id.llRemoveAdsContainer);
    ivRemoveAd = findViewById(R.id.ivRemoveAd);
  }

  // Returns the application context rather than this activity, so presenters holding it get a
  // context that outlives the activity.
  @Override
  public Context getContext() {
    return getApplicationContext();
  }

  // On a fresh start this shows currentScreen, which is HOME at that point; on recreation it only
  // restores currentScreen and does not call showScreen, leaving the restored fragments in place.
  protected void initViews(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      // The screen is stored as an enum ordinal, so the restored value depends on ScreenType
      // keeping the same order between save and restore.
      currentScreen = ScreenType.values()[savedInstanceState.getInt(ARG_CURRENT_SCREEN)];
    } else {
      showScreen(currentScreen);
    }

    Menu menu = nvNavigationView.getMenu();

    // A failure while styling the menu is logged and the menu keeps its default titles instead of
    // stopping startup.
    try {
      applyFontToMenu(menu);
    } catch (Exception e) {
      Timber.e(e);
    }

    // View.setElevation exists only from API 21, hence the version guard.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      nvNavigationView.setElevation(0);
      drawerLayout.setElevation(0);
    }

    callbackManager = CallbackManager.Factory.create();
    btnLogin.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
      @Override
      public void onSuccess(LoginResult loginResult) {
        // Passes the token string and user id of the new login to the presenter, which handles the
        // rest of the sign-in.
        mainPresenter.loginFb(new FbUserInfo(loginResult.getAccessToken().getToken(),
            loginResult.getAccessToken().getUserId()));
      }

      @Override
      public void onCancel() {
      }

      @Override
      public void onError(FacebookException error) {
      }
    });

    // Only a change to no token, such as logging out through the login button, reaches the
    // presenter; any change to a non-null token is ignored here. Tracking is stopped in onDestroy.
    accessTokenTracker = new AccessTokenTracker() {
      @Override
      protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken,
          AccessToken currentAccessToken) {
        if (currentAccessToken == null) {
          mainPresenter.logout();
        }
      }
    };

    accessTokenTracker.startTracking();

    // The switch means "no images", so its checked state is the inverse of shouldLoadImages.
    // Listeners are attached after setChecked, so this initial sync sends no analytics event and
    // writes nothing back.
    scNoImagesMode.setChecked(!preferences.shouldLoadImages());
    scNoImagesMode.setOnCheckedChangeListener(this::onNoImagesModeChanged);

    scNoPreloadNews.setChecked(preferences.getPreloadState());
    scNoPreloadNews.setOnCheckedChangeListener(this::onPreloadChanged);

    // Huawei builds hide the remove-ads entry.
    if (BuildConfig.isHuawei) {
      llRemoveAd.setVisibility(View.GONE);
    }

    llRemoveAd.setOnClickListener(this::openSubscriptions);
  }

  @Override
  public void notifyAdUpdate() {
    // Sends a local broadcast with action "ad_loaded", which reaches only receivers inside this
    // app's process.
    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("ad_loaded"));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    callbackManager.onActivityResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }

  // Set by the first back press on the root screen and cleared one second later by a posted reset.
  boolean doubleBackToExitPressedOnce = false;

  // Back presses are handled in order: open drawer, then a playing video, then registered
  // listeners, then the fragment back stack. With an empty back stack the first press shows a
  // toast and arms the flag; a second press within 1000 ms finishes the activity, and after that
  // the flag resets and the toast shows again.
  @Override
  public void onBackPressed() {
    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
      closeDrawer();
    } else if (videoLayout.getChildCount() > 0) {
      videoLayout.removeAllViews();
    } else {
      for (ActivityBackPressedListener listener : backPressedListeners) {
        if (listener.onActivityBackPressed()) {
          return;
        }
      }
      // Runs for every press that reaches the back stack stage, including the first, toast-only
      // press on the root screen.
      PostsHolder.getInstance().removeData();
      int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
      switch (backStackCount) {
        case 0:
          if (doubleBackToExitPressedOnce) {
            finish();
            return;
          }
          doubleBackToExitPressedOnce = true;
          Toast.makeText(this, R.string.activity_base_again, Toast.LENGTH_SHORT).show();
          new Handler().postDelayed(() -> resetDoubleBackToExitPressed(), 1000);
          break;
        // Popping the last entry returns to a root screen, so the drawer item is re-checked; only
        // HOME and BOOKMARK get their item and selectedMenuItem restored here.
        case 1:
          PostsHolder.getInstance().clear();
          if (currentScreen == ScreenType.HOME) {
            selectedMenuItem = 0;
            nvNavigationView.getMenu().getItem(0).setChecked(true);
          } else if (currentScreen == ScreenType.BOOKMARK) {
            selectedMenuItem = 1;
            nvNavigationView.getMenu().getItem(1).setChecked(true);
          }
          super.onBackPressed();
          break;
        default:
          super.onBackPressed();
          break;
      }
    }
  }

  @Override
  public void onCommentPush(int commentId, int postId) {
    // navigate to comment screen
    Bundle args = CommentsFragment.createBundle(postId, 0, commentId);
    // The tag joins the screen name with both ids so each comment target gets its own fragment
    // tag, e.g. commentId 5 and postId 9 give "COMMENTScommentId=5postId=9".
    showNextScreen(ScreenType.COMMENTS, args, ScreenType.COMMENTS.name()
        + "commentId=" + commentId
        + "postId=" + postId);
  }

  @Override
  public void onConnected(@Nullable Bundle bundle) {
    // Dynamic links need a connected client, so they are resolved here, once the connection is up,
    // rather than in onCreate.
    linkIntentHandler.handleDynamicLink(mGoogleApiClient);
  }

  @Override
  public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

  }

  @Override
  public void onConnectionSuspended(int i) {

  }

  @Override
  protected int setUpView() {
    return R.layout.activity_main;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    findViews();
    initViews(savedInstanceState);
    propertyModePreferenceListener = new PropertyModePreferenceListener();
    preferences.addListener(propertyModePreferenceListener);
    mainPresenter.setView(this);
    interstitialPresenter.setView(this);
    linkIntentHandler = new LinkIntentHandler(this, this, analytics);
    // enableAutoManage ties the client's connection to this activity's start and stop, and a
    // successful connection calls onConnected.
    mGoogleApiClient = new GoogleApiClient.Builder(getApplicationContext())
        .enableAutoManage(this, this)
        .addConnectionCallbacks(this)
        .addApi(AppInvite.API)
        .build();
    // The launch intent is handled only on a fresh create, so recreation does not replay it and
    // reopen its target screen; later intents arrive through onNewIntent.
    if (savedInstanceState == null) {
      linkIntentHandler.handleIntent(getIntent());
    }
    handleAppLaunch();
    interstitialPresenter.loadMopubNative();
    checkNeedUpdateInStart();

    // The icon address comes from remote config; ico_ads shows while it loads and if loading
    // fails.
    String removeAdIconLink = remoteConfigDataRepository.getRemoveAdIcon();
    Glide
      .with(this)
      .load(removeAdIconLink)
      .fitCenter()
      .placeholder(R.drawable.ico_ads)
      .error(R.drawable.ico_ads)
      .into(ivRemoveAd);
  }

  @Override
  protected void onDestroy() {
    // Undoes what onCreate set up: token tracking, the preference listener, both presenters and
    // the client's callbacks.
    accessTokenTracker.stopTracking();
    preferences.removeListener(propertyModePreferenceListener);
    mainPresenter.onDestroy();
    interstitialPresenter.onDestroy();
    mGoogleApiClient.unregisterConnectionCallbacks(this);
    mGoogleApiClient.unregisterConnectionFailedListener(this);
    super.onDestroy();
  }

  // Maps the tapped item to a screen and its menu index. An unknown id falls back to HOME and
  // leaves selectedMenuItem unchanged.
  @SuppressWarnings("StatementWithEmptyBody")
  @Override
  public boolean onNavigationItemSelected(@NonNull MenuItem item) {
    ScreenType selectedScreen = ScreenType.HOME;
    switch (item.getItemId()) {
      case R.id.nav_home:
        selectedMenuItem = 0;
        break;
      case R.id.nav_bookmarks:
        selectedMenuItem = 1;
        selectedScreen = ScreenType.BOOKMARK;
        break;
      case R.id.nav_settings:
        selectedMenuItem = 2;
        selectedScreen = ScreenType.SETTINGS;
        break;
      case R.id.nav_categories:
        selectedMenuItem = 3;
        selectedScreen = ScreenType.MANAGE_CATEGORIES;
        break;
      default:
        break;
    }
    // Tapping the checked item of the current screen does nothing more. Because showNextScreen
    // unchecks all items, tapping Home while a post is open on HOME calls showScreen(HOME) again.
    if (selectedScreen != currentScreen || !item.isChecked()) {
      showScreen(selectedScreen);
      currentScreen = selectedScreen;
    }

    item.setChecked(true);
    drawerLayout.closeDrawer(GravityCompat.START);
    return true;

  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Links that arrive while the activity already exists are always handled, unlike the launch
    // intent in onCreate.
    linkIntentHandler.handleIntent(intent);
  }

  @Override
  protected void onPause() {
    // Unregistering a receiver that is not registered throws IllegalArgumentException; it is
    // caught so onPause still reaches the presenter and super.
    try {
      unregisterReceiver(networkStateChangeReceiver);
    } catch (Exception e) {
      e.printStackTrace();
    }
    mainPresenter.onPause();
    super.onPause();
  }

  @Override
  public void onPostLink(int postId) {
    // Fragment transactions must run on the main thread; runOnUiThread runs the call at once when
    // already there and posts it otherwise.
    runOnUiThread(() -> showPostsPager(postId));
  }

  // Records the post id in the shared PostsHolder before opening the pager for that post, tagged
  // per post id.
  @Override
  public void onPostPush(int postId, int commentId) {
    // navigate to post
    PostsHolder.getInstance().setPostId(postId, null);
    showNextScreen(ScreenType.POSTS_PAGER,
        PostsPagerFragment.createBundle(postId),
        PostsPagerFragment.createTag(postId));
  }

  // Runs after onCreate, so the menu already exists; -1 means a nested screen was showing, so
  // every item stays unchecked.
  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    if (savedInstanceState == null) {
      return;
    }
    selectedMenuItem = savedInstanceState.getInt(ARG_SELECTED_MENU_ITEM);
    if (selectedMenuItem != -1) {
      nvNavigationView.getMenu().getItem(selectedMenuItem).setChecked(true);
    } else {
      deselectAllMenuItems();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    mainPresenter.onResume();
    // Listens for the platform connectivity change broadcast only while resumed.
    registerReceiver(networkStateChangeReceiver,
        new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    // Only the forced update is checked on resume, so that prompt returns each time the user comes
    // back, while the optional one is offered once per create.
    checkNeedUpdateInResume();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Saved as an ordinal, which initViews turns back into a ScreenType.
    outState.putInt(ARG_CURRENT_SCREEN, currentScreen.ordinal());
    outState.putInt(ARG_SELECTED_MENU_ITEM, selectedMenuItem);
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Tapjoy start and stop calls are paired with onStart and onStop.
    Tapjoy.onActivityStart(this);
  }

  @Override
  protected void onStop() {
    Tapjoy.onActivityStop(this);
    super.onStop();
  }

  public void openDrawer() {
    drawerLayout.openDrawer(GravityCompat.START);
  }

  public void removeBackPressedListener(ActivityBackPressedListener listener) {
    backPressedListeners.remove(listener);
  }

  public void removeNetworkListener(NetworkChangeListener listener) {
    networkStateChangeReceiver.removeNetworkStateListener(listener);
  }

  @Override
  public void showDailyAd(NativeAd ad) {
    if (canShowDialog()) {
      // Stores the current time plus one day when the ad is shown, e.g. shown at 09:00 it stores
      // 09:00 the next day.
      preferences.setDailyInterstitialToShowTime(Calendar.getInstance().getTimeInMillis()
          + TimeUnit.DAYS.toMillis(1));
      View adView = ad.createAdView(this, flDailyAd);
      ad.prepare(adView);
      ad.renderAdView(adView);
      flDailyAd.addView(adView);
      rlDailyAdContainer.setVisibility(View.VISIBLE);
      // An empty click listener makes the container consume taps so they don't reach the content
      // beneath it.
      rlDailyAdContainer.setOnClickListener(v -> {
      });
      // Closing only hides the container; the ad view stays a child of flDailyAd.
      ivCloseAd.setOnClickListener(this::hideDailyAd);
    }
  }

  public void showInterstitial() {
    interstitialPresenter.show(this);
  }

  @Override
  public void showNextScreen(ScreenType screenType, Bundle args, String tag) {
    super.showNextScreen(screenType, args, tag);
    // Nested screens have no menu item; selection is restored on back navigation.
    deselectAllMenuItems();
  }

  @Override
  public void showProfile(ProfileModel profile) {
    // A null profile or a profile without a token counts as logged out. Short-circuit evaluation
    // keeps the getters from being called on a null profile, and the placeholder and app name are
    // used.
    boolean loggedIn = profile != null && profile.getUserToken() != null;
    if (!loggedIn || TextUtils.isEmpty(profile.getPictureUrl())) {
      downloadImage(ivUserAvatar, R.drawable.profile_picture_placeholder);
    } else {
      downloadImage(ivUserAvatar, profile.getPictureUrl());
    }
    tvDrawerUserName.setText(!loggedIn || TextUtils.isEmpty(profile.getName())
        ? getString(R.string.drawer_app_name)
        : profile.getName());
  }

  // Walks top-level items and one level of submenus; each submenu item is styled before its parent
  // item, and deeper menus are not visited.
  private void applyFontToMenu(Menu menu) {
    for (int i = 0; i < menu.size(); i++) {
      MenuItem item = menu.getItem(i);
      SubMenu subMenu = item.getSubMenu();
      if (subMenu != null && subMenu.size() > 0) {
        for (int j = 0; j < subMenu.size(); j++) {
          MenuItem subMenuItem = subMenu.getItem(j);
          applyFontToMenuItem(subMenuItem);
        }
      }
      applyFontToMenuItem(item);
    }
  }

  private void applyFontToMenuItem(MenuItem mi) {
    // The font is resolved again for every item it styles.
    Typeface font = ResourcesCompat.getFont(this, R.font.roboto_medium);
    SpannableString string = new SpannableString(mi.getTitle());
    // The span covers the whole title; INCLUSIVE_INCLUSIVE extends it over text inserted at either
    // end.
    string.setSpan(new CustomTypefaceSpan("", font), 0, string.length(),
        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    mi.setTitle(string);
  }

  // Reports the new state as "on" or "off" before storing it.
  private void onNoImagesModeChanged(CompoundButton compoundButton, boolean isChecked) {
    analytics.sendAnalyticsEvent("sidebar", "sidebar",
        "sidebar_noimages_tap", isChecked ? "on" : "off");
    preferences.setNoImages(isChecked);
  }

  private void onPreloadChanged(CompoundButton compoundButton, boolean isChecked) {
    analytics.sendAnalyticsEvent("sidebar", "sidebar",
        "sidebar_readoffline_tap", isChecked ? "on" : "off");
    preferences.setPreloadState(isChecked);
  }

  // Keeps both switches in sync when the two keys change through preferences; other keys are
  // ignored. CompoundButton fires its listener only when the checked state actually changes, so
  // echoing a change that came from the switch itself sends no second analytics event.
  private class PropertyModePreferenceListener implements CorePreferences.PreferenceChangeListener {
    @Override
    public void onPropertyChanged(String key) {
      switch (key) {
        case "do_not_load_image":
          scNoImagesMode.setChecked(!preferences.shouldLoadImages());
          break;
        case "preload":
          scNoPreloadNews.setChecked(preferences.getPreloadState());
          break;
      }
    }
  }

  // Only the forced update is checked here; the optional prompt belongs to checkNeedUpdateInStart.
  private void checkNeedUpdateInResume() {
    if(preferences.needForceUpdateApplication()) {
      showUpdateDialog(true);
    }
  }

  // The forced update wins over the optional one, so at most one prompt is requested per create.
  private void checkNeedUpdateInStart() {
    if(preferences.needForceUpdateApplication()) {
      showUpdateDialog(true);
    } else if(preferences.needUpdateApplication()) {
      showUpdateDialog(false);
    }
  }

  // Sets the -1 sentinel that onSaveInstanceState stores and onRestoreInstanceState reads to leave
  // every item unchecked.
  private void deselectAllMenuItems() {
    selectedMenuItem = -1;
    for (int i = 0; i < nvNavigationView.getMenu().size(); i++) {
      nvNavigationView.getMenu().getItem(i).setChecked(false);
    }
  }

  // Loads a remote avatar cropped to a circle, showing the placeholder while it loads and if it
  // fails.
  private void downloadImage(ImageView imageView, String url) {
    Glide.with(imageView.getContext())
        .load(url)
        .placeholder(R.drawable.profile_picture_placeholder)
        .error(R.drawable.profile_picture_placeholder)
        .transform(new CircleTransform(this))
        .into(imageView);
  }

  private void downloadImage(ImageView imageView, int resId) {
    // Glide loads the resource id as a drawable resource and applies the circle crop.
    Glide.with(this)
        .load(resId)
        .transform(new CircleTransform(this))
        .into(imageView);
  }

  // Opens the subscriptions screen from the remove-ads entry.
  private void openSubscriptions(View view) {
    startActivity(new Intent(getContext(), SubscriptionsActivity.class));
  }

  private void resetDoubleBackToExitPressed() {
    doubleBackToExitPressedOnce = false;
  }

  // An install time of zero or below marks the first launch, and the install time is then
  // recorded. A stored version below 128 resets the rate, feedback, invite and update-message
  // state, marks the app as updated unless this is the first launch, and stores 128 so the block
  // runs only once. For example, a stored 120 runs it, and on the next launch 128 is no longer
  // below 128.
  private void handleAppLaunch() {
    int lastAppVersion = preferences.getLastUpdateVersionNumber();
    boolean isFirstLaunch = preferences.getInstallTime() <= 0L;
    if (isFirstLaunch) {
      preferences.setInstallTimeIfNeed();
    }
    if(lastAppVersion < 128) {
      if(!isFirstLaunch) preferences.setUpdated(true);
      preferences.setLastUpdateVersionNumber(128);
      preferences.setUpdateTime(System.currentTimeMillis());
      preferences.setRateUpdateStatus(0);
      preferences.setFeedbackLaterClickTime(0L);
      preferences.setInviteLaterClickTime(0L);
      preferences.setAfterUpdateMessageShowed(false);
      preferences.setTimeUpdateLiked(0L);
    }
  }

  // Opens the pager for a linked post, tagged per post id, without touching PostsHolder.
  private void showPostsPager(int postId) {
    showNextScreen(ScreenType.POSTS_PAGER,
        PostsPagerFragment.createBundle(postId),
        PostsPagerFragment.createTag(postId));
  }

  // Used as the close button's click handler for the daily ad.
  private void hideDailyAd(View view) {
    rlDailyAdContainer.setVisibility(View.GONE);
  }

  private void showHardUpdateAlertDialog() {
    HardUpdateDialog dialog = HardUpdateDialog.newInstance();
    dialog.show(getSupportFragmentManager(), HardUpdateDialog.class.getSimpleName());
  }

  // When isNeedShowHardUpdate is true, cancelling finishes the activity instead of just closing
  // the dialog, and back or a tap outside does not close it. Choosing update clears the update
  // flags before opening the store. A prompt still showing is not shown again.
  private void showUpdateDialog(boolean isNeedShowHardUpdate) {
    if (updateDialog != null && updateDialog.isShowing()) {
      return;
    }
    // A new dialog is built on each call, so the isNeedShowHardUpdate captured by the cancel
    // listener matches this request.
    updateDialog = new AlertDialog.Builder(this)
        .setTitle(R.string.update_text)
        .setMessage(R.string.update_message)
        .setPositiveButton(R.string.update_text, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            preferences.resetUpdateConfig();
            Utils.openAppInPlayMarket(BaseMainActivity.this);
          }
        })
        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            if (isNeedShowHardUpdate) {
              finish();
            }
            dialogInterface.dismiss();
          }
        })
        .setCancelable(!isNeedShowHardUpdate)
        .create();
    updateDialog.show();
  }

  private void showSoftUpdateAlertDialog() {
    SoftUpdateDialog dialog = SoftUpdateDialog.newInstance();
    dialog.show(getSupportFragmentManager(), SoftUpdateDialog.class.getSimpleName());
  }
}
