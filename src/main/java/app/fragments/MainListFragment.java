/*
 * Shows a searchable list read from a database node, with an adaptive banner ad and an options
 * menu of favorites, store, rate and share actions. onViewCreated shows a non-cancelable progress
 * dialog, registers a MainListCallback on the node named by node, and loads the banner. The
 * callback later fills items, sets adapter and dismisses the dialog. onCreateOptionsMenu connects
 * the search box to whichever adapter is current at the time. onDestroyView unregisters the
 * listener and destroys the banner, and onDestroy closes the dialog if it is still up.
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
import android.view.Display;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.brivetor.configurator.addons.kodiapps.MainActivity;
import com.brivetor.configurator.addons.kodiapps.R;

import java.util.ArrayList;
import java.util.List;

import model.BuildItem;
import app.sdk.SdkInitializer;
import app.ui.PlaylistAdapter;
import app.util.AppHelper;
import app.util.DisplayUtil;

/**
 * Fields are public because MainListCallback writes items and adapter and reads recyclerView and
 * progressDialog directly.
 */
public class MainListFragment extends Fragment {
    public RecyclerView recyclerView;
    public ProgressDialog progressDialog;

    /**
     * The same list object is refilled in place by the callback and handed to every new adapter.
     */
    public List<BuildItem> items;
    /**
     * Stays null until the first data delivery, so search does nothing before the list has loaded.
     */
    public PlaylistAdapter adapter;
    /**
     * Remains null when the inflated menu has no search item or that item has no action view.
     */
    public SearchView searchView = null;
    public DatabaseReference loader;
    public MainListCallback callback;
    public AdView adView;
    public FrameLayout adContainer;
    public SearchView.OnQueryTextListener queryListener;
    /** The database node listed; ChannelsFragment lists "more". */
    protected String node = "mm";


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.favTV:
                Intent favTV = new Intent(getActivity(), MainActivity.class);
                favTV.putExtra("k", 20);
                startActivity(favTV);
                break;
            case R.id.moreApp: {
                Context context = AppHelper.context;
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            }
            case R.id.rate: {
                Context context = AppHelper.context;
                Uri playuri = Uri.parse("https://play.google.com/store/apps/details?id=com.brivetor.configurator.addons.kodiapps");
                Intent rateApp = new Intent(Intent.ACTION_VIEW, playuri);
                startActivity(rateApp);
                break;
            }
            // Sends a fixed subject and text through a chooser, so the user picks the target app
            // each time.
            case R.id.share: {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Install now");
                Context context = AppHelper.context;
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.brivetor.configurator.addons.kodiapps");
                Intent shareIntent = Intent.createChooser(sendIntent, "Share via");
                startActivity(shareIntent);
                break;
            }
            // Search returns unhandled before reaching the listener line below, leaving the item
            // to its action view.
            case R.id.action_search:
                return false;
        }
        // Reached after every other menu case and after unknown items; the query listener is
        // attached again, and returning false still lets other handlers see the selection.
        searchView.setOnQueryTextListener(queryListener);
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        SdkInitializer.initialize(getActivity());
        // items and recyclerView must exist before the listener is registered below, since the
        // callback clears the one and installs an adapter on the other.
        items = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.buildRecycleID);

        progressDialog = new ProgressDialog(getActivity());

        progressDialog.setMessage("Received data. Please wait....");
        // Not cancelable, so it stays up until the callback dismisses it on data or on cancel, or
        // until onDestroy() dismisses it.
        progressDialog.setCancelable(false);
        // The dialog is shown before the load starts; the callback dismisses it on the first
        // delivery or on cancel.
        progressDialog.show();

        // The node name is read from the field, so a subclass can point this same screen at a
        // different node.
        loader = FirebaseDatabase.getInstance().getReference(node);
        AppHelper.activity = getActivity();
        callback = new MainListCallback(this);
        // The listener stays registered until onDestroyView, so each later change to the node
        // reruns the callback and rebuilds the adapter.
        loader.addValueEventListener(callback);



        new AppHelper(getActivity());

        adContainer = (FrameLayout) view.findViewById(R.id.ad_view_container);
        adView = new AdView(getActivity());
        adView.setAdUnitId(getActivity().getString(R.string.admob_banner_id));
        // The banner is placed in its container now, and its size is set before loadAd at the end,
        // because the size must be set before an ad is loaded.
        adContainer.addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = DisplayUtil.getDisplayMetrics(display);


        float density = outMetrics.density;

        float widthPixels = outMetrics.widthPixels;

        // ad width in dp
        int adWidth = (int) (widthPixels / density);

        // The width is in dp: for example, 1080 px at density 2.625 gives 411.4, truncated to 411.
        // The anchored adaptive size then chooses the banner height for that width in the current
        // orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);

        adView.setAdSize(adSize);
        adView.loadAd(request);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, neither onCreateOptionsMenu nor onOptionsItemSelected would be called for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.searchmenu, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }
        if (searchView != null) {
            // Ties the box to the host activity's searchable configuration, found through its
            // component name.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            queryListener = new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextChange(String newText) {
                    Log.i("onQueryTextChange", newText);

                    // Each keystroke filters the adapter current at that moment; returning true
                    // marks the change as handled.
                    if (adapter != null) {
                        adapter.getFilter().filter(newText);
                    }
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    Log.i("onQueryTextSubmit", query);
                    // Submitting only logs the query; filtering has already been done as the text
                    // changed.
                    return true;
                }
            };
            searchView.setOnQueryTextListener(queryListener);
        }


    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_m3_u_, container, false);

    }

    /** Takes back what onViewCreated started: the list's listener and the banner. */
    @Override
    public void onDestroyView() {
        // Relies on loader and callback from onViewCreated. Removing the listener stops later
        // deliveries from touching recyclerView and the dialog after this view is gone.
        loader.removeEventListener(callback);
        adView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Covers a load that never answered: the dialog is not cancelable, so nothing else would
        // close it.
        ProgressDialog p = progressDialog;
        if (p != null && p.isShowing()) {
            p.dismiss();
        }
        super.onDestroy();
    }


}
