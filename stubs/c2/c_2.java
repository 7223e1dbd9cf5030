/*
 * Stand-in for the native-ad list adapter (AdmobNativeAdAdapter, under its obfuscated name c2.c_2):
 * ads never fill here, so it shows the wrapped adapter's rows unchanged and follows its data
 * changes. b_2 is its builder.
 */
package c2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class c_2 extends RecyclerView.Adapter {

    private final RecyclerView.Adapter wrapped;

    c_2(RecyclerView.Adapter wrapped) {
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

    /** The ad settings; c is the number of rows between two ads. */
    public static class Param {
        public int c;
    }

    public static class b_2 {

        public final Param a = new Param();
        private RecyclerView.Adapter adapter;

        public static b_2 b(String adUnitId, RecyclerView.Adapter adapter, String layout) {
            b_2 builder = new b_2();
            builder.adapter = adapter;
            return builder;
        }

        public c_2 a() {
            return new c_2(adapter);
        }
    }
}
