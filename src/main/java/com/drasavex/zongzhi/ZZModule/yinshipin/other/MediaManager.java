/*
 * Plays one audio file at a time through a single static MediaPlayer shared by all callers.
 * playSound creates or resets it, pause and resume toggle it through the isPause flag, and release
 * frees it so the next playSound builds a new one.
 */
package com.drasavex.zongzhi.ZZModule.yinshipin.other;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * 播放录音：全局一个 MediaPlayer，可暂停、继续和释放
 */
public class MediaManager {
    private static MediaPlayer mMediaPlayer;
    private static boolean isPause;

    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Resetting after an error returns the player to idle so the next playSound
                    // can set a new data source; returning false lets the completion listener be
                    // called as well.
                    mMediaPlayer.reset();
                    return false;
                }
            });
        } else {
            // A player that has already played must be reset before setDataSource will accept a
            // new file.
            mMediaPlayer.reset();
        }
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            isPause = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPause = true;
        }
    }

    public static void resume() {
        if (mMediaPlayer != null && isPause) {
            mMediaPlayer.start();
            isPause = false;
        }
    }

    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
