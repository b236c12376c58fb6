/*
 * Runs the app as a phone would under Robolectric: it starts the local API server through Host,
 * opens whichever activity the manifest declares as launcher, prints every visible non-empty text
 * and saves a PNG picture of the screen. Unlike Host.open, it does not wait for any loading to
 * end, so the picture shows the screen right after setup.
 */
package fr.elrarel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Lance l'application comme un téléphone, sous Robolectric : mvn -q test -Dtest=Start
 * Démarre le serveur de l'API, ouvre l'activité de lancement du manifeste,
 * écrit les textes de l'écran et en fait une image (target/start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Starts the API server before the test, points the "elrarel.api" system property at it and
     * stops it afterwards.
     */
    @Rule
    public final Host host = new Host();

    @Test
    public void start() throws Exception {
        System.out.println("API : " + host.server.apiUrl());
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class is taken from the manifest rather than named, so the test follows any
        // change of launcher activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so the views are laid out
        // before drawing.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Écran : " + launcher.getSimpleName());
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);

        // Bitmap.createBitmap rejects a zero width or height, so this needs the decor view to be
        // laid out by setup().
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, which under Maven is the project folder.
        FileOutputStream out = new FileOutputStream("target/start.png");
        // PNG is lossless, so the quality value 100 is ignored.
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Image : target/start.png");
    }

    /**
     * Depth-first walk: a view that is INVISIBLE or GONE skips its whole subtree, and buttons
     * print too since they are TextViews.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
