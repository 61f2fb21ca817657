/*
 * The image is drawn fixed and fit-centred under the crop frame, without the zoom and rotation
 * that uCrop's own crop screen offers.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yalantis.ucrop.view.OverlayView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for uCrop's crop screen, written from the app's calls: shows the input image with a
 * movable crop frame of the asked aspect ratio, and on "Done" cuts that part out, scales it down to
 * the asked maximum size and writes it as JPEG to the output URI, answering with the output URI,
 * size, offset and ratio that PictureSelector reads. "Cancel" answers RESULT_CANCELED; a failure
 * answers {@link UCrop#RESULT_ERROR} with the error.
 */
public class UCropActivity extends Activity {
    protected ImageView imageView;
    protected OverlayView overlayView;
    protected Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setBackgroundColor(Color.BLACK);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        content.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        overlayView = new OverlayView(this);
        overlayView.setShowCropGrid(getIntent().getBooleanExtra(UCrop.EXTRA_SHOW_CROP_GRID, true));
        content.addView(overlayView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> onDone());
        buttons.addView(cancel);
        buttons.addView(done);
        content.addView(buttons, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(content);
        // uCrop fails at start when either the input or the output URI is missing; here only a
        // missing input fails at once, and a missing output fails only when Done is pressed.
        Uri input = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        try {
            source = decode(input);
        } catch (IOException e) {
            setError(e);
            return;
        }
        imageView.setImageBitmap(source);
        content.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> overlayView.setBounds(imageBounds(), aspectRatio()));
    }

    protected Bitmap decode(Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("No input image");
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + uri);
            }
            return bitmap;
        }
    }

    /** The asked width:height, or 0 for a free crop. */
    protected float aspectRatio() {
        float x = getIntent().getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        float y = getIntent().getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        return x > 0 && y > 0 ? x / y : 0f;
    }

    /** Where the image is drawn inside the view (fit centred). */
    private RectF imageBounds() {
        float scale = Math.min(imageView.getWidth() / (float) source.getWidth(), imageView.getHeight() / (float) source.getHeight());
        float w = source.getWidth() * scale;
        float h = source.getHeight() * scale;
        float left = (imageView.getWidth() - w) / 2;
        float top = (imageView.getHeight() - h) / 2;
        return new RectF(left, top, left + w, top + h);
    }

    /** The part of the source under the frame, in source pixels; the centred frame before layout. */
    protected Rect cropArea(Bitmap bitmap, boolean useFrame) {
        if (useFrame && imageView.getWidth() > 0 && bitmap == source) {
            RectF image = imageBounds();
            RectF frame = overlayView.getCropViewRect();
            float scale = bitmap.getWidth() / image.width();
            Rect area = new Rect(Math.round((frame.left - image.left) * scale), Math.round((frame.top - image.top) * scale),
                    Math.round((frame.right - image.left) * scale), Math.round((frame.bottom - image.top) * scale));
            if (area.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
                return area;
            }
        }
        float ratio = aspectRatio();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (ratio > 0) {
            if (w / (float) h > ratio) {
                w = Math.round(h * ratio);
            } else {
                h = Math.round(w / ratio);
            }
        }
        int left = (bitmap.getWidth() - w) / 2;
        int top = (bitmap.getHeight() - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }

    /** Cuts area out of bitmap, scales it within the maximum size and writes it to output. */
    protected Intent crop(Bitmap bitmap, Rect area, Uri output) throws IOException {
        Bitmap cropped = Bitmap.createBitmap(bitmap, area.left, area.top, area.width(), area.height());
        int maxX = getIntent().getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxY = getIntent().getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        if (maxX > 0 && maxY > 0 && (cropped.getWidth() > maxX || cropped.getHeight() > maxY)) {
            float scale = Math.min(maxX / (float) cropped.getWidth(), maxY / (float) cropped.getHeight());
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                    Math.max(1, Math.round(cropped.getHeight() * scale)), true);
        }
        if (output == null) {
            throw new IOException("No output URI");
        }
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            // This always writes JPEG at quality 90, whereas uCrop uses the compression format and
            // quality set in its options, with those values only as the default.
            if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Cannot write " + output);
            }
        }
        return new Intent()
                .putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, cropped.getWidth() / (float) cropped.getHeight())
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, cropped.getWidth())
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.getHeight())
                .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_X, area.left)
                .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_Y, area.top);
    }

    protected void onDone() {
        try {
            setResult(RESULT_OK, crop(source, cropArea(source, true), getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)));
            finish();
        } catch (IOException | RuntimeException e) {
            setError(e);
        }
    }

    protected void setError(Throwable e) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        finish();
    }
}
