/*
 * A hold-to-record button. A touch down creates a MediaRecorder that writes AAC to
 * savePath/saveName. Moving past the top or bottom edge flips a cancel flag, and lifting the
 * finger or a cancelled gesture ends the recording. The listener hears each touch phase, each
 * change of cancel state and, for a kept recording, the file path. Set savePath and saveName
 * before the first press, because the file location is rebuilt from them on every use.
 */
package com.drasavex.zongzhi.ZZModule.yinshipin.other;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;

/**
 * 按住录音的按钮：按下开始录音，松开结束并回调录音文件；上滑到按钮外松开则取消，不足 1 秒的录音作废
 */
public class RecordButton extends Button {
    private static final long MIN_TIME = 1000;

    private String savePath = "";
    private String saveName = "";
    private MediaRecorder recorder;
    private long startTime;
    private long time;
    private boolean isCancel;
    private OnFinishedRecordListener listener;

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setSaveName(String saveName) {
        this.saveName = saveName;
    }

    /**
     * 最近一次录音的时长（毫秒）
     */
    public long getTime() {
        return time;
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onActionDown();
                }
                isCancel = false;
                setText("松开 结束");
                startRecording();
                break;
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onActionMove();
                }
                // Only the vertical position counts, so sliding sideways past the edges never
                // cancels.
                boolean outside = event.getY() < 0 || event.getY() > getHeight();
                // Comparing with the current flag makes the text change and the readCancel or
                // noCancel callback fire once per crossing, not on every move event.
                if (outside != isCancel) {
                    isCancel = outside;
                    setText(isCancel ? "松开手指，取消录音" : "松开 结束");
                    if (listener != null) {
                        if (isCancel) {
                            listener.readCancel();
                        } else {
                            listener.noCancel();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onActionUp();
                }
                setText("按住 说话");
                // A system ACTION_CANCEL always discards the recording, wherever the finger is.
                finishRecording(isCancel || event.getAction() == MotionEvent.ACTION_CANCEL);
                break;
        }
        // Returning true keeps the move and up events of this gesture coming to this view.
        return true;
    }

    private File file() {
        return new File(savePath, saveName);
    }

    private void startRecording() {
        // Creates any missing parent folders so the recorder can open its output file.
        file().getParentFile().mkdirs();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file().getAbsolutePath());
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
        } catch (Exception e) {
            // When setup fails, recorder is left null, so the later finishRecording returns at
            // once with no callback.
            recorder.release();
            recorder = null;
            Toast.makeText(getContext(), "无法录音", Toast.LENGTH_SHORT).show();
        }
    }

    private void finishRecording(boolean cancel) {
        if (recorder == null) {
            return;
        }
        // Length runs from the moment start() succeeded. For example, 800 ms is under MIN_TIME, so
        // the recording is discarded.
        long length = System.currentTimeMillis() - startTime;
        try {
            // stop() throws when no valid audio was captured, such as just after start; that case
            // is treated as a cancel.
            recorder.stop();
        } catch (RuntimeException e) {
            cancel = true;
        }
        recorder.release();
        recorder = null;
        if (!cancel && length < MIN_TIME) {
            Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
            cancel = true;
        }
        if (cancel) {
            // Cancelled, failed or too-short recordings delete the file and leave time unchanged.
            file().delete();
            return;
        }
        time = length;
        if (listener != null) {
            listener.onFinishedRecord(file().getAbsolutePath());
        }
    }

    public interface OnFinishedRecordListener {
        void onActionDown();

        void onActionUp();

        void onActionMove();

        void noCancel();

        void readCancel();

        void onFinishedRecord(String audioPath);
    }
}
