/*
 * An Android screen that loads one case record by id and shows it, either read-only or, when
 * started with tag "待办", as an editable form with up to three photos or Word documents attached.
 * onCreate starts two requests: one for the record, which fills the fields, the image grid and the
 * list of existing attachments, and one for the resolution-method options. Saving runs isNull,
 * uploads each new document and each local image to the upload endpoint, and records the returned
 * ids. When the count of returned ids matches the count of paths, saveMaoDun sends every field
 * plus comma-joined image and attachment ids in one form post. Several parallel lists hold paths
 * and ids at matching indexes, and delete, download and save depend on those indexes staying
 * aligned.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dvp.base.adapter.listviewadapter.BaseAdapterHelper;
import com.dvp.base.adapter.listviewadapter.QuickAdapter;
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
import com.drasavex.zongzhi.ZZModule.gonggaomodule.xiazai.FreshDownloadView;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.HJFShBean;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.ImageBean;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.MaoDunXinXiBean;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.util.CodeUtils;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.SaveInfoEvent;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.RefreshTokenUtils;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.RegexUtils;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.util.DialogUtil;
import com.drasavex.zongzhi.common.util.OtherUtils;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.util.JiaZaiDialog;
import com.drasavex.zongzhi.main.util.OpenFileIntent;
import com.drasavex.zongzhi.packageModule.adapter.ImagePublishAdapter;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.drasavex.zongzhi.packageModule.ui.activity.ImagePagerActivity;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class MaodunInfoActivity extends Activity implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Server folder sent with every upload; onCreate builds it from three slices of mId.
     */
    String floder="";
    EditText mEdtShejirenshu;
    EditText mEdtShejidanwei;
    EditText mEdtDangshirenxingming;
    EditText mEdtDangshirenshenfenzhenghao;
    EditText mEdtXiangxidizhi;
    TextView mEdtHuajiefangshi;
    EditText mEdtHuajiezuzhi;
    EditText mEdtHuajierenxingming;
    EditText mEdtHuajierenlianxifangshi;
    EditText mEdtHuajieqingkuang;
    LinearLayout mLinShijianguimo;
    LinearLayout mLinHuajiechenggong;
    TextView mTvGuimo;
    TextView mTvHuajiechenggong;
    Button sure;
    /**
     * Event-scale code sent as "shiJGM": parsed from the record, or set to the dialog index plus
     * one (1 to 3).
     */
    int guomiID;
    TextView fujian;
    TextView tupianShangchuan;
    NestedGridView mGridview;
    private String Tag;
    private String buchongId = "";
    /**
     * Resolution-method options from initHuajie; the method dialog lists their names in this
     * order, so a dialog index maps straight back to an entry's code.
     */
    List<HJFShBean.DataMyMessageBean> list = new ArrayList<>();
    /**
     * ButterKnife binds this list, which shows the record's existing attachments with download and
     * open actions.
     */
    @BindView(R.id.app_recycleView)
    RecyclerView mAppRecycleView;
    /**
     * ButterKnife binds this list, which shows documents picked on this screen; these are local
     * files, so rows only offer open.
     */
    @BindView(R.id.app_xq_recycle_View)
    RecyclerView mAppXqRecycleView;
    private MyQuickAdapter Dqadapter;
    private MyQuickAdapter Xqadapter;
    /**
     * Local paths of documents picked in this session; postFileSb uploads each one when saving.
     */
    private List<String> fristlist = new ArrayList<>();
    private List<String> ZSfristlist = new ArrayList<>();
    /**
     * Server ids returned for uploaded documents. Save starts once its size equals fristlist's
     * size, so onViewClicked clears it before every save attempt.
     */
    private List<String> Idfristlist = new ArrayList<>();
    /**
     * Names of attachments already on the record. Entry i matches entry i of DQIdfristlist.
     */
    private List<String> DQfristlist = new ArrayList<>();
    /**
     * Ids of the record's attachments, parallel to DQfristlist; saveMaoDun sends them back with
     * any new ids.
     */
    private List<String> DQIdfristlist = new ArrayList<>();
    /**
     * Server ids of the record's images, in the order they were added to the head of
     * mNowImageList; deleting a remote image removes the same index here.
     */
    List<String> IdList = new ArrayList<>();
    /**
     * Request code for the file picker; onActivityResult matches the literal 1000, so the two must
     * stay equal.
     */
    public static int REQUESTCODE_FROM_ACTIVITY = 1000;
    /**
     * Image ids to send, each followed by a comma, e.g. "a1,b2,"; saveMaoDun trims the last comma.
     */
    private String mW = "";
    /**
     * Loading dialog shown during uploads and saving and dismissed in every success and failure
     * callback.
     */
    protected JiaZaiDialog pd;// 加载dialog
    protected FinalOkGo finalOkGo;
    private String info;
    /**
     * Code of the chosen resolution method, sent as "huaJFSh"; while it is empty, validation in
     * "finish" mode fails.
     */
    String huajieID = "";
    /**
     * Sent as "huaJShFChG": parsed from the record or set to dialog index plus one; loading shows
     * "是" only for "1".
     */
    int huajieIsSucess = 0;
    private String mToken;
    private String mId;
    /**
     * Image grid source. Remote images are stored as full URLs containing "://", local picks as
     * file paths without it; save and delete use that marker to tell them apart.
     */
    private ArrayList<String> mNowImageList = new ArrayList<>();
    private ArrayList<String> DqImageList = new ArrayList<>();
    private ArrayList<String> DqIdImageList = new ArrayList<>();
    /**
     * Image ids gathered for saving. Before uploads it is reset to a copy of IdList, and each
     * upload appends one id. Save fires when its size equals mNowImageList's, e.g. 1 remote + 2
     * local images: 1, then 2, then 3 == 3.
     */
    private ArrayList<String> mNowImageLists = new ArrayList<>();
    ImagePublishAdapter mAdapter;
    private int mIconType;
    /**
     * isLong is compared with this value; only a match enables picking from the gallery.
     */
    public static final int SELECTEDMODE = 1;
    /**
     * isCompress is compared with this; with isCompress at 0 the compress branch runs.
     */
    public static final int WHETHER_TO_COMPRESS = 0; // 是否压缩
    /**
     * isCut is compared with this; isCut is 1, so the branch that captures or picks without
     * cropping runs.
     */
    public static final int WHETHER_TO_CUT = 0; // 是否裁剪

    /**
     * Built lazily by getTakePhoto; initImageSelecter must run before the pick dialog uses this
     * field directly.
     */
    private TakePhoto takePhoto;

    /**
     * 获取TakePhoto实例
     *
     * @return
     */
    public TakePhoto getTakePhoto() {
        // The TakePhotoImpl is wrapped by TakePhotoInvocationHandler bound to this activity, so
        // its calls route permission checks through invoke(); the instance is created once and
        // reused.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Target file for camera capture; a new millisecond-named file is made on each pick.
     */
    Uri imageUri;
    CompressConfig compressConfig;
    CropOptions cropOptions;
    private InvokeParam invokeParam;
    /**
     * Pick flags read by both pick dialogs. With these values a photo is compressed, not cropped,
     * and the gallery allows several picks.
     */
    int isCut = 1;
    int isCompress = 0;
    int isLong = 1;
    /**
     * Remaining photo slots passed to multi-pick: 3 minus current images, existing attachments and
     * new documents.
     */
    int MAXNUM = 3;
    /**
     * "网络照片" while the grid holds only record images; takeSuccess sets "选择照片", and only then does
     * saving upload local paths.
     */
    String tag2="网络照片";
    /**
     * Reads id, tag and info from the intent, sets editability, then starts the record and option
     * requests. mId must be at least 14 characters long for the folder slicing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maodun_info);
        ButterKnife.bind(this);
        mNowImageList=new ArrayList<String>();
        // One loading dialog for the activity; touches outside it do not close it, so an upload or
        // save cannot be left half visible.
        pd = new JiaZaiDialog(this);
        pd.setCanceledOnTouchOutside(false);
        if(finalOkGo==null){
            finalOkGo=new FinalOkGo(this);
        }
        mId = getIntent().getStringExtra("id");
        Tag = getIntent().getStringExtra("tag");
        // Only tag "待办" leaves the form editable and gives the grid the add and delete adapter;
        // any other tag disables inputs and hides the save controls.
        if (!Tag.equals("待办")) {
            isEnable(false);
        } else {
            isEnable(true);
           // Sets up the selector grid before the record arrives so the add slot is usable at
           // once; the record callback sets it up again once images exist.
           initImageSelecter();
        }
        info = getIntent().getStringExtra("info");
        // Example: mId "AAAAAABBBBBBBBCC" gives "/upload/AAAAAA/BBBBBBBB/CC", taking characters
        // 0-5, 6-13, then the rest.
        floder="/upload/"+mId.substring(0,6)+"/"+mId.substring(6,14)+"/"+mId.substring(14);
        // Both requests are asynchronous and unordered; the method dialog shows nothing until
        // initHuajie's callback has filled list.
        getMaoDunDetails();//获取信息数据
        initHuajie();//初始化相关数据
    }

    /**
     * Switches every input and picker row on or off together. When off, it hides the save button
     * and makes the upload and attach triggers invisible, so they still take space, and clears
     * hints so empty fields show blank.
     */
    private void isEnable(boolean b) {
        mEdtShejirenshu.setEnabled(b);
        mEdtShejidanwei.setEnabled(b);
        mEdtDangshirenxingming.setEnabled(b);
        mEdtDangshirenshenfenzhenghao.setEnabled(b);
        mEdtXiangxidizhi.setEnabled(b);
        mEdtHuajiefangshi.setEnabled(b);
        mEdtHuajiezuzhi.setEnabled(b);
        mEdtHuajierenxingming.setEnabled(b);
        mEdtHuajierenlianxifangshi.setEnabled(b);
        mEdtHuajieqingkuang.setEnabled(b);
        mTvGuimo.setEnabled(b);
        mTvHuajiechenggong.setEnabled(b);
        mLinShijianguimo.setEnabled(b);
        mLinHuajiechenggong.setEnabled(b);
        if (!b) {
            sure.setVisibility(View.GONE);
            tupianShangchuan.setVisibility(View.INVISIBLE);
            fujian.setVisibility(View.INVISIBLE);
            mTvGuimo.setHint("");
            mEdtShejirenshu.setHint("");
            mEdtShejidanwei.setHint("");
            mEdtDangshirenxingming.setHint("");
            mEdtDangshirenshenfenzhenghao.setHint("");
            mEdtXiangxidizhi.setHint("");
            mEdtHuajiefangshi.setHint("");
            mEdtHuajiezuzhi.setHint("");
            mEdtHuajierenxingming.setHint("");
            mEdtHuajierenlianxifangshi.setHint("");
            mTvHuajiechenggong.setHint("");
            mEdtHuajieqingkuang.setHint("");
        }
    }

    //获取矛盾信息详情
    private void getMaoDunDetails() {
        // GETs the record by mId. On success it fills the form, the image grid and the attachment
        // list; on failure it only closes the loading dialog.
        String url = "https://www.casedesk.example/rest/case/xxxx/" + mId;
        final OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl(url)
                .build();
        finalOkGo.request(okBase, new Callback<MaoDunXinXiBean>() {

            @Override
            public void onSuccess(MaoDunXinXiBean mMaoDunXinXiBean) {
                // Resets the photo source so a later save without new picks skips local uploads
                // and posts the ids already held.
                tag2="网络照片";
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                    if (mMaoDunXinXiBean != null) {
                        if (mMaoDunXinXiBean.getId() != null) {
                            // Sent back as "id" by saveMaoDun; stays "" when the record has none.
                            buchongId = mMaoDunXinXiBean.getId();
                        }
                        if (mMaoDunXinXiBean.getShiJGM() != null) {
                                // Parsed before the label is chosen. For "1" and "2" the label
                                // matches the code; any other value, null included, shows the
                                // third label while guomiID keeps its last value.
                                guomiID = Integer.parseInt(mMaoDunXinXiBean.getShiJGM());
                        }
                        if ("1".equals(mMaoDunXinXiBean.getShiJGM())) {
                            mTvGuimo.setText("个体性事件");
                        } else if ("2".equals(mMaoDunXinXiBean.getShiJGM())) {
                            mTvGuimo.setText("一般群体性事件");
                        } else {
                            mTvGuimo.setText("重大群体性事件");
                        }
                        // String concatenation turns this value into text even when it is not a
                        // string.
                        mEdtShejirenshu.setText(mMaoDunXinXiBean.getSheJRSh() + "");
                        if (mMaoDunXinXiBean.getSheJDW() != null) {
                            mEdtShejidanwei.setText(mMaoDunXinXiBean.getSheJDW());
                        }
                        if (mMaoDunXinXiBean.getDangShRXM() != null) {
                            mEdtDangshirenxingming.setText(mMaoDunXinXiBean.getDangShRXM());
                        }
                        if (mMaoDunXinXiBean.getDangShRZhJHM() != null) {
                            mEdtDangshirenshenfenzhenghao.setText(mMaoDunXinXiBean.getDangShRZhJHM());
                        }
                        if (mMaoDunXinXiBean.getDangShRJZhXZh() != null) {
                            mEdtXiangxidizhi.setText(mMaoDunXinXiBean.getDangShRJZhXZh());
                        }
                        if (mMaoDunXinXiBean.getHuaJZhZh() != null) {
                            mEdtHuajiezuzhi.setText(mMaoDunXinXiBean.getHuaJZhZh());
                        }
                        if (mMaoDunXinXiBean.getHuaJRXM() != null) {
                            mEdtHuajierenxingming.setText(mMaoDunXinXiBean.getHuaJRXM());
                        }
                        if (mMaoDunXinXiBean.getHuaJFShEntity()!=null&& mMaoDunXinXiBean.getHuaJFShEntity().getName() != null) {
                            mEdtHuajiefangshi.setText(mMaoDunXinXiBean.getHuaJFShEntity().getName());
                        }
                        if (mMaoDunXinXiBean.getHuaJRLXFSh() != null) {
                            mEdtHuajierenlianxifangshi.setText(mMaoDunXinXiBean.getHuaJRLXFSh());
                        }
                        if (mMaoDunXinXiBean.getHuaJFShEntity()!=null&&mMaoDunXinXiBean.getHuaJFShEntity().getCode() != null) {
                            // The code, not the shown name, is what save sends and what validation
                            // checks.
                            huajieID = mMaoDunXinXiBean.getHuaJFShEntity().getCode();
                        }
                        if (mMaoDunXinXiBean.getHuaJShFChG() != null) {
                                // 1 shows "是" below; every other value, null included, shows "否".
                                huajieIsSucess = Integer.parseInt(mMaoDunXinXiBean.getHuaJShFChG());
                        }
                        if ("1".equals(mMaoDunXinXiBean.getHuaJShFChG())) {
                            mTvHuajiechenggong.setText("是");
                        } else {
                            mTvHuajiechenggong.setText("否");
                        }
                        if (mMaoDunXinXiBean.getHuaJQK() != null) {
                            mEdtHuajieqingkuang.setText(mMaoDunXinXiBean.getHuaJQK());
                        }
                        // New lists replace the old ones on each load, so the adapter below is
                        // built over fresh data and no earlier entries carry over.
                        DQfristlist=new ArrayList<>();
                        DQIdfristlist=new ArrayList<>();
                        DqImageList=new ArrayList<>();
                        DqIdImageList=new ArrayList<>();
                        // Names and ids are appended in one loop, so index i refers to the same
                        // attachment in both lists; row download and long-press delete rely on
                        // that.
                        if (mMaoDunXinXiBean.getAttchIdArr() != null){
                            for (int i=0;i<mMaoDunXinXiBean.getAttchIdArr().size();i++){
                              String fujianname=mMaoDunXinXiBean.getAttchIdArr().get(i).getAttachName();
                                DQfristlist.add(mMaoDunXinXiBean.getAttchIdArr().get(i).getAttachName());
                                DQIdfristlist.add(mMaoDunXinXiBean.getAttchIdArr().get(i).getId());
                            }
                        }

                        // Each image adds its id to IdList and mNowImageLists and a
                        // base-URL-prefixed path to mNowImageList; the "://" in that URL later
                        // marks it as remote.
                        if (mMaoDunXinXiBean.getImgArr() != null) {
                            for (int i = 0; i < mMaoDunXinXiBean.getImgArr().size(); i++) {
                                IdList.add(mMaoDunXinXiBean.getImgArr().get(i).getId());
                                mNowImageList.add("https://www.casedesk.example/"+mMaoDunXinXiBean.getImgArr().get(i).getFileName());
                                mNowImageLists.add(mMaoDunXinXiBean.getImgArr().get(i).getId());
                            }
                            // Read-only mode gets a plain Glide grid; editable mode rebuilds the
                            // selector so the loaded images appear with delete and add actions.
                            if (!Tag.equals("待办")) {
                                initImage();
                            } else {
                                initImageSelecter();
                            }

                        }

                        mAppRecycleView.setNestedScrollingEnabled(false);
                        mAppRecycleView.setLayoutManager(new LinearLayoutManager(MaodunInfoActivity.this));
                        // Each row's icon comes from the text after the last dot: zip/rar,
                        // doc/docx, or else a picture icon. The title is the part after the last
                        // "/", e.g. "x/report.docx" shows "report.docx" with the document icon.
                        Dqadapter = new MyQuickAdapter<String>(R.layout.fujian_item, DQfristlist) {
                            @Override
                            protected void convert(final BaseViewHolder baseViewHolder, String s) {
                                super.convert(baseViewHolder, s);
                                if (s.substring(s.lastIndexOf(".") + 1, s.length()).equals("zip") || s.substring(s.lastIndexOf(".") + 1, s.length()).equals("rar")) {
                                    baseViewHolder.getView(R.id.appicon).setBackgroundResource(R.mipmap.zz_zip);
                                } else if (s.substring(s.lastIndexOf(".") + 1, s.length()).equals("doc") || s.substring(s.lastIndexOf(".") + 1, s.length()).equals("docx")) {
                                    baseViewHolder.getView(R.id.appicon).setBackgroundResource(R.mipmap.zz_wendang);
                                } else {
                                    baseViewHolder.getView(R.id.appicon).setBackgroundResource(R.mipmap.zz_tupian);
                                }
                                baseViewHolder.setText(R.id.appTitle, s.substring(s.lastIndexOf("/") + 1, s.length()));
                                TextView textView = (TextView) baseViewHolder.getView(R.id.tv_xiazai);
                                // Existing attachments start with only the download button; the
                                // open button appears after a successful download.
                                textView.setVisibility(View.VISIBLE);
                                TextView openTextView = (TextView) baseViewHolder.getView(R.id.tv_open);
                                openTextView.setVisibility(View.GONE);
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        baseViewHolder.getView(R.id.tv_xiazai).setVisibility(View.GONE);
                                        baseViewHolder.getView(R.id.pitt).setVisibility(View.VISIBLE);
                                        final FreshDownloadView downloadView = (FreshDownloadView) baseViewHolder.getView(R.id.pitt);
                                        // The button is hidden and the progress view shown first.
                                        // If the progress view is already in use, the click stops
                                        // there and no second download starts.
                                        if (downloadView.using()) {
                                        } else {
                                            // The download URL ends with the id at the row's
                                            // current layout position in DQIdfristlist, which must
                                            // still match the name list after deletes.
                                            OkBase downloadOkBase = new OkBase.Builder()
                                                    .setRequestType("downloadFile")
                            .setRequestUrl("https://www.casedesk.example/rest/upload/download/" + DQIdfristlist.get(baseViewHolder.getLayoutPosition()))
                                                    .build();
                                            // The file goes into CommonHomeActivity.filename +
                                            // "/zz" under the name downloadFileName returns; the
                                            // open action rebuilds the same path.
                                            finalOkGo.download(downloadOkBase, CommonHomeActivity.filename + "/zz", downloadFileName(DQfristlist.get(baseViewHolder.getLayoutPosition())), new Callback() {
                                                @Override
                                                public void onSuccess(Object o) {
                                                    baseViewHolder.getView(R.id.tv_xiazai).setVisibility(View.GONE);
                                                    baseViewHolder.getView(R.id.pitt).setVisibility(View.GONE);
                                                    baseViewHolder.getView(R.id.tv_open).setVisibility(View.VISIBLE);
                                                }

                                                @Override
                                                public void onDownloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                                                    super.onDownloadProgress(currentSize, totalSize, progress, networkSpeed);
                                                    // Adding 0.0f keeps the value a float; each progress
                                                    // update moves the indicator.
                                                    downloadView.upDateProgress((0.0f + progress));
                                                }

                                                @Override
                                                public void onFailed(ErrorInfo errorInfo) {
                                                    // Failure restores the download button so the user
                                                    // can retry, and reports that the file may not
                                                    // exist.
                                                    super.onFailed(errorInfo);
                                                    baseViewHolder.getView(R.id.tv_xiazai).setVisibility(View.VISIBLE);
                                                    baseViewHolder.getView(R.id.pitt).setVisibility(View.GONE);
                                                    baseViewHolder.getView(R.id.tv_open).setVisibility(View.GONE);
                                                    ToastUtils.showShortToast("下载失败，文件可能不存在");

                                                }
                                            });
                                        }
                                    }
                                });
                                openTextView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Opens the file downloaded earlier for this row: doc/docx
                                        // through the Word intent, anything else in the image
                                        // pager as a one-item list.
                                        String fileurl = String.valueOf(CommonHomeActivity.filename + "/zz" + "/" + downloadFileName(DQfristlist.get(baseViewHolder.getLayoutPosition())));//文件路径
                                        String mFilePath = DQfristlist.get(baseViewHolder.getLayoutPosition());
                                        if (mFilePath.substring(mFilePath.lastIndexOf(".") + 1, mFilePath.length()).equals("doc") || mFilePath.substring(mFilePath.lastIndexOf(".") + 1, mFilePath.length()).equals("docx")) {
                                            OpenFileIntent.getWordFileIntent(fileurl, MaodunInfoActivity.this);
                                        } else {
                                            //打开图片查看器
                                            DqImageList = new ArrayList<>();
                                            // A new one-item list is made on each open, so the
                                            // pager shows only this file.
                                            DqImageList.add(fileurl);
                                            Intent intent = new Intent(MaodunInfoActivity.this, ImagePagerActivity.class);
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
                        // DqListener handles long-press delete on these rows.
                        mAppRecycleView.setAdapter(Dqadapter);
                        mAppRecycleView.addOnItemTouchListener(DqListener);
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

    /**
     * Uploads one local image as multipart field "file_data" with folder and token. The returned
     * id is appended to mW and mNowImageLists, and the last upload to finish triggers saveMaoDun.
     * The loading dialog stays up until the save callbacks or an error close it.
     */
    private void postImageSb(final String filePath) {
        pd.show();
        final List<File> mlist = new ArrayList<>();
        mlist.add(new File(filePath));

        Log.i("nnnnn", "" + mlist.size());
        String file_key = "file_data";
        // A token is read per request, so each upload uses whatever RefreshTokenUtils holds at
        // that moment.
        mToken = RefreshTokenUtils.getToken();
        OkGo.getInstance();
        OkGo.post("https://www.casedesk.example/rest/upload/")
                .addFileParams(file_key, mlist)
                .params("saveType", "1")
                .params("folder", floder)
                .params("plicyType", "uuid")
                .params("folderPolicy", "0")
                .params("fileExt", "png;jpg;jpeg")
                .params("access_token", mToken)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        System.out.println("-------------------音视频地址===" + s);
                        // The response body is parsed as ImageBean; only its id is kept.
                        ImageBean imageBean = GsonUtil.stringToObject(s, ImageBean.class);
                        mW += imageBean.getId() + ",";
                        mNowImageLists.add(imageBean.getId());
                        Log.e("未压缩", mNowImageLists.size() + "==4=========" + mNowImageList.size()+"===="+mW);
                        // Uploads run in parallel, so whichever finishes last makes the counts
                        // equal and starts the save. Example: IdList has 1 id and 2 local images
                        // are queued, so the counts reach 3 == 3 only after both responses.
                        if (mNowImageLists.size() == mNowImageList.size()) {
                            saveMaoDun();
                            // The grid list is replaced after the save is started; the activity
                            // closes when the save succeeds.
                            mNowImageList = new ArrayList<>();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A failed upload shows a toast and closes the dialog; the counts never
                        // match, so no save is sent for this attempt.
                        super.onError(call, response, e);
                        Logger.e("上传失败");
                        ToastUtils.showShortToast("图片上传失败");
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                    }
                });
    }

    /**
     * Uploads one picked document with its own extension as fileExt and adds the returned id to
     * Idfristlist. When every document has an id, tag decides the next step: "选择了文件" saves at
     * once, while "选择了图片和文件" starts the image stage.
     */
    private void postFileSb(final String filePath, final String FileExt, final String tag) {
        pd.show();
        List<File> mlist = new ArrayList<>();
        mlist.add(new File(filePath));
        mToken = RefreshTokenUtils.getToken();
        OkGo.getInstance();
        OkGo.post("https://www.casedesk.example/rest/upload/")
                .addFileParams("file_data", mlist)
                .params("saveType", "1")
                .params("folder", floder)
                .params("plicyType", "uuid")
                .params("folderPolicy", "0")
                .params("fileExt", FileExt)
                .params("access_token", mToken)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ImageBean imageBean = GsonUtil.stringToObject(s, ImageBean.class);
                        // Example with two documents: after the first reply the counts are 1 and
                        // 2, so nothing happens; after the second they are 2 == 2 and the next
                        // stage runs.
                        Idfristlist.add(imageBean.getId());
                        if (Idfristlist.size() == fristlist.size()) {
                            if (tag.equals("选择了图片和文件")) {
                                // If the grid has been emptied by then, this stage does nothing
                                // and no save is sent.
                                if (mNowImageList.size() > 0) {

                                    mW = "";
                                    // Remote image ids are counted first so that only local
                                    // uploads need to close the gap to mNowImageList's size.
                                    mNowImageLists = new ArrayList<>(IdList);
                                    for (String id : IdList) {
                                        mW += id+ ",";
                                    }
                                    // Paths without "://" are local and get uploaded; the flag
                                    // records whether any upload started, and if none did the save
                                    // runs directly with the remote ids already in mW.
                                    if(tag2.equals("选择照片")){
                                        boolean isNetUrl=false;
                                        for (String st : mNowImageList) {
                                            Log.e("未压缩", "2=========" + st);
                                            // 网络图片已有编号，只上传本地图片
                                            if (!st.contains("://")) {
                                                isNetUrl=true;
                                                postImageSb(st);
                                                Log.e("未压缩", "3=========" + st);
                                            }
                                        }
                                        if (!isNetUrl){
                                            Log.e("未压缩", "3333=========");
                                            saveMaoDun();
                                        }
                                    } else{
                                        // With no new photos, every grid entry is remote and
                                        // already has an id in mW, so the save goes straight out.
                                        pd.show();
                                        saveMaoDun();
                                    }

                                }
                            } else if (tag.equals("选择了文件")) {
                                saveMaoDun();
                            }
                        }

                    }

                    // A failed document upload only closes the dialog; with the id count short,
                    // the save never starts.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Logger.e("上传失败");
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                    }
                });
    }

    /**
     * Builds the full form from current field text and held codes and posts it with "_method" PUT.
     * The success path closes the screen and notifies EventBus subscribers; on failure the screen
     * stays open.
     */
    private void saveMaoDun() {
        Map<String, Object> params = new HashMap<>();
        params.put("shiJXXId", mId);
        params.put("id", buchongId);
        params.put("shiJGM", guomiID);
        params.put("sheJRSh", mEdtShejirenshu.getText().toString().trim());
        params.put("sheJDW", mEdtShejidanwei.getText().toString().trim());
        params.put("dangShRXM", mEdtDangshirenxingming.getText().toString().trim());
        params.put("dangShRZhJHM", mEdtDangshirenshenfenzhenghao.getText().toString().trim());
        params.put("dangShRJZhXZh", mEdtXiangxidizhi.getText().toString().trim());
        params.put("huaJFSh", huajieID);
        params.put("huaJZhZh", mEdtHuajiezuzhi.getText().toString().trim());
        params.put("huaJRXM", mEdtHuajierenxingming.getText().toString().trim());
        params.put("huaJRLXFSh", mEdtHuajierenlianxifangshi.getText().toString().trim());
        params.put("huaJShFChG", huajieIsSucess);
        params.put("huaJQK", mEdtHuajieqingkuang.getText().toString().trim());
        // Example: mW "a1,b2," sends imgArr "a1,b2". With no image ids, imgArr is left out.
        if (mW.length() >= 1) {
            String ss = mW.substring(0, mW.lastIndexOf(","));
            params.put("imgArr", ss);
        }
        // New document ids come first, followed by the record's remaining ids, e.g. new ["n1"] and
        // existing ["e1","e2"] give "n1,e1,e2". The addAll changes Idfristlist itself, which is
        // why onViewClicked clears it before each save.
        if (Idfristlist.size()>0){
            if (DQIdfristlist.size()>0){
                Idfristlist.addAll(DQIdfristlist);
                String ss="";
                for (int i=0;i<Idfristlist.size();i++){
                    ss += Idfristlist.get(i) + ",";
                }
                params.put("attchIdArr",ss.substring(0, ss.lastIndexOf(",")));
                //当前页面添加的附件编号加上从待劝中传回的编号
            } else{
                String ss="";
                for (int i=0;i<Idfristlist.size();i++){
                    ss += Idfristlist.get(i) + ",";
                }
                params.put("attchIdArr",ss.substring(0, ss.lastIndexOf(",")));
                //只传当前添加的编号
            }
        } else{
            // With only record attachments, their ids are sent unchanged; with none at all,
            // attchIdArr is left out.
            if (DQIdfristlist.size()>0){
                String ss="";
                for (int i=0;i<DQIdfristlist.size();i++){
                    ss += DQIdfristlist.get(i) + ",";
                }
                params.put("attchIdArr",ss.substring(0, ss.lastIndexOf(",")));
                //只传从待劝传回来的编号
            } else{
                //啥都不传
            }
        }
        // The update is sent as a POST with a "_method" field of PUT instead of a PUT request.
        params.put("_method", "PUT");
        String xqurl = "https://www.casedesk.example/rest/case/xxxx";
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl(xqurl)
                .setParams(params)
                .build();
        // On success: dismiss the dialog, show a toast, close this screen, then post
        // SaveInfoEvent("1", "up") so subscribers can refresh.
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("保存信息成功");
                MaodunInfoActivity.this.finish();
                EventBus.getDefault().post(new SaveInfoEvent("1", "up"));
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

    /**
     * 事件监听
     *
     * @param view
     */

    @OnClick({R.id.img_fanhui, R.id.sure, R.id.fujian, R.id.edt_huajiefangshi, R.id.lin_shijianguimo, R.id.lin_huajiechenggong, R.id.tupian_shangchuan})
    public void onViewClicked(View view) {
        // Dispatches the ButterKnife-bound clicks: back, save, attach document, and the method,
        // scale, success and photo pickers.
        switch (view.getId()) {
            case R.id.img_fanhui://返回

                MaodunInfoActivity.this.finish();
                break;
            case R.id.fujian://添加附件
                // Images, record attachments and new documents share one limit of three. Example:
                // 1 image + 1 existing attachment leaves 1, which is also the picker's max count.
                // The picker shows only doc and docx files.
                if (DQIdfristlist.size() + fristlist.size() + mNowImageList.size() < 3) {
                    new LFilePicker()
                            .withActivity(MaodunInfoActivity.this)
                            .withIconStyle(2)
                            .withBackIcon(2)
                            .withTitle("文件选择")
                            .withBackgroundColor("#476dc8")
                            .withRequestCode(REQUESTCODE_FROM_ACTIVITY)
                            .withMutilyMode(true)
                            .withMaxNum(3 - DQIdfristlist.size() - fristlist.size() - mNowImageList.size())
                            .withNotFoundBooks("至少选择一个文件")
                            .withFileFilter(new String[]{"doc", "docx"})
                            .start();
                } else {
                    ToastUtils.showShortToast("最多只能上传三个附件");
                }
                break;
            case R.id.sure://保存信息
                // isNull returns true when every check passes.
                if (isNull()) {
                    // Cleared so the id count starts from zero; otherwise ids from an earlier
                    // attempt would end the wait too early.
                    Idfristlist.clear();
                    // mNowImageList includes remote images, so this branch runs only when the grid
                    // is empty and no documents were picked.
                    if (fristlist.size() == 0 && mNowImageList.size() == 0) {
                        saveMaoDun();
                    } else if (fristlist.size() > 0 && mNowImageList.size() == 0) {//有文件无图片
                        // One upload per document, all started at once; postFileSb saves after the
                        // last reply.
                        for (String st : fristlist) {
                            postFileSb(st, st.substring(st.lastIndexOf(".") + 1, st.length()), "选择了文件");
                        }
                    } else if (mNowImageList.size() > 0 && fristlist.size() == 0) {//无文件有图片
                        // Same image stage that postFileSb runs after documents: seed ids from
                        // IdList, upload only local paths, and let the last reply trigger the
                        // save.
                        mW = "";
                        mNowImageLists = new ArrayList<>(IdList);
                        for (String id : IdList) {
                            mW += id + ",";
                        }
                        if(tag2.equals("选择照片")){
                            boolean isNetUrl=false;
                            for (String st : mNowImageList) {
                                Log.e("未压缩", "2=========" + st);
                                // 网络图片已有编号，只上传本地图片
                                if (!st.contains("://")) {
                                    isNetUrl=true;
                                    postImageSb(st);
                                    Log.e("未压缩", "3=========" + st);
                                }
                            }
                            if (!isNetUrl){
                                Log.e("未压缩", "3333=========");
                                saveMaoDun();
                            }
                        } else{
                            pd.show();
                            saveMaoDun();
                        }
                    } else {//有文件有图片
                        // Documents upload first, and the image stage starts inside postFileSb
                        // once the last document id arrives.
                        for (String st : fristlist) {
                            postFileSb(st, st.substring(st.lastIndexOf(".") + 1, st.length()), "选择了图片和文件");
                        }

                    }
                }
                break;
            case R.id.edt_huajiefangshi://化解方式
                // Names are listed in list order, so "which" indexes back into list for the code.
                // The dialog preselects the first item, and choosing it still stores its code.
                List<String> arrayList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    arrayList.add(list.get(i).getName());
                }
                new MaterialDialog.Builder(this)
                        .title("请选择化解方式")
                        .items(arrayList)
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                mEdtHuajiefangshi.setText(text.toString());
                                huajieID = list.get(which).getCode();
                                return true;
                            }

                        })
                        .positiveText("确定")
                        .show();
                break;
            // Index i from R.array.shijianguimo becomes code i + 1, which matches the "1"/"2"
            // mapping used when loading.
            case R.id.lin_shijianguimo:
                //请选择事件规模
                new MaterialDialog.Builder(this)
                        .title("请选择事件规模")
                        .items(R.array.shijianguimo)
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int i, CharSequence charSequence) {
                                mTvGuimo.setText(charSequence.toString());
                                guomiID = i + 1;
                                return true;
                            }
                        })
                        .positiveText("确定")
                        .show();
                break;
            // Index 0 stores 1, which loading shows as "是"; index 1 stores 2.
            case R.id.lin_huajiechenggong:
                //是否化解成功
                new MaterialDialog.Builder(this)
                        .title("是否化解成功")
                        .items(R.array.shiorfou)
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int i, CharSequence charSequence) {
                                mTvHuajiechenggong.setText(charSequence.toString());
                                huajieIsSucess = i + 1;
                                return true;
                            }
                        })
                        .positiveText("确定")
                        .show();
                break;
            // Prepares a millisecond-named capture file under CommonHomeActivity.filename/jcgv and
            // creates its folder, plus 1:1 crop options and compression limited to 50 * 1024 size
            // and 800 pixels, then shows the camera or gallery choice if slots remain.
            case R.id.tupian_shangchuan:
                //1.创建拍照存储的图片文件
                File file = new File(CommonHomeActivity.filename, "/jcgv" + "/" + System.currentTimeMillis() + ".jpg");
                //2.确保文件夹存在
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                //3.获取图片对应的Uri
                imageUri = Uri.fromFile(file);

                /**
                 * 裁剪参数
                 */
                cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                /**
                 * 压缩参数
                 */
                compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024)
                        .setMaxPixel(800).create();
                //弹出选项dialog
                MAXNUM=3 - getDataSize() - DQIdfristlist.size()-fristlist.size();
                // Example: 1 image + 1 existing attachment + 0 new documents gives MAXNUM 1 and
                // the dialog opens; at 0 a toast is shown instead.
                if (MAXNUM==0){
                    ToastUtils.showShortToast("最多只能上传三个附件");
                } else{
                    new AlertDialog.Builder(this)
                            .setTitle("选项")
                            .setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Item 0 captures with the camera into imageUri and item 1
                                    // picks up to MAXNUM photos. With the current flags,
                                    // compression is enabled and the no-crop calls run; results
                                    // arrive in takeSuccess.
                                    switch (which) {
                                        case 0:
                                            //拍照
                                            //判断图片是否裁剪，是否压缩
                                            if (isCut == WHETHER_TO_CUT) {
                                                //裁剪后保存图片至uri
                                                if (isCompress == WHETHER_TO_COMPRESS) {
                                                    //压缩
                                                    takePhoto.onEnableCompress(compressConfig, true);//调用此方法后，图片都会进行压缩，不调用不会压缩
                                                    takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                                                } else {
                                                    //不压缩
                                                    takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                                                }
                                            } else {
                                                //不裁剪
                                                if (isCompress == WHETHER_TO_COMPRESS) {
                                                    //压缩
                                                    takePhoto.onEnableCompress(compressConfig, true);//调用此方法后，图片都会进行压缩，不调用不会压缩
                                                    takePhoto.onPickFromCapture(imageUri);
                                                } else {
                                                    //不压缩
                                                    takePhoto.onPickFromCapture(imageUri);
                                                }
                                            }
                                            break;
                                        case 1:
                                            //选择照片
                                            if (SELECTEDMODE == isLong) {//多选
                                                if (isCut == WHETHER_TO_CUT) {
                                                    //裁剪后保存图片至uri
                                                    if (isCompress == WHETHER_TO_COMPRESS) {
                                                        //压缩
                                                        takePhoto.onEnableCompress(compressConfig, true);//调用此方法后，图片都会进行压缩，不调用不会压缩
                                                        takePhoto.onPickMultipleWithCrop(MAXNUM, cropOptions);
                                                    } else {
                                                        //不压缩
                                                        takePhoto.onPickMultipleWithCrop(MAXNUM, cropOptions);
                                                    }
                                                } else {
                                                    //不裁剪
                                                    if (isCompress == WHETHER_TO_COMPRESS) {
                                                        //压缩
                                                        takePhoto.onEnableCompress(compressConfig, true);//调用此方法后，图片都会进行压缩，不调用不会压缩
                                                        takePhoto.onPickMultiple(MAXNUM);
                                                    } else {
                                                        //不压缩
                                                        takePhoto.onPickMultiple(MAXNUM);
                                                    }
                                                }
                                            }
                                            break;
                                    }
                                }
                            })
                            .show();
                }

                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1000 is the document picker: it merges the chosen paths into fristlist and rebuilds
        // the list of new documents. Every other code goes to TakePhoto, which then calls
        // takeSuccess, takeFail or takeCancel.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (data != null) {
                // The first batch is added whole. Later batches skip paths already present, so
                // picking the same file twice keeps one entry.
                if (fristlist.size() == 0) {
                    fristlist.addAll(data.getStringArrayListExtra(Constant.RESULT_INFO));
                } else {
                    for (int i = 0; i < data.getStringArrayListExtra(Constant.RESULT_INFO).size(); i++) {
                        String selected = data.getStringArrayListExtra(Constant.RESULT_INFO).get(i);
                        // 已选过的文件不重复添加
                        if (!fristlist.contains(selected)) {
                            fristlist.add(selected);
                        }
                    }


                }
            }
            // The adapter is rebuilt even when data is null, e.g. after a cancelled pick, so the
            // list always shows fristlist as it is now.
            mAppXqRecycleView.setNestedScrollingEnabled(false);
            mAppXqRecycleView.setLayoutManager(new LinearLayoutManager(MaodunInfoActivity.this));
            Xqadapter = new MyQuickAdapter<String>(R.layout.fujian_item, fristlist) {
                @Override
                protected void convert(final BaseViewHolder baseViewHolder, final String s) {
                    super.convert(baseViewHolder, s);
                    // This test matches "doc" anywhere in the path, not only in the extension, so
                    // "/docs/a.pdf" also gets the document icon.
                    if (s.contains("doc") || s.contains("docx")) {
                        baseViewHolder.getView(R.id.appicon).setBackgroundResource(R.mipmap.zz_wendang);
                    } else {
                        baseViewHolder.getView(R.id.appicon).setBackgroundResource(R.mipmap.zz_tupian);
                    }
                    baseViewHolder.setText(R.id.appTitle, s.substring(s.lastIndexOf("/") + 1, s.length()));
                    // Picked files are already on the device, so download and progress are hidden
                    // and only open is shown.
                    final FreshDownloadView downloadView = (FreshDownloadView) baseViewHolder.getView(R.id.pitt);
                    downloadView.setVisibility(View.GONE);
                    TextView textView = (TextView) baseViewHolder.getView(R.id.tv_xiazai);
                    textView.setVisibility(View.GONE);
                    TextView openTextView = (TextView) baseViewHolder.getView(R.id.tv_open);
                    openTextView.setVisibility(View.VISIBLE);
                    openTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The path is read at the row's current layout position, so it stays
                            // right after rows above it are deleted.
                            String fileurl = String.valueOf(fristlist.get(baseViewHolder.getLayoutPosition()));//文件路径
                            if (fileurl.substring(fileurl.lastIndexOf(".") + 1, fileurl.length()).equals("doc") || fileurl.substring(fileurl.lastIndexOf(".") + 1, fileurl.length()).equals("docx")) {
                                OpenFileIntent.getWordFileIntent(fileurl, MaodunInfoActivity.this);
                            } else {
                                //打开图片查看器
                                DqImageList = new ArrayList<>();
                                DqImageList.add(fileurl);
                                Intent intent = new Intent(MaodunInfoActivity.this, ImagePagerActivity.class);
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
            mAppXqRecycleView.addOnItemTouchListener(XqListener);
        } else {
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Long press on a new-document row asks for confirmation, then removes that path and animates
     * the row out; it is never uploaded. Single taps do nothing.
     */
    com.chad.library.adapter.base.listener.OnItemClickListener XqListener = new com.chad.library.adapter.base.listener.OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

        }

        @Override
        public void onItemLongClick(final BaseQuickAdapter baseQuickAdapter, View view, final int i) {

            final MaterialDialog builder = DialogUtil.getBasicDialog(MaodunInfoActivity.this, null, getString(R.string.tips_str), "确定删除该附件吗", 0,
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            fristlist.remove(i);
                            baseQuickAdapter.notifyItemRemoved(i);
                        }
                    }
            );
            builder.show();
            super.onItemLongClick(baseQuickAdapter, view, i);
        }
    };
    /**
     * Long press on a record-attachment row removes its name and id at the same index, keeping
     * both lists aligned; the next save then leaves that id out of attchIdArr.
     */
    com.chad.library.adapter.base.listener.OnItemClickListener DqListener = new com.chad.library.adapter.base.listener.OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

        }

        @Override
        public void onItemLongClick(final BaseQuickAdapter baseQuickAdapter, View view, final int i) {

            final MaterialDialog builder = DialogUtil.getBasicDialog(MaodunInfoActivity.this, null, getString(R.string.tips_str), "确定删除该附件吗", 0,
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            DQfristlist.remove(i);
                            DQIdfristlist.remove(i);
                            baseQuickAdapter.notifyItemRemoved(i);
                        }
                    }
            );
            builder.show();
            super.onItemLongClick(baseQuickAdapter, view, i);
        }
    };

    /**
     * Fetches the resolution-method options into list for the method dialog; until this returns,
     * that dialog has no items.
     */
    private void initHuajie() {
        String huajiemothod = "https://www.casedesk.example/rest/case/xxxx/getHJFSh";
        final OkBase okBase2 = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl(huajiemothod)
                .build();
        finalOkGo.request(okBase2, new com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback<HJFShBean>() {
            @Override
            public void onSuccess(HJFShBean hjfShBean) {
                list = hjfShBean.getData();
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

    /**
     * 判断输入框是否为空
     *
     * @return
     */
    public boolean isNull() {
        // Returns true when the form is valid and shows the first failing check's toast otherwise.
        // Scale and headcount are always required; an entered ID number must make IDCardValidate
        // return "" and an entered phone must pass checkMobile. A ParseException is only printed,
        // so that check passes.
        if (mTvGuimo.getText().toString().trim().equals("")) {
            ToastUtils.showShortToast("请选择事件规模");
            return false;
        }
        if (mEdtShejirenshu.getText().toString().trim().equals("")) {
            ToastUtils.showShortToast("请输入涉及人数");
            return false;
        }
        if(!mEdtDangshirenshenfenzhenghao.getText().toString().trim().equals("")){
            try {
                if(!OtherUtils.IDCardValidate(mEdtDangshirenshenfenzhenghao.getText().toString().trim()).equals("")){
                    ToastUtils.showShortToast("请输入正确的身份证号");
                    return false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if(!mEdtHuajierenlianxifangshi.getText().toString().trim().equals("")&& !RegexUtils.checkMobile(mEdtHuajierenlianxifangshi.getText().toString().trim())){
            ToastUtils.showShortToast("请输入正确的手机号！");
            return false;

        }
        // Unless info is "finish", the basic checks are enough. In "finish" mode all party and
        // resolution fields, a method code and at least one image or attachment are also required.
        if (!info.equals("finish")) {
            return true;
        } else {
            if (mEdtDangshirenxingming.getText().toString().trim().equals("")) {
                ToastUtils.showShortToast("请输入当事人姓名");
                return false;
            }
            if (mEdtDangshirenshenfenzhenghao.getText().toString().trim().equals("")) {
                ToastUtils.showShortToast("请输入当事人身份证号");
                return false;
            }
            if(!mEdtDangshirenshenfenzhenghao.getText().toString().trim().equals("")){
                try {
                    if(!OtherUtils.IDCardValidate(mEdtDangshirenshenfenzhenghao.getText().toString().trim()).equals("")){
                        ToastUtils.showShortToast("请输入正确的身份证号");
                        return false;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            if (mEdtXiangxidizhi.getText().toString().trim().equals("")) {
                ToastUtils.showShortToast("请输入当事人详细地址");
                return false;
            }
            if (huajieID.equals("")) {
                ToastUtils.showShortToast("请选择化解方式");
                return false;
            }
            if (mEdtHuajiezuzhi.getText().toString().trim().equals("")) {
                ToastUtils.showShortToast("请输入化解组织");
                return false;
            }
            if (mEdtHuajierenxingming.getText().toString().trim().equals("")) {
                ToastUtils.showShortToast("请输入化解责任姓名");
                return false;
            }
            if (mEdtHuajierenxingming.getText().toString().trim().equals("")) {
                ToastUtils.showShortToast("请输入化解责任姓名");
                return false;
            }
            if (mEdtHuajierenlianxifangshi.getText().toString().trim().equals("")) {
                ToastUtils.showShortToast("请输入化解责任联系方式");
                return false;
            }
            if (!mEdtHuajierenlianxifangshi.getText().toString().trim().equals("")&&!RegexUtils.checkMobile(mEdtHuajierenlianxifangshi.getText().toString().trim())){
                ToastUtils.showShortToast("请输入正确的手机号");
                return false;
            }

            if (mEdtHuajieqingkuang.getText().toString().trim().equals("")) {
                ToastUtils.showShortToast("请输入化解情况");
                return false;
            }
            // The counts include remote images and record attachments, so a record that already
            // has files passes.
            if (fristlist.size()==0&&mNowImageList.size()==0&&DQIdfristlist.size()==0){
                ToastUtils.showShortToast("请上传图片或者附件");
                return false;
            }
            return true;
        }
    }

    /**
     * Example: 8 dp at density 2.0 gives 16 px; the cast drops any fraction.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void initImage() {
        // Read-only grid: Glide loads each URL and shows the placeholder image while loading and
        // on error. Tapping opens the pager on the whole list at that index with tag
        // "shangbao_info".
        QuickAdapter<String> mqQuickAdapter = new QuickAdapter<String>(this, R.layout.pic_item, mNowImageList) {
            @Override
            protected void convert(BaseAdapterHelper helper, final String item) {
                ImageView iv = helper.getView(R.id.item_grid_image);
                iv.setVisibility(View.VISIBLE);
                Glide.with(getApplicationContext())
                        .load(item)
                        .placeholder(R.mipmap.zz_msg1_img)
                        .error(R.mipmap.zz_msg1_img)
                        .into(iv);
            }


        };
        mGridview.setAdapter(mqQuickAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //打开图片查看器
                Intent intent = new Intent(MaodunInfoActivity.this, ImagePagerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("image_urls", mNowImageList);
                bundle.putInt("image_index", position);
                bundle.putString("tag", "shangbao_info");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Editable grid: ensures takePhoto exists and binds ImagePublishAdapter to mNowImageList. A
     * tap at position getDataSize(), one past the last image, opens the pick dialog; a tap on an
     * image opens the pager. The adapter's click callback asks before deleting.
     */
    private void initImageSelecter() {
        takePhoto = getTakePhoto();

        mAdapter = new ImagePublishAdapter(MaodunInfoActivity.this, mNowImageList);
        mGridview.setAdapter(mAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                //1.创建拍照存储的图片文件
                MAXNUM=3 - getDataSize() - DQIdfristlist.size()-fristlist.size();
                File file = new File(CommonHomeActivity.filename, "/jcgv" + "/" + System.currentTimeMillis() + ".jpg");
                //2.确保文件夹存在
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                //3.获取图片对应的Uri
                imageUri = Uri.fromFile(file);


                /**
                 * 裁剪参数
                 */
                cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                /**
                 * 压缩参数
                 */
                compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024)
                        .setMaxPixel(800).create();
                //弹出选项dialog
                if (position == getDataSize()) {
                    MAXNUM=3 - getDataSize() - DQIdfristlist.size()-fristlist.size();
                    if (MAXNUM==0){
                        ToastUtils.showShortToast("最多只能上传三个附件");
                    } else{
                        new AlertDialog.Builder(MaodunInfoActivity.this)
                                .setTitle("选项")
                                .setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        switch (which) {
                                            case 0:
                                                //拍照
                                                //判断图片是否裁剪，是否压缩
                                                if (isCut == WHETHER_TO_CUT) {
                                                    //裁剪后保存图片至uri
                                                    if (isCompress == WHETHER_TO_COMPRESS) {
                                                        //压缩
                                                        takePhoto.onEnableCompress(compressConfig, true);//调用此方法后，图片都会进行压缩，不调用不会压缩
                                                        takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                                                    } else {
                                                        //不压缩
                                                        takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                                                    }
                                                } else {
                                                    //不裁剪
                                                    if (isCompress == WHETHER_TO_COMPRESS) {
                                                        //压缩
                                                        takePhoto.onEnableCompress(compressConfig, true);//调用此方法后，图片都会进行压缩，不调用不会压缩
                                                        takePhoto.onPickFromCapture(imageUri);
                                                    } else {
                                                        //不压缩
                                                        takePhoto.onPickFromCapture(imageUri);
                                                    }
                                                }
                                                break;
                                            case 1:
                                                //选择照片
                                                if (SELECTEDMODE == isLong) {//多选
                                                    if (isCut == WHETHER_TO_CUT) {
                                                        //裁剪后保存图片至uri
                                                        if (isCompress == WHETHER_TO_COMPRESS) {
                                                            //压缩
                                                            takePhoto.onEnableCompress(compressConfig, true);//调用此方法后，图片都会进行压缩，不调用不会压缩
                                                            takePhoto.onPickMultipleWithCrop(MAXNUM, cropOptions);
                                                        } else {
                                                            //不压缩
                                                            takePhoto.onPickMultipleWithCrop(MAXNUM, cropOptions);
                                                        }
                                                    } else {
                                                        //不裁剪
                                                        if (isCompress == WHETHER_TO_COMPRESS) {
                                                            //压缩
                                                            takePhoto.onEnableCompress(compressConfig, true);//调用此方法后，图片都会进行压缩，不调用不会压缩
                                                            takePhoto.onPickMultiple(MAXNUM);
                                                        } else {
                                                            //不压缩
                                                            takePhoto.onPickMultiple(MAXNUM);
                                                        }
                                                    }
                                                }
                                                break;
                                        }
                                    }
                                })
                                .show();
                    }

                } else {
                    //打开图片查看器
                    Intent intent = new Intent(MaodunInfoActivity.this, ImagePagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", mNowImageList);
                    bundle.putInt("image_index", position);
                    bundle.putString("tag", "shangbao");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        mAdapter.setOnClickListener(new ImagePublishAdapter.OnClickListener() {
            @Override
            public void OnClick(final int position) {
                // The add slot has nothing to delete, so only image positions show the dialog.
                if (position != getDataSize()) {
                    //删除图片
                    AlertDialog.Builder builder = new AlertDialog.Builder(MaodunInfoActivity.this);
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Remote images sit at the head of the grid in IdList order, so the
                            // same index removes their id from IdList and mNowImageLists; local
                            // paths have no id yet.
                            String st = mNowImageList.get(position);
                            if (position > -1) {
                                mNowImageList.remove(position);
                            }
                            // 网络图片同时移除对应编号
                            if (st.contains("://")) {
                                IdList.remove(position);
                                mNowImageLists.remove(position);
                            }
                            // Without this refresh, the grid would keep showing the removed image.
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

    private int getDataSize() {
        // Returns 0 when the list is null, which keeps the add-slot and slot-count math from
        // throwing.
        return mNowImageList == null ? 0 : mNowImageList.size();
    }

    private String downloadFileName(String name) {
        // Keeps a name whose resolved path stays inside the /zz folder, e.g. "a/b.doc". A name
        // resolving outside, such as "../x.doc", becomes "x.doc" prefixed by ".._". An IOException
        // also leads to that separator replacement.
        File dir = new File(CommonHomeActivity.filename + "/zz");
        try {
            String base = dir.getCanonicalPath() + File.separator;
            if (new File(dir, name).getCanonicalPath().startsWith(base)) {
                return name;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return name.replace('/', '_').replace('\\', '_');
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Gives the permission result to PermissionManager along with the TakePhoto call held by
        // invoke(), so the waiting capture or pick can go on.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * TakePhoto回调接口，用于返回压缩、裁剪后来的图片
     */
    @Override
    public void takeSuccess(TResult result) {
        // Marks that the grid now has local photos so saving uploads them. Each compressed path
        // that is not already listed and passes CodeUtils.BitmapFormats is added, and the grid
        // adapter is rebuilt to show it.
        tag2="选择照片";
        ArrayList<TImage> images = result.getImages();
        for (int i=0;i<images.size();i++){
            if (!mNowImageList.contains(images.get(i).getCompressPath()) && CodeUtils.BitmapFormats(images.get(i).getCompressPath())){
                mNowImageList.add(images.get(i).getCompressPath());
                Log.e("未压缩",images.get(i).getOriginalPath()+"========="+images.get(i).getCompressPath());
            }
        }
        initImageSelecter();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failure and cancel only log; the grid and counts stay unchanged.
        Log.e("flag", "失败回调");
    }

    @Override
    public void takeCancel() {
        Log.e("flag", "取消");
    }

    /**
     * InvokeListener是权限判断的回调方法
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // TakePhoto calls this before each action. A WAIT result stores the call in invokeParam so
        // onRequestPermissionsResult can resume it later.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On finger down, a touch outside the focused EditText hides the keyboard before normal
        // dispatch. Other actions follow the same window-first, then onTouchEvent path as the
        // default Activity dispatch.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {

                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if(getWindow().superDispatchTouchEvent(ev)){
            return true;
        }
        return onTouchEvent(ev);
    }

    //判断点击位置是否在当前输入框之外
    public  boolean isShouldHideInput(View v, MotionEvent event) {
        // Only an EditText with focus counts. Example: a field at left 100, top 200, size 300 x 80
        // keeps the keyboard only for 100 < x < 400 and 200 < y < 280, and a touch exactly on an
        // edge counts as outside.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            // getLocationInWindow wrote the field's window x and y into the array; the right and
            // bottom edges come from adding its width and height.
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
