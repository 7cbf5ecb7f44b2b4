/*
 * Compresses a picked video off the main thread, grabs one frame of it as a thumbnail, and then
 * lets the user choose which report slot receives the video. onPreExecute shows the activity's
 * progress dialog. doInBackground builds a LocalMediaCompress config from
 * activity.temp_VIDEO_PATH, runs the compression and, on success, points temp_VIDEO_PATH at the
 * compressed file. onPostExecute shows the upload dialog, and its dismiss listener moves
 * temp_VIDEO_PATH into the scene-video or result-video slot according to the static
 * ZXCZ_ShangBaoDialog.type. All state is shared through the activity's fields, so temp_VIDEO_PATH
 * must be set before the task is executed.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.Toast;

import com.dvp.base.util.AsyncTask;
import com.mabeijianxi.smallvideorecord2.LocalMediaCompress;
import com.mabeijianxi.smallvideorecord2.model.AutoVBRMode;
import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.util.EditUtils;
import com.drasavex.zongzhi.main.util.ZXCZ_ShangBaoDialog;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;

import java.io.File;

class VideoCompressTask extends AsyncTask<String, Integer, Boolean> {
        /**
         * Thumbnail written in doInBackground and read later by the dismiss listener; it stays
         * null when the file is missing, has zero length or its metadata read fails, and that null
         * is then passed to setImageBitmap.
         */
        Bitmap bitmap;
        final ZiXingChuZhiShangBaoActivity activity;
        VideoCompressTask(ZiXingChuZhiShangBaoActivity activity) {
            super();
            this.activity = activity;
        }
        @Override
        protected Boolean doInBackground(String... params) {
            // Set on every run, whether or not the picked file exists.
            ZiXingChuZhiShangBaoActivity.VIDEO_PATH_jg = CommonHomeActivity.filename + "/zz_jieguo.mp4";

            File file = new File(activity.temp_VIDEO_PATH);
            // The label is added only once, so repeated runs leave no duplicate in BenDiyinshipin;
            // VIDEO_PATH is set only on that first run.
            if(!activity.BenDiyinshipin.contains("现场视频")){
                activity.BenDiyinshipin.add("现场视频");
                activity.VIDEO_PATH = CommonHomeActivity.filename + "/zz_jieguo.mp4";
            }

            // Compression and thumbnail capture run only if the picked video exists.
            // Otherwise temp_VIDEO_PATH stays as picked and bitmap stays unset.
            if (file.exists()) {
                LocalMediaConfig.Buidler buidler = new LocalMediaConfig.Buidler();
                final LocalMediaConfig config = buidler
                        .setVideoPath(activity.temp_VIDEO_PATH)
                        .captureThumbnailsTime(1)//获取缩略图的时间
                        .doH264Compress(new AutoVBRMode())  //视频压缩格式
                        .setFramerate(15)//视频帧数
                        .setScale(1f)//视频缩放--压缩
                        .build();
                // startCompress runs synchronously on this worker thread; its returned path is
                // used only after the thumbnail step.
                OnlyCompressOverBean onlyCompressOverBean = new LocalMediaCompress(config).startCompress();

                //获取一帧作为缩略图
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    // The thumbnail comes from the picked video, not from the path the compressor
                    // returns. Any metadata failure is caught and leaves bitmap null.
                    long length = EditUtils.getFileSize(file);
                    // A zero-length file skips the frame grab, so bitmap stays null.
                    if (length > 0) {
                        retriever.setDataSource(file.getAbsolutePath());
                        bitmap = retriever.getFrameAtTime();


                        Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    } else {
                        Toast.makeText(activity, "您选择的视频大小为0，请重新选择", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Release sits in finally so the retriever is freed even after a failed read;
                    // any error from release itself is only printed.
                    try {
                        retriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                activity.temp_VIDEO_PATH = onlyCompressOverBean.getVideoPath();  //给临时视频地址赋值 --> 解释 -> 因为最终使用的为视频被压缩后的地址，所以在这里给临时地址赋值
            }

            // The result is always true, and onPostExecute does not read it.
            return true;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground starts, so the progress dialog covers
            // the whole compression.
            activity.pd.show();
        }
        @Override
        protected void onPostExecute(Boolean result) {
            if(activity.pd.isShowing()){
                activity.pd.dismiss();
            }
            // The user's choice is not returned here; it is read from the static
            // ZXCZ_ShangBaoDialog.type once the dialog is dismissed.
            activity.zxcz_shangBaoDialog.show();

            // setOnDismissListener replaces any listener from an earlier task, so only this run's
            // bitmap and path are handed over.
            activity.zxcz_shangBaoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (ZXCZ_ShangBaoDialog.type == 1) {
                        if(!activity.BenDiyinshipin.contains("现场视频")){
                            activity.BenDiyinshipin.add("现场视频");
                        }

                        // Clearing temp_VIDEO_PATH right after the handoff means the next pick
                        // starts from an empty pending path.
                        activity.ShiFa_VIDEO_PATH =activity.temp_VIDEO_PATH;  //给上传的现场视频地址赋值
                        activity.temp_VIDEO_PATH = "";

                        activity.mShifashiShipinTupian.setImageBitmap(bitmap);
                        activity.mShifashiShipin.setVisibility(View.VISIBLE);
                        activity.mLinShifashi.setVisibility(View.VISIBLE);
                    } else if (ZXCZ_ShangBaoDialog.type == 2) {
                        if(!activity.BenDiyinshipin.contains("结果视频")){
                            activity.BenDiyinshipin.add("结果视频");
                        }

                        activity.ChuZhiHou_VIDEO_PATH = activity.temp_VIDEO_PATH;  //给上传的结果视频地址赋值
                        activity.temp_VIDEO_PATH = "";

                        activity.mChuzhihouShipinBg.setImageBitmap(bitmap);
                        activity.mChuzhihouShipin.setVisibility(View.VISIBLE);
                        activity.mLinChuzhihou.setVisibility(View.VISIBLE);

                    } else {
                        // Any type other than 1 or 2 drops the pending video and thumbnail paths
                        // without filling either slot.
                        activity.temp_VIDEO_PATH = "";
                        activity.temp_Thumbnail_Path = "";
                    }
                }
            });

        }
    }
