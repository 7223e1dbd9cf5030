/*
 * Shows a searchable vertical list of builds read from a Firebase Realtime Database node, with a
 * banner ad under it. onViewCreated initialises the SDK, shows a progress dialog the user cannot
 * dismiss, and attaches MatrixListCallback as a value listener on the node. That callback then
 * fills the list. Search filters the adapter once the callback has created it. onDestroyView
 * detaches the listener and destroys the banner, and onDestroy closes the dialog if it is still
 * open.
 */
package app.fragments;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.configurator.addons.kodiapps.MainActivity;
import com.brivetor.configurator.addons.kodiapps.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.List;

import app.util.DisplayUtil;
import model.BuildItem;
import app.sdk.SdkInitializer;
import app.ui.BuildAdapter;
import app.util.AppHelper;

/**
 * Vertical list of builds. MatrixListCallback fills it once loader delivers, writing builds,
 * adapter, recyclerView and loadingDialog directly.
 */
public class MatrixFragment extends Fragment {

    public ProgressDialog loadingDialog;
    public List<BuildItem> builds;
    public BuildAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Points at node. The same callback object is added in onViewCreated and removed in
     * onDestroyView, so removal matches the listener that was added.
     */
    public DatabaseReference loader;
    public MatrixListCallback callback;
    public FrameLayout adContainer;
    public com.google.android.gms.ads.AdView adView;
    public SearchView searchView = null;
    /**
     * Stays null until onCreateOptionsMenu finds the action_search item.
     */
    public SearchView.OnQueryTextListener queryListener = null;
    /** The database node listed; BuildsFragment lists "builds". */
    protected String node = "matrix";


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Returns false for every item. Items other than action_search, including unlisted ids,
        // reattach queryListener afterwards, which needs searchView from onCreateOptionsMenu.
        switch (menuItem.getItemId()) {
            case R.id.action_search:
                return false;
            case R.id.favTV:
                // Sends MainActivity the same "k" extra and value 20 as ChannelFavFragment's favTV
                // item.
                startActivity(new Intent(getActivity(), MainActivity.class).putExtra("k", 20));
                break;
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
                startActivity(Intent.createChooser(intent, "Share via"));
                break;
            }
        }
        searchView.setOnQueryTextListener(queryListener);
        return false;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        SdkInitializer.initialize(getActivity());
        // node is read here, so a subclass must set it before onViewCreated runs, for example in a
        // field initialiser.
        loader = FirebaseDatabase.getInstance().getReference(node);
         AppHelper.activity=getActivity();
        // builds starts empty and adapter stays null until the callback delivers, so typing a
        // query before then filters nothing.
        builds = new ArrayList();
        recyclerView = view.findViewById(R.id.buildRecycleID);
        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setMessage("Loading Builds. Please wait....");
        // The user cannot dismiss the dialog. Only the callback or onDestroy() closes it.
        loadingDialog.setCancelable(false);
        // The dialog is shown before the listener is attached, so it is already open by the time
        // the callback can close it.
        loadingDialog.show();
        callback = new MatrixListCallback(this);
        // addValueEventListener delivers the node's current data and then again after every change
        // beneath it, until the listener is removed.
        loader.addValueEventListener(callback);
        new AppHelper(getActivity());
        this.adContainer = view.findViewById(R.id.ad_view_container);

        this.adView = new com.google.android.gms.ads.AdView(getActivity());
        this.adView.setAdUnitId(getActivity().getString(R.string.admob_banner_id));
        this.adContainer.addView(this.adView);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest(new com.google.android.gms.ads.AdRequest.Builder());

        DisplayMetrics displayMetrics = DisplayUtil.getDisplayMetrics(getActivity().getWindowManager().getDefaultDisplay());
        float density = displayMetrics.density;
        float adWidthPixels = displayMetrics.widthPixels / density;
        // Screen width in pixels divided by density, truncated to whole dp. For example, 1440 px
        // at density 3.5 gives 411.4, which becomes 411.
        int adWidth = (int) adWidthPixels;
        com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);
        adView.setAdSize(adSize);
        // Size and unit id are set before loadAd, as AdView requires.
        this.adView.loadAd(adRequest);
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
                        // Does nothing until the callback has created the adapter.
                        adapter.getFilter().filter(str);
                    }
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String str) {
                    Log.i("onQueryTextSubmit", str);
                    // Returning true keeps SearchView from firing its default search intent.
                    return true;
                }
            };
            searchView.setOnQueryTextListener(queryListener);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_matrix, container, false);
    }


    /** Takes back what onViewCreated started: the list's listener and the banner. */
    @Override
    public void onDestroyView() {
        // Without this the callback would keep receiving node updates and writing into fields
        // whose views are gone.
        loader.removeEventListener(callback);
        adView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Checks both conditions because onDestroy() may run before onViewCreated created the dialog, or
        // after the callback already closed it.
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        mCalled = true;
    }


}
