/*
 * Shows the device's images or videos from the MediaStore, newest first, in a three-column grid
 * built in code, with an optional camera tile in the first cell and a confirm button below. Taps
 * toggle paths in mSelected, whose order gives each tile its badge number, and the confirm button
 * returns that list under Boxing.EXTRA_RESULT. The camera tile asks for CAMERA, captures into a
 * cache file shared through a FileProvider, then adds the photo and finishes.
 */
package com.smart.photo.boxing_impl.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalor.data.Base;
import com.smart.photo.boxing.Boxing;
import com.smart.photo.boxing.BoxingMediaLoader;
import com.smart.photo.boxing.model.config.BoxingConfig;
import com.smart.photo.boxing.model.entity.BaseMedia;
import com.smart.photo.boxing_impl.view.SpacesItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker screen: a grid of the device's images or videos (newest first, from the MediaStore),
 * an optional camera tile, and a confirm button that returns the picked medias to the caller.
 */
public class BoxingActivity extends AppCompatActivity {
    private static final int SPAN_COUNT = 3;
    /**
     * Serves as both the camera request code and the permission request code; the two are told
     * apart by which callback receives them.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final String KEY_CAMERA_FILE = "boxing_camera_file";
    private static final int TYPE_MEDIA = 0;
    private static final int TYPE_CAMERA = 1;

    private BoxingConfig mConfig;
    private final List<String> mPaths = new ArrayList<>();
    /**
     * Holds the picked medias in pick order; a tile's badge shows its index here plus one.
     */
    private final ArrayList<BaseMedia> mSelected = new ArrayList<>();
    private boolean mHasCamera;
    private int mItemSize;
    private TextView mOkBtn;
    private RecyclerView.Adapter<MediaHolder> mAdapter;
    private File mCameraFile;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the capture target, so that onActivityResult can still report the photo if the
        // activity was recreated while the camera app was open.
        if (savedInstanceState != null && savedInstanceState.getString(KEY_CAMERA_FILE) != null) {
            mCameraFile = new File(savedInstanceState.getString(KEY_CAMERA_FILE));
        }
        mConfig = (BoxingConfig) getIntent().getSerializableExtra(Boxing.EXTRA_CONFIG);
        ArrayList<BaseMedia> selected = (ArrayList<BaseMedia>) getIntent().getSerializableExtra(Boxing.EXTRA_SELECTED);
        if (selected != null) {
            mSelected.addAll(selected);
        }
        boolean video = mConfig.getMode() == BoxingConfig.Mode.VIDEO;
        // Videos never get a camera tile, and a camera icon of 0 means that needCamera was not
        // called.
        mHasCamera = !video && mConfig.getCameraRes() != 0;
        loadMedias(video);

        int space = (int) (4 * getResources().getDisplayMetrics().density);
        // Each cell is a third of the screen width, for example 360 px on a 1080 px screen; this
        // size is used for the tiles, the thumbnails and the badges.
        mItemSize = getResources().getDisplayMetrics().widthPixels / SPAN_COUNT;
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        grid.addItemDecoration(new SpacesItemDecoration(space, SPAN_COUNT));
        mAdapter = new MediaAdapter();
        grid.setAdapter(mAdapter);

        mOkBtn = new TextView(this);
        mOkBtn.setGravity(Gravity.CENTER);
        mOkBtn.setTextSize(16);
        mOkBtn.setTextColor(Color.WHITE);
        mOkBtn.setBackgroundColor(0xFFFF5A7E);
        mOkBtn.setPadding(0, space * 3, 0, space * 3);
        mOkBtn.setOnClickListener(v -> {
            // Until something is picked the confirm button does nothing, and updateOkBtn dims it
            // in that state.
            if (!mSelected.isEmpty()) {
                finishWithResult();
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(mOkBtn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        updateOkBtn();
    }

    private void loadMedias(boolean video) {
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Without needGif, image queries leave out rows whose MIME type is image/gif; video
        // queries have no filter.
        String selection = video || mConfig.isNeedGif() ? null : MediaStore.MediaColumns.MIME_TYPE + "!=?";
        String[] args = selection == null ? null : new String[]{"image/gif"};
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                selection, args, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            // query answers null when no media provider is there
            while (cursor != null && cursor.moveToNext()) {
                // Column 0 is DATA, the file path, which is the only column requested.
                mPaths.add(cursor.getString(0));
            }
        }
    }

    /**
     * Searches the picks linearly by path and returns -1 when the path is not picked, which the
     * binder turns into a hidden badge.
     */
    private int indexOfSelected(String path) {
        for (int i = 0; i < mSelected.size(); i++) {
            if (mSelected.get(i).getPath().equals(path)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * With a maximum of 1 a new pick replaces the old one; otherwise picks stop at the maximum.
     */
    private boolean isFull() {
        // A maximum of 1 or less is never full, because toggle then swaps the pick. For example,
        // with a maximum of 9 and 9 picked, a tenth tap shows the toast and adds nothing.
        if (mConfig.getMaxCount() > 1 && mSelected.size() >= mConfig.getMaxCount()) {
            Toast.makeText(this, "最多只能选择" + mConfig.getMaxCount() + "个", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    private void toggle(String path) {
        // Tapping a picked path removes it, which renumbers the later picks; otherwise the path is
        // added unless the limit is reached.
        int index = indexOfSelected(path);
        if (index >= 0) {
            mSelected.remove(index);
        } else if (!isFull()) {
            if (mConfig.getMaxCount() <= 1) {
                mSelected.clear();
            }
            mSelected.add(new BaseMedia(path));
        }
        // The whole grid is rebound, because removing one pick changes the badge numbers of
        // others.
        mAdapter.notifyDataSetChanged();
        updateOkBtn();
    }

    private void updateOkBtn() {
        // Shows the picked count over the maximum, for example 2/9; the button is half transparent
        // when nothing is picked.
        mOkBtn.setText("确定(" + mSelected.size() + "/" + mConfig.getMaxCount() + ")");
        mOkBtn.setAlpha(mSelected.isEmpty() ? 0.5f : 1f);
    }

    private void finishWithResult() {
        setResult(RESULT_OK, new Intent().putExtra(Boxing.EXTRA_RESULT, mSelected));
        finish();
    }

    private void openCamera() {
        // A photo counts as a pick, so the limit is checked before asking for permission or
        // launching.
        if (isFull()) {
            return;
        }
        // The app declares CAMERA, so the capture intent needs it granted; it is asked for here, on
        // the camera tile, and the picker itself needs only the storage permissions.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return;
        }
        // Each capture gets a new cache file named after the current millisecond time.
        mCameraFile = new File(getCacheDir(), "boxing_" + System.currentTimeMillis() + ".jpg");
        // The camera app writes the photo through a content URI from the app's FileProvider
        // authority and needs the write grant flag to do so.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, Base.AUTHORITY, mCameraFile))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            // On devices with no capture activity, a toast is shown in place of a crash.
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCameraFile != null) {
            outState.putString(KEY_CAMERA_FILE, mCameraFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            // openCamera already checked the limit, so the photo is added and the result is
            // returned at once, with no confirm tap.
            if (mConfig.getMaxCount() <= 1) {
                mSelected.clear();
            }
            mSelected.add(new BaseMedia(mCameraFile.getPath()));
            finishWithResult();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // An empty result array, as when the request is interrupted, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Calls openCamera again, which now passes the permission check and launches the
                // capture.
                openCamera();
            } else {
                Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The badge is null for the camera tile, which has no pick number.
     */
    private static class MediaHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView badge;

        MediaHolder(FrameLayout item, ImageView image, TextView badge) {
            super(item);
            this.image = image;
            this.badge = badge;
        }
    }

    private class MediaAdapter extends RecyclerView.Adapter<MediaHolder> {

        @Override
        public MediaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The item height is mItemSize and the width fills the column, so cells are square.
            FrameLayout item = new FrameLayout(BoxingActivity.this);
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemSize));
            ImageView image = new ImageView(BoxingActivity.this);
            item.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (viewType == TYPE_CAMERA) {
                image.setScaleType(ImageView.ScaleType.CENTER);
                image.setBackgroundColor(Color.DKGRAY);
                image.setImageResource(mConfig.getCameraRes());
                // The camera tile's click is set once here because its position never changes;
                // media tiles set their click on each bind.
                item.setOnClickListener(v -> openCamera());
                return new MediaHolder(item, image, null);
            }
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.LTGRAY);
            TextView badge = new TextView(BoxingActivity.this);
            badge.setTextColor(Color.WHITE);
            badge.setBackgroundColor(0xFFFF5A7E);
            badge.setGravity(Gravity.CENTER);
            // The badge is a fifth of the cell, for example 72 px in a 360 px cell, and sits in
            // the top-end corner.
            int badgeSize = mItemSize / 5;
            item.addView(badge, new FrameLayout.LayoutParams(badgeSize, badgeSize, Gravity.TOP | Gravity.END));
            return new MediaHolder(item, image, badge);
        }

        @Override
        public void onBindViewHolder(MediaHolder holder, int position) {
            if (getItemViewType(position) == TYPE_CAMERA) {
                return;
            }
            // With a camera tile, grid position p shows mPaths[p - 1], so position 1 shows the
            // newest media.
            String path = mPaths.get(mHasCamera ? position - 1 : position);
            BoxingMediaLoader.getInstance().displayThumbnail(holder.image, path, mItemSize, mItemSize);
            int index = indexOfSelected(path);
            holder.badge.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
            // The text is set even when the badge is hidden; a pick at index 0 shows 1.
            holder.badge.setText(String.valueOf(index + 1));
            // The listener is reset on every bind, so a recycled view toggles the path it
            // currently shows.
            holder.itemView.setOnClickListener(v -> toggle(path));
        }

        @Override
        public int getItemViewType(int position) {
            return mHasCamera && position == 0 ? TYPE_CAMERA : TYPE_MEDIA;
        }

        @Override
        public int getItemCount() {
            return mPaths.size() + (mHasCamera ? 1 : 0);
        }
    }
}
