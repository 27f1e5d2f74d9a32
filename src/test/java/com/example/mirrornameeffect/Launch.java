/*
 * Saves a PNG of the launch screen for inspection. It resolves the launcher activity from the
 * package's launch intent, builds it through its lifecycle, draws its window's decor view into a
 * bitmap and writes the file. It asserts nothing, so it fails only when a step throws.
 */
package com.example.mirrornameeffect;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

/**
 * Starts the app as the phone's launcher does, under Robolectric, and writes a picture of its
 * first screen to target/launch.png. Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class is loaded by name; asSubclass throws if it is not an
        // AppCompatActivity.
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        AppCompatActivity activity = Robolectric.buildActivity(launcher.asSubclass(AppCompatActivity.class), intent)
                .setup().get();
        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size after setup has laid it out.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // or opening the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/launch.png of " + launcher.getSimpleName());
    }
}
