/*
 * Builds its views in code, asks for the image-read permission, then fills paths from the media
 * store and lets CellAdapter draw them, shifted one place when a camera cell comes first. A tap
 * ends in finishWith, either straight from the grid or after takePhoto hands a new media store
 * entry to the camera app and onActivityResult reads that entry's file path back. cameraUri
 * carries the entry across the camera round trip and is kept in the saved state, and an entry the
 * camera doesn't fill is deleted again.
 */
package com.galvirix.photo.boxing_impl.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvirix.photo.boxing.Boxing;
import com.galvirix.photo.boxing.model.config.BoxingConfig;
import com.galvirix.photo.boxing.model.entity.impl.ImageMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picker screen for Boxing: a grid of the device's images (newest first, from the media store),
 * with a camera cell first when the config asks for one. A tap on an image, or a photo taken with
 * the camera, closes the screen with that image as the result (Boxing.getResult); back cancels.
 */
public class BoxingActivity extends Activity {

    /**
     * Request codes: 1 asks to read images, 2 starts the camera app, and 3 asks for the camera
     * permission and retries takePhoto once it is granted.
     */
    private static final int REQUEST_PERMISSION = 1;
    private static final int REQUEST_CAMERA = 2;
    private static final int REQUEST_CAMERA_PERMISSION = 3;

    /**
     * File paths of all images, newest first; a cell's position minus the camera offset indexes
     * into this list.
     */
    private final List<String> paths = new ArrayList<>();
    private BoxingConfig config;
    private BaseAdapter adapter;
    /**
     * Media store entry the camera app writes into; null until takePhoto runs, and null again
     * after no camera app was found.
     */
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the entry from before recreation, so a photo taken while this screen was
            // destroyed can still be read back in onActivityResult.
            cameraUri = savedInstanceState.getParcelable("cameraUri");
        }
        config = (BoxingConfig) getIntent().getSerializableExtra(Boxing.EXTRA_CONFIG);
        // Pixels per dp, truncated to an int: at density 2.75 it is 2, so the title bar is 96 px
        // high and the grid gap is 4 px.
        int dp = (int) getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 48 * dp));
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setHorizontalSpacing(2 * dp);
        grid.setVerticalSpacing(2 * dp);
        adapter = new CellAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With a camera icon set, cell 0 is the camera cell and the images start at cell
                // 1.
                if (config.getCameraRes() != 0 && position == 0) {
                    takePhoto();
                } else {
                    finishWith((String) adapter.getItem(position));
                }
            }
        });
        // Height 0 with weight 1 gives the grid all the height left under the title.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        // Below Android 10 the camera's new media store entry needs the write permission too.
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES"
                : Build.VERSION.SDK_INT >= 29 ? Manifest.permission.READ_EXTERNAL_STORAGE
                : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // Without the permission the grid stays empty until the user grants it and
        // onRequestPermissionsResult loads the images.
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission}, REQUEST_PERMISSION);
        } else {
            loadImages();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each request asks for a single permission, so only the first result counts; a denial or
        // an empty result (the dialog was cancelled) does nothing, which leaves the grid empty or
        // the camera unstarted.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (requestCode == REQUEST_PERMISSION) {
            loadImages();
        } else if (requestCode == REQUEST_CAMERA_PERMISSION) {
            takePhoto();
        }
    }

    private void loadImages() {
        // Clearing first keeps a second load from listing each image twice.
        paths.clear();
        // Only the file path column is asked for, hence getString(0); a null cursor leaves the
        // list empty.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        adapter.notifyDataSetChanged();
    }

    /** The camera writes the photo into a new media store entry. */
    private void takePhoto() {
        // The empty entry gives the camera a target URI to write into; it is deleted again
        // whenever the camera doesn't fill it.
        cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (SecurityException e) {
            // An app that declares the camera permission may only call the camera once it is granted.
            getContentResolver().delete(cameraUri, null, null);
            // The unfilled entry was removed just above; after the grant,
            // onRequestPermissionsResult calls takePhoto again, which inserts a fresh entry.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        } catch (ActivityNotFoundException e) {
            // No app handles the capture intent, so the entry is removed and cameraUri is cleared,
            // and the tap ends with nothing opened.
            getContentResolver().delete(cameraUri, null, null);
            cameraUri = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraUri != null) {
            outState.putParcelable("cameraUri", cameraUri);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other requests, or results with no entry to read, are ignored.
        if (requestCode != REQUEST_CAMERA || cameraUri == null) {
            return;
        }
        if (resultCode != RESULT_OK) {
            // Cancelled or failed: the empty entry is deleted so that no blank image stays in the
            // media store.
            getContentResolver().delete(cameraUri, null, null);
            return;
        }
        // The new photo's file path is read from its entry; if the query finds no row, the screen
        // stays open.
        Cursor cursor = getContentResolver().query(cameraUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                finishWith(cursor.getString(0));
            }
            cursor.close();
        }
    }

    private void finishWith(String path) {
        // The result is a list holding the one picked image, sent under Boxing.EXTRA_RESULT.
        ArrayList<ImageMedia> result = new ArrayList<>();
        result.add(new ImageMedia(path, thumbnailOf(path)));
        setResult(RESULT_OK, new Intent().putExtra(Boxing.EXTRA_RESULT, result));
        finish();
    }

    /** The media store's thumbnail file of the image, or null if it keeps none. */
    private String thumbnailOf(String path) {
        String thumbnail = null;
        // Two lookups: the image's media store id is found by its file path, then the thumbnail
        // row is found by that id.
        Cursor image = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + " = ?", new String[]{path}, null);
        if (image == null) {
            return null;
        }
        if (image.moveToFirst()) {
            Cursor cursor = getContentResolver().query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Thumbnails.DATA}, MediaStore.Images.Thumbnails.IMAGE_ID + " = ?",
                    new String[]{image.getString(0)}, null);
            if (cursor != null) {
                // A thumbnail counts only if its path is set and the file is still on disk;
                // otherwise null makes ImageMedia fall back to the image's own file.
                if (cursor.moveToFirst() && cursor.getString(0) != null && new File(cursor.getString(0)).exists()) {
                    thumbnail = cursor.getString(0);
                }
                cursor.close();
            }
        }
        image.close();
        return thumbnail;
    }

    private class CellAdapter extends BaseAdapter {
        private int offset() {
            // 1 when a camera cell takes position 0, else 0.
            return config.getCameraRes() != 0 ? 1 : 0;
        }

        @Override
        public int getCount() {
            // Example: 5 images with a camera cell give 6 cells, and cell 3 shows paths[2].
            return paths.size() + offset();
        }

        @Override
        public Object getItem(int position) {
            // null for the camera cell.
            return position < offset() ? null : paths.get(position - offset());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are reused, so each branch below sets the scale type, the background
            // and the image again.
            ImageView cell = convertView != null ? (ImageView) convertView : new SquareImageView(BoxingActivity.this);
            if (position < offset()) {
                // Cancels any image load still aimed at this recycled cell, so that it can't
                // overwrite the camera icon.
                Glide.clear(cell);
                cell.setScaleType(ImageView.ScaleType.CENTER);
                cell.setBackgroundColor(Color.DKGRAY);
                cell.setImageResource(config.getCameraRes());
            } else {
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.setBackgroundColor(Color.LTGRAY);
                Glide.with(BoxingActivity.this).load(new File((String) getItem(position))).centerCrop().into(cell);
            }
            return cell;
        }
    }

    /** Grid cell as high as it is wide. */
    private static class SquareImageView extends ImageView {
        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passes the width spec as the height spec too, so the cell takes the column width as
            // its height.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
