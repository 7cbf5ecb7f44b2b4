/*
 * Shows the signed-in staff member's profile from the app config and lets the user change the head
 * photo and the sex, saving each change to the server and back into the config. Tapping the head
 * opens a camera-or-gallery dialog that drives TakePhoto with a square crop and compression.
 * takeSuccess shows the picked photo, postImageSb uploads it and, on success, beginRequest posts
 * the new attachment id with the current sex. Picking a sex updates the label and placeholder and
 * then calls beginRequest directly. The fields attchId and attchurl carry the upload result into
 * beginRequest, which reads the sex back from the mSex label.
 */
package com.drasavex.zongzhi.packageModule.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.drasavex.zongzhi.R;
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
import com.drasavex.zongzhi.main.util.CircleImageView;
import com.drasavex.zongzhi.packageModule.domain.PassEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserActivity extends CommonWithToolbarActivity implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Id of the last successful head upload; while empty, beginRequest leaves attchId out and the
     * stored head is kept.
     */
    String attchId = "";
    String attchurl = "";
    /**
     * Profile read from the app config; beginRequest changes it and writes it back after a
     * successful save.
     */
    Staff staff;
    CircleImageView mIvUserHead;
    TextView mTvUserName;
    AppCompatTextView mSex;
    RelativeLayout mRelSex;
    AppCompatTextView mSjh;
    AppCompatTextView mTvDanwei;
    AppCompatTextView mGzdw;
    RelativeLayout mRelGzdw;
    NestedScrollView mLinTop;
    /**
     * Target file for camera or crop output, rebuilt on each head tap.
     */
    Uri imageUri;
    /**
     * Set only while a permission check answers WAIT, so onRequestPermissionsResult can resume the
     * pending TakePhoto call.
     */
    private InvokeParam invokeParam;
    /**
     * Created lazily by getTakePhoto; onActivityResult goes through that getter, since it may run
     * before any tap has set this field.
     */
    private TakePhoto takePhoto;
    String imageUrl;

    /**
     * Hands the result to TakePhoto's PermissionManager, which uses the saved invokeParam to
     * resume or drop the call that waited for permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity);
        // Binding must follow setContentView so the view fields used by initData are filled.
        ButterKnife.bind(this);
        setCenterText("个人中心");
        // The guard avoids a second register, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        initData();
    }

    private void initData() {
        staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);

        // The profile block stays hidden unless a staff record exists and its password is
        // non-empty; mLinTop becomes visible only at the end of this branch.
        if (staff != null && !staff.getPassword().equals("")) {
            mTvUserName.setText(staff.getName());
            mSjh.setText(staff.getMobile());
            // Sex code "2" picks the female placeholder for a failed head load, while "1", any
            // other code or null uses the male one; for example, sex "3" loads the head with
            // jbxx_nan on error.
            if (staff.getSex() != null) {
                if (staff.getSex().equals("1")) {
                    Glide.with(this).load("https://grid.example/"+staff.getHead()).error(R.mipmap.jbxx_nan).into(mIvUserHead);
                } else if (staff.getSex().equals("2")) {
                    Glide.with(this).load("https://grid.example/"+staff.getHead()).error(R.mipmap.jbxx_nv).into(mIvUserHead);
                } else {
                    Glide.with(this).load("https://grid.example/"+staff.getHead()).error(R.mipmap.jbxx_nan).into(mIvUserHead);
                }
            } else {
                Glide.with(this).load("https://grid.example/"+staff.getHead()).error(R.mipmap.jbxx_nan).into(mIvUserHead);
            }

            // The label follows the same rule, so an unknown code shows 男 and a later save then
            // sends sexCode 1.
            if ("1".equals(staff.getSex())) {
                mSex.setText("男");
            } else if ("2".equals(staff.getSex())) {
                mSex.setText("女");
            } else {
                mSex.setText("男");
            }

            // User category "1" shows the managed grid name, "2" shows the responsible unit name,
            // and any other value hides the row.
            if (staff.getYongHLB().equals("1")) {
                mRelGzdw.setVisibility(View.VISIBLE);
                mTvDanwei.setText("管辖网格：");
                mGzdw.setText(staff.getClimename());
            } else if (staff.getYongHLB().equals("2")) {
                mRelGzdw.setVisibility(View.VISIBLE);
                mTvDanwei.setText("责任单位：");
                mGzdw.setText(staff.getDanWMCh());
            } else {
                mRelGzdw.setVisibility(View.GONE);
            }
            mLinTop.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void takeSuccess(TResult result) {
        // Called by TakePhoto after capture or pick plus crop. The compressed file is shown at
        // once and then uploaded, and if the upload fails, postImageSb reloads the stored head.
        String jiaJianiP = result.getImage().getCompressPath();
        Log.e("图片路径", "压缩后的==" + jiaJianiP + "\n" + "未压缩后的===" + result.getImage().getOriginalPath());
        Glide.with(this).load(jiaJianiP).into(mIvUserHead);
        imageUrl = jiaJianiP;
        postImageSb(jiaJianiP);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.showShortToast("失败");
    }

    @Override
    public void takeCancel() {
        ToastUtils.showShortToast("取消");
    }


    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Wrapping TakePhotoImpl in TakePhotoInvocationHandler routes its calls through invoke for the
     * permission check, so callers should use this getter.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Handles the three views wired in UserActivity_ViewBinding: the head image, the sex row and
     * the mobile row.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user_head:
                takePhoto = getTakePhoto();
                // 下面这句指定调用相机拍照后的照片存储的路径
                File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists())
                    file.getParentFile().mkdirs();
                imageUri = Uri.fromFile(file);
                // Square crop done by TakePhoto's own cropper; compression aims at 50 * 1024 =
                // 51200 bytes and at most 800 pixels.
                final CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                final CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
                new AlertDialog.Builder(this).setTitle("选项").setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Item 0 of R.array.xuanxiang starts the camera and item 1 the gallery;
                        // both crop into imageUri with compression on.
                        switch (arg1) {
                            case 0:
                                takePhoto.onEnableCompress(compressConfig, true);
                                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                                break;
                            case 1:
                                takePhoto.onEnableCompress(compressConfig, true);
                                takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
                                break;
                        }

                    }
                }).show();

                break;
            case R.id.rel_sex:
                // The label is set before beginRequest because that method reads the sex from
                // mSex.
                new AlertDialog.Builder(this).setItems(R.array.gender, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        switch (arg1) {
                            case 0:

                                mSex.setText("男");
                                // An empty head or "1" shows the local placeholder; any other head
                                // is reloaded with the placeholder matching the new choice.
                                if (staff.getHead().equals("")||staff.getHead().equals("1")){
                                    mIvUserHead.setImageResource(R.mipmap.jbxx_nan);
                                }else {
                                    Glide.with(UserActivity.this).load("https://grid.example/"+staff.getHead()).error(R.mipmap.jbxx_nan).into(mIvUserHead);
                                }
                                beginRequest();
                                break;
                            case 1:

                                mSex.setText("女");
                                if (staff.getHead().equals("")||staff.getHead().equals("1")){
                                    mIvUserHead.setImageResource(R.mipmap.jbxx_nv);
                                }else {
                                    Glide.with(UserActivity.this).load("https://grid.example/"+staff.getHead()).error(R.mipmap.jbxx_nv).into(mIvUserHead);
                                }
                                beginRequest();
                                break;
                        }
                    }
                }).show();
                break;
            case R.id.rel_shoujihao:
                startActivity(ChangePhoneActivity.class);
                break;
        }
    }

    /**
     * Uploads one file. On success it keeps the returned id and file name and then saves the
     * profile through beginRequest. On error it closes the progress dialog, tells the user and shows
     * the stored head again.
     */
    private void postImageSb(String jfy) {
        // The request asks the server to store the file under /uploads/head with uuid names,
        // accepting png, jpg or jpeg, and sends the token from RefreshTokenUtils.
        List<File> fileList = new ArrayList<>();
        fileList.add(new File(jfy));
        System.out.println(jfy + "-------------------上传图片路径");
        String token = RefreshTokenUtils.getToken();
        PostRequest post = OkGo.post("https://grid.example/rest/upload/")
                .addFileParams("file_data", fileList)
                .params("saveType", "1")
                .params("folder", "/uploads/head")
                .params("plicyType", "uuid")
                .params("folderPolicy", "0")
                .params("fileExt", "png;jpg;jpeg")
                .params("access_token", token);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The response gives the attachment id that beginRequest sends and the file name
                // that becomes the stored head once the save succeeds.
                ImageBean imageBean = GsonUtil.stringToObject(s, ImageBean.class);
                attchId = imageBean.getId();
                attchurl = imageBean.getFileName();
                beginRequest();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("修改失败");
                // Puts back the stored head, with the female placeholder for sex "2" and the male
                // one otherwise.
                Glide.with(UserActivity.this).load("https://grid.example/"+staff.getHead()).error("2".equals(staff.getSex()) ? R.mipmap.jbxx_nv : R.mipmap.jbxx_nan).into(mIvUserHead);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so TakePhoto can finish capture, gallery and crop results; getTakePhoto
        // creates the instance if it is still null.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts sexCode and, after an upload, attchId to the staff update endpoint for this staff id.
     * The label decides the code, so a label other than 男 or 女 sends no sexCode; for example,
     * after picking 女 with no upload the map is {sexCode=2}.
     */
    private void beginRequest() {
        pd.show();
        Map<String, Object> map = new HashMap<>();
        if (mSex.getText().toString().trim().equals("男")) {
            map.put("sexCode", "1");
        } else if (mSex.getText().toString().trim().equals("女")) {
            map.put("sexCode", "2");
        }
        if (!attchId.equals("")) {
            map.put("attchId", attchId);
        }
        String url = "https://grid.example/rest/system/app/updateStaffInfo/" + staff.getId();
        OkBase okBase = new OkBase.Builder().setRequestType("post").setRequestUrl(url).setParams(map).build();
        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(final CodeBean personalData) {
                if (personalData != null) {
                    // Only code "1000" counts as success. The local staff copy then takes the same
                    // sex and head and is written back to the app config, so initData shows them
                    // next time.
                    if (personalData.getCode().equals("1000")) {
                        ToastUtils.showShortToast("修改成功");
                        if (mSex.getText().toString().trim().equals("男")) {
                            staff.setSex("1");
                        } else if (mSex.getText().toString().trim().equals("女")) {
                            staff.setSex("2");
                        }
                        if (!attchurl.equals("")) {
                            staff.setHead(attchurl);
                        }
                        ProjectNameApp.getInstance().getAppConfig().setConfig(staff);
                    } else {
                        ToastUtils.showShortToast("修改失败");
                    }
                }
                // The dialog is closed on every response, including a null body or a code other
                // than "1000".
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PassEvent event) {
        // Only message "2" is handled. It reloads staff from config and takes the new mobile
        // number from the event's password field, updating the label and the in-memory copy
        // without saving it.
        if (event.getMsg().equals("2")) {
            staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
            mSjh.setText(event.getPassword());
            staff.setMobile(event.getPassword());
        }
    }
}
