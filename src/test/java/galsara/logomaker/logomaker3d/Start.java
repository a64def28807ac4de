/*
 * Makes no assertions: it runs one add-and-save path and writes each screen to a PNG, so the two
 * screens can be looked at after the run.
 */
package galsara.logomaker.logomaker3d;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host: launches MainActivity as the launcher does, adds a text and saves,
 * then opens My Work, and writes a PNG of each screen to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w720dp-h400dp-land")
public class Start {
    @Test
    public void start() throws IOException {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Built as the launcher would start it, so the activity starts the way it does on a
        // device.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        main.findViewById(R.id.addText).performClick();
        ((EditText) main.findViewById(R.id.input_Text)).setText("Logo");
        main.findViewById(R.id.set_text).performClick();
        // Idles a second so the text panel has finished sliding away before saving.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.findViewById(R.id.save).performClick();
        screenshot(main, "target/main-screen.png");
        main.findViewById(R.id.my_work).performClick();
        // The intent My Work was asked to start; it is used here to build that screen.
        Intent myWork = shadowOf(main).getNextStartedActivity();
        screenshot(Robolectric.buildActivity(MyWork.class, myWork).setup().get(), "target/my-work.png");
    }

    private static void screenshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The first draw starts the view animations; the second shows where they end.
        root.draw(new Canvas(bitmap));
        // Advances the clock a second, past the end of the animations started by the draw above.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
