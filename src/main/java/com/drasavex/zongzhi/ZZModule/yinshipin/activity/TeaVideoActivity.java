/*
 * A toolbar screen that plays the video named by the "url" intent extra in a VideoView with
 * standard media controls; playback starts as soon as the activity is created.
 */
package com.drasavex.zongzhi.ZZModule.yinshipin.activity;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;

/**
 * 播放视频：url 为网址或本地路径
 */
public class TeaVideoActivity extends CommonWithToolbarActivity {
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tea_video);
        setCenterText("视频播放");
        videoView = findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("url"));
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        // Stopping playback here frees the view's player before the activity goes away.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
