/*
 * Shows the saved favourite channels in a three-column grid, with a search box and an adaptive
 * banner ad under the grid. onViewCreated reads every row of the Player_FavModel table through the
 * Room database that the DAO holds. It turns each row into a ChannelItem and hands the list to
 * FavoriteChannelAdapter. The listener built in onCreateOptionsMenu narrows that adapter through
 * ChannelFilter as the query text changes. Menu items open the main screen, a store page or a
 * share sheet, and onDestroyView tears down the banner.
 */
package app.fragments;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.configurator.addons.kodiapps.MainActivity;
import com.brivetor.configurator.addons.kodiapps.R;
import com.brivetor.configurator.addons.kodiapps.database.Player_FavDatabase;

import java.util.ArrayList;
import java.util.List;

import dao.ChannelFavDao;
import dao.ChannelFavDaoImpl;
import app.util.DisplayUtil;
import model.ChannelItem;
import app.ui.FavoriteChannelAdapter;
import app.ui.ChannelFilter;
import app.util.AppHelper;

public class ChannelFavFragment extends Fragment {


    /**
     * searchView and queryListener stay null until onCreateOptionsMenu runs and finds the
     * action_search item.
     */
    public SearchView searchView = null;
    public SearchView.OnQueryTextListener queryListener;
    public List<ChannelItem> items;
    public RecyclerView recyclerView;
    public FavoriteChannelAdapter adapter;
    public FrameLayout adContainer;
    public com.google.android.gms.ads.AdView adView;
    public TextView emptyText;
    public ChannelFavDao dao;




    /**
     * Returns false for every item, so the framework keeps dispatching the event. The search item
     * returns early. Every other item, including ids not listed, reattaches queryListener
     * afterwards, which needs onCreateOptionsMenu to have set searchView first.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        Intent intent;
        Uri uri;
        if (itemId != R.id.action_search) {
            if (itemId == R.id.favTV) {
                intent = new Intent(getActivity(), MainActivity.class);
                // MatrixFragment's favTV item sends the same "k" extra with the same value 20.
                intent.putExtra("k", 20);
                startActivity(intent);
            } else if (itemId == R.id.moreApp) {
                uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                startActivity(new Intent("android.intent.action.VIEW", uri));
            } else if (itemId == R.id.rate) {
                uri = Uri.parse("https://play.google.com/store/apps/details?id=YOUR_OTHER_APP_ID");
                startActivity(new Intent("android.intent.action.VIEW", uri));
            } else if (itemId == R.id.share) {
                intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "Install now");
                intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=YOUR_OTHER_APP_ID");
                // createChooser makes the system show the app picker each time instead of a
                // remembered default app.
                startActivity(Intent.createChooser(intent, "Share via"));
            }
        } else {
            return false;
        }
        searchView.setOnQueryTextListener(queryListener);
        return false;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState)
    {
        new AppHelper(getActivity());
        dao = Player_FavDatabase.getInstance(AppHelper.activity).playerFavDao();
        recyclerView= view.findViewById(R.id.recycleViewID);
        emptyText= view.findViewById(R.id.emptyTxtID);
        AppHelper.activity=getActivity();
        items=new ArrayList<>();
        // Read all saved channels straight from the Room table
        ChannelFavDaoImpl daoImpl = (ChannelFavDaoImpl) dao;
        // The 0 is the number of bind arguments, since the SQL has no placeholders. The acquired
        // query must be given back with release(), which the finally block does.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("select * from Player_FavModel", 0);
        Cursor cursor = daoImpl.db.query(query, null);
        ArrayList<ChannelItem> list;
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if id_chaine, logoUrl, path or
            // title is missing from the table, instead of returning -1 and failing later in the
            // loop.
            int idIndex = cursor.getColumnIndexOrThrow("id_chaine");
            int logoUrlIndex = cursor.getColumnIndexOrThrow("logoUrl");
            int pathIndex = cursor.getColumnIndexOrThrow("path");
            int titleIndex = cursor.getColumnIndexOrThrow("title");
            // The list is sized to the row count up front, so 12 saved channels give a capacity of
            // 12 and no regrowth.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ChannelItem item = new ChannelItem();
                item.setId_chaine(cursor.getInt(idIndex));
                item.setLogoUrl(cursor.getString(logoUrlIndex));
                item.setPath(cursor.getString(pathIndex));
                item.setTitle(cursor.getString(titleIndex));
                list.add(item);
            }
        } finally {
            // Runs even when a column lookup throws, so the cursor is closed and the query
            // released before the exception leaves onViewCreated.
            cursor.close();
            query.release();
        }
        items = list;
        // On an empty table only the empty text is shown. The grid and adapter are still set up
        // with the empty list, unlike FavoritesFragment, which hides its list.
        if (items.isEmpty())
        {
            emptyText.setVisibility(View.VISIBLE);

        }
        adapter=new FavoriteChannelAdapter(getActivity(),getActivity() ,recyclerView,items);
        // Three columns per row; ten channels fill three full rows and a fourth row with one cell.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
        recyclerView.setAdapter(adapter);

        this.adContainer = view.findViewById(R.id.ad_view_container);

        // The banner is built in code and added to ad_view_container. Its unit id comes from the
        // admob_banner_id string resource.
        this.adView = new com.google.android.gms.ads.AdView(getActivity());
        this.adView.setAdUnitId(getActivity().getString(R.string.admob_banner_id));
        this.adContainer.addView(this.adView);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest(new com.google.android.gms.ads.AdRequest.Builder());

        DisplayMetrics displayMetrics = DisplayUtil.getDisplayMetrics(getActivity().getWindowManager().getDefaultDisplay());
        float density = displayMetrics.density;
        // Converts the screen width from pixels to dp. For example, 1080 px at density 2.75 gives
        // 392.7, which the cast truncates to 392 dp.
        float adWidthPixels = displayMetrics.widthPixels / density;
        int adWidth = (int) adWidthPixels;

        com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(),adWidth);
        // Size and unit id must both be set on the AdView before loadAd is called.
        adView.setAdSize(adSize);
        this.adView.loadAd(adRequest);

    }

    /** Releases the banner that onViewCreated made. */
    @Override
    public void onDestroyView() {
        adView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the framework would not call onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.searchmenu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        if (searchItem != null) {
            // When searchItem is null, searchView keeps whatever value it already had.
            searchView = (SearchView) searchItem.getActionView();
        }
        if (searchView != null) {
            // The searchable configuration is looked up for the host activity's component.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            queryListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String str) {
                    Log.i("onQueryTextChange", str);
                    if (adapter != null) {
                        // Builds a new ChannelFilter around the adapter on every text change, and
                        // an empty query is passed on like any other. Nothing is filtered while
                        // adapter is still null.
                        new ChannelFilter(adapter).filter(str);
                    }
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String str) {
                    Log.i("onQueryTextSubmit", str);
                    // Returning true marks the submit as handled, so SearchView does not launch
                    // its default search intent.
                    return true;
                }
            };
            searchView.setOnQueryTextListener(queryListener);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      return inflater.inflate(R.layout.fragment_channel_fav, container, false);
    }
}
