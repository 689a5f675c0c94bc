/*
 * Runs the launcher screen once, to see the app without a device. It prints the toolbar title and
 * each laid-out card title, then draws the window into a bitmap and saves it as PNG. Native
 * graphics mode makes that drawing produce real pixels.
 */
package com.welvofen.ncertphysicssolutionclass12;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app: `mvn -B test -Dtest=StartApp` runs the launcher activity under Robolectric,
 * prints its title and the title of every item on screen, and saves the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity activity = Screens.launch();
        System.out.println(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        // getChildCount counts only cards laid out on screen, so cards further down are not
        // printed.
        for (int i = 0; i < Screens.list(activity).getChildCount(); i++) {
            View card = Screens.list(activity).getChildAt(i);
            System.out.println("  " + ((TextView) card.findViewById(R.id.tv_First)).getText());
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory exists under a Maven build; PNG is lossless, so the quality of 100
        // has no effect.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to target/screen.png");
    }
}
