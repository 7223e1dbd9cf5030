package app.fragments;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.brivetor.configurator.addons.kodiapps.R;

import app.util.AppHelper;
import app.util.DisplayUtil;
import app.viewmodel.SetupViewModel;

/**
 * Setup screen whose only runtime work is a banner ad sized to the full screen width.
 */
public class SetupFragment extends Fragment {


    private SetupViewModel mViewModel;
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        new AppHelper(getActivity());
        AppHelper.activity = getActivity();

        // The banner is created in code and added to the container, so the layout needs only an
        // empty FrameLayout with this id.
        adContainer = (FrameLayout) view.findViewById(R.id.ad_view_container);
        adView = new AdView(getActivity());
        adView.setAdUnitId(getActivity().getString(R.string.admob_banner_id));
        adContainer.addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = DisplayUtil.getDisplayMetrics(display);
        float density = outMetrics.density;

        // The width is converted to dp below. For example, 1080 px at density 2.625 gives 411.43
        // dp, which the int cast truncates to 411.
        float widthPixels = outMetrics.widthPixels;

        // ad width in dp
        int adWidth = (int) (widthPixels / density);


        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);


        // The unit id and the size must both be set before loadAd, which sends the request built
        // above.
        adView.setAdSize(adSize);

        adView.loadAd(request);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // ViewModelProvider(this) scopes the model to this fragment, so the same instance is
        // returned across configuration changes.
        mViewModel = new ViewModelProvider(this).get(SetupViewModel.class);


        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_setup, container, false);

    }


}
