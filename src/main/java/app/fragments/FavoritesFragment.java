/*
 * Lists saved favourites in a single column. Native ads are mixed into the list, and a banner ad
 * sits below it. onViewCreated reads the favModel table straight through the Room database behind
 * favDao, fills the static favorites list and builds a FavoriteAdapter. When a host activity is
 * present, it wraps that adapter in AdmobNativeAdAdapter. When there are no rows, the list is
 * hidden and a not-found text is shown. The search listener from onCreateOptionsMenu filters the
 * inner FavoriteAdapter, and onDestroyView destroys the banner.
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.efaso.admob_advanced_native_recyvlerview.AdmobNativeAdAdapter;
import com.brivetor.configurator.addons.kodiapps.R;
import com.brivetor.configurator.addons.kodiapps.database.Player_FavDatabase;

import java.util.ArrayList;
import java.util.List;

import dao.BuildFavoriteDao;
import dao.BuildFavoriteDaoImpl;
import app.util.DisplayUtil;
import model.FavoriteItem;
import app.ui.FavoriteAdapter;
import app.util.AppHelper;

public class FavoritesFragment extends Fragment {

    public RecyclerView recyclerView;
    public SearchView searchView = null;

    public SearchView.OnQueryTextListener queryListener;
    /**
     * Stays null when the table is empty, because the adapter is only created for a non-empty
     * list. The search listener's null check then skips filtering.
     */
    public FavoriteAdapter adapter;
    public TextView emptyText;
    public BuildFavoriteDao dao;
    public FrameLayout adContainer;
    public com.google.android.gms.ads.AdView adView;

    /**
     * Static, so it is shared by every instance and reachable without one. Each onViewCreated
     * replaces it, first with an empty list and then with the rows read.
     */
    public static List<FavoriteItem> favorites;

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Returns false for every item. Each item other than action_search reattaches
        // queryListener afterwards, and ids not listed fall through to that step too, which needs
        // searchView to be set by onCreateOptionsMenu.
        switch (menuItem.getItemId()) {
            case R.id.action_search:
                return false;
            case R.id.moreApp: {
                Context appContext = AppHelper.context;
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
                break;
            }
            case R.id.rate: {
                Context appContext = AppHelper.context;
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID")));
                break;
            }
            case R.id.share: {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "Install now");
                Context appContext = AppHelper.context;
                intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=YOUR_APP_ID");
                // createChooser makes the system show the app picker each time.
                startActivity(Intent.createChooser(intent, "Share via"));
                break;
            }
        }
        searchView.setOnQueryTextListener(queryListener);
        return false;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState)
    {
      // Uses favDao from the same Player_FavDatabase from which ChannelFavFragment takes
      // playerFavDao.
      dao=Player_FavDatabase.getInstance(getActivity()).favDao();
       emptyText=view.findViewById(R.id.notFoundTxt);
       recyclerView=view.findViewById(R.id.favRecviewID);
       AppHelper.activity=getActivity();
       favorites=new ArrayList<>();
        new AppHelper(getActivity());
        // Read all saved favorites straight from the Room table
        BuildFavoriteDaoImpl daoImpl = (BuildFavoriteDaoImpl) dao;
        // No placeholders, hence 0 bind arguments. The query is released in the finally block.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("select * from favModel", 0);
        Cursor cursor = daoImpl.db.query(query, null);
        ArrayList<FavoriteItem> list;
        try {
            // Throws IllegalArgumentException if any of id, prname, link or url is missing, with
            // the cursor still closed by the finally block.
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int nameIndex = cursor.getColumnIndexOrThrow("prname");
            int linkIndex = cursor.getColumnIndexOrThrow("link");
            int urlIndex = cursor.getColumnIndexOrThrow("url");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FavoriteItem item = new FavoriteItem();
                item.setId(cursor.getInt(idIndex));
                item.setName(cursor.getString(nameIndex));
                item.setLink(cursor.getString(linkIndex));
                // url is written to the field directly, while the other columns go through
                // setters.
                item.url = cursor.getString(urlIndex);
                list.add(item);
            }
        } finally {
            // Closing the cursor and releasing the query here covers both the normal path and a
            // thrown column lookup.
            cursor.close();
            query.release();
        }
        favorites = list;
       if (favorites.size()>0)
       {
           // A GridLayoutManager with one span lays the favourites out as a single vertical
           // column.
           GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
           recyclerView.setLayoutManager(gridLayoutManager);
           recyclerView.setItemAnimator(new DefaultItemAnimator());
           adapter = new FavoriteAdapter(getActivity(), recyclerView, favorites);
           adapter.notifyDataSetChanged();
           if (getActivity() != null) {
               // Wraps FavoriteAdapter so native ads from the admob_native_id unit appear in the
               // "medium" layout. adItemInterval sets the spacing between ads to 6 list items.
               AdmobNativeAdAdapter.Builder adBuilder = AdmobNativeAdAdapter.Builder.with(getActivity().getString(R.string.admob_native_id), adapter, "medium");
               adBuilder.mParam.adItemInterval = 6;
               AdmobNativeAdAdapter nativeAdapter = adBuilder.build();
               recyclerView.setAdapter(nativeAdapter);
           } else {
               // Without an activity, the plain adapter is attached and no native ads are shown.
               this.recyclerView.setAdapter(adapter);
           }
       }
       else {
           // Empty table: the list is hidden and notFoundTxt shown, and no adapter is created or
           // attached.
           recyclerView.setVisibility(View.GONE);
           emptyText.setVisibility(View.VISIBLE);
       }

        this.adContainer = view.findViewById(R.id.ad_view_container);
        this.adView = new com.google.android.gms.ads.AdView(getActivity());
        this.adView.setAdUnitId(getActivity().getString(R.string.admob_banner_id));
        this.adContainer.addView(this.adView);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest(new com.google.android.gms.ads.AdRequest.Builder());

        DisplayMetrics displayMetrics = DisplayUtil.getDisplayMetrics(getActivity().getWindowManager().getDefaultDisplay());
        float density = displayMetrics.density;
        // Screen width in dp, truncated by the cast. For example, 720 px at density 2.0 gives 360
        // dp for the adaptive banner.
        float adWidthPixels = displayMetrics.widthPixels / density;
        int adWidth = (int) adWidthPixels;
        com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);
        // Size and unit id must be set on the AdView before loadAd.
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
        // Lets the framework call this fragment's menu callbacks.
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.searchmenu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        if (searchItem != null) {
            // If searchItem is null, searchView keeps its earlier value.
            searchView = (SearchView) searchItem.getActionView();
        }
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            queryListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String str) {
                    Log.i("onQueryTextChange", str);
                    if (adapter != null) {
                        // Filters the inner FavoriteAdapter, not the native-ad wrapper that is
                        // attached to the RecyclerView.
                        adapter.getFilter().filter(str);
                    }
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String str) {
                    Log.i("onQueryTextSubmit", str);
                    // Returning true keeps SearchView from launching its default search intent.
                    return true;
                }
            };
            searchView.setOnQueryTextListener(queryListener);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager attaches the view.
        return inflater.inflate(R.layout.fragment_fav, container, false);
    }
}
