/*
 * Keeps the sticker's whole placement in one Matrix that maps bitmap pixels to view pixels.
 * corners() derives the on-screen frame from it, onDraw paints through it, and onTouchEvent edits
 * it with translate, scale and rotate steps. A bitmap must be set before the first draw or touch,
 * since both use it without a check. An OperationListener must be set before any touch lands on
 * the sticker or a handle, for the same reason.
 */
package com.example.mirrornameeffect.StickerView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker image that starts centred and can be dragged. While in edit mode it draws a frame with
 * a delete corner (top left: a tap calls onDeleteClick) and a resize corner (bottom right: dragging
 * it scales and rotates the sticker about its centre). Touches outside the sticker are not
 * consumed, so they reach the views below.
 */
public class StickerView extends View {
    /**
     * ACTION_DOWN sets the mode, the mode decides what ACTION_MOVE does, and up or cancel resets
     * it.
     */
    private static final int NONE = 0, DRAG = 1, RESIZE = 2;

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint resizePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Handle size in pixels is 12 dp, so 24 px at density 2. A touch counts as hitting a handle
     * within 1.5 times this.
     */
    private final float handleRadius;
    /**
     * centred stays false until the view has a width to centre in. setImageResource clears it, so
     * a new image is placed again.
     */
    private boolean inEdit, centred;
    private int mode = NONE;
    private float lastX, lastY;
    private OperationListener operationListener;

    public StickerView(Context context) {
        super(context);
        handleRadius = 12 * getResources().getDisplayMetrics().density;
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2);
        deletePaint.setColor(Color.RED);
        resizePaint.setColor(Color.BLUE);
    }

    public void setImageResource(int resId) {
        bitmap = BitmapFactory.decodeResource(getResources(), resId);
        centred = false;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /** The sticker's corners on this view: top left, top right, bottom right, bottom left. */
    private float[] corners() {
        if (!centred && getWidth() > 0) {
            // setTranslate replaces the whole matrix, dropping any earlier drag, scale or
            // rotation. For a 400 × 300 view and a 96 × 96 bitmap, it moves the bitmap's top left
            // to (152, 102).
            matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
            centred = true;
        }
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        // mapPoints writes the transformed corners back into the same array, so the frame follows
        // any rotation and scale.
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float[] c = corners();
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            for (int i = 0; i < 8; i += 2) {
                // (i + 2) % 8 wraps the last side from the bottom-left corner back to the
                // top-left, closing the frame.
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], framePaint);
            }
            canvas.drawCircle(c[0], c[1], handleRadius, deletePaint);
            canvas.drawCircle(c[4], c[5], handleRadius, resizePaint);
        }
    }

    private boolean near(float x, float y, float cx, float cy) {
        // With handleRadius 24 px, a touch up to 36 px from a handle's centre counts.
        return Math.hypot(x - cx, y - cy) <= handleRadius * 1.5f;
    }

    private boolean onSticker(float x, float y) {
        // The inverse matrix maps the touch into bitmap pixels. A rotated or scaled sticker is
        // therefore hit-tested by its own outline, not by an axis-aligned box.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // The delete handle is tested first, so where both handles' hit areas overlap on a
                // small sticker, the tap deletes.
                if (inEdit && near(x, y, c[0], c[1])) {
                    operationListener.onDeleteClick();
                    return true;
                }
                if (inEdit && near(x, y, c[4], c[5])) {
                    mode = RESIZE;
                } else if (onSticker(x, y)) {
                    mode = DRAG;
                    // A touch on the sticker body makes it the edited one and then raises it, in
                    // that order, through the listener.
                    operationListener.onEdit(this);
                    operationListener.onTop(this);
                } else {
                    // Not consuming ACTION_DOWN also means this view gets no later events of that
                    // gesture.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == RESIZE) {
                    // This is the bitmap's centre in view coordinates. Scaling and rotating about
                    // it keep it in place.
                    float[] centre = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
                    matrix.mapPoints(centre);
                    // The scale is the ratio of the finger's distance from the centre now to its
                    // distance at the last event: 60 px after 50 px gives 1.2.
                    float scale = (float) (Math.hypot(x - centre[0], y - centre[1])
                            / Math.hypot(lastX - centre[0], lastY - centre[1]));
                    // The rotation is the angle swept around the centre since the last event.
                    // Moving from straight right (0 rad) to straight down (π/2 rad) gives 90
                    // degrees, clockwise on screen because y grows downward.
                    float degrees = (float) Math.toDegrees(Math.atan2(y - centre[1], x - centre[0])
                            - Math.atan2(lastY - centre[1], lastX - centre[0]));
                    matrix.postScale(scale, scale, centre[0], centre[1]);
                    matrix.postRotate(degrees, centre[0], centre[1]);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
        }
        // Also updated on ACTION_DOWN, so the first move's delta is measured from the touch-down
        // point.
        lastX = x;
        lastY = y;
        return true;
    }

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }
}
