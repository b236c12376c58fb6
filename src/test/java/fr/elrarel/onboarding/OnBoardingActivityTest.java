/*
 * Drives the onboarding screen under Robolectric. The first test pages through the three pages
 * with the next button, checking the page text, the selected indicator circle, the button label
 * and the skip button's visibility, then checks the end of onboarding and that a second launch
 * goes straight to the landing screen. The second test skips from the second page. Both end with
 * assertOpensLanding, which checks the analytics log, the "seen" preference, the started intent
 * and that the screen finishes; shownPage finds which pager child is visible.
 */
package fr.elrarel.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.viewpagerindicator.CirclePageIndicator;

import fr.elrarel.ui.LandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import elrarel.fr.elrarel.R;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {

    @Test
    public void nextGoesThroughThePagesThenOpensLandingAndLaterLaunchesSkipThem() {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        Button next = activity.findViewById(R.id.onboarding_next);
        Button ignore = activity.findViewById(R.id.onboarding_ignore);
        CirclePageIndicator circles = activity.findViewById(R.id.circles);
        assertEquals(activity.getString(R.string.onboarding_search), shownPage(activity));
        // One circle per page, three pages in all.
        assertEquals(3, circles.getChildCount());
        assertTrue(circles.getChildAt(0).isSelected());
        assertEquals(activity.getString(R.string.onboarding_next), next.getText().toString());
        assertEquals(View.VISIBLE, ignore.getVisibility());

        next.performClick();
        assertEquals(activity.getString(R.string.onboarding_scan), shownPage(activity));
        next.performClick();
        assertEquals(activity.getString(R.string.onboarding_localise), shownPage(activity));
        assertTrue(circles.getChildAt(2).isSelected());
        // On the last page the skip button is INVISIBLE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, ignore.getVisibility());
        assertEquals(activity.getString(R.string.onboarding_ok), next.getText().toString());

        next.performClick();
        assertOpensLanding(activity, "action=completed");

        // The "seen" flag written by the first run is still set within this test, so this new
        // instance forwards to the landing screen and finishes at once.
        OnBoardingActivity again = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        assertEquals(LandingActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void ignoreOpensLandingFromAnyPage() {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        // One click on next first, so skipping is tested from the second page rather than the
        // first.
        activity.findViewById(R.id.onboarding_next).performClick();
        activity.findViewById(R.id.onboarding_ignore).performClick();
        assertOpensLanding(activity, "action=ignore");
    }

    private static String shownPage(OnBoardingActivity activity) {
        ViewPager pager = activity.findViewById(R.id.pager);
        // Returns the first visible child's text and assumes each page child is a TextView; with
        // no visible child it gives null.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                return ((TextView) pager.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    private static void assertOpensLanding(OnBoardingActivity activity, String action) {
        // Only the first Analytics entry is read, so the onboarding hit must be the first one
        // logged with that tag in the test.
        String hit = ShadowLog.getLogsForTag("Analytics").get(0).msg;
        assertTrue(hit, hit.contains("category=onBoarding") && hit.contains(action));
        // The preferences file is named after the package, opened private, and "seen" defaults to
        // false when absent.
        assertTrue(activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getBoolean("seen", false));
        Intent landing = shadowOf(activity).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), landing.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // L'écran d'accueil s'ouvre.
        Robolectric.buildActivity(LandingActivity.class, landing).setup();
    }
}
