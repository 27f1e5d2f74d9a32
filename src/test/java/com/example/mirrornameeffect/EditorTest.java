/*
 * Drives the editor reached through Flow.editor and checks its results pixel by pixel. It covers
 * the drawn name and its mirror, and text restyled by font, size and colour taps. It also covers
 * the sticker layer, the empty-name guards and saving a JPEG, and it calls the palette and trim
 * helpers directly. Shared helpers read the bitmap an ImageView shows, tap RecyclerView items once
 * a frame has laid them out, and send raw touch events to a StickerView.
 */
package com.example.mirrornameeffect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mirrornameeffect.Activity.ShowImageActivity;
import com.example.mirrornameeffect.Constant.Utils;
import com.example.mirrornameeffect.ModelClass.ColorModel;
import com.example.mirrornameeffect.StickerView.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/** Job 3, the editor, reached from the launcher, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * Assumes the view's drawable is a BitmapDrawable; any other drawable makes the cast throw.
     */
    static Bitmap shown(android.app.Activity screen, int id) {
        return ((BitmapDrawable) ((ImageView) screen.findViewById(id)).getDrawable()).getBitmap();
    }

    /** Clicks the tapped item's own clickable view, as a finger on it would. */
    static void tapView(MainActivity editor, int recycler, int position, int child) {
        // Items exist only after a layout pass, so without this idle
        // findViewHolderForAdapterPosition returns null.
        Flow.idle();
        // A child id of 0 clicks the whole item view instead of a view inside it.
        View item = ((RecyclerView) editor.findViewById(recycler)).findViewHolderForAdapterPosition(position).itemView;
        (child == 0 ? item : item.findViewById(child)).performClick();
    }

    /**
     * Returns the first fully opaque pixel in row-by-row order. Antialiased glyph edges are partly
     * transparent and so are skipped.
     */
    static int opaqueColour(Bitmap bitmap) {
        for (int y = 0; y < bitmap.getHeight(); y++)
            for (int x = 0; x < bitmap.getWidth(); x++)
                if (Color.alpha(bitmap.getPixel(x, y)) == 255) return bitmap.getPixel(x, y);
        // A bitmap with no fully opaque pixel fails the calling test here.
        throw new AssertionError("no opaque pixel");
    }

    @Test
    public void doneDrawsTheNameAndItsUpsideDownMirror() {
        MainActivity editor = Flow.editor();
        editor.findViewById(R.id.llText).performClick();
        ((EditText) editor.findViewById(R.id.etName)).setText("Ab");
        editor.findViewById(R.id.ivDone).performClick();
        Bitmap name = shown(editor, R.id.bit1), mirror = shown(editor, R.id.bit2);
        assertEquals(Color.WHITE, opaqueColour(name));
        assertEquals(name.getWidth(), mirror.getWidth());
        assertEquals(name.getHeight(), mirror.getHeight());
        // Row y of the name must equal row height − 1 − y of the mirror: with height 10, row 0
        // matches row 9. Columns are compared unchanged, so the mirror is a vertical flip only.
        for (int y = 0; y < name.getHeight(); y++)
            for (int x = 0; x < name.getWidth(); x++)
                assertEquals(name.getPixel(x, y), mirror.getPixel(x, name.getHeight() - 1 - y));
    }

    @Test
    public void fontSizeSwatchAndShadeEachRedrawTheText() {
        MainActivity editor = Flow.editor();
        editor.findViewById(R.id.llFont).performClick();
        editor.findViewById(R.id.llFontStyle).performClick();
        Bitmap before = shown(editor, R.id.bit1);
        // Tapping font item 2 must give a bitmap that differs from the one drawn with the default
        // font.
        tapView(editor, R.id.recyclerFont, 2, R.id.tvFont);
        Bitmap font = shown(editor, R.id.bit1);
        assertFalse(font.sameAs(before));

        ((SeekBar) editor.findViewById(R.id.seekFont)).setProgress(60);
        Bitmap sized = shown(editor, R.id.bit1);
        // Raising the size to 60 must make the trimmed text bitmap taller.
        assertTrue(sized.getHeight() > font.getHeight());

        editor.findViewById(R.id.llColor).performClick();
        tapView(editor, R.id.recyclerView, 2, R.id.image); // Yellow
        // Palette item 2 is Yellow, the third name in paletteHasSixteenNamedSwatches.
        assertEquals(0xFFFFFF00, opaqueColour(shown(editor, R.id.bit1)));
        RecyclerView shades = editor.findViewById(R.id.circlerecyclerView);
        // The shade row for a swatch holds 11 entries.
        assertEquals(11, shades.getAdapter().getItemCount());
        tapView(editor, R.id.circlerecyclerView, 0, R.id.image1); // 90% toward white
        // The blue channel moves from 0 toward 255 by 90%, which is 229.5, expected as 0xE6 = 230.
        // Red and green stay at 0xFF.
        assertEquals(0xFFFFFFE6, opaqueColour(shown(editor, R.id.bit1)));
        // Scrolling first makes the holder for item 10 exist before tapView looks it up.
        shades.scrollToPosition(10);
        tapView(editor, R.id.circlerecyclerView, 10, R.id.image1); // 50% toward black
        // Moving 50% toward black halves 0xFF to 127.5, expected as 0x80. It is checked on the
        // mirror bitmap, which must take the same shade.
        assertEquals(0xFF808000, opaqueColour(shown(editor, R.id.bit2)));
    }

    @Test
    public void tappedStickerReplacesTheLastOne() {
        MainActivity editor = Flow.editor();
        ViewGroup layer = editor.findViewById(R.id.ll_1);
        View first = layer.getChildAt(0);
        editor.findViewById(R.id.llsticker).performClick();
        tapView(editor, R.id.rv_sticker, 0, 0); // s10
        // The layer still holds exactly one child, but a new one: the tapped sticker replaced the
        // old view rather than being added.
        assertEquals(1, layer.getChildCount());
        assertNotSame(first, layer.getChildAt(0));
        // Lets layout give the new sticker a size before it is drawn into a bitmap of that size.
        Flow.idle();
        View sticker = layer.getChildAt(0);
        Bitmap drawn = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(drawn));
        Bitmap s10 = BitmapFactory.decodeResource(editor.getResources(), R.drawable.s10);
        // The sticker starts centred and unscaled, so the view's centre pixel must match the
        // drawable's centre pixel.
        assertEquals(s10.getPixel(s10.getWidth() / 2, s10.getHeight() / 2),
                drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2));
    }

    @Test
    public void emptyNameKeepsTheStageAndTheTabsAskForText() {
        MainActivity editor = Flow.editor();
        Bitmap name = shown(editor, R.id.bit1);
        ((EditText) editor.findViewById(R.id.etName)).setText("");
        editor.findViewById(R.id.ivDone).performClick();
        // The very same Bitmap object is still shown, so the empty name did not redraw.
        assertSame(name, shown(editor, R.id.bit1));
        for (int tab : new int[]{R.id.llFont, R.id.llsticker}) {
            // Reset for each tab, so each toast check sees only that click's toast.
            ShadowToast.reset();
            editor.findViewById(tab).performClick();
            assertEquals("Please Add Text...", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(View.GONE, editor.findViewById(R.id.rlAddFont).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.rlSticker).getVisibility());
    }

    @Test
    public void saveWritesAJpegAndShowsItOrStaysWhenItCannot() throws Exception {
        MainActivity editor = Flow.editor();
        File folder = new File(Environment.getExternalStorageDirectory(), "Mirror Name Effect");
        // A plain file at the folder's path makes creating the folder fail, and so writing the
        // picture fails too.
        assertTrue(folder.createNewFile()); // a file where the folder goes: nothing can be written
        editor.findViewById(R.id.save).performClick();
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        // A failed save must neither close the editor nor open another screen.
        assertNull(shadowOf(editor).getNextStartedActivity());
        // Removing the blocking file lets the second save create the folder.
        folder.delete();

        editor.findViewById(R.id.save).performClick();
        // The successful save leaves its path in Utils.filepath.
        File file = new File(Utils.filepath);
        assertEquals(folder, file.getParentFile());
        // The name is eight digits, an underscore, six digits, then .jpg.
        assertTrue(file.getName().matches("\\d{8}_\\d{6}\\.jpg"));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding reads the format and size without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        View stage = editor.findViewById(R.id.rl_main);
        // The saved picture has the width of the stage layout it was drawn from.
        assertEquals(stage.getWidth(), options.outWidth);
        assertTrue(editor.isFinishing());

        ShowImageActivity show = Flow.next(editor, ShowImageActivity.class);
        // The viewer decodes the same file, so its bitmap width matches the saved one.
        assertEquals(options.outWidth, shown(show, R.id.img_show).getWidth());
    }

    @Test
    public void paletteHasSixteenNamedSwatches() {
        ArrayList<String> names = new ArrayList<>();
        for (ColorModel model : MainActivity.HSVColors()) names.add(model.getColorname());
        assertEquals(java.util.Arrays.asList("Red", "Maroon", "Yellow", "Olive", "Lime", "Green", "Cyan", "Teal",
                "Blue", "Navy", "Magenta", "Purple", "Orange", "Silver", "Gray", "White"), names);
        // Maroon, at index 1, is 0x800000 with full alpha.
        assertEquals(0xFF800000, MainActivity.HSVColors().get(1).getColor());
    }

    @Test
    public void trimKeepsExactlyTheInkedBox() {
        // The test bitmap is 10 × 8 and transparent, with red at x 3 to 5 and y 2 to 3. It must
        // trim to 3 × 2, and the red pixel at (5, 3) lands at (2, 1).
        Bitmap bitmap = Bitmap.createBitmap(10, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT);
        for (int x = 3; x <= 5; x++)
            for (int y = 2; y <= 3; y++)
                bitmap.setPixel(x, y, Color.RED);
        Bitmap trimmed = MainActivity.TrimBitmap(bitmap);
        assertArrayEquals(new int[]{3, 2}, new int[]{trimmed.getWidth(), trimmed.getHeight()});
        assertEquals(Color.RED, trimmed.getPixel(2, 1));
    }

    static boolean touch(View view, int action, float x, float y) {
        // Uses down time 0 and meta state 0. dispatchTouchEvent returns whether the view consumed
        // the event.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        return view.dispatchTouchEvent(event);
    }

    @Test
    public void stickerDragsAndItsCornerDeletesIt() {
        MainActivity editor = Flow.editor();
        ViewGroup layer = editor.findViewById(R.id.ll_1);
        StickerView sticker = (StickerView) layer.getChildAt(0);
        Flow.idle();
        // Assumes the default sticker bitmap is 96 × 96 px. left and top are then its centred
        // top-left corner, the same sum corners() makes, which is also where the delete handle
        // sits.
        float left = (sticker.getWidth() - 96) / 2f, top = (sticker.getHeight() - 96) / 2f;
        // Point (2, 2) lies outside the centred sticker, so ACTION_DOWN is refused.
        assertFalse(touch(sticker, MotionEvent.ACTION_DOWN, 2, 2)); // off the sticker: not consumed

        // A touch at the sticker's centre starts a drag.
        assertTrue(touch(sticker, MotionEvent.ACTION_DOWN, left + 48, top + 48));
        // Drags by (40, 10), so the delete corner moves to (left + 40, top + 10).
        touch(sticker, MotionEvent.ACTION_MOVE, left + 88, top + 58);
        touch(sticker, MotionEvent.ACTION_UP, left + 88, top + 58);
        // This tap is about 41 px (hypot(40, 10)) from the moved delete corner. The child count
        // below shows it does not delete.
        touch(sticker, MotionEvent.ACTION_DOWN, left, top); // the old corner is now on the sticker
        touch(sticker, MotionEvent.ACTION_UP, left, top);
        assertEquals(1, layer.getChildCount());

        // A tap on the moved delete corner removes the sticker from the layer.
        touch(sticker, MotionEvent.ACTION_DOWN, left + 40, top + 10);
        assertEquals(0, layer.getChildCount());
    }
}
