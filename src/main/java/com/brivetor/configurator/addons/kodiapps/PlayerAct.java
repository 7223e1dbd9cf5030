/*
 * Plays one stream URL in an ExoPlayer view above a searchable three-column grid of every stored
 * channel, with native ads mixed into the grid and an adaptive banner. onCreate reads the "link"
 * extra into liv and wires the views, ads and channel adapter, but builds no player; the lifecycle
 * callbacks build it in initializePlayer and tear it down in releasePlayer. releasePlayer saves
 * playWhenReady, currentWindow and playbackPosition, and playsvideo applies them to the next
 * player. playsvideo writes the player's internal fields and posts the HLS source to its internal
 * handler, and releasePlayer takes the player apart field by field in the same way. Tapping a grid
 * cell swaps liv and rebuilds the player from position zero, while PlaybackStateListener toggles
 * the spinner and the message text.
 */
package com.brivetor.configurator.addons.kodiapps;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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

import com.efaso.admob_advanced_native_recyvlerview.AdmobNativeAdAdapter;
import com.google.android.exoplayer2.AudioBecomingNoisyManager;
import com.google.android.exoplayer2.AudioFocusManager;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.ExoPlayerImplInternal;
import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.ExoMediaCrypto;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.CompositeSequenceableLoaderFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import database.AppContextHelper;
import listener.ChannelClickListener;
import model.Channel;
import app.ui.ChannelAdapter;
import app.util.AppHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.gms.ads.AdSize;

/**
 * Registers itself with the adapter as the click listener, so grid taps arrive in clickListener on
 * this activity.
 */
public class PlayerAct extends AppCompatActivity implements ChannelClickListener {


    private PlayerView playerView;
    private SimpleExoPlayer player;
    /**
     * Saved by releasePlayer and applied in playsvideo; it starts true, so the first player begins
     * as soon as it is ready.
     */
    private boolean playWhenReady = true;
    /**
     * With playbackPosition, the window and millisecond offset that playsvideo seeks to; on the
     * first build both are 0.
     */
    private int currentWindow = 0;
    private long playbackPosition = 0;
    private PlaybackStateListener playbackStateListener;
    /**
     * Stream URL that initializePlayer parses; set from the "link" extra in onCreate and replaced
     * on each grid tap. A missing extra leaves it null, and Uri.parse then throws
     * NullPointerException.
     */
    public String liv="";
    public ProgressBar progressBar;
    public TextView playerTxt;
    public ImageView fullscreenButton;
    /**
     * playFullScreen reads this to choose its branch and flips it as its last step.
     */
    public boolean fullscreen=false;
    public RecyclerView recyclerView;
    public ChannelAdapter adapter;
    /**
     * Holds every channel from getAllChannels, not only one playlist's.
     */
    public List<Channel> itemList;
    public AppContextHelper databaseHelper;
    /**
     * Both are set in onCreateOptionsMenu; onOptionsItemSelected reattaches the listener through
     * searchView, so it needs the menu to have been created first.
     */
    private SearchView.OnQueryTextListener queryTextListener;
    private SearchView searchView =null;
    public AdView adView;
    private FrameLayout adContainerView;
    /**
     * The layout has to be set before the fullscreen icon is looked up inside playerView; the
     * player is built later, in onStart or onResume.
     */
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
        liv=getIntent().getStringExtra("link");
        playerTxt=findViewById(R.id.playerTxtID);
        AppHelper appHelper=new AppHelper(PlayerAct.this);
        // Searched inside playerView's own views, not the activity layout.
        fullscreenButton = playerView.findViewById(R.id.exo_fullscreen_icon);
        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playFullScreen();
            }
        });
        adContainerView = findViewById(R.id.ad_view_container);
        // The banner view is made in code and added to its container before loadBanner sizes it to
        // the screen width.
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
     * Builds a new player from a fresh default builder's parts, attaches the listener and view,
     * then starts liv. The lifecycle methods and clickListener pair each call with releasePlayer,
     * and only the newest player is kept in player.
     */
    private void initializePlayer() {


        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this);
        // checkState throws IllegalStateException for a builder that was already built; a new
        // builder is made on each call, so it passes and buildCalled then marks it used.
        Assertions.checkState(!builder.buildCalled);
        builder.buildCalled = true;
        player = new SimpleExoPlayer(builder.context, builder.renderersFactory, builder.trackSelector, builder.loadControl, builder.bandwidthMeter, builder.analyticsCollector, builder.clock, builder.looper);
        // The listener is added before the source is attached, so it receives the state changes
        // that follow.
        player.addListener(playbackStateListener);
        playerView.setPlayer(player);
        playsvideo(Uri.parse(liv));
    }

    /**
     * Applies the saved playWhenReady and seek target, then assembles an HLS source for uri and
     * hands it to the player's internal thread.
     */
    public void playsvideo(Uri uri){

        MediaSource mediaSource = buildMediaSource(uri);
        // The user agent carries the app's version name, or "?" when the package lookup fails,
        // plus the OS release.
        String versionName = "?";
        try {
            String packageName = getPackageName();
            versionName = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // version name stays "?"
        }
        String userAgent = "Exo Player" + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.11.5";
        // Connect timeout 8000 ms, read timeout 1800000 ms (30 minutes), no transfer listener, and
        // redirects between http and https allowed.
        DefaultHttpDataSourceFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, null, 8000, 1800000, true);
        // The factory is used only as a holder of default collaborators; each is read from its
        // fields and passed to the HlsMediaSource constructor.
        HlsMediaSource.Factory factory = new HlsMediaSource.Factory(httpDataSourceFactory);
        HlsDataSourceFactory hlsDataSourceFactory = factory.hlsDataSourceFactory;
        HlsExtractorFactory extractorFactory = factory.extractorFactory;
        CompositeSequenceableLoaderFactory loaderFactory = factory.compositeSequenceableLoaderFactory;
        DrmSessionManager<?> drmSessionManager = factory.drmSessionManager;
        LoadErrorHandlingPolicy loadErrorPolicy = factory.loadErrorHandlingPolicy;
        HlsPlaylistParserFactory parserFactory = factory.playlistParserFactory;
        // The new playlist tracker shares the data source factory and error policy with the
        // source.
        DefaultHlsPlaylistTracker playlistTracker =
                new DefaultHlsPlaylistTracker(hlsDataSourceFactory, loadErrorPolicy, parserFactory);
        int metadataType = factory.metadataType;
        HlsMediaSource hlsMediaSource = new HlsMediaSource(uri, hlsDataSourceFactory, extractorFactory, loaderFactory,
                drmSessionManager, loadErrorPolicy, playlistTracker, false, metadataType, false, null, null);
        // Set before the source is attached; clickListener zeroes window and position, so a tapped
        // channel starts at its beginning.
        player.setPlayWhenReady(playWhenReady);
        player.seekTo(currentWindow, playbackPosition);

        // prepare the player with the HLS source
        SimpleExoPlayer exoPlayer = player;
        exoPlayer.verifyApplicationThread();
        // Order matters here. Any source already in mediaSource goes through removeEventListener and
        // resetForNewMediaSource before mediaSource takes the new source and addEventListener is
        // called on it.
        MediaSource previousSource = exoPlayer.mediaSource;
        if (previousSource != null) {
            previousSource.removeEventListener(exoPlayer.analyticsCollector);
            exoPlayer.analyticsCollector.resetForNewMediaSource();
        }
        exoPlayer.mediaSource = hlsMediaSource;
        hlsMediaSource.addEventListener(exoPlayer.eventHandler, exoPlayer.analyticsCollector);
        boolean currentPlayWhenReady = exoPlayer.getPlayWhenReady();
        exoPlayer.updatePlayWhenReady(currentPlayWhenReady, exoPlayer.audioFocusManager.updateAudioFocus(currentPlayWhenReady, 2));
        ExoPlayerImpl playerImpl = exoPlayer.player;
        // The reset state is computed first, and hasPendingPrepare and pendingOperationAcks are
        // set before the message is sent, so both are in place when the internal thread takes it;
        // updatePlaybackInfo then publishes the reset state.
        PlaybackInfo resetState = playerImpl.getResetPlaybackInfo(false, false, true, 2);
        playerImpl.hasPendingPrepare = true;
        playerImpl.pendingOperationAcks++;
        playerImpl.internalPlayer.handler.handler.obtainMessage(0, 0, 0, hlsMediaSource).sendToTarget();
        playerImpl.updatePlaybackInfo(resetState, false, 4, 1, false);

    }
    /**
     * Builds a progressive source with default extractors, the dummy DRM manager, the default
     * error policy and a 1048576-byte (1 MiB) loading check interval.
     */
    private MediaSource buildMediaSource(Uri uri) {

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "exoplayer-codelab");
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        DrmSessionManager<ExoMediaCrypto> drmSessionManager = DrmSessionManager.DUMMY;
        DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
        return new ProgressiveMediaSource(uri, dataSourceFactory, extractorsFactory, drmSessionManager, loadErrorPolicy, null, 1048576, null);
    }
    /**
     * The private constructor limits creation to this activity. Only onPlayerStateChanged and
     * onPlayerError act, and they touch only progressBar, playerTxt and the log.
     */
    public class PlaybackStateListener implements Player.EventListener{

        private PlaybackStateListener() {
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            // Hands the two-argument form on to the interface default.
            Player.EventListener.super.onTimelineChanged(timeline, reason);

        }

        @Override
        @Deprecated
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playBackState) {

            // States 1 and 2 show the spinner, 3 hides both the spinner and the text, and 4 shows
            // the text with "invalid live link". Any other value changes nothing, and state 4
            // leaves the spinner as it was.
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
         * Each branch casts cause to the exception type that goes with type, so the two must
         * stay in step or the cast throws ClassCastException. Types other than 0, 1 and 2 are
         * ignored. Only visibility changes here, so the message shows whatever text it last held.
         */
        @Override
        public void onPlayerError(ExoPlaybackException error) {
            int type = error.type;

            if(type == 1){
                Assertions.checkState(error.type == 1);
                Exception cause = (Exception) error.cause;
                Log.e("","TYPE_RENDERER: "+cause.getMessage());
                playerTxt.setVisibility(View.VISIBLE);
            }else if(type == 0){
                Assertions.checkState(error.type == 0);
                IOException cause = (IOException) error.cause;
                Log.e("","TYPE_SOURCE: "+cause.getMessage());
                playerTxt.setVisibility(View.VISIBLE);
            }else if(type == 2){
                Assertions.checkState(error.type == 2);
                RuntimeException cause = (RuntimeException) error.cause;
                Log.e("","TYPE_UNEXPECTED: "+cause.getMessage());
                playerTxt.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onSeekProcessed() {

        }

    }

    /**
     * Saves playWhenReady, position and window while the player can still report them, then takes
     * it apart. Nulling player at the end makes a second call do nothing.
     */
    private void releasePlayer(){
        if(player != null){
            playWhenReady=player.getPlayWhenReady();
            playbackPosition=player.getCurrentPosition();
            currentWindow=player.getCurrentWindowIndex();
            // Removed before teardown, so no later callback from this player reaches progressBar
            // or playerTxt.
            player.removeListener(playbackStateListener);

            // release the player and its components
            SimpleExoPlayer exoPlayer = player;
            exoPlayer.verifyApplicationThread();
            AudioBecomingNoisyManager receiverManager = exoPlayer.audioBecomingNoisyManager;
            // receiverRegistered guards against unregistering twice, since unregisterReceiver throws
            // IllegalArgumentException for a receiver that is not registered.
            if (receiverManager.receiverRegistered) {
                receiverManager.context.unregisterReceiver(receiverManager.receiver);
                receiverManager.receiverRegistered = false;
            }
            // playerControl is cleared before focus is abandoned, so the focus manager holds no
            // player while it gives focus up.
            AudioFocusManager stateManager = exoPlayer.audioFocusManager;
            stateManager.playerControl = null;
            stateManager.abandonAudioFocus();
            ExoPlayerImpl playerImpl = exoPlayer.player;
            // Log line with the player's identity hash in hex, the library version and device
            // info; the registered module names are appended below.
            StringBuilder builder = new StringBuilder().append("Release ")
                    .append(Integer.toHexString(System.identityHashCode(playerImpl))).append(" [").append("ExoPlayerLib/2.11.5")
                    .append("] [").append(Util.DEVICE_DEBUG_INFO).append("] [");
            String registeredModules;
            // Reads registeredModulesString under the same class lock that other users of
            // ExoPlayerLibraryInfo.class hold.
            synchronized (ExoPlayerLibraryInfo.class) {
                registeredModules = ExoPlayerLibraryInfo.registeredModulesString;
            }
            Log.i("ExoPlayerImpl", builder.append(registeredModules).append("]").toString());
            ExoPlayerImplInternal internalPlayer = playerImpl.internalPlayer;
            // Waits only while released is false and internalPlaybackThread is alive. wait() gives up
            // the monitor of internalPlayer, and the loop re-checks released after every wake-up,
            // because wait() can return early.
            synchronized (internalPlayer) {
                if (!internalPlayer.released && internalPlayer.internalPlaybackThread.isAlive()) {
                    // Posts message 7 to the internal handler; the loop below then waits for the
                    // internal thread to set released and notify.
                    internalPlayer.handler.sendEmptyMessage(7);
                    boolean wasInterrupted = false;
                    // wait until the playback thread has released
                    while (!internalPlayer.released) {
                        try {
                            internalPlayer.wait();
                        } catch (InterruptedException e) {
                            wasInterrupted = true;
                        }
                    }
                    // The interrupt is recorded and restored only after released is true, so an
                    // interrupt does not cut the release wait short.
                    if (wasInterrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            // Drops callbacks still queued on the event handler, so none runs after release.
            playerImpl.eventHandler.removeCallbacksAndMessages(null);
            playerImpl.playbackInfo = playerImpl.getResetPlaybackInfo(false, false, false, 1);
            // The surface callbacks go before the surface itself is released or cleared.
            exoPlayer.removeSurfaceCallbacks();
            // The surface is released only when ownsSurface is set, but it is cleared either way.
            Surface surface = exoPlayer.surface;
            if (surface != null) {
                if (exoPlayer.ownsSurface) {
                    surface.release();
                }
                exoPlayer.surface = null;
            }
            // The source loses its analytics listener and reference; a later playsvideo on a new
            // player attaches its own.
            MediaSource mediaSource = exoPlayer.mediaSource;
            if (mediaSource != null) {
                mediaSource.removeEventListener(exoPlayer.analyticsCollector);
                exoPlayer.mediaSource = null;
            }
            if (exoPlayer.isPriorityTaskManagerRegistered) {
                throw new NullPointerException();
            }
            exoPlayer.bandwidthMeter.removeEventListener(exoPlayer.analyticsCollector);
            // Cues become an empty list, not null.
            exoPlayer.currentCues = Collections.emptyList();
            // The next onStart or onResume sees null and builds a fresh player.
            player=null;
        }


    }

    /**
     * When Util.SDK_INT is 24 or more the player lives from onStart to onStop; below that it lives from
     * onResume to onPause. Each initialize is paired with a release on the same branch.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(Util.SDK_INT >= 24){
            initializePlayer();
        }
    }

    /**
     * Also rebuilds when player is null, which covers reaching onResume with no player on the Util.SDK_INT
     * >= 24 path.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(Util.SDK_INT < 24 || player == null){
            initializePlayer();
        }
    }

    /**
     * Pairs with onResume below SDK 24, where the player lives only while the activity is in the
     * foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(Util.SDK_INT < 24){
            releasePlayer();
        }
    }

    /**
     * Pairs with onStart on SDK 24 and above; the fields saved here let the next onStart continue
     * where this one stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        if(Util.SDK_INT >= 24){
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


        // Reads from adapter.items rather than itemList, matching the index the adapter reported.
        liv=adapter.items.get(position).getPath();
        initializePlayer();
        // The ad is requested only after the new player has started loading.
        AppHelper.showAd();
    }


    /**
     * Search returns false before the listener is reattached. More, share and rate each start an
     * outside activity, then reach the reattach step and super. Any item path except search needs
     * searchView, so onCreateOptionsMenu must have run.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()){
            case R.id.action_search:
                return false;
            case R.id.moreApp:{
                Uri uri=Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000");
                Intent it=new Intent(Intent.ACTION_VIEW,uri);
                startActivity(it);
                break;
            }
            case R.id.share:{

                // A chooser lets the user pick the app that sends the plain-text subject and link.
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

        // Inflates the menu and keeps its SearchView and listener in fields. Each text change and
        // each submit goes to the adapter's filter, which narrows the grid that clickListener
        // indexes.
        MenuInflater menuInflater=getMenuInflater();
        menuInflater.inflate(R.menu.searchmenu,menu);
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        MenuItem searchItem = menu.findItem(R.id.action_search);

        searchView= (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Integer.MAX_VALUE lifts the width cap, so the expanded field can span the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {

                ChannelAdapter adapter1= adapter;
                adapter1.getFilter().filter(newText);
                // Returning false leaves the SearchView's default handling in place.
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
     * Switches between a landscape fullscreen layout, with the system bars and action bar hidden,
     * and a portrait layout with a player 200 dp tall; the fullscreen field picks the branch.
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
            // Converts 200 dp to pixels: at density 2.0 it gives 400 px, and at 2.625 it gives 525
            // px; the cast truncates any fraction.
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
    /**
     * The size is set before loadAd, because an AdView must have its size before it loads.
     */
    private void loadBanner() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        AdSize adSize = getAdSize();

        adView.setAdSize(adSize);

        adView.loadAd(adRequest);
    }
    /**
     * Converts the screen width from pixels to dp for the adaptive banner: 1080 px at density
     * 2.625 gives 411.43, which truncates to 411 dp.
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
