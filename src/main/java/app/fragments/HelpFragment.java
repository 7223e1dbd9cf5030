package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.brivetor.configurator.addons.kodiapps.R;

import app.util.AppHelper;
import app.util.DisplayUtil;

/**
 * Help screen with a button that opens an email chooser, and a banner ad sized to the full screen
 * width.
 */
public class HelpFragment extends Fragment {
    public AdView adView;
    public FrameLayout adContainer;

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     *
     * @param view               The View returned by {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Button btn = view.findViewById(R.id.helpBtn);
        AppHelper.activity = getActivity();
        // Each tap builds a new intent, so no extras carry over from an earlier send.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Write Subject");
                intent.putExtra(Intent.EXTRA_TEXT, "Type message here");
                intent.setType("message/rfc822");
                // The chooser is shown on every tap, so the user picks the sending app each time.
                startActivity(Intent.createChooser(intent, "Select Email Sending App :"));

            }
        });


          //admob banner ads
        adContainer = (FrameLayout) view.findViewById(R.id.ad_view_container);
        // The banner is created in code and added to the container, so the layout needs only an
        // empty FrameLayout with this id.
        adView = new AdView(getActivity());
        adView.setAdUnitId(getActivity().getString(R.string.admob_banner_id));
        adContainer.addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = DisplayUtil.getDisplayMetrics(display);
        float density = outMetrics.density;

        // The width is converted to dp below. For example, 1080 px at density 3.0 gives 360 dp.
        // The int cast truncates, so 1081 px also gives 360.
        float widthPixels = outMetrics.widthPixels;

        // ad width in dp
        int adWidth = (int) (widthPixels / density);


        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);


        // The unit id and the size must both be set before loadAd. The request built above is only
        // sent here.
        adView.setAdSize(adSize);

        adView.loadAd(request);

    }

    /** Releases the banner that onViewCreated made. */
    @Override
    public void onDestroyView() {
        adView.destroy();
        super.onDestroyView();
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null (which
     * is the default implementation).  This will be called between
     * {@link #onCreate(Bundle)} and {@link #onViewCreated(View, Bundle)}.
     *
     * <p>If you return a View from here, you will later be called in
     * {@link #onDestroyView} when the view is being released.
     *
     * @param inflater The LayoutInflater object that can be used to inflate
     *                 any views in the fragment,
     * @param container If non-null, this is the parent view that the fragment's
     *                  UI should be attached to.  The fragment should not add the view itself,
     *                  but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        // Attaching it here would add it twice.
        return inflater.inflate(R.layout.fragment_help, container, false);

    }
}
