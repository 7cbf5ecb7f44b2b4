/*
 * Collects a disposal note, a yes/no closing choice and up to five images, then uploads each image
 * and posts the feedback once every upload has returned an id. Images come from the camera or
 * gallery through TakePhoto, are compressed, and land in mNowImageList, which the grid adapter
 * shares. onViewClicked starts the uploads, each upload callback adds an id to mImageIds, and the
 * callback that makes the two counts equal calls submit(). Runtime permission requests are routed
 * through invoke() and onRequestPermissionsResult so that a paused TakePhoto action can resume.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dvp.base.view.NestedGridView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.ActivityCollector;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.CodeBean;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.ImageBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.RefreshTokenUtils;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.adapter.ImagePublishAdapter;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.drasavex.zongzhi.packageModule.url.Urls;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 结果反馈：处置说明、是否结案和最多 5 张结果图片，图片上传后提交反馈，成功后回到待办列表
 */
public class JieGuoFanKuiActivity extends CommonWithToolbarActivity implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * These views are filled by ButterKnife.bind in onCreate.
     */
    EditText mEdtShuoming;
    RadioGroup mRg;
    RelativeLayout mRelJiean;
    NestedGridView mGridview;
    RelativeLayout mTupianRelativelayout;
    Button mBtnShangBao;
    LinearLayout mLinDaibanShangbao;

    private Staff mStaff;
    private String shangBId;
    private String tagname;
    private TakePhoto takePhoto;
    /**
     * Held only while a permission request is pending, so the result handler can replay the
     * TakePhoto call.
     */
    private InvokeParam invokeParam;
    private ImagePublishAdapter mAdapter;
    /**
     * Compressed image paths in pick order; the adapter holds this same list, so edits show after
     * notifyDataSetChanged().
     */
    private ArrayList<String> mNowImageList = new ArrayList<>();
    /**
     * Ids returned by the server for uploaded images, filled in the order the uploads finish,
     * which can differ from the order of mNowImageList.
     */
    private ArrayList<String> mImageIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jieguofankui);
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        shangBId = getIntent().getExtras().getString("shangBId");
        tagname = getIntent().getExtras().getString("tagname");
        setCenterText(tagname);
        // Creates the permission-checking proxy before any pick can happen.
        takePhoto = getTakePhoto();
        mAdapter = new ImagePublishAdapter(this, mNowImageList);
        mGridview.setAdapter(mAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click at an index equal to the list size lands past the last image; this code
                // treats it as the add cell, and clicks on images do nothing here.
                if (position == mNowImageList.size()) {
                    pickImage();
                }
            }
        });
        mAdapter.setOnClickListener(new ImagePublishAdapter.OnClickListener() {
            @Override
            public void OnClick(int position) {
                // The bounds check keeps a stray index from throwing; removal shifts later images
                // down one slot.
                if (position < mNowImageList.size()) {
                    mNowImageList.remove(position);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void pickImage() {
        // Remaining slots under the cap of five: with 3 images held, max is 2; with 5 it is 0 and
        // the pick is refused.
        final int max = 5 - mNowImageList.size();
        if (max <= 0) {
            ToastUtils.showShortToast("最多选5张");
            return;
        }
        // A millisecond timestamp names each capture file, and mkdirs() creates the folder on
        // first use.
        File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        final Uri imageUri = Uri.fromFile(file);
        // Compression is capped at 50 * 1024 = 51200 bytes and 800 pixels.
        final CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
        new AlertDialog.Builder(this).setTitle("选项")
                .setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        takePhoto.onEnableCompress(compressConfig, true);
                        // Item 0 captures one photo into imageUri; any other item opens a
                        // multi-pick limited to max, so the total cannot pass five.
                        if (which == 0) {
                            takePhoto.onPickFromCapture(imageUri);
                        } else {
                            takePhoto.onPickMultiple(max);
                        }
                    }
                }).show();
    }

    public void onViewClicked(View view) {
        if (mEdtShuoming.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast("请输入处置说明");
            return;
        }
        pd.show();
        // Ids left over from an earlier failed attempt are cleared so that the count check in
        // upload() starts from zero.
        mImageIds.clear();
        // With no images, submit runs at once with an empty id string, and the loop below does
        // nothing.
        if (mNowImageList.isEmpty()) {
            submit();
        }
        // Each upload starts without waiting for the previous one, so callbacks can return in any
        // order.
        for (String path : mNowImageList) {
            upload(path);
        }
    }

    /**
     * 上传到本事件的文件夹，全部上传后提交
     */
    private void upload(String path) {
        // Each file goes to a folder under /upload/ named after this record, sent with the access
        // token from RefreshTokenUtils.
        OkGo.getInstance()
                .post(Urls.mUploadFile)
                .addFileParams("file_data", Collections.singletonList(new File(path)))
                .params("saveType", "1")
                .params("folder", "/upload/" + shangBId + "/jieguo")
                .params("plicyType", "uuid")
                .params("folderPolicy", "0")
                .params("fileExt", "png;jpg;jpeg;gif")
                .params("access_token", RefreshTokenUtils.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ImageBean imageBean = GsonUtil.stringToObject(s, ImageBean.class);
                        mImageIds.add(imageBean.getId());
                        // submit() runs once, from the callback that brings the id count up to the
                        // image count: with 3 images, the third success submits. If any upload
                        // fails, the counts never match and nothing is submitted; the dialog is
                        // closed instead.
                        if (mImageIds.size() == mNowImageList.size()) {
                            submit();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        ToastUtils.showShortToast("图片上传失败");
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                    }
                });
    }

    private void submit() {
        // Joins the ids with commas and no trailing separator: ["a","b","c"] gives "a,b,c", and an
        // empty list gives an empty string.
        StringBuilder ids = new StringBuilder();
        for (String id : mImageIds) {
            ids.append(ids.length() == 0 ? "" : ",").append(id);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("shangBId", shangBId);
        map.put("yiJ", mEdtShuoming.getText().toString().trim());
        // Sends "1" only when the rb_shi button is checked; any other state, including nothing
        // checked, sends "0".
        map.put("shiFJA", mRg.getCheckedRadioButtonId() == R.id.rb_shi ? "1" : "0");
        map.put("jieGTP", ids.toString());
        map.put("clientStaffId", mStaff.getId());
        OkBase base = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl(Urls.fankuishangbao)
                .setParams(map)
                .setButton(mBtnShangBao)
                .build();
        finalOkGo.request(base, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // On success the to-do list is opened before finishAll() closes the collected
                // screens, which is the same exit HuiTuiActivity uses.
                if ("0".equals(codeBean.getCode())) {
                    ToastUtils.showShortToast(tagname + "成功");
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "待办");
                    startActivity(ShangBaoListActivity.class, bundle);
                    ActivityCollector.finishAll();
                } else {
                    // Other codes show the server message and keep the form, so the user can
                    // resubmit, and the images are then uploaded again.
                    ToastUtils.showShortToast(codeBean.getMsg());
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                ToastUtils.showShortToast(errorInfo.getMsg());
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        // An image whose compressed path is already listed is not added again.
        for (TImage image : result.getImages()) {
            if (!mNowImageList.contains(image.getCompressPath())) {
                mNowImageList.add(image.getCompressPath());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // When the check returns WAIT, the request is kept so that the permission result below can
        // finish it.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the stored request back to TakePhoto together with the granted or denied outcome.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Built lazily through the invocation handler, so TakePhoto calls pass through
            // invoke() for permission checks first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Capture and gallery results arrive here and must be forwarded, or takeSuccess is never
        // reached.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }
}
