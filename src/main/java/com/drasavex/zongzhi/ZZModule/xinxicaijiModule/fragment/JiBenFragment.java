/*
 * Collects, edits and deletes one person's record linked to a housing record, with one layout
 * holding both a domestic resident form and a foreign person form. A radio group switches which
 * form is shown, and the save button's caption then decides which save path runs. Dictionary
 * pickers fill display texts, and the matching codes are kept in string fields or recovered on
 * save with initCode. A new domestic record goes through isComplete, then the server duplicate
 * check in initCard, then one postImageSb per picked photo, and finally upadtejiben, while an edit
 * skips the duplicate check. Choices made on other screens arrive through EventBus, which is
 * registered in onCreateView and released in onDestroyView, and photos come in through the
 * TakePhoto callbacks.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.SideBarModule.SideMainActivity;
import com.drasavex.zongzhi.ZZModule.rizhimodule.bean.ShenfenBean;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.ImageBean;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.util.CodeUtils;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.AddressChooseActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.RenFangBhActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.RenFangWgActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.BenRenEvent;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.HuJiEvent;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.JIngwaiBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.JbResultBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.JiBenBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.PeopleBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.SuccessCodeBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.ZhuangtaiEvent;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.RefreshTokenUtils;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.RegexUtils;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.util.DialogUtil;
import com.drasavex.zongzhi.common.util.OtherUtils;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.util.JiaZaiDialog;
import com.drasavex.zongzhi.packageModule.adapter.ImagePublishAdapter;
import com.drasavex.zongzhi.packageModule.domain.InfoEvent;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.drasavex.zongzhi.packageModule.ui.activity.ImagePagerActivity;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements TakeResultListener so the photo library can report captured or picked images to
 * takeSuccess, takeFail and takeCancel, and InvokeListener so the same library can ask this
 * fragment to run its permission check before a capture or pick starts.
 */
public class JiBenFragment extends Fragment implements TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.bitian_img)
    ImageView mBitianImg;
    @BindView(R.id.bitian_line)
    View mBitianLine;
    @BindView(R.id.xuantian_img)
    ImageView mXuantianImg;
    @BindView(R.id.xuantian_cengname)
    EditText mXuantianCengname;
    @BindView(R.id.jiben_shenfenzheng)
    EditText mJbenShenfenzheng;
    @BindView(R.id.jiben_name)
    EditText mJbenName;
    @BindView(R.id.bitan_xingbie)
    TextView mBitanXingbie;
    @BindView(R.id.bitan_shengri)
    TextView mBitanShengri;
    @BindView(R.id.baoxian_type_1)
    RadioButton mBaoxianType1;
    @BindView(R.id.baoxian_type_2)
    RadioButton mBaoxianType2;
    @BindView(R.id.guanzhu_bt_1)
    RadioButton mGuanzhubt1;
    @BindView(R.id.guanzhu_bt_2)
    RadioButton mGuanzhubt2;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.xuantian_aihao)
    EditText xuantianAihao;
    @BindView(R.id.xuantian_bingyi)
    EditText xuantianBingyi;
    @BindView(R.id.xuantian_huji)
    EditText mXuantianHuji;//户籍
    @BindView(R.id.xuantian_minzhu)
    TextView mXuantianMinzhu;//民族
    @BindView(R.id.xuantian_jianguan)
    TextView mXuantianJianguan;//籍贯
    @BindView(R.id.xuantian_hukouxingzhi)
    TextView mXuantianHukouxingzhi;//户口性质
    @BindView(R.id.xuantian_zhengzhi)
    TextView mXuantianZhengzhi;//政治面貌
    @BindView(R.id.xuantian_xueli)
    TextView mXuantianXueli;//学历
    @BindView(R.id.xuantian_jobtype)
    TextView mXuantianJobtype;//职业类别
    @BindView(R.id.xuantian_job)
    EditText mXuantianJob;//职业
    @BindView(R.id.xuantian_lianxi)
    EditText mXuantianLianxi;//联系方式
    @BindView(R.id.xuantian_Rel)
    RelativeLayout mXuantianRel;
    @BindView(R.id.xuantian_line)
    View mXuantianLine;
    @BindView(R.id.jiben_lay)
    LinearLayout mJibenLay;
    @BindView(R.id.xuantian_lay)
    LinearLayout mXuantianLay;
    @BindView(R.id.jingwai_lay)
    LinearLayout mJingwaiLay;
    @BindView(R.id.btn_save)
    TextView mBtnSave;
    @BindView(R.id.delect)
    TextView mDelect;
    @BindView(R.id.xuantian_hukouxingzhi_guanzhu_1)
    RadioButton mGuanzhu1;
    @BindView(R.id.xuantian_hukouxingzhi_guanzhu_2)
    RadioButton mGuanzhu2;
    @BindView(R.id.xuantian_hukouxingzhi_guanzhu)
    RadioGroup mRadioGroupGuanzhu;
    @BindView(R.id.bitian_Rel)
    RelativeLayout mBitianRel;
    @BindView(R.id.jingwai_rel)
    RelativeLayout jingwaiRel;
    @BindView(R.id.scrollview)
    ScrollView mScrollview;
    @BindView(R.id.radioGroupJingwai)
    RadioGroup mRadioGroupJingwai;
    @BindView(R.id.radiobut_jingwai_1)
    RadioButton mRadiobutJingwai1;
    @BindView(R.id.radiobut_jingwai_2)
    RadioButton mRadiobutJingwai2;
    @BindView(R.id.jingwai_xingming_fangwen)
    EditText mJingwaiFristname;
    @BindView(R.id.jingwai_name)
    EditText mJingwaiName;
    @BindView(R.id.jingwai_zhongname)
    EditText mJingwaiZhongname;
    @BindView(R.id.jingwai_shengri)
    TextView mJingwaiShengri;
    @BindView(R.id.jingwai_xingbie)
    TextView mJingwaiXingbie;
    @BindView(R.id.jingwai_guoji)
    TextView mJingwaiGuoji;
    @BindView(R.id.jingwai_zhengjianType)
    TextView mjingwaiZhengjianType;
    @BindView(R.id.jingwai_zhengjiannum)
    EditText mJingwaiZhengjiannum;
    @BindView(R.id.jingwai_youxiaoriqi)
    TextView mJingwaiYouxiaoriqi;
    @BindView(R.id.jingwai_laihua)
    TextView mJingwaiLaihua;
    @BindView(R.id.jingwai_xianzhuxiang)
    EditText mJingwaiXianzhuxiang;
    @BindView(R.id.jingwai_xianzhuzhi)
    EditText mJingwaiXianzhuzhi;
    @BindView(R.id.jingwai_dida)
    TextView mJingwaiDida;
    @BindView(R.id.jingwai_likai)
    TextView mJingwaiLikai;
    @BindView(R.id.jingwai_zhiyetype)
    TextView mJingwaiZhiyetype;
    @BindView(R.id.jingwai_zhongzhao)
    RadioGroup mRadioGroupBtguanzhu;
    @BindView(R.id.jingwai_zongjiao)
    TextView mJingwaiZongjiao;
    @BindView(R.id.jingwai_zhiye)
    EditText mJingwaiZhiye;
    @BindView(R.id.jingwai_fuwu)
    EditText mJingwaiFuwu;
    @BindView(R.id.jingwai_lianxi)
    EditText mJingwaiLianxi;
    @BindView(R.id.jingwai_line)
    View jingwai_line;
    @BindView(R.id.xuantian_xiangzhuzhi)
    EditText mXuantianXiangzhuzhi;
    @BindView(R.id.xuantian_fuwuchusuo)
    EditText mXuantianFuwuchusuo;
    @BindView(R.id.xuantian_jiuye)
    TextView mXuantianJiuye;
    @BindView(R.id.xuantian_zongjiao)
    TextView mXuantianZongjiao;
    @BindView(R.id.xuantian_hunyin)
    TextView mXuantianHunyin;
    @BindView(R.id.xuantian_huxiangzhi)
    EditText mXuantianHuxiangzhi;
    @BindView(R.id.sousuo)
    ImageView mSousuo;
    @BindView(R.id.gridview)
    NestedGridView mGridview;
    RelativeLayout mTupianRelativelayout;
    EditText mXuantianXianzhuzhi;


    /**
     * Sent as the wuZh request parameter by initCard and upadtejiben; it is set from the
     * mBaoxianType radio pair just before each request, and when a record is loaded it is true
     * exactly when getWuzhbj() returns 1.
     */
    boolean wuZh;
    boolean liuShRY;
    /**
     * Held only while a permission check answers WAIT, so that onRequestPermissionsResult can hand
     * the pending capture or pick back to PermissionManager once the user has replied.
     */
    private InvokeParam invokeParam;
    /**
     * Created lazily by getTakePhoto; both grid initialisers and onActivityResult go through that
     * getter, so one proxied instance serves every capture and pick.
     */
    private TakePhoto takePhoto;
    protected FinalOkGo finalOkGo;
    protected JiaZaiDialog pd;
    Uri imageUri;
    /**
     * Static, so every instance of this fragment shares it; onCreateView rebuilds it from the
     * stored "alldictbean" JSON, and each picker click and save reads its lists, so it must be
     * loaded before any of those run.
     */
    public static AllDictBean allDictBean;
    private Staff mStaff;
    /**
     * When non-null the fragment is editing an existing foreign person: initZfORJw fills the
     * foreign form from it, the radio listener uses it to pick the "modify" captions, and
     * upadtejingwai sends its id so the server updates instead of creating.
     */
    private PeopleBean.JwryListBean mJwryListBean;
    private PeopleBean.ZfryListBean mZfryListBean;
    Unbinder unbinder;
    /**
     * type selects the form in initZfORJw ("jw" foreign, "zf" domestic) and must not be null
     * because equals is called on it; mId is the housing-person id, where an empty string means a
     * new domestic record and a non-empty one triggers initJiBen and the edit captions.
     */
    String type, mId;
    /**
     * Expanded state of the two collapsible sections: the required section starts open (flag1
     * true, matching the down arrow set in onCreateView) and the optional section starts closed;
     * onViewClicked1 stores what isShow returns back into these.
     */
    boolean flag1 = true, flag2 = false;
    private List<String> mZhengzhilist = new ArrayList<>();
    /**
     * Codes and values that go to the server, as opposed to the display texts in the views; an
     * empty string means nothing chosen, and most save paths then leave the parameter out. renKid
     * starts at "0" and is replaced by the household value when initJiBen loads a record.
     */
    String fangWXXId = "", wuZhId = "", renid = "", renKid = "0", shenfzhh = "", xingm = "", xingb = "", hujd = "", chushrq = "", minz = "", hukxzh = "", zhengzhmm = "", zhiw = "", shoujh = "", wenhchd = "", jiuyzhk = "", gongzdw = "",
            zhiyeType = "", zongJXY = "", shiFZhDGZhRY = "", hunyin = "";

    /**
     * Copies the arguments straight into fields instead of a Bundle, so the fields are only set
     * for an instance built here; fangwxxid is the housing record id that every save and the
     * duplicate check send back to the server.
     */
    public static JiBenFragment newInstance(String renkouid, PeopleBean.JwryListBean mJwryListBean, String type, String mId, String fangwxxid) {
        JiBenFragment fragment = new JiBenFragment();
        fragment.type = type;
        fragment.mId = mId;
        fragment.renid = renkouid;
        fragment.mJwryListBean = mJwryListBean;
        fragment.fangWXXId = fangwxxid;
        Log.i("MID", fangwxxid);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ji_ben, container, false);


        // Binding must happen first, since every step below reads or writes the bound views.
        unbinder = ButterKnife.bind(this, view);
        // Rebuilds the shared dictionary from the stored JSON each time the view is created; the
        // picker clicks and the code lookups during save index into its lists.
        allDictBean = GsonUtil.stringToObject(ProjectNameApp.getInstance().getAppConfig().getString("alldictbean", ""), AllDictBean.class);
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        mBitianImg.setImageResource(R.mipmap.xiajiantou);
        mXuantianImg.setImageResource(R.mipmap.youjiantou);
        // Must precede initZfORJw, because initJiBen, reached from there for an existing domestic
        // record, shows pd and issues its request through finalOkGo.
        initFinalOkGo();
        // Installed before initZfORJw on purpose: initZfORJw checks one of the group's radio
        // buttons, which fires this listener, and that switches the visible sections and sets the
        // save and delete captions.
        initRadioGroup();
        initZfORJw();
        // Runs last and attaches the grid to the locally picked image list; initJiBen later swaps
        // the grid to the server photo list once its response arrives, if the record has a photo.
        initImageSelecter();
        return view;
    }

    /**
     * 当前已选图片数量
     */
    private int getDataSize() {
        // Number of images picked in this session; the grid handlers treat the position equal to
        // this count, the cell just after the last image, as the "add" cell.
        return mNowImageList == null ? 0 : mNowImageList.size();
    }

    /**
     * Same count for the list holding the server photo preview, used once initImageSelecter2 has
     * switched the grid to that list.
     */
    private int getDataSize2() {
        return mDQImageList == null ? 0 : mDQImageList.size();
    }


    /**
     * 图片选择器初始化
     */
    private void initImageSelecter() {

        // Ensures the proxied photo helper exists before a grid click can start a capture or pick.
        takePhoto = getTakePhoto();

        // The adapter wraps mNowImageList itself, so adding to or removing from the list followed
        // by notifyDataSetChanged is enough to refresh the grid.
        mAdapter = new ImagePublishAdapter(getActivity(), mNowImageList);

        mGridview.setAdapter(mAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // MAXNUM is a static shared by every instance and reset to 1 on each click, so at
                // most one photo is allowed; with one image already present, 1 - 1 = 0 and the
                // toast is shown instead of the chooser.
                MAXNUM = 1;
                if (position == getDataSize()) {
                    MAXNUM = MAXNUM - getDataSize();
                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多选1张");
                    } else {
                        // Each capture gets its own file named by the current millisecond time
                        // under the jcgv folder of CommonHomeActivity.filename; parent directories
                        // are created first so the camera has somewhere to write.
                        File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                        imageUri = Uri.fromFile(file);
                        CropOptions options = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();

                        // Compression limits for both capture and pick: 50 * 1024 = 51200 bytes at
                        // most and 800 pixels on the longer side; the compressed path is what
                        // takeSuccess stores.
                        final CompressConfig config = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();

                        new AlertDialog.Builder(getActivity())
                                .setTitle("选项")
                                .setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // which is the index of the tapped entry in
                                        // R.array.xuanxiang; the constants are reused as those
                                        // indices, so 0 (WHETHER_TO_COMPRESS) opens the camera and
                                        // 1 (SELECTEDMODE) opens the gallery for up to MAXNUM
                                        // images.
                                        switch (which) {
                                            case WHETHER_TO_COMPRESS:
                                                takePhoto.onEnableCompress(config, true);
                                                takePhoto.onPickFromCapture(imageUri);
                                                break;
                                            case SELECTEDMODE:
                                                takePhoto.onEnableCompress(config, true);
                                                takePhoto.onPickMultiple(MAXNUM);
                                                break;
                                        }
                                    }
                                })
                                .show();
                    }
                } else {
                    // Any cell other than the add cell opens the full-screen viewer at that image,
                    // passing the whole list and the tapped index.
                    Intent intent = new Intent(getContext(), ImagePagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", mNowImageList);
                    bundle.putInt("image_index", position);
                    bundle.putString("tag", "shangbao");
                    intent.putExtras(bundle);

                    getActivity().startActivity(intent);
                }
            }
        });
        mAdapter.setOnClickListener(new ImagePublishAdapter.OnClickListener() {
            @Override
            public void OnClick(final int position) {
                // The adapter reports a tap on an image cell; the add cell is skipped so only a
                // real image can be deleted.
                if (position != getDataSize()) {
                    //正常删除图片的操作.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Removing the image also clears mW, the photo id that upadtejiben
                            // sends, so a deleted photo is not sent again unless a new upload sets
                            // it.
                            if (position > -1) {
                                mNowImageList.remove(position);
                                mW = "";
                            }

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
     * Same grid wiring as initImageSelecter but over mDQImageList, the list holding the preview
     * URL of the photo already stored on the server; installing this adapter replaces the one over
     * mNowImageList until takeSuccess installs that one again.
     */
    private void initImageSelecter2() {
        takePhoto = getTakePhoto();

        mAdapter = new ImagePublishAdapter(getActivity(), mDQImageList);

        mGridview.setAdapter(mAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MAXNUM = 1;
                // As in initImageSelecter, with the existing server photo counted: one stored
                // photo leaves MAXNUM at 1 - 1 = 0 and only the toast appears.
                if (position == getDataSize2()) {
                    MAXNUM = MAXNUM - getDataSize2();
                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多选1张");
                    } else {
                        File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                        imageUri = Uri.fromFile(file);
                        CropOptions options = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();

                        final CompressConfig config = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();

                        new AlertDialog.Builder(getActivity())
                                .setTitle("选项")
                                .setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        switch (which) {
                                            case WHETHER_TO_COMPRESS:
                                                takePhoto.onEnableCompress(config, true);
                                                takePhoto.onPickFromCapture(imageUri);
                                                break;
                                            case SELECTEDMODE:
                                                takePhoto.onEnableCompress(config, true);
                                                takePhoto.onPickMultiple(MAXNUM);
                                                break;
                                        }
                                    }
                                })
                                .show();
                    }
                } else {
                    Intent intent = new Intent(getContext(), ImagePagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", mDQImageList);
                    bundle.putInt("image_index", position);
                    bundle.putString("tag", "shangbao");
                    intent.putExtras(bundle);

                    getActivity().startActivity(intent);
                }
            }
        });
        mAdapter.setOnClickListener(new ImagePublishAdapter.OnClickListener() {
            @Override
            public void OnClick(final int position) {
                if (position != getDataSize2()) {
                    //正常删除图片的操作.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (position > -1) {
                                // Deletes the server photo only from the grid and clears mW, so
                                // the following save sends an empty photo id instead of the stored
                                // one.
                                mDQImageList.remove(position);
                                mW = "";
                            }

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
     * 创建takePhoto
     */
    public TakePhoto getTakePhoto() {
        // Built once and wrapped by TakePhotoInvocationHandler, which routes permission checks
        // through invoke below before the real TakePhotoImpl runs.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every activity result to the photo helper so it can finish a capture, crop or pick
        // and then call takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    private void initFinalOkGo() {
        // Guarded because onCreateView can run again for the same fragment, and EventBus rejects
        // registering a subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        pd = new JiaZaiDialog(getActivity());
        pd.setCanceledOnTouchOutside(false);
        // Kept across view recreations; only created when missing.
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(getActivity());
        }
    }

    private void initZfORJw() {
        // Each branch sets its captions and then checks a radio button, which fires the listener
        // from initRadioGroup; the listener sets the visibility and may set the captions again
        // according to mJwryListBean or mId.
        if (type.equals("jw")) {
            mBtnSave.setText("修改境外信息");
            mDelect.setText("删除境外信息");
            mDelect.setEnabled(true);
            mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
            mRadiobutJingwai1.setChecked(true);
            // Disables the category toggle so an existing foreign record cannot be switched to the
            // domestic form.
            mRadioGroupJingwai.setEnabled(false);
            mRadiobutJingwai1.setEnabled(false);
            mRadiobutJingwai2.setEnabled(false);
            mJingwaiFristname.setText(mJwryListBean.getXingMEN());
            mJingwaiName.setText(mJwryListBean.getXingEN());
            if (mJwryListBean.getXingB() != null) {
                mJingwaiXingbie.setText(mJwryListBean.getXingB().getXingb());
            }
            mJingwaiShengri.setText(MyDateUtils.strToDateString(mJwryListBean.getChuShRQ()));
            if (mJwryListBean.getGuoJ() != null) {
                mJingwaiGuoji.setText(mJwryListBean.getGuoJ().getNameCH());
                // Stores the nationality code next to the displayed name, because isCompleteJw
                // checks mGuoji and upadtejingwai sends it as guoJ.code.
                mGuoji = mJwryListBean.getGuoJ().getCode();
            }
            if (mJwryListBean.getZhengJZhL() != null) {
                mjingwaiZhengjianType.setText(mJwryListBean.getZhengJZhL().getMc());
                // The document type value sent on save is the zzgb number converted to text, kept
                // in mZhengjianleixing until a picker choice replaces it.
                mZhengjianleixing = String.valueOf(mJwryListBean.getZhengJZhL().getZzgb());
            }
            mJingwaiZhengjiannum.setText(mJwryListBean.getZhengJHM());
            if (mJwryListBean.getZhengJYXQ() != null) {
                mJingwaiYouxiaoriqi.setText(MyDateUtils.strToDateString(mJwryListBean.getZhengJYXQ()));
            }
            if (mJwryListBean.getLaiHMD() != null) {
                mJingwaiLaihua.setText(mJwryListBean.getLaiHMD().getName());
                mLaihuabudi = mJwryListBean.getLaiHMD().getCode();
            }
            mJingwaiXianzhuxiang.setText(mJwryListBean.getXianZhXZh());
            mJingwaiXianzhuzhi.setText(mJwryListBean.getXianZhXZh());
            if (mJwryListBean.getDaoDShJ() != null) {
                mJingwaiDida.setText(MyDateUtils.strToDateString(mJwryListBean.getDaoDShJ()));
            }
            if (mJwryListBean.getYuJLKShJ() != null) {
                mJingwaiLikai.setText(MyDateUtils.strToDateString(mJwryListBean.getYuJLKShJ()));
            }
            if (mJwryListBean.getZhiYLB() != null) {
                mJingwaiZhiyetype.setText(mJwryListBean.getZhiYLB().getName());
                zhiyeType = mJwryListBean.getZhiYLB().getCode();
            }
            // Any value other than "1", including an empty string, checks the second radio button.
            if (mJwryListBean.getShiFZhDGZhRY().equals("1")) {
                mGuanzhu1.setChecked(true);
            } else {
                mGuanzhu2.setChecked(true);
            }
            mJingwaiZhongname.setText(mJwryListBean.getXingMCH());
            if (mJwryListBean.getZongJXYEntity() != null) {
                mJingwaiZongjiao.setText(mJwryListBean.getZongJXYEntity().getXinYZJMCh());
                zongJXY = mJwryListBean.getZongJXYEntity().getCode();
            }
            if (mJwryListBean.getZhiYLB() != null) {
                mJingwaiZhiye.setText(mJwryListBean.getZhiYLB().getName());
            }
            mJingwaiFuwu.setText(mJwryListBean.getFuWChS());
            mJingwaiLianxi.setText(mJwryListBean.getLianXFSh());


        } else if (type.equals("zf")) {
            mBtnSave.setText("修改基本信息");
            mDelect.setText("删除基本信息");
            mDelect.setEnabled(true);
            mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
            mRadiobutJingwai2.setChecked(true);
            jingwaiRel.setVisibility(View.GONE);
            mJingwaiLay.setVisibility(View.GONE);
            jingwai_line.setVisibility(View.GONE);
            mSousuo.setVisibility(View.GONE);
            if (!mId.equals("")) {
                initJiBen(mId);
                mJbenShenfenzheng.setEnabled(false);
            }
        }
    }

    /**
     * 监听radiogroup
     */
    private void initRadioGroup() {

        // Switches the page between the foreign form and the domestic sections; the captions set
        // here are read back by onViewClicked to choose the save path, so they must match the
        // strings in its switch exactly.
        mRadioGroupJingwai.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == mRadiobutJingwai1.getId()) {
                    // Posted so the scroll to top runs after the visibility changes below have
                    // been laid out.
                    mScrollview.post(new Runnable() {
                        @Override
                        public void run() {
                            mScrollview.fullScroll(ScrollView.FOCUS_UP);
                        }
                    });
                    mBitianRel.setVisibility(View.GONE);
                    mXuantianRel.setVisibility(View.GONE);
                    mJibenLay.setVisibility(View.GONE);
                    mXuantianLay.setVisibility(View.GONE);
                    mBitianLine.setVisibility(View.GONE);
                    mXuantianLine.setVisibility(View.GONE);
                    mJingwaiLay.setVisibility(View.VISIBLE);
                    // An existing foreign record gets "modify" captions and an enabled red delete
                    // button; a new one gets "save" and a grey disabled delete button.
                    if (mJwryListBean != null) {
                        mBtnSave.setText("修改境外信息");
                        mDelect.setText("删除境外信息");
                        mDelect.setEnabled(true);
                        mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
                    } else {
                        mBtnSave.setText("保存境外信息");
                        mDelect.setText("删除境外信息");
                        mDelect.setEnabled(false);
                        mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.gray_color));
                    }
                } else if (checkedId == mRadiobutJingwai2.getId()) {
                    mJingwaiLay.setVisibility(View.GONE);
                    mBitianRel.setVisibility(View.VISIBLE);
                    mXuantianRel.setVisibility(View.VISIBLE);
                    mBitianLine.setVisibility(View.VISIBLE);
                    mXuantianLine.setVisibility(View.VISIBLE);
                    mBitianImg.setImageResource(R.mipmap.youjiantou);
                    mXuantianImg.setImageResource(R.mipmap.youjiantou);
                    // An empty mId means no domestic record exists yet, so delete is disabled and
                    // the save caption leads to the new-record path.
                    if (mId.equals("")) {
                        mBtnSave.setText("保存基本信息");
                        mDelect.setText("删除基本信息");
                        mDelect.setEnabled(false);

                        mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.gray_color));
                    } else {
                        mBtnSave.setText("修改基本信息");
                        mDelect.setText("删除基本信息");
                        mDelect.setEnabled(true);

                        mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));

                    }
                }
            }
        });


    }


    /**
     * The parameter is the housing-person id despite its name, and it shadows the unused field of
     * the same name; the GET response fills the domestic form, keeping both the display texts and
     * the code fields so a save without touching the pickers resends the loaded codes.
     */
    private void initJiBen(String mZfryListBean) {
        HashMap<String, Object> params = new HashMap<>();
        pd.show();
        params.put("zfid", mZfryListBean);
        final OkBase base = new OkBase.Builder().setRequestType("get").setRequestUrl("https://www.gridportal.example/rest/wggl/rkzf/xxcj/getRenKXXByZhFId")
                .setParams(params).build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(base, new com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback<JiBenBean>() {
            @Override
            public void onSuccess(JiBenBean mJiBenBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (mJiBenBean.getRkxx() != null) {
                    mXuantianCengname.setText(mJiBenBean.getRkxx().getCengym());
                }
                // Appending "" turns the numeric ids into strings; renid is later sent as renk.id
                // so the save updates this person.
                renKid = mJiBenBean.getAppend().getHujrk() + "";
                renid = mJiBenBean.getRkappend().getRenkid() + "";
                mJbenShenfenzheng.setText(mJiBenBean.getRkxx().getShenfzhh());
                mJbenName.setText(mJiBenBean.getRkxx().getXingm());
                mBitanXingbie.setText(mJiBenBean.getRkxx().getXingb());
                // A stored photo is shown by adding its preview URL to mDQImageList, and mW keeps
                // its attachment id so a save that leaves the photo alone sends the same id back;
                // the grid then switches to that list.
                if (mJiBenBean.getRkxx().getAttachmentphotoid() != null) {
                    mDQImageList.add("https://www.gridportal.example/rest/upload/previewImg/" + mJiBenBean.getRkxx().getAttachmentphotoid());
                    mW = mJiBenBean.getRkxx().getAttachmentphotoid();
                    initImageSelecter2();
                }
                if (mJiBenBean.getRkxx().getChushrq() != null) {
                    mBitanShengri.setText(MyDateUtils.strToDateString(mJiBenBean.getRkxx().getChushrq()));
                }
                mXuantianMinzhu.setText(mJiBenBean.getRkxx().getMinz());
                if (mJiBenBean.getRkxx().getMinzcode() != null) {
                    minz = mJiBenBean.getRkxx().getMinzcode();
                }
                mXuantianZhengzhi.setText(mJiBenBean.getRkxx().getZhengzhmm());
                if (mJiBenBean.getRkxx().getZhengzhmmcode() != null) {
                    zhengzhmm = mJiBenBean.getRkxx().getZhengzhmmcode();
                }

                // The displayed education and marriage texts pass through RegexUtils.replaceAll,
                // while the codes stored beside them are kept as returned.
                mXuantianXueli.setText(RegexUtils.replaceAll(mJiBenBean.getRkxx().getWenhchd()));
                if (mJiBenBean.getRkxx().getWenhchdcode() != null) {
                    wenhchd = mJiBenBean.getRkxx().getWenhchdcode();
                }
                mXuantianJobtype.setText(mJiBenBean.getRkappend().getZhiylb());
                mXuantianJob.setText(mJiBenBean.getRkappend().getZhiy());
                if (mJiBenBean.getRkappend().getZhiylbcode() != null) {
                    zhiyeType = mJiBenBean.getRkappend().getZhiylbcode();
                }
                if (mJiBenBean.getRkxx().getZhiwcode() != null) {
                    zhiw = mJiBenBean.getRkxx().getZhiwcode();
                }
                mXuantianLianxi.setText(mJiBenBean.getRkxx().getShoujh());
                shoujh = mJiBenBean.getRkxx().getShoujh();

                mXuantianJianguan.setText(mJiBenBean.getRkxx().getHujd());
                if (mJiBenBean.getRkxx().getHujdcode() != null) {
                    hujd = mJiBenBean.getRkxx().getHujdcode();
                }

                xuantianAihao.setText(mJiBenBean.getRkappend().getTechah());
                xuantianBingyi.setText(mJiBenBean.getRkappend().getBingyzhk());
                mXuantianHuxiangzhi.setText(mJiBenBean.getRkappend().getHujxzh());
                mHuxiangzhi = mJiBenBean.getRkappend().getHujxzh();
                mXuantianZongjiao.setText(mJiBenBean.getRkappend().getXinyzj());
                if (mJiBenBean.getRkappend().getXinyzjcode() != null) {
                    zongJXY = mJiBenBean.getRkappend().getXinyzjcode();
                }
                mXuantianFuwuchusuo.setText(mJiBenBean.getRkxx().getGongzdw());
                gongzdw = mJiBenBean.getRkxx().getGongzdw();
                mXuantianJiuye.setText(mJiBenBean.getRkxx().getJiuyzhk());
                if (mJiBenBean.getRkxx().getJiuyzhkcode() != null) {
                    jiuyzhk = mJiBenBean.getRkxx().getJiuyzhkcode();
                }
                mXuantianHunyin.setText(RegexUtils.replaceAll(mJiBenBean.getRkappend().getHunyzhk()));
                if (mJiBenBean.getRkappend().getHunyzhkcode() != null) {
                    hunyin = mJiBenBean.getRkappend().getHunyzhkcode();
                }
                mXuantianHukouxingzhi.setText(mJiBenBean.getRkxx().getHukxzh());
                if (mJiBenBean.getRkxx().getHukxzhcode() != null) {
                    hukxzh = mJiBenBean.getRkxx().getHukxzhcode();
                }
                // A value of exactly 1 checks the first insurance radio button and sets wuZh; any
                // other value checks the second.
                if (mJiBenBean.getWuzhbj() == 1) {
                    mBaoxianType1.setChecked(true);
                    wuZh = true;
                } else {
                    mBaoxianType2.setChecked(true);
                    wuZh = false;
                }
                if (mJiBenBean.getRkappend() != null) {
                    if ("1".equals(mJiBenBean.getRkappend().getShifzhdgzhry())) {
                        mGuanzhubt1.setChecked(true);
                    } else {
                        mGuanzhubt2.setChecked(true);
                    }
                }
                // mId is replaced by the server's zhufid, which upadtejiben sends as zhuFGLId and
                // delect sends as id.
                mId = mJiBenBean.getAppend().getZhufid() + "";
                if (mJiBenBean.getAppend().getLshry() == 0) {
                    liuShRY = true;
                } else {
                    liuShRY = false;
                }
                Log.i("iiiiiiii", mJiBenBean.toString());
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


    public static final int SELECTEDMODE = 1;
    public static final int WHETHER_TO_COMPRESS = 0;
    public static final int WHETHER_TO_CUT = 0;
    public static int MAXNUM = 5;
    private ImagePublishAdapter mAdapter;
    private List<String> mMzlist;
    private List<String> mJobtypelist = new ArrayList<>();
    private List<String> mJoblist = new ArrayList<>();
    private List<String> mZjlist = new ArrayList<>();
    private List<String> mGjList;
    private List<String> mLaihuaList = new ArrayList<>();
    private List<String> mZjTypejList = new ArrayList<>();
    private List<String> mXllist = new ArrayList<>();
    private List<String> mjiuyezhuangk = new ArrayList<>();
    private List<String> mJobtypelist1 = new ArrayList<>();
    private List<String> hunyinlist = new ArrayList<>();
    private List<String> guojilist = new ArrayList<>();
    private List<String> minzujilist = new ArrayList<>();

    private List<String> mHunyincodelist = new ArrayList<>();
    private List<String> mMZhengzhicodelist = new ArrayList<>();
    private List<String> mMXcodellist = new ArrayList<>();
    private List<String> mJobtypecodelist = new ArrayList<>();
    private List<String> mZjlist1 = new ArrayList<>();
    private List<String> mZjcodelist = new ArrayList<>();
    private List<String> mHukouList = new ArrayList<>();
    private List<String> mMHukoucodeList = new ArrayList<>();
    private List<String> mMjiuyezhuangkcode = new ArrayList<>();
    private List<String> mMJobcodelist = new ArrayList<>();
    private List<String> mMZjTypejcodeList = new ArrayList<>();
    private List<String> mLaihuacodeList = new ArrayList<>();
    private List<String> mMZjcodelist = new ArrayList<>();
    private List<String> mMJobtypecodelist = new ArrayList<>();
    private List<String> mXingbielist = new ArrayList<>();
    private List<String> mGuojicodelist = new ArrayList<>();
    private List<String> mMinzujicodelist = new ArrayList<>();
    private String mHuxiangzhi = "", mGuoji = "", mLaihuabudi = "", mZhengjianleixing = "", mW = "";

    @OnClick({R.id.bitian_Rel, R.id.xuantian_Rel})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.bitian_Rel:
                // isShow returns the new state, which must be stored back because Java passes the
                // boolean by value.
                flag1 = isShow(flag1, mJibenLay, mBitianImg);

                break;
            case R.id.xuantian_Rel:
                flag2 = isShow(flag2, mXuantianLay, mXuantianImg);
                break;
        }
    }

    /**
     * 展开或收起布局，返回切换后的状态
     */
    private boolean isShow(boolean flag, LinearLayout relativeLayout, ImageView imageView) {
        // Flips the state and shows or hides the section to match; for example flag true becomes
        // false, the layout becomes GONE and the arrow points right.
        flag = !flag;
        if (flag) {
            relativeLayout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.xiajiantou);
        } else {
            relativeLayout.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.youjiantou);
        }
        return flag;
    }

    @OnClick({R.id.xuantian_xueli, R.id.xuantian_jobtype, R.id.xuantian_hukouxingzhi, R.id.bitan_xingbie, R.id.bitan_shengri, R.id.xuantian_hunyin, R.id.xuantian_jiuye, R.id.xuantian_zhengzhi, R.id.xuantian_minzhu, R.id.xuantian_zongjiao, R.id.btn_save, R.id.delect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save://保存修改
                // The button's current caption acts as the mode: "保存基本信息" is a new domestic
                // record, "修改基本信息" an edit of one, and the two foreign captions both lead to
                // upadtejingwai, where the server tells save from update by the presence of id.
                switch (mBtnSave.getText().toString()) {
                    case "保存基本信息":
                        // A new domestic record first goes through the server duplicate check in
                        // initCard, which then uploads photos and saves.
                        if (isComplete()) {
                            initCard();
                        }
                        break;
                    case "修改境外信息":
                        if (isCompleteJw()) {
                            upadtejingwai("");
                        }
                        break;
                    case "修改基本信息":
                        if (isComplete()) {
                            // An edit skips the duplicate check: each newly picked photo is
                            // uploaded, and the last upload to succeed triggers the save; with no
                            // new photo the save runs at once with the existing mW.
                            if (mNowImageList.size() > 0) {
                                // Cleared so the count in postImageSb starts from zero; for
                                // example one picked image gives one upload, ImageList reaches
                                // size 1, matches mNowImageList and the save runs.
                                ImageList.clear();
                                for (String string : mNowImageList) {
                                    postImageSb(string);
                                }
                            } else {
                                upadtejiben();
                            }
                        }
                        break;
                    case "保存境外信息":
                        if (isCompleteJw()) {
                            upadtejingwai("");
                        }
                        break;
                }
                break;
            case R.id.delect:
                // Nothing is deleted until the user confirms in the dialog.
                DialogUtil.getBasicDialog(getActivity(), null, getString(R.string.tips_str), "确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        delect();
                    }
                }).show();
                break;

            case R.id.xuantian_hukouxingzhi:
                // Each dictionary picker rebuilds its name and code lists side by side from
                // allDictBean on every click; upadtejiben maps the chosen text back to a code only
                // when such a list is non-empty, that is only after the picker has been opened.
                mHukouList = new ArrayList<>();
                mMHukoucodeList = new ArrayList<>();
                for (int i1 = 0; i1 < allDictBean.getHukxzh().size(); i1++) {

                    mHukouList.add(allDictBean.getHukxzh().get(i1).getMc());
                    mMHukoucodeList.add(allDictBean.getHukxzh().get(i1).getCode());
                }
                initPicker(mHukouList, mXuantianHukouxingzhi);
                break;
            case R.id.bitan_shengri:
                // Birth date range is 1 January 1900 up to today; Calendar months start at 0,
                // hence the + 1, and the wheel starts at 1 January 1990.
                Calendar c = Calendar.getInstance();
                // 获取当前年份
                int cyear = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH) + 1;// 通过Calendar算出的月数要+1
                int day = c.get(Calendar.DAY_OF_MONTH);
                initDataPick(mBitanShengri, 1900, 1, 1, cyear, month, day, 1990, 1, 1);
                break;

            case R.id.bitan_xingbie:
                // The picker only fills the text; upadtejiben turns "男" into "1" and any other
                // text into "2".
                mXingbielist = new ArrayList<>();
                mXingbielist.add("男");
                mXingbielist.add("女");
                initPicker(mXingbielist, mBitanXingbie);
                break;
            case R.id.xuantian_minzhu:
                // Ethnicity is chosen on another screen that is started with tag "minzu"; the
                // choice comes back as an InfoEvent handled in onEventMainThread.
                Intent intent = new Intent(getContext(), SideMainActivity.class);
                intent.putExtra("tag", "minzu");
                startActivity(intent);
                break;
            case R.id.xuantian_jiuye:
                mjiuyezhuangk = new ArrayList<>();
                mMjiuyezhuangkcode = new ArrayList<>();
                for (int i1 = 0; i1 < allDictBean.getJiuyzhk().size(); i1++) {

                    mjiuyezhuangk.add(allDictBean.getJiuyzhk().get(i1).getMc());
                    mMjiuyezhuangkcode.add(allDictBean.getJiuyzhk().get(i1).getCode());
                }
                initPicker(mjiuyezhuangk, mXuantianJiuye);
                break;
            case R.id.xuantian_hunyin:
                hunyinlist = new ArrayList<>();
                mHunyincodelist = new ArrayList<>();
                for (int i1 = 0; i1 < allDictBean.getHyzk().size(); i1++) {

                    hunyinlist.add(allDictBean.getHyzk().get(i1).getMc());
                    mHunyincodelist.add(allDictBean.getHyzk().get(i1).getCode());
                }
                initPicker(hunyinlist, mXuantianHunyin);
                break;
            case R.id.xuantian_zongjiao:
                mZjlist1 = new ArrayList<>();
                mZjcodelist = new ArrayList<>();
                for (int i1 = 0; i1 < allDictBean.getXinyzj().size(); i1++) {

                    mZjlist1.add(allDictBean.getXinyzj().get(i1).getMc());
                    mZjcodelist.add(allDictBean.getXinyzj().get(i1).getCode());
                }
                initPicker(mZjlist1, mXuantianZongjiao);
                break;
            case R.id.xuantian_zhengzhi:
                mZhengzhilist = new ArrayList<>();
                mMZhengzhicodelist = new ArrayList<>();
                for (int i1 = 0; i1 < allDictBean.getZhengzhmm().size(); i1++) {

                    mZhengzhilist.add(allDictBean.getZhengzhmm().get(i1).getMc());
                    mMZhengzhicodelist.add(allDictBean.getZhengzhmm().get(i1).getCode());
                }
                initPicker(mZhengzhilist, mXuantianZhengzhi);
                break;
            case R.id.xuantian_xueli:
                mXllist = new ArrayList<>();
                mMXcodellist = new ArrayList<>();
                for (int i1 = 0; i1 < allDictBean.getWenhchd().size(); i1++) {

                    mXllist.add(allDictBean.getWenhchd().get(i1).getMc());
                    mMXcodellist.add(allDictBean.getWenhchd().get(i1).getCode());
                }
                initPicker(mXllist, mXuantianXueli);
                break;
            case R.id.xuantian_jobtype:
                mJobtypelist1 = new ArrayList<>();
                mJobtypecodelist = new ArrayList<>();
                for (int i1 = 0; i1 < allDictBean.getZhiylb().size(); i1++) {

                    mJobtypelist1.add(allDictBean.getZhiylb().get(i1).getMc());
                    mJobtypecodelist.add(allDictBean.getZhiylb().get(i1).getCode());
                }
                initPicker(mJobtypelist1, mXuantianJobtype);
                break;
        }
    }

    /**
     * Sends mId with _method set to DELETE in a form POST; on success a toast is shown and the
     * host activity is finished, and on failure only pd is dismissed.
     */
    private void delect() {
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", mId);
        params.put("_method", "DELETE");
        final OkBase base = new OkBase.Builder().setRequestType("postForString").setRequestUrl("https://www.gridportal.example/rest/wggl/rkzf/xxcj/deleteZhuFRYXXById")
                .setParams(params).build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(base, new Callback<String>() {

            @Override
            public void onSuccess(String mResultBean) {
                if (pd != null) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("删除成功");
                getActivity().finish();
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

    //境外人员信息点击
    @OnClick({R.id.jingwai_xingbie, R.id.jingwai_dida, R.id.jingwai_zhiyetype, R.id.jingwai_likai, R.id.jingwai_zhengjianType, R.id.jingwai_shengri, R.id.jingwai_guoji, R.id.jingwai_youxiaoriqi, R.id.jingwai_zongjiao, R.id.jingwai_laihua})
    public void onViewJIngwai(View view) {
        switch (view.getId()) {
            case R.id.jingwai_xingbie:
                // Same male/female choice as the domestic form; upadtejingwai maps "男" to "1" and
                // anything else to "2".
                List<String> list = new ArrayList<>();
                list.add("男");
                list.add("女");
                initPicker(list, mJingwaiXingbie);
                break;
            case R.id.jingwai_shengri:
                Calendar c = Calendar.getInstance();
                // 获取当前年份
                int cyear = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH) + 1;// 通过Calendar算出的月数要+1
                int day = c.get(Calendar.DAY_OF_MONTH);
                initDataPick(mJingwaiShengri, 1900, 1, 1, cyear, month, day, 1990, 1, 1);
                break;
            case R.id.jingwai_guoji:
                // Nationality is chosen on the shared side-bar screen with tag "guoji"; the
                // InfoEvent handler then fills the text and looks up mGuoji.
                Intent intent = new Intent(getContext(), SideMainActivity.class);
                intent.putExtra("tag", "guoji");
                startActivity(intent);
                break;
            case R.id.jingwai_zhiyetype:
                // These lists are separate from the domestic job-type lists, so upadtejingwai maps
                // only choices made in the foreign picker.
                mJobtypelist = new ArrayList<>();
                mMJobtypecodelist = new ArrayList<>();
                for (int i1 = 0; i1 < allDictBean.getZhiylb().size(); i1++) {
                    mJobtypelist.add(allDictBean.getZhiylb().get(i1).getMc());
                    mMJobtypecodelist.add(allDictBean.getZhiylb().get(i1).getCode());
                }
                initPicker(mJobtypelist, mJingwaiZhiyetype);
                break;
            case R.id.jingwai_laihua:
                mLaihuaList = new ArrayList<>();
                mLaihuacodeList = new ArrayList<>();
                for (int i2 = 0; i2 < allDictBean.getLaihmd().size(); i2++) {

                    mLaihuaList.add(allDictBean.getLaihmd().get(i2).getMc());
                    mLaihuacodeList.add(allDictBean.getLaihmd().get(i2).getCode());
                }

                initPicker(mLaihuaList, mJingwaiLaihua);
                break;
            case R.id.jingwai_zhengjianType:
                // Document types come from the Shenfzhjlx dictionary; upadtejingwai maps the
                // chosen text to a code and sends it as zhengJZhL.zzgb.
                mZjTypejList = new ArrayList<>();
                mMZjTypejcodeList = new ArrayList<>();
                for (int i3 = 0; i3 < allDictBean.getShenfzhjlx().size(); i3++) {
                    mZjTypejList.add(allDictBean.getShenfzhjlx().get(i3).getMc());
                    mMZjTypejcodeList.add(allDictBean.getShenfzhjlx().get(i3).getCode());
                }
                initPicker(mZjTypejList, mjingwaiZhengjianType);
                break;
            case R.id.jingwai_zongjiao:
                mZjlist = new ArrayList<>();
                mMZjcodelist = new ArrayList<>();
                for (int i3 = 0; i3 < allDictBean.getXinyzj().size(); i3++) {
                    mZjlist.add(allDictBean.getXinyzj().get(i3).getMc());
                    mMZjcodelist.add(allDictBean.getXinyzj().get(i3).getCode());
                }
                initPicker(mZjlist, mJingwaiZongjiao);
                break;
            case R.id.jingwai_youxiaoriqi:
                Calendar c1 = Calendar.getInstance();
                // 获取当前年份
                int cyear1 = c1.get(Calendar.YEAR);
                int month1 = c1.get(Calendar.MONTH) + 1;// 通过Calendar算出的月数要+1
                int day1 = c1.get(Calendar.DAY_OF_MONTH);
                // Validity, arrival and departure dates allow 1 January 1900 to 1 January 2100 and
                // start the wheel on today.
                initDataPick(mJingwaiYouxiaoriqi, 1900, 1, 1, 2100, 1, 1, cyear1, month1, day1);
                break;
            case R.id.jingwai_dida:
                Calendar c2 = Calendar.getInstance();
                // 获取当前年份
                int cyear2 = c2.get(Calendar.YEAR);
                int month2 = c2.get(Calendar.MONTH) + 1;// 通过Calendar算出的月数要+1
                int day2 = c2.get(Calendar.DAY_OF_MONTH);
                initDataPick(mJingwaiDida, 1900, 1, 1, 2100, 1, 1, cyear2, month2, day2);
                break;
            case R.id.jingwai_likai:
                Calendar c3 = Calendar.getInstance();
                // 获取当前年份
                int cyear3 = c3.get(Calendar.YEAR);
                int month3 = c3.get(Calendar.MONTH) + 1;// 通过Calendar算出的月数要+1
                int day3 = c3.get(Calendar.DAY_OF_MONTH);
                initDataPick(mJingwaiLikai, 1900, 1, 1, 2100, 1, 1, cyear3, month3, day3);
                break;
        }
    }

    /**
     * Builds a date wheel bounded by the given start and end and preselected on the given date;
     * the confirm button lives in the picker_header layout, which is installed as the footer,
     * while picker_top is installed as the header.
     */
    private void initDataPick(final TextView button, int startyear, int startmouth, int startday, int stopyear, int stopmouth, int stopday, int selyear, int selmouth, int selday) {
        final cn.qqtheme.framework.picker.DatePicker datepicker = new cn.qqtheme.framework.picker.DatePicker(getActivity());
        View top = View.inflate(getActivity(), R.layout.picker_top, null);
        View header = View.inflate(getActivity(), R.layout.picker_header, null);
        datepicker.setFooterView(header);
        datepicker.setHeaderView(top);
        datepicker.setTextSize(22);
        datepicker.setAnimationStyle(R.style.Animation_Popup);
        datepicker.setCycleDisable(true);
        datepicker.setOffset(2);
        datepicker.setDividerColor(getResources().getColor(R.color.picker_line));
        datepicker.setTextColor(getResources().getColor(R.color.ty_color9));
        datepicker.setCanceledOnTouchOutside(true);
        //设置是否使用Weight属性
        datepicker.setUseWeight(true);
        datepicker.setTopPadding(ConvertUtils.toPx(getActivity(), 10));
        // The end of the range is set before the start, and the preselected date is set only after
        // both bounds exist.
        datepicker.setRangeEnd(stopyear, stopmouth, stopday);//结束时间
        datepicker.setRangeStart(startyear, startmouth, startday);//开始时间
        datepicker.setSelectedItem(selyear, selmouth, selday);
        datepicker.setResetWhileWheel(false);
        header.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the date as year-month-day without zero padding, for example 1990-1-1;
                // the save methods pass this text to MyDateUtils.StringToData.
                button.setText(datepicker.getSelectedYear() + "-" + datepicker.getSelectedMonth() + "-" + datepicker.getSelectedDay());
                datepicker.dismiss();
            }
        });
        datepicker.show();
    }

    /**
     * Returns the code at the index of the first name equal to s, or "" when nothing matches.
     * Example: names ["a", "b"] with codes ["1", "2"] and s = "b" gives "2".
     */
    private String initCode(String s, List<String> namelist, List<String> list) {

        // The loop is bounded by the code list, so namelist must have at least as many entries;
        // both are filled by the same loop in each picker case, which keeps them the same length.
        for (int i = 0; i < list.size(); i++) {
            if (namelist.get(i).equals(s)) {
                return list.get(i);
            }
        }
        return "";
    }

    /**
     * Shows a single-column wheel over the given texts, preselecting the current text of the
     * target view when it is not empty; the pick listener does nothing, and the target is only
     * written when the confirm button in the footer is tapped.
     */
    private void initPicker(List<String> xllist, final TextView view) {
        final OptionPicker picker_xl = new OptionPicker(getActivity(), xllist);
        View top = View.inflate(getActivity(), R.layout.picker_top, null);
        View header = View.inflate(getActivity(), R.layout.picker_header, null);
        picker_xl.setFooterView(header);
        picker_xl.setHeaderView(top);
        if (!view.getText().toString().equals("")) {
            picker_xl.setSelectedItem(view.getText().toString());
        }
        picker_xl.setTextSize(22);
        picker_xl.setAnimationStyle(R.style.Animation_Popup);
        picker_xl.setCycleDisable(true);
        picker_xl.setOffset(2);
        picker_xl.setDividerColor(getResources().getColor(R.color.picker_line));
        picker_xl.setTextColor(getResources().getColor(R.color.ty_color9));
        picker_xl.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {

            }
        });
        header.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the display text is set here; the matching code is found later by initCode
                // during save.
                view.setText(picker_xl.getSelectedItem());
                picker_xl.dismiss();
            }
        });
        picker_xl.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InfoEvent event) {
        // Events coded "guoji" fill nationality; any other code is treated as an ethnicity choice.
        if (event.getCode().equals("guoji")) {
            mJingwaiGuoji.setText(event.getMc());
            guojilist = new ArrayList<>();
            mGuojicodelist = new ArrayList<>();
            for (int i1 = 0; i1 < allDictBean.getGuoj().size(); i1++) {

                guojilist.add(allDictBean.getGuoj().get(i1).getMc());
                mGuojicodelist.add(allDictBean.getGuoj().get(i1).getCode());
            }
            // Looks up the nationality code by the chosen name; a name missing from the dictionary
            // yields "", which isCompleteJw then reports as no nationality chosen.
            mGuoji = initCode(event.getMc(), guojilist, mGuojicodelist);
        } else {
            mXuantianMinzhu.setText(event.getMc());
            minzujilist = new ArrayList<>();
            mMinzujicodelist = new ArrayList<>();
            for (int i1 = 0; i1 < allDictBean.getMinz().size(); i1++) {

                minzujilist.add(allDictBean.getMinz().get(i1).getMc());
                mMinzujicodelist.add(allDictBean.getMinz().get(i1).getCode());
            }
            // The ethnicity code is looked up the same way; an unknown name leaves minz empty, and
            // upadtejiben then leaves renk.minz out.
            minz = String.valueOf(initCode(event.getMc(), minzujilist, mMinzujicodelist));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HuJiEvent event) {
        // Each part is applied only when non-empty, so an event carrying only a name or only a
        // code keeps the other previous value.
        if (event.getMsg() != null && !event.getMsg().equals("")) {
            mXuantianJianguan.setText(event.getMsg());
        }
        if (event.getSum() != null && !event.getSum().equals("")) {
            hujd = event.getSum();
        }
    }

    /**
     * 地址的picker获取数据
     */
    class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {
        private Activity activity;
        private ProgressDialog dialog;
        private String selectedProvince = "";
        private String selectedCity = "";
        private String selectedCounty = "";
        private boolean hideProvince = false;
        private boolean hideCounty = false;


        public AddressPickTask(Activity activity) {
            this.activity = activity;
        }

        public void setHideProvince(boolean hideProvince) {
            this.hideProvince = hideProvince;
        }

        public void setHideCounty(boolean hideCounty) {
            this.hideCounty = hideCounty;
        }

        @Override
        protected void onPreExecute() {
            // The progress dialog is opened before the background work and closed first thing in
            // onPostExecute.
            dialog = ProgressDialog.show(activity, null, "正在初始化数据...", true, true);
        }

        @Override
        protected ArrayList<Province> doInBackground(String... params) {
            if (params != null) {
                switch (params.length) {
                    case 1:
                        selectedProvince = params[0];
                        break;
                    case 2:
                        selectedProvince = params[0];
                        selectedCity = params[1];
                        break;
                    case 3:
                        selectedProvince = params[0];
                        selectedCity = params[1];
                        selectedCounty = params[2];
                        break;
                }
            }
            ArrayList<Province> data = new ArrayList<>();
            data.addAll(GsonUtil.stringToList(ProjectNameApp.getInstance().getAppConfig().getString("county", ""), Province.class));
            return data;
        }

        @Override
        protected void onPostExecute(ArrayList<Province> result) {
            dialog.dismiss();
            // An empty list shows no picker at all, only the progress dialog closes.
            if (result.size() > 0) {
                final cn.qqtheme.framework.picker.AddressPicker picker = new AddressPicker(activity, result);
                View top = View.inflate(activity, R.layout.picker_top, null);
                View header = View.inflate(activity, R.layout.picker_header, null);
                picker.setFooterView(header);
                picker.setHeaderView(top);
                picker.setOffset(3);
                picker.setDividerColor(activity.getResources().getColor(R.color.picker_line));
                picker.setTextColor(activity.getResources().getColor(R.color.ty_color9));
                picker.setHideProvince(hideProvince);
                picker.setHideCounty(hideCounty);
                if (hideCounty) {
                    //执行setColumnWeight之前一定要先执行setHideCounty，否则会有问题
                    picker.setColumnWeight(1 / 3.0f, 2 / 3.0f);
                } else {
                    picker.setColumnWeight(1 / 3.0f, 1 / 3.0f, 0.375f);
                }
                picker.setSelectedItem(selectedProvince, selectedCity, selectedCounty);
                header.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        picker.dismiss();
                        String s = picker.getSelectedProvince().toString();
                        // The displayed place is built from the text after the last "=" of each
                        // selected item's string form, for example "a=1,b=2" contributes "2".
                        int position = s.lastIndexOf("=");
                        String s1 = picker.getSelectedCity().toString();
                        int position1 = s1.lastIndexOf("=");

                        String s2 = picker.getSelectedCounty().toString();
                        int position2 = s2.lastIndexOf("=");
                        mXuantianJianguan.setText(s.substring(position + 1, s.length()) + s1.substring(position1 + 1, s1.length()) + s2.substring(position2 + 1, s2.length()));
                        String s3 = picker.getSelectedCounty().toString();
                        int position3 = s3.indexOf("=");
                        int position4 = s3.lastIndexOf(",");

                        // The household code is the text between the first "=" and the last "," of
                        // the county's string form, so "a=1,b=2" yields "1,b"... only when there
                        // is a single comma, as in "a=1,b" giving "1".
                        hujd = s3.substring(position3 + 1, position4);
                    }
                });
                picker.show();
            }
        }
    }


    public void onViewClickedji() {
        // Opens the address screen with startActivity, so nothing comes back through
        // onActivityResult.
        startActivity(new Intent(getContext(), AddressChooseActivity.class));
    }


    /**
     * Local compressed paths picked in this session, which are the ones postImageSb uploads.
     */
    private ArrayList<String> mNowImageList = new ArrayList<>();

    /**
     * Preview URL of the photo already stored on the server, added only by initJiBen.
     */
    private ArrayList<String> mDQImageList = new ArrayList<>();
    /**
     * Ids returned by the uploads of one save; when its size reaches the number of picked images
     * the save runs.
     */
    private ArrayList<String> ImageList = new ArrayList<>();

    boolean tag = false;

    @Override
    public void takeSuccess(TResult result) {
        Log.e("flag", "成功回调");
        ArrayList<TImage> images = result.getImages();
        // A path already in the list is skipped, and a path that fails CodeUtils.BitmapFormats is
        // dropped, so only new, accepted images are added.
        for (int i = 0; i < images.size(); i++) {
            if (!mNowImageList.contains(images.get(i).getCompressPath())) {
                if (CodeUtils.BitmapFormats(images.get(i).getCompressPath())) {
                    mNowImageList.add(images.get(i).getCompressPath());
                    Log.e("未压缩", images.get(i).getOriginalPath() + "=========" + images.get(i).getCompressPath());
                }
            }
        }
        // Rebuilding the grid points it back at mNowImageList, replacing the server-photo grid
        // installed by initJiBen.
        initImageSelecter();
    }


    @Override
    public void takeFail(TResult result, String msg) {
        Log.e("flag", "失败回调");
    }

    @Override
    public void takeCancel() {
        Log.e("flag", "取消");
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // A WAIT result means the system permission request is in progress, so the parameters are
        // kept until onRequestPermissionsResult resumes or cancels the call.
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
        // Passes the stored invokeParam back so the delayed capture or pick continues once
        // permission is granted.
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }


    @OnClick(R.id.sousuo)
    public void onViewsousuo() {
        // An empty ID field does nothing; otherwise the number is checked locally, where
        // OtherUtils.IDCardValidate returning "" counts as valid, and a ParseException is only
        // printed and no lookup runs.
        if (!"".equals(mJbenShenfenzheng.getText().toString().trim())) {
            try {
                if (!OtherUtils.IDCardValidate(mJbenShenfenzheng.getText().toString().trim()).equals("")) {
                    ToastUtils.showShortToast("请核对身份证信息！");
                } else {
                    shenfencard(mJbenShenfenzheng.getText().toString());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 新增居民，查询用户信息
     */
    private void shenfencard(String s) {
        // Looks up an existing person by ID number and, when the response carries a person with a
        // non-null ID number, fills the domestic form and the codes from it.
        mJbenShenfenzheng.setText(s);
        HashMap<String, Object> params = new HashMap<>();
        pd.show();
        params.put("cardNo", s);
        final OkBase base = new OkBase.Builder().setRequestType("get").setRequestUrl("https://www.gridportal.example/rest/wggl/rkzf/xxcj/getRenKByCardNo")
                .setParams(params).build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(base, new Callback<ShenfenBean>() {
            @Override
            public void onSuccess(ShenfenBean mShenfenBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (mShenfenBean != null && mShenfenBean.getRkxx().getShenfzhh() != null) {
                    mJbenName.setText(mShenfenBean.getRkxx().getXingm());
                    mBitanShengri.setText(MyDateUtils.strToDateString(mShenfenBean.getRkxx().getChushrq()));
                    mXuantianMinzhu.setText(mShenfenBean.getRkxx().getMinz());
                    // Gender code "1" shows "男" and anything else shows "女", which upadtejiben
                    // maps back to "1" and "2".
                    if ("1".equals(mShenfenBean.getRkxx().getXingbcode())) {
                        mBitanXingbie.setText("男");
                    } else {
                        mBitanXingbie.setText("女");
                    }
                    // Keeping renid makes the following save send renk.id, linking the new housing
                    // record to this existing person.
                    renid = String.valueOf(mShenfenBean.getRkappend().getRenkid());
                    if (mShenfenBean.getRkxx().getHujdcode() != null) {
                        hujd = mShenfenBean.getRkxx().getHujdcode();
                        mXuantianHuji.setText(mShenfenBean.getRkxx().getHujd());
                    }
                    mXuantianJianguan.setText(mShenfenBean.getRkxx().getHujd());
                    if (mShenfenBean.getRkxx().getMinzcode() != null) {
                        minz = mShenfenBean.getRkxx().getMinzcode();
                    }
                    if (mShenfenBean.getRkxx().getHukxzhcode() != null) {
                        hukxzh = mShenfenBean.getRkxx().getHukxzhcode();
                    }
                    if (mShenfenBean.getRkappend().getZhiylb() != null) {
                        mXuantianJobtype.setText(mShenfenBean.getRkappend().getZhiylb());
                    }

                    mXuantianHukouxingzhi.setText(mShenfenBean.getRkxx().getHukxzh());
                    if (mShenfenBean.getRkxx().getZhengzhmmcode() != null) {
                        zhengzhmm = mShenfenBean.getRkxx().getZhengzhmmcode();
                    }
                    mXuantianZhengzhi.setText(mShenfenBean.getRkxx().getZhengzhmm());
                    if (mShenfenBean.getRkxx().getZhiwcode() != null) {
                        zhiw = mShenfenBean.getRkxx().getZhiwcode();
                    }
                    mXuantianJob.setText(mShenfenBean.getRkappend().getZhiy());
                    shoujh = mShenfenBean.getRkxx().getShoujh();
                    if (mShenfenBean.getRkxx().getWenhchdcode() != null) {
                        wenhchd = mShenfenBean.getRkxx().getWenhchdcode();
                    }
                    mXuantianXueli.setText(mShenfenBean.getRkxx().getWenhchd());

                    if (mShenfenBean.getRkxx().getGongzdw() != null) {
                        gongzdw = mShenfenBean.getRkxx().getGongzdw();
                        mXuantianFuwuchusuo.setText(gongzdw);
                    }
                    // The phone field is overwritten only when the lookup has a non-empty number,
                    // so a typed number survives an empty result.
                    if (shoujh != null && !shoujh.equals("")) {
                        mXuantianLianxi.setText(shoujh);
                    }
                    if (mShenfenBean.getRkappend().getShifzhdgzhry() != null) {
                        shiFZhDGZhRY = mShenfenBean.getRkappend().getShifzhdgzhry();
                        if (mShenfenBean.getRkappend().getShifzhdgzhry().equals("1")) {
                            mGuanzhubt1.setChecked(true);
                        } else {
                            mGuanzhubt2.setChecked(true);
                        }
                    }
                    mXuantianHunyin.setText(mShenfenBean.getRkappend().getHunyzhk());
                    xuantianAihao.setText(mShenfenBean.getRkappend().getTechah());
                    xuantianBingyi.setText(mShenfenBean.getRkappend().getBingyzhk());
                    if (mShenfenBean.getRkappend().getHunyzhkcode() != null) {
                        hunyin = mShenfenBean.getRkappend().getHunyzhkcode();
                    }

                    mXuantianHuxiangzhi.setText(mShenfenBean.getRkappend().getHujxzh());
                    mXuantianZongjiao.setText(mShenfenBean.getRkappend().getXinyzj());
                    if (mShenfenBean.getRkappend().getXinyzjcode() != null) {
                        zongJXY = mShenfenBean.getRkappend().getXinyzjcode();
                    }
                    // The job category text also fills the foreign form's job field, while
                    // zhiyeType below holds the code both forms send.
                    mJingwaiZhiyetype.setText(mShenfenBean.getRkappend().getZhiylb());

                    if (mShenfenBean.getRkappend().getZhiylbcode() != null) {
                        zhiyeType = mShenfenBean.getRkappend().getZhiylbcode();
                    }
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
     * 居民更新
     */
    private void upadtejiben() {
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        shenfzhh = mJbenShenfenzheng.getText().toString().trim();
        xingm = mJbenName.getText().toString().trim();
        mHuxiangzhi = mXuantianHuxiangzhi.getText().toString().trim();
        shoujh = mXuantianLianxi.getText().toString().trim();
        mHuxiangzhi = mXuantianHuxiangzhi.getText().toString().trim();
        gongzdw = mXuantianFuwuchusuo.getText().toString().trim();
        // Only the exact text "男" becomes "1"; every other text, including an empty one, becomes
        // "2".
        if (mBitanXingbie.getText().toString().equals("男")) {
            xingb = "1";
        } else {
            xingb = "2";
        }

        if (mBaoxianType1.isChecked()) {
            wuZh = true;
        } else if (mBaoxianType2.isChecked()) {
            wuZh = false;
        }
        if (mGuanzhubt1.isChecked()) {
            shiFZhDGZhRY = "1";
        } else if (mGuanzhubt2.isChecked()) {
            shiFZhDGZhRY = "2";
        }

        // Runs only if the picker was opened; for example names ["甲", "乙"] with codes ["10", "20"]
        // and the text "乙" give "20", while an unopened picker keeps the code loaded by initJiBen
        // or shenfencard.
        if (mHukouList.size() > 0) {
            hukxzh = String.valueOf(initCode(mXuantianHukouxingzhi.getText().toString().trim(), mHukouList, mMHukoucodeList));
        }

        if (!hukxzh.equals("") && hukxzh != null) {
            params.put("renk.hukxzh", hukxzh);
        }
        if (mZhengzhilist.size() > 0) {
            zhengzhmm = String.valueOf(initCode(mXuantianZhengzhi.getText().toString().trim(), mZhengzhilist, mMZhengzhicodelist));
        }
        if (!zhengzhmm.equals("") && zhengzhmm != null) {
            params.put("renk.zhengzhmm", zhengzhmm);
        }
        params.put("append.zhiY", mXuantianJob.getText().toString().trim());
        if (mJobtypelist1.size() > 0) {
            zhiyeType = String.valueOf(initCode(mXuantianJobtype.getText().toString().trim(), mJobtypelist1, mJobtypecodelist));
        }
        if (zhiyeType != null && !zhiyeType.equals("")) {
            params.put("append.zhiYLB.code", zhiyeType);
        }
        if (mXllist.size() > 0) {
            wenhchd = String.valueOf(initCode(mXuantianXueli.getText().toString().trim(), mXllist, mMXcodellist));
        }
        if (!wenhchd.equals("") && wenhchd != null) {
            params.put("renk.wenhchd", wenhchd);
        }
        if (mZjlist1.size() > 0) {
            zongJXY = String.valueOf(initCode(mXuantianZongjiao.getText().toString().trim(), mZjlist1, mZjcodelist));
        }
        if (!zongJXY.equals("") && zongJXY != null) {
            params.put("append.zongJXY.code", zongJXY);
        }
        if (hunyinlist.size() > 0) {
            hunyin = String.valueOf(initCode(mXuantianHunyin.getText().toString().trim(), hunyinlist, mHunyincodelist));
        }
        if (!hunyin.equals("") && hunyin != null) {
            params.put("append.hunYZhK.code", hunyin);
        }

        // zhuFGLId is sent only for an existing record, which tells the server to update rather
        // than create.
        if (!mId.equals("")) {
            params.put("zhuFGLId", mId);
        }
        if (!renid.equals("") && renid != null) {
            params.put("renk.id", renid);
        }
        if (!minz.equals("") && minz != null) {
            params.put("renk.minz", minz);
        }
        if (!shoujh.equals("")) {
            params.put("renk.shoujh", shoujh);
        }

        if (!mXuantianCengname.getText().toString().isEmpty()) {
            params.put("renk.cengym", mXuantianCengname.getText().toString());
        }

        // mW is sent even when empty, which is how a deleted photo reaches the server.
        params.put("renk.attachmentPhotoId", mW);
        params.put("clientStaffId", mStaff.getId());
        params.put("fangWXXId", fangWXXId);
        params.put("renk.xingm", xingm);
        params.put("renk.xingb", xingb);
        params.put("renk.shenfzhh", shenfzhh);
        params.put("renk.hujd", hujd);
        // The shown text, such as 1990-1-1, is converted by MyDateUtils.StringToData before
        // sending.
        params.put("renk.chushrq", MyDateUtils.StringToData(mBitanShengri.getText().toString()));
        params.put("wuZh", wuZh);
        params.put("renk.gongzdw", gongzdw);
        if (!xuantianBingyi.getText().toString().isEmpty()) {
            params.put("append.bingYZhK", xuantianBingyi.getText().toString().trim());
        }
        if (!xuantianAihao.getText().toString().isEmpty()) {
            params.put("append.teChAH", xuantianAihao.getText().toString().trim());
        }
        if (!mHuxiangzhi.equals("")&&mHuxiangzhi!=null) {
            params.put("append.huJXZh", mHuxiangzhi);
        }

        if (!shiFZhDGZhRY.equals("")&&shiFZhDGZhRY!=null) {
            params.put("append.shiFZhDGZhRY", shiFZhDGZhRY);
        }

        Log.i("tygeyuewgyfg", params.toString());
        final OkBase base = new OkBase.Builder().setRequestType("post").setRequestUrl("https://www.gridportal.example/rest/wggl/rkzf/xxcj/editJiBXX")
                .setParams(params).build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(base, new Callback<JbResultBean>() {

            @Override
            public void onSuccess(final JbResultBean mResultBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // An empty mId means this was a new record: two events announce it, then the next
                // screen depends on mStaff.getShiPRH(), where "1" opens RenFangBhActivity and any
                // other value RenFangWgActivity, both given the ids from the response and zero
                // flags.
                if (mId.equals("")) {
                    ToastUtils.showShortToast("保存信息成功");
                    EventBus.getDefault().post(new ZhuangtaiEvent("people", 1));
                    EventBus.getDefault().post(new BenRenEvent(shenfzhh,xingm,shoujh));
                    if (mStaff.getShiPRH().equals("1")) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), RenFangBhActivity.class);
                        intent.putExtra("mId", mResultBean.getId());
                        intent.putExtra("type", "zf");
                        intent.putExtra("fangWXXId", mResultBean.getFangWXXId());
                        intent.putExtra("renkouid", mResultBean.getRenkid() + "");
                        intent.putExtra("hujrk", mResultBean.getHujrk() + "");
                        intent.putExtra("zuf", 0 + "");
                        intent.putExtra("liudrk", "0");
                        intent.putExtra("lshry", 0 + "");
                        intent.putExtra("dangyuan", "0");
                        intent.putExtra("jiankang", "0");
                        startActivity(intent);
                        getActivity().finish();
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), RenFangWgActivity.class);
                        intent.putExtra("mId", mResultBean.getId());
                        intent.putExtra("type", "zf");
                        intent.putExtra("fangWXXId", mResultBean.getFangWXXId());
                        intent.putExtra("renkouid", mResultBean.getRenkid() + "");
                        intent.putExtra("hujrk", mResultBean.getHujrk() + "");
                        intent.putExtra("zuf", 0 + "");
                        intent.putExtra("liudrk", 0 + "");
                        intent.putExtra("lshry", 0 + "");
                        startActivity(intent);
                        getActivity().finish();
                    }
                } else {
                    ToastUtils.showShortToast("修改信息成功");
                }
                getActivity().finish();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // On failure the server's message is shown and the form stays open for correction.
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    /**
     * 境外人员编辑修改
     */
    private void upadtejingwai(String token) {
        // Builds the foreign person request from the form; choices made in this session's pickers
        // are mapped to codes, and otherwise the codes loaded in initZfORJw are sent.
        pd.show();
        if (mJingwaiXingbie.getText().toString().equals("男")) {
            xingb = String.valueOf("1");
        } else {
            xingb = String.valueOf("2");
        }
        HashMap<String, Object> params = new HashMap<>();
        if (mJobtypelist.size() > 0) {
            zhiyeType = String.valueOf(initCode(mJingwaiZhiyetype.getText().toString().trim(), mJobtypelist, mMJobtypecodelist));
        }
        // A job type that is still empty is left out; the same holds for arrival reason, document
        // type and religion below.
        if (!zhiyeType.equals("")) {
            params.put("zhiYLB.code", zhiyeType);
        }

        if (mLaihuaList.size() > 0) {
            mLaihuabudi = String.valueOf(initCode(mJingwaiLaihua.getText().toString().trim(), mLaihuaList, mLaihuacodeList));
        }
        if (!mLaihuabudi.equals("")) {
            params.put("laiHMD.code", mLaihuabudi);
        }

        if (mZjTypejList.size() > 0) {
            mZhengjianleixing = String.valueOf(initCode(mjingwaiZhengjianType.getText().toString().trim(), mZjTypejList, mMZjTypejcodeList));
        }
        if (!mZhengjianleixing.equals("")) {
            params.put("zhengJZhL.zzgb", mZhengjianleixing);
        }
        if (mGuanzhu1.isChecked()) {
            shiFZhDGZhRY = "1";
        } else if (mGuanzhu2.isChecked()) {
            shiFZhDGZhRY = "2";
        }

        if (mZjlist.size() > 0) {
            zongJXY = String.valueOf(initCode(mJingwaiZongjiao.getText().toString().trim(), mZjlist, mMZjcodelist));
        }
        if (!zongJXY.equals("")) {
            params.put("zongJXY", zongJXY);
        }

        params.put("fangWXXId", fangWXXId);
        // id is sent only when editing, so without it the server stores a new foreign person under
        // fangWXXId.
        if (mJwryListBean != null) {
            params.put("id", mJwryListBean.getId() + "");
        }
        params.put("clientStaffId", mStaff.getId());
        params.put("xingMCH", mJingwaiZhongname.getText().toString());
        params.put("xingMEN", mJingwaiFristname.getText().toString());
        params.put("xingEN", mJingwaiName.getText().toString());
        params.put("xingB.code", xingb);
        params.put("chuShRQ", MyDateUtils.StringToData(mJingwaiShengri.getText().toString()));
        params.put("guoJ.code", mGuoji);
        params.put("zhengJHM", mJingwaiZhengjiannum.getText().toString());
        params.put("zhengJYXQ", MyDateUtils.StringToData(mJingwaiYouxiaoriqi.getText().toString()));
        params.put("lianXFSh", mJingwaiLianxi.getText().toString());
        params.put("xianZhXZh", mJingwaiXianzhuzhi.getText().toString());
        params.put("fuWChS", mJingwaiFuwu.getText().toString());
        params.put("daoDShJ", MyDateUtils.StringToData(mJingwaiDida.getText().toString()));
        params.put("yuJLKShJ", MyDateUtils.StringToData(mJingwaiLikai.getText().toString()));
        params.put("shiFZhDGZhRY", shiFZhDGZhRY);
        final OkBase base = new OkBase.Builder().setRequestType("post").setRequestUrl("https://www.gridportal.example/rest/wggl/rkzf/xxcj/editJWRYXX")
                .setParams(params).build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(base, new com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback<JIngwaiBean>() {

            @Override
            public void onSuccess(final JIngwaiBean mResultBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // The toast reflects whether the record was edited or newly saved, and the
                // activity closes in both cases.
                if (mJwryListBean != null) {
                    ToastUtils.showShortToast("修改境外信息成功");
                } else {
                    ToastUtils.showShortToast("保存境外信息成功");
                }
                getActivity().finish();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    public boolean isComplete() {
        // Checks run in order and stop at the first failure with a toast: ID number, name, gender,
        // birth date, then the household place code hujd.
        if (mJbenShenfenzheng.getText().toString().equals("")) {
            ToastUtils.showShortToast("身份证信息未填写！");
            return false;
        } else if (!"修改基本信息".equals(mBtnSave.getText().toString())) {
            if (!"".equals(mJbenShenfenzheng.getText().toString().trim())) {
                try {
                    if (!OtherUtils.IDCardValidate(mJbenShenfenzheng.getText().toString().trim()).equals("")) {
                        ToastUtils.showShortToast("请输入正确的身份证号码！");
                        return false;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        if (mJbenName.getText().toString().equals("")) {
            ToastUtils.showShortToast("姓名未填写！");
            return false;
        }
        if (mBitanXingbie.getText().toString().equals("")) {
            ToastUtils.showShortToast("性别未选择！");
            return false;
        }
        if (mBitanShengri.getText().toString().equals("")) {
            ToastUtils.showShortToast("出生日期未选择！");
            return false;
        }

        // Checks the code rather than the displayed text, so a place typed in or shown without a
        // code still fails.
        if (hujd.equals("")) {
            ToastUtils.showShortToast("户籍地未选择！");
            return false;
        }
        return true;
    }

    public boolean isCompleteJw() {
        // Stops at the first missing item in order: foreign name, gender, birth date, nationality
        // code, contact, document type and document number.
        if (mJingwaiFristname.getText().toString().equals("")) {
            ToastUtils.showShortToast("外文名未填写！");
            return false;
        } else if (mJingwaiXingbie.getText().toString().equals("")) {
            ToastUtils.showShortToast("性别未选择！");
            return false;
        } else if (mJingwaiShengri.getText().toString().equals("")) {
            ToastUtils.showShortToast("出生日期未选择！");
            return false;
        } else if (mGuoji.equals("")) {
            ToastUtils.showShortToast("国籍未选择！");
            return false;
        } else if (mJingwaiLianxi.getText().toString().equals("")) {
            ToastUtils.showShortToast("境外联系方式未填写！");
            return false;
        } else if (mjingwaiZhengjianType.getText().toString().equals("")) {
            ToastUtils.showShortToast("证件类型未选择！");
            return false;
        } else if (mJingwaiZhengjiannum.getText().toString().equals("")) {
            ToastUtils.showShortToast("证件号码未输入！");
            return false;
        } else return true;
    }


    private String mToken;

    /**
     * 图片上传
     */
    private void postImageSb(final String s) {
        // Uploads one local image as multipart file_data with a freshly fetched access token; on
        // success its id becomes mW and is added to ImageList, and once ImageList holds as many
        // ids as mNowImageList has images the save runs.
        pd.show();
        final List<File> files = new ArrayList<File>();
        files.add(new File(s));
        mToken = RefreshTokenUtils.getToken();
        OkGo.getInstance()
                .post("https://www.gridportal.example/rest/upload/")
                .addFileParams("file_data", files)
                .params("saveType", "1")
                .params("folder", "/uploads/wgyrzh")
                .params("plicyType", "uuid")
                .params("folderPolicy", "0")
                .params("fileExt", "png;jpg;jpeg")
                .params("access_token", mToken).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                ImageBean bean = GsonUtil.stringToObject(s, ImageBean.class);


                // With several images mW ends up as the id of the last upload to finish, the one
                // sent as the photo.
                mW = bean.getId();
                ImageList.add(bean.getId());
                if (ImageList.size() == mNowImageList.size()) {
                    upadtejiben();
                }
            }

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
     * Asks the server whether this ID number can be added to the housing record fwid; code 0
     * continues with the photo upload or the save, 1 and 2 report that the owner or the resident
     * already exists, and any other code only closes pd.
     */
    private void initCard() {
        HashMap<String, Object> params = new HashMap<>();
        pd.show();
        params.put("fwid", fangWXXId);
        params.put("shenfzhh", mJbenShenfenzheng.getText().toString().trim());

        if (mBaoxianType1.isChecked()) {
            wuZh = true;
        } else if (mBaoxianType2.isChecked()) {
            wuZh = false;
        }

        params.put("wuZh", wuZh);
        final OkBase base = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://www.gridportal.example/rest/wggl/rkzf/xxcj/validateZhuFXX")
                .setParams(params)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(base, new Callback<SuccessCodeBean>() {

            @Override
            public void onSuccess(SuccessCodeBean mBaseBean) {
                if (pd != null) {
                    pd.dismiss();
                }
                // Same continuation as the edit path in onViewClicked: upload picked photos first
                // or save directly when there are none.
                if (mBaseBean.getCode() == 0) {
                    if (mNowImageList.size() > 0) {
                        ImageList.clear();
                        for (String string : mNowImageList) {
                            postImageSb(string);
                        }
                    } else {
                        upadtejiben();
                    }
                } else if (mBaseBean.getCode() == 1) {
                    ToastUtils.showShortToast("屋主信息已存在");
                } else if (mBaseBean.getCode() == 2) {
                    ToastUtils.showShortToast("住房人员信息已存在");
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showLongToast(errorInfo.getMsg());
            }
        });
    }

    /**
     * Releases the ButterKnife bindings and the EventBus registration made in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered before unbinding so no event handler runs against views that ButterKnife
        // has just cleared.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
    }
}
