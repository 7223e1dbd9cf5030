/*
 * Builds the home grid: onCreateView inflates the layout, then onViewCreated pairs each tile name
 * with the icon at the same index. The resulting HomeTile objects share one background and go to
 * HomeAdapter in a three-column grid. Because HomeAdapter acts on position, moving an entry
 * changes which action that tile runs.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.configurator.addons.kodiapps.R;

import app.ui.HomeAdapter;
import model.HomeTile;

import java.util.ArrayList;
import java.util.List;

/** Home screen: the grid of tiles; HomeAdapter runs a tile's action by its position. */
public class HomeFragment extends Fragment {

    /**
     * NAMES and ICONS are parallel arrays: entry i of each forms tile i, so an insertion must go
     * into both at the same index.
     */
    private static final String[] NAMES = {"Builds", "Safe Addons", "Download", "Matrix Addons",
            "Boot Change", "Auto Update", "Switch Build", "Open KD", "My Builds", "Live TV", "Remote",
            "User Guideline", "Auto Boot", "Backup KD", "Force Close KD", "Buffering Fix", "Clear Cache",
            "More Source"};
    private static final int[] ICONS = {R.drawable.tile_builds, R.drawable.tile_safe_addons,
            R.drawable.tile_download, R.drawable.tile_matrix, R.drawable.tile_boot_change,
            R.drawable.tile_auto_update, R.drawable.tile_switch_build, R.drawable.tile_open_kd,
            R.drawable.tile_my_builds, R.drawable.tile_live_tv, R.drawable.tile_remote,
            R.drawable.tile_guideline, R.drawable.tile_auto_boot, R.drawable.tile_backup,
            R.drawable.tile_force_close, R.drawable.tile_buffering, R.drawable.tile_clear_cache,
            R.drawable.tile_more_source};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        List<HomeTile> items = new ArrayList<>();
        // The loop runs over NAMES.length and indexes ICONS with the same i, so a shorter ICONS
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < NAMES.length; i++) {
            items.add(new HomeTile(NAMES[i], ICONS[i], R.drawable.tile_bg));
        }
        RecyclerView recyclerView = view.findViewById(R.id.homeRecyclerID);
        // Three columns: the 18 tiles fill six full rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The cast requires the host to be an AppCompatActivity; any other activity throws
        // ClassCastException here.
        recyclerView.setAdapter(new HomeAdapter(getActivity(), items, recyclerView, (AppCompatActivity) getActivity()));
    }
}
