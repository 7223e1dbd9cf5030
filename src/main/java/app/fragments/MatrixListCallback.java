/*
 * Value listener for MatrixFragment's build data: each result replaces fragment.builds and builds
 * a new BuildAdapter over it. The adapter is installed in fragment.recyclerView, wrapped in a
 * native-ad adapter when the fragment still has an activity. The listener reads and writes the
 * fragment's public fields directly, so those fields must be set up before it is registered.
 */
package app.fragments;

import android.app.Activity;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.efaso.admob_advanced_native_recyvlerview.AdmobNativeAdAdapter;
import com.brivetor.configurator.addons.kodiapps.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import model.BuildItem;
import app.ui.BuildAdapter;

/**
 * Fills MatrixFragment's build list from a loaded result and installs its adapter. The loading
 * dialog is dismissed on both the error path and the success path.
 */
public class MatrixListCallback implements ValueEventListener {

    public final MatrixFragment fragment;

    public MatrixListCallback(MatrixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelled(DatabaseError dataError) {
        // On a cancelled or failed read, the list, adapter and recycler view stay as they were;
        // only the loading dialog closes.
        this.fragment.loadingDialog.dismiss();
    }

    @Override
    public void onDataChange(DataSnapshot buildsResult) {
        // Clearing first means a repeated result replaces the list instead of appending
        // duplicates.
        this.fragment.builds.clear();
        // Walk the child nodes of the snapshot and map each one to a BuildItem
        for (DataSnapshot item : buildsResult.getChildren()) {
            // Each child is mapped onto BuildItem by Firebase's class mapping, in the snapshot's
            // child order.
            this.fragment.builds.add(item.getValue(BuildItem.class));
        }
        MatrixFragment buildsFragment2 = this.fragment;
        // A new BuildAdapter is created for every result, which drops any filter applied to the
        // previous one.
        buildsFragment2.adapter = new BuildAdapter(buildsFragment2.getActivity(), this.fragment.builds, this.fragment.recyclerView);
        // Animator and layout manager are set again on every result, replacing whatever the
        // previous result installed.
        this.fragment.recyclerView.setItemAnimator(new DefaultItemAnimator());
        MatrixFragment buildsFragment3 = this.fragment;
        buildsFragment3.recyclerView.setLayoutManager(new LinearLayoutManager(buildsFragment3.getActivity()));
        Activity activity = this.fragment.getActivity();
        // getActivity() is null once the fragment is detached. In that case the plain adapter is
        // set, skipping the wrapper that needs the activity's string.
        if (activity != null) {
            AdmobNativeAdAdapter.Builder adBuilder = AdmobNativeAdAdapter.Builder.with(activity.getString(R.string.admob_native_id), this.fragment.adapter, "medium");
            // Uses 7, the same number as AppHelper.adInterval but written as a literal, so
            // changing one does not change the other.
            adBuilder.mParam.adItemInterval = 7;
            AdmobNativeAdAdapter nativeAdapter = adBuilder.build();
            this.fragment.recyclerView.setAdapter(nativeAdapter);
        } else {
            MatrixFragment buildsFragment4 = this.fragment;
            buildsFragment4.recyclerView.setAdapter(buildsFragment4.adapter);
        }
        // Dismissed last, after the adapter is in place, so the dialog covers the whole rebuild.
        this.fragment.loadingDialog.dismiss();
    }
}
