/*
 * Hosts the main screen: a toolbar, a navigation drawer and one container (replaceFragID) whose
 * content is swapped between fragments. onCreate wires the toolbar to the drawer by hand, installs
 * the drawer item listener, starts the ad SDKs and then picks the first fragment from the integer
 * extra "k" of the launching intent. Both the drawer listener and that launch dispatch replace the
 * container through fragmentManager, so onCreate must assign it before either can run. Several
 * destinations first check AppHelper.isInternetAvailable and fall back to showAlert when it
 * reports no connection.
 */
package com.brivetor.configurator.addons.kodiapps;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.navigation.NavigationView;

import app.fragments.BuildsFragment;
import app.fragments.ChannelsFragment;
import app.fragments.ChannelFavFragment;
import app.fragments.FavoritesFragment;
import app.fragments.HelpFragment;
import app.fragments.HomeFragment;
import app.fragments.MainListFragment;
import app.fragments.MatrixFragment;
import app.fragments.PlaylistFragment;
import app.fragments.RemoteFragment;
import app.fragments.SafeAddonsFragment;
import app.fragments.SetupFragment;
import app.util.AppHelper;

import java.util.ArrayList;
import java.util.Map;

import com.google.android.gms.ads.MobileAds;

import app.sdk.SdkInitializer;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import androidx.navigation.ui.AppBarConfiguration;

public class MainActivity extends AppCompatActivity {

    /**
     * Set once in onCreate from getSupportFragmentManager and then read by every transaction built
     * in the drawer listener and in the launch dispatch.
     */
    public FragmentManager fragmentManager;
    /**
     * Assigned in onCreate; onBackPressed and the drawer item listener both close it, so neither
     * can work before onCreate has run.
     */
    public DrawerLayout drawer;


    private AppBarConfiguration mAppBarConfiguration;

    /**
     * Starts the Mobile Ads SDK asynchronously; the callback arrives later, after onCreate has
     * moved on, and only writes diagnostics to the log.
     */
    private void initializead() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // One log line per mediation adapter, with its status description and start-up
                // latency, all under the tag MyApp; an empty map logs nothing.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the first Back press, so the user is not thrown out of the activity
        // while the menu is showing.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // With the drawer closed, Back takes the default path; because no fragment swap is
            // added to the back stack, this leaves the activity rather than returning to an
            // earlier screen.
            super.onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar1 = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar1);
        this.fragmentManager = getSupportFragmentManager();
        DrawerLayout drawer1 = findViewById(R.id.drawer_layout);
        this.drawer = drawer1;
        // The toolbar is passed in so the toggle draws its indicator as the toolbar's navigation
        // button; the two strings are the accessibility texts for opening and closing.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(
                this, drawer1, toolbar1, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        // register the toggle as a listener of the drawer
        if (drawer1.mListeners == null) {
            // The listener list can still be null at this point; adding to it without creating it
            // first would throw a NullPointerException.
            drawer1.mListeners = new ArrayList<>();
        }
        // Once registered, drawer slide and open/close events reach the toggle, which animates its
        // icon between the three-line and arrow shapes.
        drawer1.mListeners.add(actionBarDrawerToggle);
        // sync the toggle indicator with the current drawer state
        if (actionBarDrawerToggle.mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            // Position 1 draws the arrow shown for an open drawer, 0 the three-line icon, so the
            // icon matches a drawer that is already open, for example after a state restore.
            actionBarDrawerToggle.setPosition(1.0F);
        } else {
            actionBarDrawerToggle.setPosition(0.0F);
        }
        DrawerArrowDrawable slider = actionBarDrawerToggle.mSlider;
        // The description names the action a tap will perform: the close text while the drawer is
        // open, the open text otherwise.
        int descriptionRes = actionBarDrawerToggle.mDrawerLayout.isDrawerOpen(GravityCompat.START)
                ? actionBarDrawerToggle.mCloseDrawerContentDescRes : actionBarDrawerToggle.mOpenDrawerContentDescRes;
        // The warning is logged at most once per toggle, because the flag is set right after logging.
        if (!actionBarDrawerToggle.mWarnedForDisplayHomeAsUp && !actionBarDrawerToggle.mActivityImpl.isNavigationVisible()) {
            // Warns when the toolbar's navigation icon is hidden, since the toggle would then not
            // appear.
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            actionBarDrawerToggle.mWarnedForDisplayHomeAsUp = true;
        }
        // Installs the slider drawable and its description as the up indicator; without this step
        // the toggle never shows in the toolbar.
        actionBarDrawerToggle.mActivityImpl.setActionBarUpIndicator(slider, descriptionRes);

        NavigationView navView = findViewById(R.id.nav_view);
        // Raises the navigation view above its sibling views in the drawer layout so it is drawn
        // on top and receives the taps.
        navView.bringToFront();

        navView.setNavigationItemSelectedListener(

                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        // Items fall into three kinds: fragment swaps, some of them only when
                        // online; launches of other apps through intents; and a call into
                        // AppHelper.
                        switch (menuItem.getItemId()) {
                            case R.id.nav_build: {
                                // Builds, M3u and Matrix are the only items checked for
                                // connectivity; the other fragment items open even when offline.
                                if (AppHelper.isInternetAvailable()) {
                                    // Replaces whatever fragment is in the container and commits
                                    // without addToBackStack, so only the newest screen is kept.
                                    FragmentTransaction transaction = new BackStackRecord(MainActivity.this.fragmentManager);
                                    transaction.replace(R.id.replaceFragID, new BuildsFragment());
                                    transaction.commit();
                                    // The title is set only when the swap happens; while offline
                                    // the previous title stays together with the previous
                                    // fragment.
                                    MainActivity.this.setTitle("Builds");
                                } else {
                                    MainActivity.this.showAlert();
                                }
                                break;
                            }


                            case R.id.nav_guide: {
                                FragmentTransaction transaction = new BackStackRecord(MainActivity.this.fragmentManager);
                                transaction.replace(R.id.replaceFragID, new SetupFragment());
                                transaction.commit();
                                MainActivity.this.setTitle("Setup Guideline");
                                break;
                            }


                            case R.id.nav_help: {
                                FragmentTransaction transaction = new BackStackRecord(MainActivity.this.fragmentManager);
                                transaction.replace(R.id.replaceFragID, new HelpFragment());
                                transaction.commit();
                                MainActivity.this.setTitle("Contact For Help");
                                break;
                            }

                            case R.id.nav_home: {
                                FragmentTransaction transaction = new BackStackRecord(MainActivity.this.fragmentManager);
                                transaction.replace(R.id.replaceFragID, new HomeFragment());
                                transaction.commit();
                                MainActivity.this.setTitle("Home");
                                break;
                            }
                            case R.id.nav_iptv: {
                                FragmentTransaction transaction = new BackStackRecord(MainActivity.this.fragmentManager);
                                transaction.replace(R.id.replaceFragID, new PlaylistFragment());
                                transaction.commit();
                                MainActivity.this.setTitle("IPTV");

                                break;
                            }
                            case R.id.nav_m3u: {

                                if (AppHelper.isInternetAvailable()) {
                                    FragmentTransaction transaction = new BackStackRecord(MainActivity.this.fragmentManager);
                                    transaction.replace(R.id.replaceFragID, new MainListFragment());
                                    transaction.commit();
                                    MainActivity.this.setTitle("M3u Channel Link");
                                } else {
                                    MainActivity.this.showAlert();
                                }
                                break;
                            }
                            case R.id.nav_matrix: {
                                if (AppHelper.isInternetAvailable()) {
                                    FragmentTransaction transaction = new BackStackRecord(MainActivity.this.fragmentManager);
                                    transaction.replace(R.id.replaceFragID, new MatrixFragment());
                                    transaction.commit();
                                    MainActivity.this.setTitle("Matrix Addons");
                                } else {
                                    MainActivity.this.showAlert();
                                }
                                break;
                            }
                            case R.id.nav_more: {
                                Context context = AppHelper.context;
                                // Opens an external store listing through ACTION_VIEW; whichever
                                // app handles the URI takes over, with this activity left
                                // underneath.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789"));
                                startActivity(intent);
                                break;
                            }

                            case R.id.nav_openPlayer: {
                                AppHelper.openPlayer();
                                break;
                            }

                            case R.id.nav_remote: {
                                FragmentTransaction transaction = new BackStackRecord(MainActivity.this.fragmentManager);
                                transaction.replace(R.id.replaceFragID, new RemoteFragment());
                                transaction.commit();
                                MainActivity.this.setTitle("Remote");
                                break;
                            }


                            case R.id.nav_send: {
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                                intent.putExtra(Intent.EXTRA_SUBJECT, "Write Subject");
                                intent.putExtra(Intent.EXTRA_TEXT, "Type message here");
                                // The message/rfc822 type limits the chooser to apps that handle
                                // email, with recipient, subject and body already filled in.
                                intent.setType("message/rfc822");
                                startActivity(Intent.createChooser(intent, "Select Email for message :"));
                                break;
                            }

                            case R.id.nav_share: {
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.setType("text/plain");
                                intent.putExtra(Intent.EXTRA_SUBJECT, "Install now");
                                Context context = AppHelper.context;
                                // The shared link is built from APPLICATION_ID, so it follows the
                                // package name declared in BuildConfig.
                                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID);
                                startActivity(Intent.createChooser(intent, "Share via"));
                                break;
                            }
                        }
                        // Runs after every item, including those that only start another app and
                        // any id the switch does not list.
                        MainActivity.this.drawer.closeDrawer(GravityCompat.START);
                        // Returning false tells NavigationView not to mark the tapped item as
                        // selected, so no menu entry stays highlighted.
                        return false;
                    }
                });
        // The ad and SDK set-up calls come after the UI wiring and before the first fragment is
        // chosen.
        initializead();
        // The AppHelper instance is built from this activity before the launch dispatch below
        // calls AppHelper.isInternetAvailable.
        new AppHelper(this);
        SdkInitializer.initialize(this);
        AudienceNetworkAds.initialize(this);


        // The launching intent chooses the first screen; a missing extra reads as 0 and opens
        // Home.
        int key = getIntent().getIntExtra("k", 0);

        // A guarded key that fails its connectivity check falls through all later branches, since
        // each one tests a different value, and ends in showAlert. For example, key 2 while
        // offline fails the Safe Addons test, matches none of 0, 1, 7, 9, 11, 10, 20 or 17, and
        // shows the alert. Keys without a branch, such as 3, end there as well.
        if (key == 4 && AppHelper.isInternetAvailable()) {
            BackStackRecord transaction = new BackStackRecord(this.fragmentManager);
            transaction.replace(R.id.replaceFragID, new MatrixFragment());
            transaction.commit();
            setTitle("Matrix Addons");

        } else if (key == 2 && AppHelper.isInternetAvailable()) {
            BackStackRecord transaction = new BackStackRecord(this.fragmentManager);
            transaction.replace(R.id.replaceFragID, new SafeAddonsFragment());
            transaction.commit();
            setTitle("Safe Addons ");

        } else if (key == 0) {
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.replace(R.id.replaceFragID, new HomeFragment());
            transaction.commit();
            setTitle("Home");

        } else if (key == 1 && AppHelper.isInternetAvailable()) {
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.replace(R.id.replaceFragID, new BuildsFragment());
            transaction.commit();
            setTitle("Builds");
        } else if (key == 7) {
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.replace(R.id.replaceFragID, new RemoteFragment());
            transaction.commit();
            setTitle("Remote");
        } else if (key == 9) {
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.replace(R.id.replaceFragID, new FavoritesFragment());
            transaction.commit();
            setTitle("MY Builds");
        } else if (key == 11) {
            // Here the title is set before the commit; the order makes no difference because the
            // commit is carried out later.
            setTitle("User GuideLine");
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.replace(R.id.replaceFragID, new SetupFragment());
            transaction.commit();
        } else if (key == 10) {
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.replace(R.id.replaceFragID, new PlaylistFragment());
            transaction.commit();
            setTitle("Live Tv");
        } else if (key == 20) {
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.replace(R.id.replaceFragID, new ChannelFavFragment());
            transaction.commit();
            setTitle("Favorite TV Channel");
        } else if (key == 17) {
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.replace(R.id.replaceFragID, new ChannelsFragment());
            transaction.commit();
            setTitle("More Source");
        } else {
            showAlert();
        }


    }


    /**
     * Builds and shows a one-button dialog with the connection message. It is used both for
     * offline drawer items and for launch keys that open nothing.
     */
    public void showAlert() {
        // The dialog takes its theme from the activity's; an AppCompat dialog refuses a platform
        // theme such as android.R.style.Theme_Material_Light_Dialog.
        AlertDialog.Builder builder2 = new AlertDialog.Builder(MainActivity.this);

        // dialog message
        builder2.P.mMessage = "Please Check Internet Connection";

        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // OK only cancels the dialog. The current fragment stays, so the user has to
                // choose the destination again once connected.
                dialogInterface.cancel();
            }
        };

        // positive button text and its listener
        AlertController.AlertParams params = builder2.P;
        // Writing the label and listener straight into the builder's params works like
        // setPositiveButton; show() below creates the dialog from these params and displays it.
        params.mPositiveButtonText = "OK";
        params.mPositiveButtonListener = okListener;

        // show the dialog
        builder2.show();
    }
}
