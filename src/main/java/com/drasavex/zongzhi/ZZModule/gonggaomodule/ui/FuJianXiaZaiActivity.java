/*
 * Shows the attachments of a GongGaoDetailsBean, passed in the launching Intent, as a list with
 * one row per attachment; each row can download its file and then open it. onCreate inflates the
 * layout, binds the RecyclerView field with ButterKnife and reads the bean before init builds the
 * adapter, and that order must hold. Download and open share one local path: the download writes
 * into CommonHomeActivity.filename + "/zz" under localFileName(attachName), and the open handler
 * rebuilds exactly that path before choosing a viewer by file extension. Progress and result are
 * shown by toggling the row's download button, progress view and open button.
 */
package com.drasavex.zongzhi.ZZModule.gonggaomodule.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.gonggaomodule.bean.GongGaoDetailsBean;
import com.drasavex.zongzhi.ZZModule.gonggaomodule.xiazai.FreshDownloadView;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.util.OpenFileIntent;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.drasavex.zongzhi.packageModule.util.DateUtils;

public class FuJianXiaZaiActivity extends CommonWithToolbarActivity {
    /**
     * Set by FuJianXiaZaiActivity_ViewBinding during ButterKnife.bind and null before that call.
     */
    RecyclerView mAppRecycleView;
    /**
     * Null when the extras hold no "fujian" entry; init then shows a failure toast.
     */
    GongGaoDetailsBean gongGaoDetailsBean;
    private MyQuickAdapter adapter;
    private final int FLAG_SHOW_OK = 100;
    private final int FLAG_SHOW_ERROR = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gonggao_activity_fujianxiazai);
        ButterKnife.bind(this);
        // The launching Intent must carry extras. The bean is read by the key "fujian" and cast,
        // so a value of another Serializable type there throws ClassCastException.
        gongGaoDetailsBean = (GongGaoDetailsBean) getIntent().getExtras().getSerializable("fujian");
        // Runs after bind because it sets the layout manager and adapter on mAppRecycleView.
        init();
    }

    private void init() {
        setCenterText("附件下载");
        mAppRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // Only a non-null bean with a non-empty attachment list gets an adapter; otherwise the
        // list has none and a toast reports the failure.
        if (gongGaoDetailsBean != null && gongGaoDetailsBean.getAttachList() != null && !gongGaoDetailsBean.getAttachList().isEmpty()) {

            adapter = new MyQuickAdapter<GongGaoDetailsBean.AttachListBean>(R.layout.gonggao_activity_fujianxiazai_item, gongGaoDetailsBean.getAttachList()) {
                @Override
                protected void convert(final BaseViewHolder holder, final GongGaoDetailsBean.AttachListBean attach) {
                    super.convert(holder, attach);
                    // The type is everything from the last dot to the end, dot included:
                    // "scan.backup.JPG" gives ".JPG", and a name with no dot gives "". A null
                    // attachName throws here.
                    final String tempFileType = attach.getAttachName().lastIndexOf(".") < 0 ? "" : attach.getAttachName().substring(attach.getAttachName().lastIndexOf("."), attach.getAttachName().length());//得到文件类型
                    // The icon choice is case-sensitive and narrower than the open logic. .jpg and
                    // .png in either case get the picture icon, only lower-case .zip gets the
                    // archive icon, and every other type, .gif included, gets the document icon.
                    if (tempFileType.equals(".jpg") || tempFileType.equals(".png") || tempFileType.equals(".JPG") || tempFileType.equals(".PNG")) {
                        holder.getView(R.id.appicon).setBackgroundResource(R.mipmap.zz_tupian);
                    } else {
                        if (tempFileType.equals(".zip")) {
                            holder.getView(R.id.appicon).setBackgroundResource(R.mipmap.zz_zip);
                        } else {
                            holder.getView(R.id.appicon).setBackgroundResource(R.mipmap.zz_wendang);
                        }
                    }

                    holder.setText(R.id.appTitle, attach.getAttachName());
                    holder.setText(R.id.appcontent, DateUtils.StringToData(attach.getUploadTime()));

                    holder.getView(R.id.tv_open).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Must match the download target, the same base directory plus "/zz"
                            // and the same localFileName result, or open would look for a file
                            // that was never written.
                            final String str = String.valueOf(CommonHomeActivity.filename + "/zz/" + localFileName(attach.getAttachName()));

                            // Branches are tried top to bottom, the first match wins and every
                            // test is case-sensitive. Audio, video, .chm, .zip and .rar only show
                            // a not-supported toast. The Excel branch uses contains, so ".xlsx"
                            // also reaches getExcelFileIntent, while ".docx" and ".pptx" fail
                            // their equals checks and fall to the catch-all getAllIntent, as does
                            // any upper-case extension.
                            if (tempFileType.equals(".m4a") || tempFileType.equals(".mp3") || tempFileType.equals(".mid") || tempFileType.equals(".xmf") || tempFileType.equals(".ogg") || tempFileType.equals(".wav")) {
                                Toast.makeText(FuJianXiaZaiActivity.this, "暂时不支持此文件打开操作", Toast.LENGTH_SHORT).show();
                            } else if (tempFileType.equals(".3gp") || tempFileType.equals(".mp4")) {
                                Toast.makeText(FuJianXiaZaiActivity.this, "暂时不支持此文件打开操作", Toast.LENGTH_SHORT).show();
                            } else if (tempFileType.equals(".jpg") || tempFileType.equals(".gif") || tempFileType.equals(".png") || tempFileType.equals(".jpeg") || tempFileType.equals(".bmp")) {
                                //Android获取一个用于打开 图片 文件的 intent
                                OpenFileIntent.getImageFileIntent(str, FuJianXiaZaiActivity.this);
                            } else if (tempFileType.equals(".apk")) {
                                //Android获取一个用于打开 APK文件 的 intent
                                OpenFileIntent.getApkFileIntent(str, FuJianXiaZaiActivity.this);
                            } else if (tempFileType.equals(".ppt")) {
                                //Android获取一个用于打开 PPT文件 的 intent
                                OpenFileIntent.getPptFileIntent(str, FuJianXiaZaiActivity.this);
                            } else if (tempFileType.contains(".xls")) {
                                //Android获取一个用于打开 Excel文件 的 intent
                                OpenFileIntent.getExcelFileIntent(str, FuJianXiaZaiActivity.this);
                            } else if (tempFileType.equals(".doc")) {
                                //Android获取一个用于打开 Word文件 的 intent
                                OpenFileIntent.getWordFileIntent(str, FuJianXiaZaiActivity.this);
                            } else if (tempFileType.equals(".pdf")) {
                                //Android获取一个用于打开 PDF文件 的 intent
                                OpenFileIntent.getPdfFileIntent(str, FuJianXiaZaiActivity.this);
                            } else if (tempFileType.equals(".chm")) {
                                Toast.makeText(FuJianXiaZaiActivity.this, "暂时不支持此文件打开操作", Toast.LENGTH_SHORT).show();
                            } else if (tempFileType.equals(".txt")) {
                                //Android获取一个用于打开 文本文件 的 intent
                                OpenFileIntent.getTextFileIntent(str, false, FuJianXiaZaiActivity.this);
                            } else if (tempFileType.equals(".zip") || tempFileType.equals(".rar")) {
                                Toast.makeText(FuJianXiaZaiActivity.this, "暂时不支持此文件打开操作", Toast.LENGTH_SHORT).show();
                            } else {
                                //Android获取一个用于打开 任何 文件 的 intent
                                OpenFileIntent.getAllIntent(str, FuJianXiaZaiActivity.this);
                            }

                        }
                    });

                    // The button is hidden and the progress view shown before the using() check;
                    // if that view reports it is in use, no new request is issued.
                    holder.getView(R.id.tv_xiazai).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //下载运用
                            holder.getView(R.id.tv_xiazai).setVisibility(View.GONE);
                            holder.getView(R.id.pitt).setVisibility(View.VISIBLE);
                            final FreshDownloadView freshDownloadView = holder.getView(R.id.pitt);
                            if (freshDownloadView.using()) return;
                            // The request type "downloadFile" plus the attachment id as the last
                            // URL segment form the download request.
                            OkBase okBase = new OkBase.Builder().setRequestType("downloadFile")
                                    .setRequestUrl("https://files.example/rest/upload/download/" + attach.getId())
                                    .build();
                            System.out.println("https://files.example/rest/upload/download/" + attach.getId() + "-----------下载地址");
                            // The callbacks update the same holder's views, so the row that
                            // started the download shows its progress and result.
                            finalOkGo.download(okBase, CommonHomeActivity.filename + "/zz", localFileName(attach.getAttachName()), new Callback() {
                                @Override
                                public void onSuccess(Object o) {
                                    holder.getView(R.id.tv_xiazai).setVisibility(View.GONE);
                                    holder.getView(R.id.pitt).setVisibility(View.GONE);
                                    holder.getView(R.id.tv_open).setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onDownloadProgress(long writeByte, long totalSize, float progress, long networkSpeed) {
                                    // Keeps the base handling, then passes the reported progress
                                    // fraction to the progress view.
                                    super.onDownloadProgress(writeByte, totalSize, progress, networkSpeed);
                                    freshDownloadView.upDateProgress(progress);
                                }

                                @Override
                                public void onFailed(ErrorInfo errorInfo) {
                                    // Returns the row to its starting state, with the download
                                    // button visible and progress and open hidden, so the user can
                                    // try again.
                                    super.onFailed(errorInfo);
                                    holder.getView(R.id.tv_xiazai).setVisibility(View.VISIBLE);
                                    holder.getView(R.id.pitt).setVisibility(View.GONE);
                                    holder.getView(R.id.tv_open).setVisibility(View.GONE);
                                    ToastUtils.showShortToast("下载失败，文件可能不存在");
                                }
                            });

                        }
                    });

                }
            };
            mAppRecycleView.setAdapter(adapter);

        } else {
            ToastUtils.showShortToast("获取附件失败");
        }
    }

    /**
     * File.getName keeps only the text after the last path separator, so "a/b/plan.pdf" becomes
     * "plan.pdf" and a name without separators comes back unchanged. Download and open both use
     * it, so files land directly in the zz folder.
     */
    private static String localFileName(String attachName) {
        return new File(attachName).getName();
    }

}
