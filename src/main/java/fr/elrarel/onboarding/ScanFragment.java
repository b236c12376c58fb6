/*
 * One page of the onboarding sequence: a Fragment with no arguments or state, whose view comes
 * from the fragment_onboarding_scan layout.
 */
package fr.elrarel.onboarding;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import elrarel.fr.elrarel.R;

/**
 * Fragment d'explication de la séquence d'onboarding
 */
public class ScanFragment extends Fragment {
    public static ScanFragment newInstance() {
        return new ScanFragment();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false means the inflated view is not attached to container here; attaching it is
        // left to the caller.
        return inflater.inflate(R.layout.fragment_onboarding_scan, container, false);
    }
}
