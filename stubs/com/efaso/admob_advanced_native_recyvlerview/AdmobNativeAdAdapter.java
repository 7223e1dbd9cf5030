/*
 * Stand-in for the native-ad list adapter AdmobNativeAdAdapter: ads never fill here, so it shows the
 * wrapped adapter's rows unchanged and follows its data changes.
 */
package com.efaso.admob_advanced_native_recyvlerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class AdmobNativeAdAdapter extends RecyclerView.Adapter {

    private final RecyclerView.Adapter wrapped;

    AdmobNativeAdAdapter(RecyclerView.Adapter wrapped) {
        this.wrapped = wrapped;
        wrapped.mObservable.registerObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        wrapped.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position);
    }

    /** The ad settings; adItemInterval is the number of rows between two ads. */
    public static class Param {
        public int adItemInterval;
    }

    public static class Builder {

        public final Param mParam = new Param();
        private RecyclerView.Adapter adapter;

        public static Builder with(String adUnitId, RecyclerView.Adapter adapter, String layout) {
            Builder builder = new Builder();
            builder.adapter = adapter;
            return builder;
        }

        public AdmobNativeAdAdapter build() {
            return new AdmobNativeAdAdapter(adapter);
        }
    }
}
