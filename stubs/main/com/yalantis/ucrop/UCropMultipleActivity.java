package com.yalantis.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Stand-in for uCrop's screen for several images, written from the app's calls: the first image is
 * cropped on screen as in {@link UCropActivity}, each further one of the data source with the
 * centred frame of the same ratio, into a file beside the output; the answer is the JSON list that
 * PictureSelector reads (outPutPath, imageWidth, imageHeight, offsetX, offsetY, aspectRatio).
 */
public class UCropMultipleActivity extends UCropActivity {

    @Override
    protected void onDone() {
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        ArrayList<String> sources = getIntent().getStringArrayListExtra(UCrop.EXTRA_CROP_TOTAL_DATA_SOURCE);
        JSONArray results = new JSONArray();
        try {
            results.put(toJson(crop(source, cropArea(source, true), output)));
            if (sources != null && output != null && output.getPath() != null) {
                File dir = new File(output.getPath()).getParentFile();
                for (int i = 1; i < sources.size(); i++) {
                    String path = sources.get(i);
                    Bitmap bitmap = decode(path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path)));
                    Rect area = cropArea(bitmap, false);
                    Uri target = Uri.fromFile(new File(dir, "CROP_" + i + "_" + System.currentTimeMillis() + ".jpg"));
                    results.put(toJson(crop(bitmap, area, target)));
                }
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, results.toString()));
            finish();
        } catch (IOException | JSONException | RuntimeException e) {
            setError(e);
        }
    }

    private static JSONObject toJson(Intent result) throws JSONException {
        Uri uri = result.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        return new JSONObject()
                .put("outPutPath", uri == null ? "" : uri.getPath())
                .put("imageWidth", result.getIntExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, 0))
                .put("imageHeight", result.getIntExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, 0))
                .put("offsetX", result.getIntExtra(UCrop.EXTRA_OUTPUT_OFFSET_X, 0))
                .put("offsetY", result.getIntExtra(UCrop.EXTRA_OUTPUT_OFFSET_Y, 0))
                .put("aspectRatio", (double) result.getFloatExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 0f));
    }
}
