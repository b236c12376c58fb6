/*
 * Supplies three onboarding pages, creating a new search, scan or localise fragment for each
 * position from 0 to 2.
 */
package fr.elrarel.onboarding;

import android.support.v4.app.Fragment;
import android.support.v4.app.m;
import android.support.v4.app.q;

class OnBoardingPagerAdapter extends q {
    final OnBoardingActivity activity;

    public OnBoardingPagerAdapter(OnBoardingActivity activity, m fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int b() {
        // Keep this count equal to the cases handled in a, since extra positions would get null.
        return 3;
    }

    @Override
    public Fragment a(int position) {
        switch (position) {
            case 0:
                return SearchFragment.newInstance();
            case 1:
                return ScanFragment.newInstance();
            case 2:
                return LocaliseFragment.newInstance();
            // Positions outside 0 to 2, including negatives, return null.
            default:
                return null;
        }
    }
}
