/*
 * A compose-mail screen. It fills the sender from the stored Staff config and searches recipients
 * by name as the user types, and picking a result sets the recipient id. Up to three attachments
 * are collected: doc or docx files go into fristlist and photos go into mNowImageList. Sending
 * uploads each file, then each local photo, in parallel. Each upload callback counts its returned
 * ids against the size of its source list, and only the last one continues, so initSend runs once
 * every id sits in Idfristlist or mW. initSend then posts the mail form.
 */
package com.drasavex.zongzhi.ZZModule.EmailModule.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dvp.base.view.NestedGridView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.leon.lfilepickerlibrary.LFilePicker;
import com.leon.lfilepickerlibrary.utils.Constant;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.EmailModule.bean.ShoujianBean;
import com.drasavex.zongzhi.ZZModule.EmailModule.bean.SuccessBean;
import com.drasavex.zongzhi.ZZModule.gonggaomodule.xiazai.FreshDownloadView;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.ImageBean;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.util.CodeUtils;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.RefreshTokenUtils;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.ui.activity.CommonActivity;
import com.drasavex.zongzhi.common.util.DialogUtil;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.util.OpenFileIntent;
import com.drasavex.zongzhi.packageModule.adapter.ImagePublishAdapter;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.drasavex.zongzhi.packageModule.ui.activity.ImagePagerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements TakeResultListener so the TakePhoto instance delivers picks to takeSuccess, takeFail
 * and takeCancel. Implements InvokeListener so the proxy built in getTakePhoto checks permissions
 * through invoke before each TakePhoto call.
 */
public class AddEmailActivity extends CommonActivity implements TakePhoto.TakeResultListener, InvokeListener {

    TextView fujian;
    RecyclerView mAppRecycleView, mAppXqRecycleView, serchRecycler;
    /**
     * Loaded once in onCreate; its climename fills the sender field and its id is sent as the
     * sender in initSend.
     */
    private Staff staff;
    private MyQuickAdapter Dqadapter;
    private MyQuickAdapter Xqadapter;
    TextView tupianShangchuan;
    /**
     * onActivityResult matches the literal 1000 rather than this field, so changing only this
     * value would route picker results into the TakePhoto default branch.
     */
    public static int REQUESTCODE_FROM_ACTIVITY = 1000;
    EditText editEmail, editShoujianren, editZhuti, editContent;
    NestedGridView mGridview;
    private TakePhoto takePhoto;
    Uri imageUri;
    CropOptions cropOptions;
    private InvokeParam invokeParam;
    CompressConfig compressConfig;
    ImagePublishAdapter mAdapter;
    String huajieID = "";
    int huajieIsSucess = 0;
    private ArrayList<String> mNowImageList = new ArrayList<>();
    /**
     * Rebuilt as a one-element list each time a non-document attachment is opened in the image
     * pager.
     */
    private ArrayList<String> DqImageList = new ArrayList<>();
    private ArrayList<String> DqIdImageList = new ArrayList<>();
    /**
     * Server ids returned by image uploads, in completion order; a removal in the grid delete
     * handler uses the same position as mNowImageList.
     */
    private ArrayList<String> mNowImageLists = new ArrayList<>();
    /**
     * Refreshed from RefreshTokenUtils before each upload and sent as access_token.
     */
    private String mToken;
    //-----------------是否裁剪、强：1  弱：0
    public static final int WHETHER_TO_CUT = 0;
    //-----------------是否压缩、强：1  弱：0
    public static final int WHETHER_TO_COMPRESS = 0;
    /**
     * With isCut 1 against WHETHER_TO_CUT 0, every pick takes the non-crop branch. isCompress 0
     * equals WHETHER_TO_COMPRESS, so compression is enabled before each capture or gallery pick.
     */
    int isCut = 1;//切割
    int isCompress = 0;//压缩
    /**
     * Only the value 1 enables the gallery item of the photo dialog; any other value makes that
     * item do nothing.
     */
    int isLong = 1;//是否是多选
    int guomiID;
    /**
     * Recomputed before each photo pick as 3 minus images, existing attachment ids and picked
     * files; for example 1 image, 0 ids and 1 file leave 1.
     */
    int MAXNUM = 3;
    /**
     * takeSuccess sets this to the photo tag; the send paths upload local images only when it
     * matches, otherwise they send at once.
     */
    String tag2 = "网络照片";
    public static final int SELECTEDMODE = 1;//0表示单选，1表示多选
    /**
     * Local paths of picked doc or docx files, kept free of repeats by onActivityResult and shown
     * in mAppXqRecycleView.
     */
    private List<String> fristlist = new ArrayList<>();
    private List<String> ZSfristlist = new ArrayList<>();
    /**
     * Ids returned by file uploads; cleared at the start of each send, and its size reaching
     * fristlist's size marks the last file upload.
     */
    private List<String> Idfristlist = new ArrayList<>();
    private List<String> DQfristlist = new ArrayList<>();
    /**
     * Existing attachment ids; they count against the limit of three and are appended to the
     * attachment ids in initSend.
     */
    private List<String> DQIdfristlist = new ArrayList<>();
    private String EmailId;
    /**
     * Ids written into mW ahead of newly uploaded image ids; an entry is removed at the same
     * position as a deleted network image.
     */
    List<String> IdList = new ArrayList<>();
    private int mIconType;
    /**
     * Recipient id, null until a search row is chosen; isComplete refuses to send while it is
     * null.
     */
    private String id;
    /**
     * Comma-terminated list of image ids such as "a,b,"; initSend cuts it at the last comma before
     * sending.
     */
    private String mW = "";
    /**
     * Rows of the latest recipient search; the row click listener indexes into it by position.
     */
    private List<ShoujianBean.DataMyMessageBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_email);
        // Binds the @OnClick handler onViewClicked to the attachment and photo buttons; it must
        // follow setContentView so the views exist.
        ButterKnife.bind(this);
        staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        //监听editText变化
        editShoujianren.addTextChangedListener(new DoubleTextWatcher());
        editEmail.setText(staff.getClimename());
        // Creates the TakePhoto proxy and the image grid before any pick can start.
        initImageSelecter();
    }



    /**
     * 上传附件文件
     *
     * @param fileUrl
     */
    private void postFileSb(final String fileUrl,final String filetag, final String tag) {
        // Uploads one attachment, using filetag as the allowed extension; tag selects what happens
        // once every file id is back. Calls for all files run in parallel, so completion is judged
        // by count, not order.
        pd.show();
        List<File> mFileList = new ArrayList<>();
        // A fresh token is read for each request, so each upload carries the current value.
        mToken = RefreshTokenUtils.getToken();
        mFileList.add(new File(fileUrl));
        OkGo.post("https://www.server.example/rest/upload/")
                .addFileParams("file_data", mFileList)
                .params("saveType", "1")
                .params("folder", "/uploads/email")
                .params("plicyType", "uuid")
                .params("folderPolicy", "0")
                .params("fileExt",filetag)
                .params("access_token",mToken)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The response's id is the server reference later joined into the
                        // attachment field of initSend.
                        ImageBean bean = GsonUtil.stringToObject(s, ImageBean.class);
                        Idfristlist.add(bean.getId());
                        // For two picked files, the first success leaves 1 against 2 and stops;
                        // the second reaches 2 and continues, so only one callback proceeds.
                        if (Idfristlist.size() == fristlist.size()) {
                            // The combined tag comes from the send path used when both files and
                            // images are chosen; the images are uploaded here only after all
                            // files.
                            if (tag.equals("选择了图片和文件")) {
                                if (mNowImageList.size() > 0) {
                                    // Ids in IdList are placed in mW before any newly uploaded
                                    // image id.
                                    for (String name :
                                            IdList) {
                                        mW += name + ",";
                                    }
                                    if (tag2.equals("选择照片")) {
                                        boolean image = false;
                                        for (String image11 : mNowImageList) {
                                            Log.e("未压缩", "2=========" + image11);
                                            if (!image11.contains("http://")) {
                                                image = true;
                                                postImageSb(image11);
                                                Log.e("未压缩", "3=========" + image11);
                                            }
                                        }
                                        //所选图片均为网络图片时直接发送
                                        if (!image) {
                                            Log.e("未压缩", "3333=========");
                                            initSend();
                                        }
                                    } else {
                                        pd.show();
                                        initSend();
                                    }
                                }
                            } else if (tag.equals("选择了文件")) {
                                initSend();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On a failed upload the progress dialog closes; Idfristlist then stays
                        // short of fristlist's size, so this send never reaches initSend.
                        super.onError(call, response, e);
                        Logger.e("上传失败");
                        if (pd != null && pd.isShowing()) pd.dismiss();
                    }
                });
    }


    /**
     * 上传单个图片
     * 图片上传
     */


    private void postImageSb(final String fileUrl) {
        // Uploads one local image restricted to png, jpg or jpeg. On success its id is appended to
        // mW and mNowImageLists. The callback whose count reaches mNowImageList's size sends the
        // mail.
        pd.show();
        List<File> mFileList = new ArrayList<>();
        mFileList.add(new File(fileUrl));
        Log.i("nnnnn", mFileList.size() + "");
        mToken = RefreshTokenUtils.getToken();
        OkGo.post("https://www.server.example/rest/upload/")
                .addFileParams("file_data", mFileList)
                .params("saveType", "1")
                .params("folder", "/uploads/email")
                .params("plicyType", "uuid")
                .params("folderPolicy", "0")
                .params("fileExt", "png;jpg;jpeg")
                .params("access_token",mToken)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        System.out.println("-------------------音视频地址===" + s);
                        ImageBean bean = GsonUtil.stringToObject(s, ImageBean.class);
                        // The trailing comma is removed in initSend, so every id is written with
                        // one.
                        mW += bean.getId() + ",";
                        mNowImageLists.add(bean.getId());//上传图片成功后返回的ID集合
                        Log.e("未压缩", mNowImageLists.size() + "==4=========" + mNowImageList.size() + "====" + mW);
                        // With two local images and mNowImageLists starting empty, the second
                        // success makes both sizes 2 and triggers the send.
                        if (mNowImageLists.size() == mNowImageList.size()) {
                            initSend();
                            // The new list replaces the field only; the grid adapter built in
                            // initImageSelecter still holds the earlier list object.
                            mNowImageList = new ArrayList<>();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Logger.e("上传失败");
                        // On failure no send happens for this attempt and the dialog is closed.
                        ToastUtils.showShortToast("图片上传失败");
                        if (pd != null && pd.isShowing()) pd.dismiss();

                    }
                });
    }


    /**
     * ButterKnife calls this for taps on the attachment button and the photo button.
     */
    @OnClick({R.id.fujian, R.id.tupian_shangchuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fujian:
                // The picker opens only while images, files and existing ids together number fewer
                // than 3. Its own maximum subtracts existing ids, local images, picked files and
                // uploaded image ids.
                if (DQIdfristlist.size() + fristlist.size()+mNowImageList.size() < 3) {
                    // Opens the file picker in multi-select mode, limited to doc and docx; picked
                    // paths return to onActivityResult under request code 1000 in
                    // Constant.RESULT_INFO.
                    new LFilePicker()
                            .withActivity(this)
                            .withIconStyle(2)
                            .withBackIcon(2)
                            .withTitle("文件选择")
                            .withBackgroundColor("#476dc8")
                            .withRequestCode(REQUESTCODE_FROM_ACTIVITY)
                            .withMutilyMode(true)
                            .withMaxNum(3-DQIdfristlist.size()-mNowImageList.size()-fristlist.size()-mNowImageLists.size())
                            .withNotFoundBooks("至少选择一个文件")
                            .withFileFilter(new String[]{"doc", "docx"})
                            .start();
                } else {
                    ToastUtils.showShortToast("最多只能上传三个附件");
                }
                break;
            case R.id.tupian_shangchuan:
                // Each capture gets a new timestamped file under CommonHomeActivity.filename plus
                // /jcgv/, so earlier captures are not overwritten.
                File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                // Creates the folder first so the camera has a place to write the image.
                if (!file.getParentFile().exists())
                    file.getParentFile().mkdirs();
                imageUri = Uri.fromFile(file);
                // Square 1:1 crop using the library's own cropper; it applies only on the crop
                // branches.
                cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
//----------------------------------------配置压缩属性
                compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();

                // For example, no images, one existing id and one file give 3 - 0 - 1 - 1 = 1
                // photo left.
                MAXNUM = 3 - getDataSize() - DQIdfristlist.size() - fristlist.size();
                if (MAXNUM == 0) {
                    ToastUtils.showShortToast("最多只能上传三个附件");
                } else {
                    // Item 0 of R.array.xuanxiang captures with the camera and item 1 picks up to
                    // MAXNUM images from the gallery.
                    new AlertDialog.Builder(AddEmailActivity.this).setTitle("选项")
                            .setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == 0) {
                                        // With the field values shown, this reaches the non-crop,
                                        // compressed branch: compression is enabled, then the
                                        // camera writes to imageUri.
                                        if (isCut == WHETHER_TO_CUT) {
                                            if (isCompress == WHETHER_TO_COMPRESS) {
                                                takePhoto.onEnableCompress(compressConfig, true);
                                                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                                            } else {
                                                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                                            }
                                        } else {
                                            if (isCompress == WHETHER_TO_COMPRESS) {
                                                takePhoto.onEnableCompress(compressConfig, true);
                                                takePhoto.onPickFromCapture(imageUri);
                                            } else {
                                                takePhoto.onPickFromCapture(imageUri);
                                            }
                                        }
                                    } else if (which == 1) {
                                        // Multi-pick is allowed only while isLong is 1; MAXNUM
                                        // caps how many images the gallery returns.
                                        if (1 == isLong) {
                                            if (isCut == WHETHER_TO_CUT) {
                                                if (isCompress == WHETHER_TO_COMPRESS) {
                                                    takePhoto.onEnableCompress(compressConfig, true);
                                                    takePhoto.onPickMultipleWithCrop(MAXNUM, cropOptions);
                                                } else {
                                                    takePhoto.onPickMultipleWithCrop(MAXNUM, cropOptions);
                                                }
                                            } else {
                                                if (isCompress == WHETHER_TO_COMPRESS) {
                                                    takePhoto.onEnableCompress(compressConfig, true);
                                                    takePhoto.onPickMultiple(MAXNUM);
                                                } else {
                                                    takePhoto.onPickMultiple(MAXNUM);
                                                }
                                            }
                                        }
                                    }
                                }
                            }).show();
                }
                break;
        }
    }

    /**
     * Handles back and send taps. Send validates the form, then chooses an upload path by whether
     * files, images or both are present.
     */
    public void onViewClickedView(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The "id" extra must be present: empty means a new mail, which returns to the
                // outbox, while a value means a reply, which returns to the inbox.
                EmailId = getIntent().getStringExtra("id");
                if (!EmailId.equals("")) {
                    startActivity(new Intent(AddEmailActivity.this, ShouJianXiangActivity.class));
                }else {
                    startActivity(new Intent(AddEmailActivity.this, FaJianXiangActivity.class));
                }
                break;
            case R.id.send:
                if (isComplete()) {
                    // Resets the file-id count so the completion check in postFileSb starts from
                    // zero for this send.
                    Idfristlist.clear();
                    // Four cases: nothing to upload sends at once; files only upload files; images
                    // only upload images; both upload files first, and the last file callback
                    // starts the image uploads.
                    if (fristlist.size() == 0 && mNowImageList.size() == 0) {
                        initSend();
                    } else if (fristlist.size() > 0 && mNowImageList.size() == 0) {
                        for (String fileUrl :
                                fristlist) {
                            // The extension is the text after the last dot, so "report.docx" gives
                            // "docx". A path with no dot gives the whole string, since -1 + 1 is
                            // 0.
                            String type = fileUrl.substring(fileUrl.lastIndexOf(".") + 1, fileUrl.length());
                            postFileSb(fileUrl,type, "选择了文件");
                        }
                    } else if (mNowImageList.size() > 0 && fristlist.size() == 0) {
                        // Same continuation as postFileSb uses after its last file when images
                        // remain.
                        for (String name :
                                IdList) {
                            mW += name + ",";
                        }
                        if (tag2.equals("选择照片")) {
                            boolean image = false;
                            for (String image11 : mNowImageList) {
                                Log.e("未压缩", "2=========" + image11);
                                if (!image11.contains("http://")) {
                                    image = true;
                                    postImageSb(image11);
                                    Log.e("未压缩", "3=========" + image11);
                                }
                            }
                            //所选图片均为网络图片时直接发送
                            if (!image) {
                                Log.e("未压缩", "3333=========");
                                initSend();
                            }
                        } else {
                            pd.show();
                            initSend();
                        }
                    } else {
                        // Only files are uploaded here; postFileSb starts the image uploads after
                        // the last file id arrives.
                        for (String fileUrl :
                                fristlist) {
                            String type = fileUrl.substring(fileUrl.lastIndexOf(".") + 1, fileUrl.length());
                            postFileSb(fileUrl,type, "选择了图片和文件");
                        }
                    }

                }
                break;
        }
    }

    /**
     * Searches recipients by name with a GET request. On success it stores the rows in list and
     * shows their names in serchRecycler through a new adapter.
     */
    private void initdata(String name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", name);
        OkBase build = new OkBase.Builder().setRequestType("get").setRequestUrl("https://www.server.example/rest/email/shoujx/getShouJRByStaffName").setParams(map).build();
        finalOkGo.request(build, new Callback<ShoujianBean>() {

            @Override
            public void onSuccess(ShoujianBean result) {
                // The same response feeds both list and the adapter, so a row position in the
                // listener matches an index in list.
                list = result.getData();
                serchRecycler.setLayoutManager(new LinearLayoutManager(AddEmailActivity.this));
                MyQuickAdapter adapter = new MyQuickAdapter<ShoujianBean.DataMyMessageBean>(R.layout.shoujian_item, result.getData()) {
                    @Override
                    protected void convert(BaseViewHolder helper, ShoujianBean.DataMyMessageBean item) {
                        super.convert(helper, item);
                        helper.setText(R.id.tv, item.getName());
                    }
                };

                serchRecycler.setAdapter(adapter);
                // A search runs on every edit, so removing before adding keeps the listener
                // attached once rather than once per response.
                serchRecycler.removeOnItemTouchListener(listener);
                serchRecycler.addOnItemTouchListener(listener);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
            }
        });

    }

    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            // setText fires DoubleTextWatcher, which nulls id and reopens the list, so id and the
            // hidden state must be set after it. A later search response replaces the adapter but
            // does not change visibility.
            editShoujianren.setText(list.get(position).getName());
            // The recipient id is set only by choosing a search result. Typing a name alone clears
            // it.
            id = list.get(position).getId();
            serchRecycler.setVisibility(View.GONE);
        }
    };

    /**
     * Builds the mail form: sender id, subject, content, recipient id and name, optional reply id,
     * image ids and attachment ids. After a successful post it notifies EventBus subscribers,
     * opens the outbox and closes this screen.
     */
    private void initSend() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("fajr", staff.getId());
        map.put("zhut", editZhuti.getText().toString());
        map.put("neir", editContent.getText().toString());
        map.put("shoujr", id);
        map.put("shoujrname", editShoujianren.getText().toString());
        // The reply field is added only when the "id" extra is non-empty.
        EmailId = getIntent().getStringExtra("id");
        if (!EmailId.equals("")){
            map.put("reply",EmailId);//回复编号
        }
        // "a,b," is cut at the last comma to "a,b"; an empty mW adds no image field.
        if (mW.length() >= 1) {
            map.put("imgArr", mW.substring(0, mW.lastIndexOf(",")));
        }
        // With new file ids and existing ids both present, the joined list goes under "attachArr".
        // With only one kind, it goes under "attchIdArr".
        if (Idfristlist.size() > 0) {
            String a = "";
            if (DQIdfristlist.size()>0){
                // This adds the existing ids into Idfristlist itself; the next send clears it
                // before counting.
                Idfristlist.addAll(DQIdfristlist);
                // ["x","y"] builds "x,y," and the cut gives "x,y".
                for (int i = 0; i < Idfristlist.size(); i++) {
                    a += Idfristlist.get(i) + ",";//拼接附件ID
                }
                a = a.substring(0, a.lastIndexOf(","));
                map.put("attachArr", a);
            }else {
                for (int i = 0; i < Idfristlist.size(); i++) {
                    a += Idfristlist.get(i) + ",";//拼接附件ID
                }
                a = a.substring(0, a.lastIndexOf(","));
                map.put("attchIdArr", a);
            }
        }else {
            if (DQIdfristlist.size()>0){
                String a = "";
                for (int i = 0; i < DQIdfristlist.size(); i++) {
                    a += DQIdfristlist.get(i) + ",";//拼接附件ID
                }
                a = a.substring(0, a.lastIndexOf(","));
                map.put("attchIdArr", a);
            }
        }
        // Posts the form as a request whose result is taken as a plain string.
        OkBase build = new OkBase.Builder().setRequestType("postForString").setRequestUrl("https://www.server.example/rest/email/shoujx/addFaJX").setParams(map).build();
        finalOkGo.request(build, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                // A SuccessBean event with "1","1" goes to EventBus subscribers before the outbox
                // opens.
                EventBus.getDefault().post(new SuccessBean("1","1"));//成功，刷新，发件箱
                startActivity(FaJianXiangActivity.class);
                finish();
            }
            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
            }
        });
    }

    /**
     * Checks that the three text fields are non-empty and that a search result was chosen for the
     * recipient.
     */
    public boolean isComplete() {
        // A name typed without choosing a search row leaves id null and fails here; the checks
        // stop at the first empty field, so only one toast appears.
        if (editShoujianren.getText().toString().equals("") || id == null) {
            ToastUtils.showShortToast("收件人未选择！");
            return false;
        } else if (editZhuti.getText().toString().equals("")) {
            ToastUtils.showShortToast("主题未填写！");
            return false;
        } else if (editContent.getText().toString().equals("")) {
            ToastUtils.showShortToast("内容未填写！");
            return false;
        } else {

            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1000 carries file picker results. Every other code goes to TakePhoto, which
        // needs it to deliver camera and gallery results to takeSuccess.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                //返回的文件集合信息
                if (data != null) {
                    // The first batch is added as returned; later batches skip paths already
                    // present, so [a] plus [a,b] gives [a,b].
                    if (fristlist.size() == 0) {
                        fristlist.addAll(data.getStringArrayListExtra(Constant.RESULT_INFO));
                    } else {
                        for (int j = 0; j < data.getStringArrayListExtra(Constant.RESULT_INFO).size(); j++) {
                            if (!fristlist.contains(data.getStringArrayListExtra(Constant.RESULT_INFO).get(j))) {
                                fristlist.add(data.getStringArrayListExtra(Constant.RESULT_INFO).get(j));
                            }
                        }
                    }
                }
                // The list and its adapter are rebuilt even when the picker returned no data,
                // showing the current fristlist.
                mAppXqRecycleView.setNestedScrollingEnabled(false);
                mAppXqRecycleView.setLayoutManager(new LinearLayoutManager(this));
                // The adapter wraps fristlist itself, so removals from that list appear after
                // notifyItemRemoved.
                Xqadapter = new MyQuickAdapter<String>(R.layout.fujian_item, fristlist) {
                    @Override
                    protected void convert(final BaseViewHolder helper, String item) {
                        super.convert(helper, item);
                        // Paths containing "doc" anywhere, which covers "docx", get the document
                        // icon; others get the picture icon.
                        if (item.contains("doc") || item.contains("docx")) {
                            helper.getView(R.id.appicon).setBackgroundResource(R.mipmap.zz_wendang);
                        } else {
                            helper.getView(R.id.appicon).setBackgroundResource(R.mipmap.zz_tupian);
                        }
                        // Shows only the file name, the text after the last "/".
                        String a = item.substring(item.lastIndexOf("/") + 1, item.length());
                        helper.setText(R.id.appTitle, a);
                        ((FreshDownloadView) helper.getView(R.id.pitt)).setVisibility(View.GONE);
                        ((TextView) helper.getView(R.id.tv_xiazai)).setVisibility(View.GONE);
                        // Picked files are local, so the download widgets are hidden and only the
                        // open action is shown.
                        TextView textView = (TextView) helper.getView(R.id.tv_open);
                        textView.setVisibility(View.VISIBLE);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the row's current layout position when tapped, so the
                                // right path opens after earlier rows were removed.
                                String urls = fristlist.get(helper.getLayoutPosition());
                                // An extension of exactly doc or docx opens a Word intent; any
                                // other path opens the image pager with that single path.
                                if (urls.substring(urls.lastIndexOf(".") + 1, urls.length()).equals("doc") || urls.substring(urls.lastIndexOf(".") + 1, urls.length()).equals("docx")) {
                                    OpenFileIntent.getWordFileIntent(urls, AddEmailActivity.this);
                                } else {
                                    DqImageList = new ArrayList<>();
                                    DqImageList.add(urls);
                                    Intent intent = new Intent(AddEmailActivity.this, ImagePagerActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putStringArrayList("image_urls", DqImageList);
                                    bundle.putInt("image_index", 0);
                                    bundle.putString("tag", "shangbao");
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                };
                mAppXqRecycleView.setAdapter(Xqadapter);
                // Remove then add keeps one listener on the view across repeated picker results.
                mAppXqRecycleView.removeOnItemTouchListener(XqListener);
                mAppXqRecycleView.addOnItemTouchListener(XqListener);
                break;
            default:
                getTakePhoto().onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * 长按删除附件
     */
    OnItemClickListener XqListener = new OnItemClickListener() {
        // Taps do nothing here; opening a file is handled by the open button inside each row.
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {


        }

        // A long press asks for confirmation, then removes that file from fristlist at the
        // position captured when the dialog opened.
        @Override
        public void onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {
            DialogUtil.getBasicDialog(AddEmailActivity.this, null, getString(R.string.tips_str),
                    "确定删除该附件吗", 0, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                            fristlist.remove(position);
                            // Item-removed notification moves the rows below up without rebuilding
                            // the adapter.
                            adapter.notifyItemRemoved(position);
                        }
                    }).show();//删除提示
            super.onItemLongClick(adapter, view, position);
        }
    };


    /**
     * Created once and reused. The proxy from TakePhotoInvocationHandler runs invoke before each
     * TakePhoto call, so permission checks precede the camera or gallery.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 图片GridView的添加和删除图片
     */

    private void initImageSelecter() {
        // Runs from onCreate and after each takeSuccess; each run builds a new grid adapter over
        // mNowImageList and attaches fresh listeners.
        takePhoto = getTakePhoto();
// 多选  adapter--------------------------------------------------------
        mAdapter = new ImagePublishAdapter(this, mNowImageList);
        mGridview.setAdapter(mAdapter);
// 多选的 监听器-------------------------------------------------
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The remaining count is worked out before any branch, because both the add dialog
                // and the toast depend on it.
                MAXNUM = 3 - getDataSize() - DQIdfristlist.size() - fristlist.size();
                File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists())
                    file.getParentFile().mkdirs();
                imageUri = Uri.fromFile(file);
                cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
                // A position equal to the image count is the add slot; a lower position opens the
                // pager at that image.
                if (position == getDataSize()) {
                    MAXNUM = 3 - getDataSize() - DQIdfristlist.size() - fristlist.size();
                    // Zero remaining shows the limit toast instead of the dialog.
                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多只能上传三个附件");
                    } else {
                        new AlertDialog.Builder(AddEmailActivity.this).setTitle("选项")
                                .setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Same choice logic as the photo button in onViewClicked:
                                        // item 0 captures and item 1 multi-picks up to MAXNUM.
                                        if (which == 0) {
                                            if (isCut == WHETHER_TO_CUT) {
                                                if (isCompress == WHETHER_TO_COMPRESS) {
                                                    takePhoto.onEnableCompress(compressConfig, true);
                                                    takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                                                } else {
                                                    takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                                                }
                                            } else {
                                                if (isCompress == WHETHER_TO_COMPRESS) {
                                                    takePhoto.onEnableCompress(compressConfig, true);
                                                    takePhoto.onPickFromCapture(imageUri);
                                                } else {
                                                    takePhoto.onPickFromCapture(imageUri);
                                                }
                                            }
                                        } else if (which == 1) {
                                            if (1 == isLong) {
                                                if (isCut == WHETHER_TO_CUT) {
                                                    if (isCompress == WHETHER_TO_COMPRESS) {
                                                        takePhoto.onEnableCompress(compressConfig, true);
                                                        takePhoto.onPickMultipleWithCrop(MAXNUM, cropOptions);
                                                    } else {
                                                        takePhoto.onPickMultipleWithCrop(MAXNUM, cropOptions);
                                                    }
                                                } else {
                                                    if (isCompress == WHETHER_TO_COMPRESS) {
                                                        takePhoto.onEnableCompress(compressConfig, true);
                                                        takePhoto.onPickMultiple(MAXNUM);
                                                    } else {
                                                        takePhoto.onPickMultiple(MAXNUM);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }).show();
                    }
                } else {
                    Intent intent = new Intent(AddEmailActivity.this, ImagePagerActivity.class);
                    Bundle bundle = new Bundle();
                    // Passes the whole image list with the tapped index, so the pager can page
                    // through all chosen images.
                    bundle.putStringArrayList("image_urls", mNowImageList);
                    bundle.putInt("image_index", position);
                    bundle.putString("tag", "shangbao");
                    intent.putExtras(bundle);
                    AddEmailActivity.this.startActivity(intent);
                }
            }
        });
        // Delete callback from the adapter; the add slot, at a position equal to the image count,
        // is ignored.
        mAdapter.setOnClickListener(new ImagePublishAdapter.OnClickListener() {
            @Override
            public void OnClick(final int position) {
                if (position != getDataSize()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AddEmailActivity.this);
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // 删除图片时，更新adapter
                            String filename = mNowImageList.get(position);
                            if (position > -1) {
                                mNowImageList.remove(position);
                            }
                            if (filename.contains("http://")) {
                                IdList.remove(position);
                                mNowImageLists.remove(position);
                            }
                            // Full refresh, since the positions of all later images change.
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        });
    }

    /**
     * 获取已选图片数量
     */
    private int getDataSize() {
        // Returns 0 for a null list, so position checks against the add slot still work.
        return mNowImageList == null ? 0 : mNowImageList.size();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the system result into a TakePhoto permission type, then passes it with the
        // saved invokeParam so the library can continue the pending call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Marks that photos were picked, so the send paths upload local images instead of sending
        // at once.
        tag2 = "选择照片";
        ArrayList<TImage> images = result.getImages();
        for (int i = 0; i < images.size(); i++) {
            // Adds only compressed paths not already listed that CodeUtils.BitmapFormats accepts;
            // a repeat pick of the same file is ignored.
            if (!mNowImageList.contains(images.get(i).getCompressPath()) && CodeUtils.BitmapFormats(images.get(i).getCompressPath())) {
                mNowImageList.add(images.get(i).getCompressPath());
                Log.e("未压缩", images.get(i).getOriginalPath() + "=========" + images.get(i).getCompressPath());
            }
        }
        // Rebuilds the grid so the new images appear.
        initImageSelecter();
    }

    /**
     * 多选器失败返回
     */
    @Override
    public void takeFail(TResult result, String msg) {
        // A failed pick only logs; the lists stay unchanged.
        Log.e("flag", "失败回调");
    }

    /**
     * 多选器取消操作
     */
    @Override
    public void takeCancel() {
        // A cancelled pick only logs; the lists stay unchanged.
        Log.e("flag", "取消");
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks permission for the method about to run. When the result is WAIT, the call is
        // saved for onRequestPermissionsResult to resume.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch-down outside a focused EditText the keyboard is hidden; the event is still
        // passed on through normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();  //获取当前获取焦点的View

            if (isShouldHideInput(v, ev)) {   //判断当前点击事件  是否在命中在EditView范围内


                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

                if (imm != null) {

                    // v is non-null here, because isShouldHideInput returns true only for a
                    // non-null EditText.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //输入法隐藏

                }

            }
            return super.dispatchTouchEvent(ev);

        }

        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {

            return true;

        }

        // Reached for non-down events that the window did not consume.
        return onTouchEvent(ev);

    }

    ///判断当前点击事件  是否在命中在EditView范围内的方法

    public boolean isShouldHideInput(View v, MotionEvent event) {

        // Returns true when the touch falls outside the view's window bounds. With left 0 and
        // width 300, a touch at x 350 fails x < 300 and counts as outside; the strict comparisons
        // also count a touch exactly on an edge as outside.
        if (v != null && (v instanceof EditText)) {  //判断v是否为editText，说明已经获取焦点了

            int[] l = {0, 0}; //获取当前View左上角的坐标位置

            v.getLocationInWindow(l); //把坐标放入l中

            int left = l[0];

            int top = l[1];

            int bottom = top + v.getHeight();

            int right = left + v.getWidth();
            //判断当前点击区域是否在editText上
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);

        }

        return false;

    }

    //创建文字观察者，用户实时观察edittext
    private class DoubleTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit, including the setText from the row listener, drops the chosen recipient
            // id.
            id = null;
            // Fewer than two characters hides the list without searching.
            if (s.length() >= 2) {
                serchRecycler.setVisibility(View.VISIBLE);
                initdata(s.toString());
            } else {
                serchRecycler.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs the same check as onTextChanged, so each edit of two or more characters starts
            // a second search with the same text.
            if (s.length() >= 2) {
                serchRecycler.setVisibility(View.VISIBLE);
                initdata(s.toString());
            } else {
                serchRecycler.setVisibility(View.GONE);
            }
        }
    }
}
