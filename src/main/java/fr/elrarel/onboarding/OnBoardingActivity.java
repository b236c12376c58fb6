package fr.elrarel.onboarding;

import a.a.a.a.e;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.j;
import android.support.v4.view.ViewPager;
import android.support.v4.view.at;
import android.support.v4.view.ce;
import android.view.View;
import android.widget.Button;

import com.crashlytics.android.Crashlytics;
import com.viewpagerindicator.CirclePageIndicator;

import fr.elrarel.analytics.AnalyticsHelper;
import fr.elrarel.ui.LandingActivity;

import elrarel.fr.elrarel.R;

/**
 * Activité affichée la première fois que l'application est lancée.
 *
 * Affiche une séquence d'introduction à l'application. Ajoute une métadonnée
 * à SharedPreferences de manière à ce qu'elle ne soit plus jamais affichée
 * ensuite.
 */
public class OnBoardingActivity extends j {

    ViewPager pager;
    Button nextButton;
    Button ignoreButton;
    private at pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the seen check, so it applies both when onboarding is shown and when it is
        // skipped.
        e.a(this, new Crashlytics());
        // Once seen, the layout is never inflated and the activity finishes at once, so no view
        // fields are set on that path.
        if (isSeen()) {
            openLanding();
        } else {
            setContentView(R.layout.activity_onboarding);
            nextButton = (Button) findViewById(R.id.onboarding_next);
            // The button label is the only record of being on the last page. The page-change
            // listener below sets it, and this handler reads it.
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Si l'on est à la dernière page, ouvrir la page landing.
                    // Sinon, se rendre à la page suivante.
                    if (nextButton.getText().equals(getString(R.string.onboarding_next))) {
                        pager.a(pager.getCurrentItem() + 1, true);
                    } else {
                        AnalyticsHelper.sendEvent("onBoarding", "completed");
                        // The flag is written before leaving, so the next launch skips onboarding.
                        // Both buttons follow this order.
                        markSeen();
                        openLanding();
                    }
                }
            });
            ignoreButton = (Button) findViewById(R.id.onboarding_ignore);
            ignoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsHelper.sendEvent("onBoarding", "ignore");
                    markSeen();
                    openLanding();
                }
            });

            // Instancier le ViewPager et son adaptateur.
            pager = (ViewPager) findViewById(R.id.pager);
            pagerAdapter = new OnBoardingPagerAdapter(this, f());
            pager.setAdapter(pagerAdapter);

            // Afficher les cercles qui indiquent la progression
            CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.circles);
            indicator.setViewPager(pager);
            indicator.setOnPageChangeListener(new ce() {
                // Starts from the page shown when the listener is attached. Afterwards it always
                // holds the previous position, so the direction of each change is known.
                int lastPage = pager.getCurrentItem();

                @Override
                public void a(int position, float positionOffset, int positionOffsetPixels) {
                }

                // Page index 2 is treated as the last page, so adding or removing pages means
                // changing both tests. The label changes only when page 2 is reached going forward
                // or left going back.
                @Override
                public void a(int position) {
                    // Sur la dernière page, masquer le bouton « ignorer » et changer le libellé du bouton suivant.
                    if (position > lastPage && position == 2) {
                        ignoreButton.setVisibility(View.INVISIBLE);
                        nextButton.setText(getString(R.string.onboarding_ok));
                    } else if (position < lastPage && lastPage == 2) {
                        ignoreButton.setVisibility(View.VISIBLE);
                        nextButton.setText(getString(R.string.onboarding_next));
                    }
                    lastPage = position;
                }

                @Override
                public void b(int state) {
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsHelper.init(this);
    }

    /**
     * Ouvre la page d'accueil, et termine l'activité actuelle
     */
    final void openLanding() {
        startActivity(new Intent(getApplicationContext(), LandingActivity.class));
        finish();
    }

    /**
     * Définit comme lue la séquence d'introduction
     */
    final void markSeen() {
        // Uses the same preferences file and "seen" key as isSeen. apply() writes asynchronously,
        // but later reads in this process already see true.
        getSharedPreferences(getPackageName(), MODE_PRIVATE)
                .edit()
                .putBoolean("seen", true)
                .apply();
    }

    /**
     * Returns false when the key was never written, which is the case on first launch.
     */
    private boolean isSeen() {
        return getSharedPreferences(getPackageName(), MODE_PRIVATE).getBoolean("seen", false);
    }

}
