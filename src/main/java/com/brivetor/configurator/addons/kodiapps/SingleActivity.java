/*
 * Lists the channels of one playlist, chosen by the "pid" extra, in a searchable two-column grid
 * with native ads mixed in and an adaptive banner, and opens PlayerAct for a tapped channel.
 * onCreate queries the chaine table for that playlist, fills Channel objects from the first four
 * columns and gives the list to ChannelAdapter, which the native ad adapter wraps. The search menu
 * filters that adapter, and clickListener reads the tapped item from the adapter's items, passing
 * its path as "link" and its title as "Title".
 */
package com.brivetor.configurator.addons.kodiapps;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.efaso.admob_advanced_native_recyvlerview.AdmobNativeAdAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import database.AppContextHelper;
import listener.ChannelClickListener;
import model.Channel;
import app.ui.ChannelAdapter;
import app.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.AdSize;

/**
 * Registers itself with the adapter as the click listener, so taps land in clickListener.
 */
public class SingleActivity extends AppCompatActivity implements ChannelClickListener {


    public List<Channel> itemList;
    public AppContextHelper databaseHelper;
    public ChannelAdapter adapter;
    public String playlistID = "";
    public RecyclerView recyclerView;
    private SearchView.OnQueryTextListener queryTextListener;
    private SearchView searchView = null;
    private FrameLayout adContainerView;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        recyclerView = findViewById(R.id.singleRecID);
        // toString on the extra throws NullPointerException when "pid" is absent; the ID is then
        // bound as a query argument rather than joined into the SQL text.
        playlistID = getIntent().getStringExtra("pid").toString();

        databaseHelper = new AppContextHelper(this);
        // load the channels of the selected playlist
        ArrayList<Channel> list = new ArrayList<>();
        // select * relies on column order: index 0 is read as the id, 1 as the title, 2 as the
        // logo URL and 3 as the path.
        Cursor cursor = databaseHelper.getReadableDatabase().rawQuery("select * from chaine where ID_PLAYLIST=?", new String[]{playlistID});
        // moveToFirst returns false on an empty result, so the loop body is skipped and the grid
        // starts empty.
        if (cursor.moveToFirst()) {
            do {
                Channel channel = new Channel();
                channel.setIdChaine(cursor.getInt(0));
                channel.setLogoUrl(cursor.getString(2));
                channel.setTitle(cursor.getString(1));
                channel.setPath(cursor.getString(3));
                list.add(channel);
            } while (cursor.moveToNext());
        }
        // Closed only after every row has been copied into Channel objects, since the cursor's
        // values are read inside the loop.
        cursor.close();
        itemList = list;
        adapter = new ChannelAdapter(this, this, (ArrayList<Channel>) itemList, recyclerView, this);
        // Two columns here, against three in PlayerAct.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        AdmobNativeAdAdapter.Builder mNativeAdBuilder = AdmobNativeAdAdapter.Builder.with(getString(R.string.admob_native_id), adapter, "custom");
        // adInterval must be set on the builder before build() makes the wrapping adapter.
        mNativeAdBuilder.mParam.adItemInterval = AppHelper.adInterval;
        AdmobNativeAdAdapter mNativeAdAdapter = mNativeAdBuilder.build();
        recyclerView.setAdapter(mNativeAdAdapter);
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adContainerView.addView(adView);
        loadBanner();
    }

    /**
     * Starts PlayerAct only when AppHelper reports a connection; otherwise a short toast shows and
     * nothing opens. position is read against adapter.items, so it follows the filtered list.
     */
    @Override
    public void clickListener(int position) {

        if (AppHelper.isInternetAvailable()) {
            Intent intent = new Intent(this, PlayerAct.class)
                    .putExtra("link", adapter.items.get(position).getPath())
                    .putExtra("Title", adapter.items.get(position).getTitle());
            startActivity(intent);
            AppHelper.showAd();
        } else {
            Toast toast = Toast.makeText(this, "Check Your Internet Connection ", Toast.LENGTH_SHORT);
            toast.show();

        }


    }


    /**
     * Search returns false; more, share and rate each start an outside activity, then reach super.
     * Unlike PlayerAct, this does not reattach the query listener.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {
            case R.id.action_search:
                return false;
            case R.id.moreApp: {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
                break;
            }
            case R.id.share: {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String title = "Install now";

                String body = "https://play.google.com/store/apps/details?id=com.brivetor.configurator.addons.kodiapps";

                sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                sendIntent.putExtra(Intent.EXTRA_TEXT, body);

                startActivity(Intent.createChooser(sendIntent, "Share via"));
                break;
            }
            case R.id.rate: {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.brivetor.configurator.addons.kodiapps");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
                break;
            }

        }
        return super.onOptionsItemSelected(item);
    }

    //search video resource

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Keeps the SearchView and listener in fields; each text change and submit goes to the
        // adapter's filter, and returning false leaves the SearchView's default handling in place.
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.searchmenu, menu);
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        MenuItem searchItem = menu.findItem(R.id.action_search);

        searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);

        queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {

                ChannelAdapter adapter1 = adapter;
                adapter1.getFilter().filter(newText);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {

                ChannelAdapter adapter1 = adapter;
                adapter1.getFilter().filter(query);
                return false;
            }
        };
        searchView.setOnQueryTextListener(queryTextListener);

        return true;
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
     * Converts the screen width from pixels to dp for the adaptive banner: 720 px at density 2.0
     * gives 360 dp, and the cast truncates any fraction.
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
