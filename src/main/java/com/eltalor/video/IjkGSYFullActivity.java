/*
 * Full-screen page for one video. startToActivity puts the url into the intent, and onCreate binds
 * the layout, makes the close button finish the page and starts the player. onResume and onPause
 * forward the lifecycle to the player.
 */
package com.eltalor.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.elridex.mm.databinding.ActivityIjkGsyFullLayoutBinding;

/**
 * Plays one video (url or local path) full screen; the close button leaves.
 */
public class IjkGSYFullActivity extends AppCompatActivity {
    private static final String EXTRA_URL = "url";
    private ActivityIjkGsyFullLayoutBinding binding;

    public static void startToActivity(Context context, String videoUrl) {
        context.startActivity(new Intent(context, IjkGSYFullActivity.class).putExtra(EXTRA_URL, videoUrl));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIjkGsyFullLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // only the video is known here: the author / praise / comment overlay stays hidden
        binding.leftLayout.setVisibility(View.GONE);
        binding.bottomLayout.setVisibility(View.GONE);
        binding.ivVideoClose.setOnClickListener(v -> finish());
        // setUp must come before startPlayLogic, which prepares from the stored url.
        binding.videoItemPlayer.setUp(getIntent().getStringExtra(EXTRA_URL));
        binding.videoItemPlayer.startPlayLogic();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoItemPlayer.onVideoResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here also covers a video still preparing, which then waits for onVideoResume
        // instead of starting while the page is hidden.
        binding.videoItemPlayer.onVideoPause();
    }
}
