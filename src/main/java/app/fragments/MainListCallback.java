/*
 * Turns each delivery of the watched database node into list contents for a MainListFragment. It
 * rebuilds the fragment's items from the snapshot's children and wraps them in a new
 * PlaylistAdapter. It installs that adapter on the fragment's RecyclerView, interleaved with
 * native ads when an activity is attached, and then closes the loading dialog. It works only
 * through the fragment's public fields, so the fragment must create items, recyclerView and
 * progressDialog before it registers this listener.
 */
package app.fragments;

import android.app.Activity;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.efaso.admob_advanced_native_recyvlerview.AdmobNativeAdAdapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.brivetor.configurator.addons.kodiapps.R;

import model.BuildItem;
import app.ui.PlaylistAdapter;

public class MainListCallback implements ValueEventListener {
    public final MainListFragment fragment;

    public MainListCallback(MainListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(DataSnapshot result) {

        // The listener fires again on every change to the node, so clearing first keeps each
        // update from appending a second copy of the list.
        fragment.items.clear();
        for (DataSnapshot item : result.getChildren()) {
            BuildItem build = item.getValue(BuildItem.class);
            fragment.items.add(build);
        }
        // Replacing fragment.adapter is what the search box picks up, because its listener reads
        // this field on each keystroke.
        fragment.adapter = new PlaylistAdapter(fragment.getActivity(), fragment.items, fragment.recyclerView);
        fragment.recyclerView.setItemAnimator(new DefaultItemAnimator());
        fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        Activity activity = fragment.getActivity();
        // When getActivity() gives null, the ad-interleaving wrapper is skipped and the plain adapter is set
        // directly.
        if (activity != null) {
            String adUnitId = activity.getString(R.string.admob_native_id);
            AdmobNativeAdAdapter.Builder nativeAdBuilder = AdmobNativeAdAdapter.Builder.with(adUnitId, fragment.adapter, "medium");
            // a native ad every 7 items
            nativeAdBuilder.mParam.adItemInterval = 7;
            AdmobNativeAdAdapter nativeAdAdapter = nativeAdBuilder.build();
            fragment.recyclerView.setAdapter(nativeAdAdapter);
        } else {
            fragment.recyclerView.setAdapter(fragment.adapter);
        }
        fragment.progressDialog.dismiss();

    }

    @Override
    public void onCancelled(DatabaseError error) {
        // A failed or denied read still closes the dialog; items are not touched, so the list
        // keeps whatever the last delivery put there.
        fragment.progressDialog.dismiss();
    }
}
