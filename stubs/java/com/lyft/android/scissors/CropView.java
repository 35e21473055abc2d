/*
 * Stand-in for com.lyft.android.scissors.CropView (Scissors, not served): shows a bitmap filling
 * a square viewport in its middle (no pan or pinch) and crops the bitmap to that viewport.
 */
package com.lyft.android.scissors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class CropView extends ImageView {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private Bitmap bitmap;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();

    public CropView(Context context) {
        super(context);
        dimPaint.setColor(Color.argb(140, 0, 0, 0));
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(Color.argb(140, 0, 0, 0));
    }

    public Extensions extensions() {
        return new Extensions(this);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    /**
     * The square viewport in the middle of the view.
     */
    private RectF viewport() {
        float side = Math.min(getWidth(), getHeight());
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        return new RectF(left, top, left + side, top + side);
    }

    /**
     * The part of the bitmap shown in the viewport: its centred square.
     */
    private Rect visibleSource() {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int left = (bitmap.getWidth() - side) / 2;
        int top = (bitmap.getHeight() - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        RectF viewport = viewport();
        canvas.drawBitmap(bitmap, visibleSource(), viewport, paint);
        canvas.drawRect(0, 0, getWidth(), viewport.top, dimPaint);
        canvas.drawRect(0, viewport.bottom, getWidth(), getHeight(), dimPaint);
    }

    /**
     * The bitmap cut to the viewport, null when nothing is shown.
     */
    public Bitmap crop() {
        if (bitmap == null) {
            return null;
        }
        Rect source = visibleSource();
        return Bitmap.createBitmap(bitmap, source.left, source.top, source.width(), source.height());
    }

    public static class Extensions {

        private final CropView cropView;

        Extensions(CropView cropView) {
            this.cropView = cropView;
        }

        /**
         * Loads a File (or a file path String) into the view.
         */
        public void load(Object model) {
            String path = model instanceof File ? ((File) model).getAbsolutePath() : String.valueOf(model);
            // Decodes the file at once on the calling thread, and a file that cannot be decoded
            // leaves the view empty; Scissors hands loading to an image-loading library instead.
            cropView.setImageBitmap(BitmapFactory.decodeFile(path));
        }

        public CropRequest crop() {
            return new CropRequest(cropView);
        }
    }

    public static class CropRequest {

        private final CropView cropView;
        private int quality = 100;
        private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

        CropRequest(CropView cropView) {
            this.cropView = cropView;
        }

        public CropRequest quality(int quality) {
            this.quality = quality;
            return this;
        }

        public CropRequest format(Bitmap.CompressFormat format) {
            this.format = format;
            return this;
        }

        /**
         * Crops now and writes the file in the background.
         */
        public Future<Void> into(final File file) {
            final Bitmap cropped = cropView.crop();
            return EXECUTOR.submit(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    OutputStream out = new FileOutputStream(file);
                    try {
                        cropped.compress(format, quality, out);
                    } finally {
                        out.close();
                    }
                    return null;
                }
            });
        }
    }
}
