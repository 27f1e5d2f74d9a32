/*
 * Checks My Art against real files. saved() writes small JPEGs of a chosen width into the folder
 * the screen reads and sets their modification times. myArt() opens the screen from home. The
 * tests then check the item count, the order, the thumbnail and what a tap shows.
 */
package com.example.mirrornameeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mirrornameeffect.Activity.MyArtActivity;
import com.example.mirrornameeffect.Activity.ShowImageActivity;
import com.example.mirrornameeffect.Activity.StartActivity;
import com.example.mirrornameeffect.Constant.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** Jobs 4 and 5: My Art lists the saved pictures, and a tap shows one. */
@RunWith(RobolectricTestRunner.class)
public class MyArtTest {
    /**
     * Each picture is width × 20 px; mkdirs does nothing when the folder already exists.
     */
    static File saved(String name, int width, long modified) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Mirror Name Effect");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The time set here, not the file name, decides the order in the list.
        file.setLastModified(modified);
        return file;
    }

    static MyArtActivity myArt() {
        StartActivity home = Flow.home();
        home.findViewById(R.id.btn_myart).performClick();
        return Flow.next(home, MyArtActivity.class);
    }

    @Test
    public void listsSavedPicturesNewestFirstAndATapShowsOne() throws Exception {
        saved("20260101_100000.jpg", 30, 1_000_000_000L);
        // Stamped 2,000,000,000 ms against 1,000,000,000 ms, this file must come first.
        File newest = saved("20260102_100000.jpg", 40, 2_000_000_000L);
        MyArtActivity myArt = myArt();
        RecyclerView list = myArt.findViewById(R.id.rv_my_art);
        assertEquals(2, list.getAdapter().getItemCount());
        ImageView thumbnail = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imag_my_art);
        // The thumbnail may be set later than the item is bound. The loop therefore idles and
        // sleeps for at most 100 rounds before requiring it.
        for (int i = 0; i < 100 && thumbnail.getDrawable() == null; i++) {
            Flow.idle();
            Thread.sleep(10);
        }
        assertNotNull(thumbnail.getDrawable());

        // Position 0 holds the newest file, so its path must reach Utils.filepath.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(newest.getAbsolutePath(), Utils.filepath);
        ShowImageActivity show = Flow.next(myArt, ShowImageActivity.class);
        // Width 40 identifies the newer of the two pictures.
        assertEquals(40, EditorTest.shown(show, R.id.img_show).getWidth());
    }

    @Test
    public void noSavedPicturesGiveAnEmptyList() {
        // With no folder there is nothing to list, so the grid must show zero items.
        RecyclerView list = myArt().findViewById(R.id.rv_my_art);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
