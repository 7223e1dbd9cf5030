package com.brivetor.configurator.addons.kodiapps;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import database.AppContextHelper;
import listener.ChannelClickListener;
import model.Channel;
import app.ui.ChannelAdapter;
import app.util.AppHelper;

import com.efaso.admob_advanced_native_recyvlerview.AdmobNativeAdAdapter;

import j4.m_2;
import j4.o_2;
import j4.r_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import k4.y;

import com.google.android.gms.ads.AdSize;

import s3.q_2;
import s3.x_2;

import w2.c0_2;
import w2.d0_2;
import w2.f0_2;
import w2.k0_2;
import w2.l0_2;
import w2.t_2;
import w2.v_2;
import w2.w_2;

/**
 * Plays the link passed in the "link" extra and lists every stored channel below the player.
 * Picking a channel restarts playback with that channel's path.
 */
public class PlayerAct extends AppCompatActivity implements ChannelClickListener {


    private com.google.android.exoplayer2.ui.c_2 playerView;
    private k0_2 player;
    private boolean playWhenReady = true;
    private int currentWindow = 0;
    private long playbackPosition = 0;
    private PlaybackStateListener playbackStateListener;
    public String liv="";
    public ProgressBar progressBar;
    public TextView playerTxt;
    public ImageView fullscreenButton;
    public boolean fullscreen=false;
    public RecyclerView recyclerView;
    public ChannelAdapter adapter;
    public List<Channel> itemList;
    public AppContextHelper databaseHelper;
    private SearchView.OnQueryTextListener queryTextListener;
    private SearchView searchView =null;
    public AdView adView;
    private FrameLayout adContainerView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);


        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        playbackStateListener = new PlaybackStateListener();
        playerView = findViewById(R.id.player_view);
        progressBar=findViewById(R.id.progressID);
        // The "link" extra is required. SingleActivity supplies it from the tapped channel's path,
        // and it is only parsed later in initializePlayer.
        liv=getIntent().getStringExtra("link");
        playerTxt=findViewById(R.id.playerTxtID);
        AppHelper appHelper=new AppHelper(PlayerAct.this);
        // The icon is looked up inside the player view, so the player's control layout must
        // contain exo_fullscreen_icon or setting the listener throws a NullPointerException.
        fullscreenButton = playerView.findViewById(R.id.exo_fullscreen_icon);
        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playFullScreen();
            }
        });
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adContainerView.addView(adView);
        loadBanner();

        recyclerView=findViewById(R.id.singleRecID);

        databaseHelper=new AppContextHelper(this);
        itemList=databaseHelper.getAllChannels();
        // The cast needs getAllChannels to return an ArrayList; any other List type throws
        // ClassCastException here.
        adapter=new ChannelAdapter(this,this,(ArrayList<Channel>) itemList,recyclerView,this);
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        AdmobNativeAdAdapter.Builder mNativeAdBuilder = AdmobNativeAdAdapter.Builder.with(getString(R.string.admob_native_id), adapter, "custom");
        // adInterval has to be copied into the builder before build() makes the wrapper. The recycler
        // view gets that wrapper, not the channel adapter itself.
        mNativeAdBuilder.mParam.adItemInterval = AppHelper.adInterval;
        AdmobNativeAdAdapter mNativeAdAdapter = mNativeAdBuilder.build();
        recyclerView.setAdapter(mNativeAdAdapter);

    }


    /**
     * Builds a new player on every call, hooks up the state listener and the view, then starts the
     * current liv link.
     */
    private void initializePlayer() {


        k0_2.b_2 builder = new k0_2.b_2(this);
        k4.a_2.d(!builder.i);
        builder.i = true;
        player = new k0_2(builder.a, builder.b, builder.d, builder.e, builder.f, builder.g, builder.c, builder.h);
        player.E(playbackStateListener);
        playerView.setPlayer(player);
        playsvideo(Uri.parse(liv));
    }

    /**
     * Every link is played as HLS. The source from buildMediaSource is built, but only the HLS
     * source is handed to the player.
     */
    public void playsvideo(Uri uri){

        s3.e_2 mediaSource = buildMediaSource(uri);
        // With version "1.2" on Android 10 the agent reads "Exo Player/1.2 (Linux;Android 10)
        // ExoPlayerLib/2.11.5". If the package lookup fails, "?" takes the version's place.
        String versionName = "?";
        try {
            String packageName = getPackageName();
            versionName = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // version name stays "?"
        }
        String userAgent = "Exo Player" + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.11.5";
        o_2 httpDataSourceFactory = new o_2(userAgent, null, 8000, 1800000, true);
        HlsMediaSource.Factory factory = new HlsMediaSource.Factory(httpDataSourceFactory);
        v3.f_2 hlsDataSourceFactory = factory.a;
        v3.g extractorFactory = factory.b;
        i7.f_2 loaderFactory = factory.e;
        com.google.android.exoplayer2.drm.b_2 drmSessionManager = factory.f;
        r_2 loadErrorPolicy = factory.g_3;
        w3.c_2 parserFactory = factory.c;
        com.google.android.exoplayer2.source.hls.playlist.a_2 playlistTracker =
                new com.google.android.exoplayer2.source.hls.playlist.a_2(hlsDataSourceFactory, loadErrorPolicy, parserFactory);
        int metadataType = factory.h;
        HlsMediaSource hlsMediaSource = new HlsMediaSource(uri, hlsDataSourceFactory, extractorFactory, loaderFactory,
                drmSessionManager, loadErrorPolicy, playlistTracker, false, metadataType, false, null, null);
        // Restores what releasePlayer saved, so a player rebuilt after a stop resumes in the same
        // window, at the same position, with the same play or pause choice.
        player.a(playWhenReady);
        player.g(currentWindow, playbackPosition);

        // prepare the player with the HLS source
        k0_2 exoPlayer = player;
        exoPlayer.R();
        // Order matters here. Any source already in z goes through c and m.D() before z takes the
        // new source and g is called on it.
        s3.e_2 previousSource = exoPlayer.z;
        if (previousSource != null) {
            previousSource.c(exoPlayer.m);
            exoPlayer.m.D();
        }
        exoPlayer.z = hlsMediaSource;
        hlsMediaSource.g(exoPlayer.d, exoPlayer.m);
        boolean currentPlayWhenReady = exoPlayer.i();
        exoPlayer.Q(currentPlayWhenReady, exoPlayer.o.d(currentPlayWhenReady, 2));
        t_2 playerImpl = exoPlayer.c;
        c0_2 resetState = playerImpl.H(false, false, true, 2);
        playerImpl.p_2 = true;
        playerImpl.o++;
        ((Handler) playerImpl.f.z.u).obtainMessage(0, 0, 0, hlsMediaSource).sendToTarget();
        playerImpl.P(resetState, false, 4, 1, false);

    }
    private s3.e_2 buildMediaSource(Uri uri) {

        m_2 dataSourceFactory = new m_2(this, "exoplayer-codelab");
        b3.e_2 extractorsFactory = new b3.e_2();
        com.google.android.exoplayer2.drm.b_2<a3.e_2> drmSessionManager = com.google.android.exoplayer2.drm.b_2.a;
        com.google.android.exoplayer2.upstream.a_2 loadErrorPolicy = new com.google.android.exoplayer2.upstream.a_2();
        return new q_2(uri, dataSourceFactory, extractorsFactory, drmSessionManager, loadErrorPolicy, null, 1048576, null);
    }
    /**
     * Drives the spinner and the message text from player callbacks. Only state changes and errors
     * act; the other callbacks do nothing.
     */
    public class PlaybackStateListener implements f0_2.a_2{

        private PlaybackStateListener() {
        }

        @Override
        public void onTimelineChanged(l0_2 timeline, int reason) {
            f0_2.a_2.super.onTimelineChanged(timeline, reason);

        }

        @Override
        @Deprecated
        public void onTimelineChanged(l0_2 timeline, Object manifest, int reason) {

        }

        @Override
        public void onTracksChanged(x_2 trackGroups, g4.g trackSelections) {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        /**
         * States 1 and 2 show the spinner and 3 hides both spinner and message. State 4 shows
         * "invalid live link" but leaves the spinner as it was. Other values are ignored.
         */
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playBackState) {

            switch (playBackState){
                case 1:
                    progressBar.setVisibility(View.VISIBLE);

                    break;
                case 2:
                    progressBar.setVisibility(View.VISIBLE);

                    break;
                case 3:
                    progressBar.setVisibility(View.GONE);
                    playerTxt.setVisibility(View.GONE);
                    break;
                case 4:
                    playerTxt.setVisibility(View.VISIBLE);
                    playerTxt.setText("invalid live link");
                    break;
                default:
                    break;
            }


        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {

        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        /**
         * Each branch casts x to the exception type that goes with t, so t and the cause type must
         * stay in step or the cast throws ClassCastException. Types other than 0, 1 and 2 are
         * ignored. Only visibility changes here, so the message shows whatever text it last held.
         */
        @Override
        public void onPlayerError(ExoPlaybackException error) {
            int type = error.t;

            if(type == 1){
                k4.a_2.d(error.t == 1);
                Exception cause = (Exception) error.x;
                Log.e("","TYPE_RENDERER: "+cause.getMessage());
                playerTxt.setVisibility(View.VISIBLE);
            }else if(type == 0){
                k4.a_2.d(error.t == 0);
                IOException cause = (IOException) error.x;
                Log.e("","TYPE_SOURCE: "+cause.getMessage());
                playerTxt.setVisibility(View.VISIBLE);
            }else if(type == 2){
                k4.a_2.d(error.t == 2);
                RuntimeException cause = (RuntimeException) error.x;
                Log.e("","TYPE_UNEXPECTED: "+cause.getMessage());
                playerTxt.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {

        }

        @Override
        public void onPlaybackParametersChanged(d0_2 playbackParameters) {

        }

        @Override
        public void onSeekProcessed() {

        }

    }

    /**
     * Saves play or pause, position and window first, because playsvideo reads them when the next
     * player is built. Does nothing when there is no player, so a second call is harmless.
     */
    private void releasePlayer(){
        if(player != null){
            playWhenReady=player.i();
            playbackPosition=player.D();
            currentWindow=player.A();
            player.x(playbackStateListener);

            // release the player and its components
            k0_2 exoPlayer = player;
            exoPlayer.R();
            w2.a_2 receiverManager = exoPlayer.n;
            // The flag c guards against unregistering twice, since unregisterReceiver throws
            // IllegalArgumentException for a receiver that is not registered.
            if (receiverManager.c) {
                receiverManager.a.unregisterReceiver(receiverManager.b);
                receiverManager.c = false;
            }
            w2.c_2 stateManager = exoPlayer.o;
            stateManager.c = null;
            stateManager.a();
            t_2 playerImpl = exoPlayer.c;
            StringBuilder builder = new StringBuilder().append("Release ")
                    .append(Integer.toHexString(System.identityHashCode(playerImpl))).append(" [").append("ExoPlayerLib/2.11.5")
                    .append("] [").append(y.e).append("] [");
            String registeredModules;
            // Reads w_2.b under the same class lock that other users of w_2.class hold.
            synchronized (w_2.class) {
                registeredModules = w_2.b;
            }
            Log.i("ExoPlayerImpl", builder.append(registeredModules).append("]").toString());
            v_2 internalPlayer = playerImpl.f;
            // Waits only while P is false and thread A is alive. wait() gives up the monitor of f,
            // and the loop re-checks P after every wake-up, because wait() can return early.
            synchronized (internalPlayer) {
                if (!internalPlayer.P && internalPlayer.A.isAlive()) {
                    internalPlayer.z.f(7);
                    boolean wasInterrupted = false;
                    // wait until the playback thread has released
                    while (!internalPlayer.P) {
                        try {
                            internalPlayer.wait();
                        } catch (InterruptedException e) {
                            wasInterrupted = true;
                        }
                    }
                    // The interrupt is swallowed so the wait can finish, then set again so callers
                    // still see the thread as interrupted.
                    if (wasInterrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            playerImpl.e.removeCallbacksAndMessages(null);
            playerImpl.t = playerImpl.H(false, false, false, 1);
            exoPlayer.J();
            // The surface in r is released only when s is set, but r is cleared either way.
            Surface surface = exoPlayer.r;
            if (surface != null) {
                if (exoPlayer.s) {
                    surface.release();
                }
                exoPlayer.r = null;
            }
            s3.e_2 mediaSource = exoPlayer.z;
            if (mediaSource != null) {
                mediaSource.c(exoPlayer.m);
                exoPlayer.z = null;
            }
            if (exoPlayer.E) {
                throw new NullPointerException();
            }
            exoPlayer.l.c(exoPlayer.m);
            exoPlayer.A = Collections.emptyList();
            // A null player marks it as released, and onResume builds a new one when it sees null.
            player=null;
        }


    }

    /**
     * When y.a is 24 or more the player lives from onStart to onStop; below that it lives from
     * onResume to onPause. Each initialize is paired with a release on the same branch.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(y.a >= 24){
            initializePlayer();
        }
    }

    /**
     * Also rebuilds when player is null, which covers reaching onResume with no player on the y.a
     * >= 24 path.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(y.a < 24 || player == null){
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(y.a < 24){
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(y.a >= 24){
            releasePlayer();
        }
    }


    /**
     * Releases the current player, then builds a new one for the chosen channel from its start.
     * position indexes the adapter's shown list, which a search narrows.
     */
    @Override
    public void clickListener(int position) {

      releasePlayer();
      // The saved window and position belong to the channel left, not to the one chosen.
      currentWindow = 0;
      playbackPosition = 0;


        liv=adapter.items.get(position).getPath();
        initializePlayer();
        AppHelper.showAd();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()){
            // Returning false leaves the search item to its own action view.
            case R.id.action_search:
                return false;
            case R.id.moreApp:{
                Uri uri=Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000");
                Intent it=new Intent(Intent.ACTION_VIEW,uri);
                startActivity(it);
                break;
            }
            case R.id.share:{

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String title ="Install now";

                String body = "https://play.google.com/store/apps/details?id=com.brivetor.configurator.addons.kodiapps";

                sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                sendIntent.putExtra(Intent.EXTRA_TEXT, body);

                startActivity(Intent.createChooser(sendIntent,"Share via"));
                break;
            }
            case R.id.rate:{

                Uri uri=Uri.parse("https://play.google.com/store/apps/details?id=com.brivetor.configurator.addons.kodiapps");
                Intent it=new Intent(Intent.ACTION_VIEW,uri);
                startActivity(it);
                break;
            }

        }
        searchView.setOnQueryTextListener(queryTextListener);

        return super.onOptionsItemSelected(item);
    }
    //search video resource

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater=getMenuInflater();
        menuInflater.inflate(R.menu.searchmenu,menu);
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        MenuItem searchItem = menu.findItem(R.id.action_search);

        searchView= (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // Both callbacks run the same filter. Returning false keeps SearchView's default handling
        // of the query.
        queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {

                ChannelAdapter adapter1= adapter;
                // A new ChannelFilter is created for every query and filters the adapter's list.
                adapter1.getFilter().filter(newText);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {

                ChannelAdapter adapter1= adapter;
                adapter1.getFilter().filter(query);
                return false;
            }
        };
        searchView.setOnQueryTextListener(queryTextListener);

        return true;
    }


    /**
     * Toggles between a 200 dp portrait player and a landscape full-screen player with the system
     * bars hidden. The casts require the player view's layout params to be
     * FrameLayout.LayoutParams, i.e. a FrameLayout parent.
     */
    private void playFullScreen(){
        if(fullscreen){
            //fullscreen button image
            fullscreenButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_fullscreen_24));

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            if(getSupportActionBar() != null){
                getSupportActionBar().show();
            }

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            //setting playerview height
            ViewGroup.LayoutParams params = (FrameLayout.LayoutParams) playerView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Converts dp to pixels: at density 2.75, 200 dp becomes 550 px.
            params.height = (int) ( 200 * getApplicationContext().getResources().getDisplayMetrics().density);
            playerView.setLayoutParams(params);
            fullscreen = false;
        }else {

            //set image

            fullscreenButton.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_baseline_fullscreen_24));
            //hide system bars to take full screen
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            if(getSupportActionBar() != null){
                getSupportActionBar().hide();
            }

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            //player view take the whole screen
            ViewGroup.LayoutParams params = (FrameLayout.LayoutParams) playerView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            playerView.setLayoutParams(params);
            fullscreen = true;
        }
    }
    private void loadBanner() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        AdSize adSize = getAdSize();

        adView.setAdSize(adSize);

        adView.loadAd(adRequest);
    }
    /**
     * The ad width in dp is the screen width in pixels divided by density; for example 1080 px at
     * density 3.0 gives 360 dp.
     */
    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


}
