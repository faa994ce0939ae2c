/*
 * Opened through startActivity with a list of picture sources and a start index, both carried in
 * intent extras. onCreate reads them back and feeds the list to a ViewPager through
 * PictureAdapter, which inflates one page per picture and loads it with Glide. The counter text
 * follows the selected page. The adapter and the counter both read mUrls, so it must be set before
 * the adapter is attached.
 */
package com.eltalor.page;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.eltalor.lib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture viewer: pages through the given pictures (urls or local paths), starting at
 * the tapped one, and shows "n/total".
 */
public class ScanPictureActivity extends AppCompatActivity {
    private static final String EXTRA_URLS = "urls";
    private static final String EXTRA_POSITION = "position";

    private ArrayList<String> mUrls;
    private TextView mStatus;

    /**
     * The list is copied into an ArrayList because string-list extras must be that type; position
     * is zero-based.
     */
    public static void startActivity(Context context, List<String> urls, int position) {
        Intent intent = new Intent(context, ScanPictureActivity.class)
                .putStringArrayListExtra(EXTRA_URLS, new ArrayList<>(urls))
                .putExtra(EXTRA_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_picture);
        mUrls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        mStatus = findViewById(R.id.picture_status);
        findViewById(R.id.picture_back).setOnClickListener(v -> finish());
        ViewPager pager = findViewById(R.id.picture_content);
        pager.setAdapter(new PictureAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showStatus(position);
            }
        });
        // The start page is set without animation. The counter is also written here because the
        // page listener does not report the page the pager already starts on, such as position 0.
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        pager.setCurrentItem(position, false);
        showStatus(position);
    }

    private void showStatus(int position) {
        // Shows a one-based counter: position 2 of five pictures reads 3/5.
        mStatus.setText((position + 1) + "/" + mUrls.size());
    }

    private class PictureAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Each page is a fresh view that also serves as its own key, so isViewFromObject compares
         * by identity and destroyItem removes exactly that view.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View item = LayoutInflater.from(container.getContext()).inflate(R.layout.scan_picture_content_item, container, false);
            ImageView image = item.findViewById(R.id.scan_picture_content_item_image);
            View loading = item.findViewById(R.id.scan_picture_item_loading);
            // Glide.with(this activity) ties the request to the activity's lifecycle; the load
            // source may be a url or a local path string.
            Glide.with(ScanPictureActivity.this)
                    .load(mUrls.get(position))
                    .listener(new RequestListener<Drawable>() {
                        // Both callbacks hide the spinner and return false, so Glide still puts
                        // the picture, or its failure result, into the ImageView itself.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            loading.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            loading.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(image);
            container.addView(item);
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
