/*
 * Records finger strokes into one Path, draws it live, and on signCompleted draws the same Path
 * into an off-screen bitmap of the view's size. Touch events extend the path and set hasStroke.
 * signCompleted needs both hasStroke and a callback, then writes the file and calls back, all on
 * the calling thread.
 */
package com.obvoro.cl.lawyer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A pad to sign on with a finger. signCompleted saves the strokes as a transparent PNG in the
 * cache folder and hands bitmap and path to the callback; with no strokes nothing happens.
 */
public class SignatureView extends View {
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Becomes true on the first MOVE or UP, so even a single tap counts as signing.
     */
    private boolean hasStroke;
    private ISignatureCallBack callBack;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // 5dp, e.g. 15 px at a density of 3; round caps and joins smooth the ends of segments.
        paint.setStrokeWidth(5 * context.getResources().getDisplayMetrics().density);
    }

    public void setSignatureCallBack(ISignatureCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true for DOWN makes the view receive the MOVE and UP events that
                // follow; each DOWN starts a new stroke in the same path.
                path.moveTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                path.lineTo(event.getX(), event.getY());
                hasStroke = true;
                invalidate();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    public void signCompleted() {
        if (!hasStroke || callBack == null) return;
        // createBitmap throws for a zero width or height, which the view has before layout, so
        // each side is at least 1. The new bitmap starts fully transparent.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawPath(path, paint);
        // The millisecond timestamp gives each signature its own file.
        File file = new File(getContext().getCacheDir(), "sign_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed write skips the callback.
            return;
        }
        callBack.onSignCompeleted(this, bitmap, file.getAbsolutePath());
    }

    public interface ISignatureCallBack {
        void onSignCompeleted(View view, Bitmap bitmap, String filePath);
    }
}
