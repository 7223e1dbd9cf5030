/*
 * Shows the remote layout with a banner that the XML declares and that loads as soon as the view
 * is created. Tapping either the relativeMiddle area or the layout_horizontal row calls
 * AppHelper.showAd.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivetor.configurator.addons.kodiapps.R;

import app.util.AppHelper;

public class RemoteFragment extends Fragment {

    public com.google.android.gms.ads.AdView adView;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The AdView comes from the layout, so its size and unit id come from the XML rather than
        // from code as in the other fragments.
        this.adView = (com.google.android.gms.ads.AdView) view.findViewById(R.id.adView);
        this.adView.loadAd(new com.google.android.gms.ads.AdRequest(new com.google.android.gms.ads.AdRequest.Builder()));
        RelativeLayout relativeLayout=(RelativeLayout)view.findViewById(R.id.relativeMiddle);
        LinearLayout linearLayout=(LinearLayout)view.findViewById(R.id.layout_horizontal);
        // Both containers get identical listeners, so a tap on either one does the same thing.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppHelper.showAd();
            }
        });
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppHelper.showAd();
            }
        });

    }



    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager adds the view to the container.
        return inflater.inflate(R.layout.fragment_remote, container, false);
    }
}
