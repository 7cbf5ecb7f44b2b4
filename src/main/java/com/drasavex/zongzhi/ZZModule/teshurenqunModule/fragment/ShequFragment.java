/*
 * Shows a form for recording one community service entry for the person whose id and type come in
 * through getInstance, with up to three attached photos, and posts it to the server. Saving runs
 * as a chain: onViewClicked checks the fields with isComplete, initCheckedData asks the server to
 * validate the service date, postImageSb uploads each selected photo, and the upload whose id
 * completes the set calls initSubmit. The photo path list mNowImageList is shared by the grid
 * adapter, the TakePhoto callbacks and the upload step, while mW and ImageList collect upload
 * results for one save. A HuJiEvent posted on EventBus fills in the service place.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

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
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.ImageBean;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.util.CodeUtils;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain.SheQuBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.HuJiEvent;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.RefreshTokenUtils;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.ui.fragment.CommonFragment;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.adapter.ImagePublishAdapter;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.drasavex.zongzhi.packageModule.ui.activity.ImagePagerActivity;

import java.io.File;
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
 * Implements TakeResultListener so TakePhoto reports picks here, and InvokeListener so the
 * TakePhoto proxy can ask this fragment for runtime permissions before a pick.
 */
public class ShequFragment extends CommonFragment implements TakePhoto.TakeResultListener, InvokeListener {


    @BindView(R.id.teshu_tianbao)
    TextView teshuTianbao;
    @BindView(R.id.teshu_riqi)
    TextView teshuRiqi;
    @BindView(R.id.jiben_name)
    TextView jbenName;
    @BindView(R.id.teshu_fuwudidian)
    EditText teshuFuwudidian;
    @BindView(R.id.teshu_fuwuneirong)
    EditText teshuFuwuneirong;
    @BindView(R.id.teshu_fuwuriqi)
    TextView teshuFuwuriqi;
    @BindView(R.id.teshu_fuwushichang)
    EditText teshuFuwushichang;
    @BindView(R.id.teshu_shenfenzheng)
    TextView teshuShenfenzheng;
    @BindView(R.id.teshu_dizhi)
    TextView teshuDizhi;
    @BindView(R.id.teshu_neirong)
    EditText teshuNeirong;
    @BindView(R.id.teshu_tianbaodanwei)
    EditText teshuTianbaodanwei;
    @BindView(R.id.baocun)
    TextView baocun;
    @BindView(R.id.jiben_lay)
    LinearLayout jibenLay;
    @BindView(R.id.teshu_img)
    ImageView teshuImg;
    @BindView(R.id.hujiRel)
    RelativeLayout hujiRel;
    @BindView(R.id.teshuCanyuren)
    EditText teshuCanyuren;
    @BindView(R.id.teshukaopingdengji)
    EditText teshukaopingdengji;
    @BindView(R.id.mGridview)
    NestedGridView mGridview;

    private ImagePublishAdapter mAdapter;
    /**
     * Holds the pick call that was paused while a permission is requested, so
     * onRequestPermissionsResult can hand it back to TakePhoto; it is set only in invoke when the
     * check returns WAIT.
     */
    private InvokeParam invokeParam;
    /**
     * Created lazily by getTakePhoto and reused after that; initImageSelecter reads it through
     * that getter.
     */
    private TakePhoto takePhoto;
    Unbinder unbinder;
    /**
     * Staff read from the app config; its name fills the reporter field and, with its id, is sent
     * in initSubmit.
     */
    private Staff mStaff;

    Uri imageUri;
    private String mToken;
    /**
     * Person values from getInstance or the arguments: renYid ends the validate URL and goes into
     * the submit body, renYLX is sent both as rylx and as renYLX, and the other three are only
     * displayed.
     */
    String renYid = "", renYLX = "", getName = "", getShenfenId = "", getAdddress = "";
    private String mid;
    private String hujd;

    /**
     * Static and non-final, so all instances share it; the grid click handler resets it and lowers
     * it to the number of free photo slots before each pick.
     */
    public static int MAXNUM = 3;
    public static final int SELECTEDMODE = 1;
    public static final int WHETHER_TO_COMPRESS = 0x0;
    public static final int WHETHER_TO_CUT = 0X0;

    /**
     * The values are stored straight into fields and also in an arguments Bundle, which onCreate
     * reads back. Any instance made another way keeps the "" defaults.
     */
    public static ShequFragment getInstance(String nianyid, String nianyLx, String name, String shenfenId, String dizhi) {
        ShequFragment fragment = new ShequFragment();
        fragment.renYid = nianyid;
        fragment.renYLX = nianyLx;
        fragment.getName = name;
        fragment.getShenfenId = shenfenId;
        fragment.getAdddress = dizhi;
        Bundle args = new Bundle();
        args.putString("renYid", nianyid);
        args.putString("renYLX", nianyLx);
        args.putString("getName", name);
        args.putString("getShenfenId", shenfenId);
        args.putString("getAdddress", dizhi);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Reading the arguments here restores the person values when the system recreates the fragment
     * through its no-argument constructor; a missing key falls back to "".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            renYid = args.getString("renYid", "");
            renYLX = args.getString("renYLX", "");
            getName = args.getString("getName", "");
            getShenfenId = args.getString("getShenfenId", "");
            getAdddress = args.getString("getAdddress", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_she_qu, null);
        unbinder = ButterKnife.bind(this, view);
        // The isRegistered check stops a later onCreateView, after the view is rebuilt, from
        // registering this fragment a second time, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        teshuTianbao.setText(mStaff.getName());
        jbenName.setText(getName);
        teshuShenfenzheng.setText(getShenfenId);
        teshuDizhi.setText(getAdddress);


        // Binds the grid to mNowImageList before any photo can be added.
        initImageSelecter();
        // Upload folder sent with every photo in postImageSb.
        mFolder = "/uploads/tsrq/gyfw";
        //获取当前系统时间，给填表日期 赋值
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        String newMOnth = "";
        String newDay = "";
        // Month and day are zero-padded to two digits, so month 3 becomes "03" while day 12 stays
        // "12", giving a year-month-day text.
        if (month < 10) {
            newMOnth = "0" + month;
        } else {
            newMOnth = month + "";
        }
        if (day < 10) {
            newDay = "0" + day;
        } else {
            newDay = day + "";
        }
        teshuRiqi.setText(year + "-" + newMOnth + "-" + newDay);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView; after this the views are unbound, so
        // callbacks arriving later must not touch them.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @OnClick({R.id.teshu_fuwuriqi, R.id.baocun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.teshu_fuwuriqi:      //选择日期
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH) + 1;
                int day = c.get(Calendar.DAY_OF_MONTH);
                // Limits the choice to the span from the start of 2010 to today, with today
                // preselected.
                initDataPick(teshuFuwuriqi, 2010, 1, 1, year, month, day);
                break;
            case R.id.baocun:       //保存
                // A failed check has already shown its own toast, so nothing else happens.
                if (isComplete()) {
                       initCheckedData();
                }
                break;
        }
    }

    /**
     * Asks the server to validate the service date for this person before any photo is uploaded;
     * the form itself is not sent here.
     */
    private void initCheckedData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("rylx", renYLX);
        params.put("date", teshuFuwuriqi.getText().toString());

        OkBase base = new OkBase.Builder()
               .setRequestType("post")
               .setRequestUrl("https://www.portal.example/rest/tsrq/shqfxry/gl/validate/" + renYid)
               .setParams(params)
               .build();
       FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
       finalOkGo.request(base, new Callback<ErrorInfo>() {
           @Override
           public void onSuccess(ErrorInfo error) {
               // Only code "1000" continues. mW and ImageList are emptied first so ids left from
               // an earlier, unfinished save attempt are not counted toward this one.
               if (error.getCode().equals("1000")) {
                   mW = "";
                   ImageList = new ArrayList<>();
                   // All photo uploads start in this loop without waiting on each other; only the
                   // callback whose id makes the counts match calls initSubmit. With no photo the
                   // save stops at the toast, so at least one photo is needed.
                   if (mNowImageList.size() > 0) {
                       for (String mNowImageUrl : mNowImageList) {
                           postImageSb(mNowImageUrl);
                       }
                   } else {
                       ToastUtils.showShortToast("请添加图片后提交。");
                   }
               } else {
                   // The server message is appended to the words for service date.
                   ToastUtils.showShortToast("服务日期" + error.getMsg());
               }
           }

           @Override
           public void onFailed(ErrorInfo error) {
               super.onFailed(error);
               if (pd != null && pd.isShowing()) pd.dismiss();
               ToastUtils.showLongToast(error.getMsg());
           }
       });
    }

    /**
     * Checks fields in the order shown and returns at the first empty one, so each tap shows at
     * most one toast. The filing-unit field is not among the checked fields.
     */
    public boolean isComplete() {
        if (teshuFuwuriqi.getText().toString().equals("")) {
            ToastUtils.showShortToast("服务日期未选择！");
            return false;
        }
        if (teshuFuwushichang.getText().toString().equals("")) {
            ToastUtils.showShortToast("服务时长未填写！");
            return false;
        }
        if (teshuFuwudidian.getText().toString().equals("")) {
            ToastUtils.showShortToast("服务地点未选择！");
            return false;
        }
        if (teshuFuwuneirong.getText().toString().equals("")) {
            ToastUtils.showShortToast("服务内容未填写！");
            return false;
        }
        if (teshuNeirong.getText().toString().equals("")) {
            ToastUtils.showShortToast("服务表现未填写！");
            return false;
        }
        if (teshukaopingdengji.getText().toString().equals("")) {
            ToastUtils.showShortToast("考评等级未填写！");
            return false;
        }
        if (teshuCanyuren.getText().toString().equals("")) {
            ToastUtils.showShortToast("参与人未填写！");
            return false;
        }
        if (teshuRiqi.getText().toString().equals("")) {
            ToastUtils.showShortToast("填报日期未选择！");
            return false;
        }
        return true;
    }


    /**
     * Called from the upload callback once every selected photo has an id. Free-text fields are
     * trimmed before sending; the two dates are sent exactly as displayed.
     */
    private void initSubmit() {
        HashMap<String, Object> params = new HashMap<>();
            pd.show();
            params.put("renYid", renYid);
            params.put("renYLX", renYLX);
            params.put("tianBRY", mStaff.getName());
            params.put("clientStaffId", mStaff.getId());
            params.put("tianBRQ", teshuRiqi.getText().toString());
            params.put("riQ", teshuFuwuriqi.getText().toString());
            params.put("shiCh", teshuFuwushichang.getText().toString().trim());
            params.put("diD", teshuFuwudidian.getText().toString().trim());
            params.put("neiR", teshuFuwuneirong.getText().toString().trim());
            params.put("canYR", teshuCanyuren.getText().toString().trim());
            params.put("kaoPDJ", teshukaopingdengji.getText().toString().trim());
            params.put("biaoX", teshuNeirong.getText().toString().trim());
            // mW ends with a comma, as in "a,b,"; cutting at the last comma gives "a,b". The
            // length check leaves attchId out when no id was collected, which also keeps a -1 from
            // lastIndexOf out of substring.
            if (mW.length()>=1){
                String mW2 = mW.substring(0, mW.lastIndexOf(","));
                params.put("attchId",mW2);
            }

            OkBase base = new OkBase.Builder()
                    .setRequestType("post")
                    .setRequestUrl("https://www.portal.example/rest/tsrq/rygl/sqgyfw")
                    .setParams(params)
                    .build();
            FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
            finalOkGo.request(base, new Callback<SheQuBean>() {
                @Override
                public void onSuccess(SheQuBean sheQuBean) {
                    // A non-empty id in the reply counts as saved; a null or empty id is reported
                    // as a failure.
                    if (sheQuBean.getId() != null && !sheQuBean.getId().equals("")) {
                        pd.dismiss();
                        ToastUtils.showLongToast("保存成功");
                        // The reply can arrive after the view is destroyed; returning here keeps
                        // the setText calls below off unbound views.
                        if (getView() == null) {
                            return;
                        }
                        teshuFuwuriqi.setText("") ;
                        teshuFuwudidian.setText("");
                        teshuFuwushichang.setText("");
                        teshuFuwuneirong.setText("");
                        teshuNeirong.setText("");
                        teshuTianbaodanwei.setText("");
                        teshuTianbaodanwei.setText("");
                        teshuCanyuren.setText("");
                        teshukaopingdengji.setText("");
                        // New list objects replace the old ones, so initImageSelecter must run
                        // again to give the adapter the new mNowImageList; the old adapter would
                        // keep showing the old list.
                        mW = "";
                        mNowImageList = new ArrayList<>();
                        ImageList = new ArrayList<>();
                        initImageSelecter();
                    } else {
                        if (pd != null && pd.isShowing()) pd.dismiss();
                        ToastUtils.showLongToast("保存失败");
                    }
                }
                @Override
                public void onFailed(ErrorInfo error) {
                    super.onFailed(error);
                    if (pd != null && pd.isShowing()) pd.dismiss();
                    ToastUtils.showLongToast(error.getMsg());
                }
            });


    }


    /**
     * Shows a wheel date picker limited to the given start and end and preselecting the end. Only
     * the confirm button in the footer writes to textView, joining the selected year, month and
     * day with hyphens; closing by touching outside leaves the text as it was.
     */
    private void initDataPick(final TextView textView, int startyear, int startmouth, int startday, int stopyear, int stopmouth
            , int stopday) {
        final DatePicker picker = new DatePicker(getActivity());
        View header = View.inflate(getActivity(), R.layout.picker_top, null);
        View footer = View.inflate(getActivity(), R.layout.picker_header, null);
        picker.setFooterView(footer);
        picker.setHeaderView(header);
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(getActivity(), 10));
        picker.setRangeEnd(stopyear, stopmouth, stopday);
        picker.setRangeStart(startyear, startmouth, startday);
        picker.setSelectedItem(stopyear, stopmouth, stopday);
        picker.setResetWhileWheel(false);

        ((footer.findViewById(R.id.picker_sub))).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textView.setText(picker.getSelectedYear() + "-" + picker.getSelectedMonth()
                        + "-" + picker.getSelectedDay());
                picker.dismiss();
            }
        });

        picker.show();
    }

    /**
     * Runs on the main thread because it sets view text. A null or empty value is skipped, so an
     * event carrying only one of the two leaves the other unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HuJiEvent event) {
        if (event.getMsg() != null && !event.getMsg().equals("")) {
            teshuFuwudidian.setText(event.getMsg());
        }
        if (event.getSum() != null && !event.getSum().equals("")) {
            hujd = event.getSum();
        }
    }


    //图片
    private String mW = "";
    /**
     * Upload ids, each followed by a comma, in the order the responses arrive; built by
     * postImageSb and trimmed by initSubmit.
     */
    private String mFolder = "";
    /**
     * Local paths of the chosen, compressed photos; the grid adapter shows this same list object,
     * and its size sets how many uploads must return before submitting.
     */
    private ArrayList<String> mNowImageList = new ArrayList<>();
    /**
     * Ids returned so far in the current save; when its size reaches mNowImageList's size,
     * initSubmit runs.
     */
    private ArrayList<String> ImageList = new ArrayList<>();
    boolean tag = false;
    int MIN_NUM = 0;

    //上传图片
    private void postImageSb(final String sb_mNowImageUrl) {
        pd.show();
        List<File> mFiles = new ArrayList<>();
        mFiles.add(new File(sb_mNowImageUrl));
        mToken = RefreshTokenUtils.getToken();

        OkGo.<String>post("https://www.portal.example/rest/upload/")
                .addFileParams("file_data", mFiles)
                .params("saveType", "1")
                .params("folder", mFolder)
                .params("plicyType", "uuid")
                .params("folderPolicy", "2")
                .params("fileExt", "png;jpg")
                .params("access_token", mToken)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ImageBean mImageData = GsonUtil.stringToObject(s, ImageBean.class);
                        mW = mW + mImageData.getId() + ",";
                        ImageList.add(mImageData.getId());
                        if (ImageList.size() == mNowImageList.size()) {
                            initSubmit();

                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Logger.e("上传失败");
                        if (pd != null && pd.isShowing()) //上传失败时关闭等待框
                            pd.dismiss();
                    }
                });
    }

    private int getDataSize() {
        // Null-safe count; it also equals the grid position of the add tile, which sits after the
        // photos.
        return mNowImageList == null ? 0 : mNowImageList.size();
    }

    /**
     * 初始化图片选择器
     */
    private void initImageSelecter() {
        // Each run builds a new adapter around the current mNowImageList and sets both click
        // listeners again.
        takePhoto = getTakePhoto();
        mAdapter = new ImagePublishAdapter(getActivity(), mNowImageList);
        mGridview.setAdapter(mAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Reset to 3, then lowered to the free slots: with one photo chosen MAXNUM becomes
                // 2, and with three it becomes 0, which blocks the pick.
                MAXNUM = 3;
                if (position == getDataSize()) { //点击 加号
                    MAXNUM = 3 - getDataSize();
                    if (MAXNUM == 0) {  //最大数
                        ToastUtils.showShortToast("最多3张");
                    } else {
                        // The capture target is a new timestamp-named file under
                        // CommonHomeActivity.filename; its parent folders are created when
                        // missing.
                        File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        imageUri = Uri.fromFile(file);
                        final CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                        // Compression limits are 50 * 1024 = 51200 bytes and 800 pixels.
                        final CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                        builder1.setTitle("选项").setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                // Item 0 takes a new photo into imageUri; item 1 picks up to
                                // MAXNUM images from the gallery. Both switch compression on
                                // first, so takeSuccess receives compressed paths.
                                switch (arg1) {
                                    case 0:
                                        takePhoto.onEnableCompress(compressConfig, true);
                                        takePhoto.onPickFromCapture(imageUri);
                                        break;
                                    case 1:
                                        takePhoto.onEnableCompress(compressConfig, true);
                                        takePhoto.onPickMultiple(MAXNUM);
                                        break;
                                }
                            }
                        }).show();
                    }
                } else {
                    // Any other tile opens the pager at the tapped photo, passing the full path
                    // list.
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", mNowImageList);
                    bundle.putInt("image_index", position);
                    bundle.putString("tag", "shangbao");
                    Intent intent = new Intent(getContext(), ImagePagerActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        mAdapter.setOnClickListener(new ImagePublishAdapter.OnClickListener() {
            @Override
            public void OnClick(final int position) {
                // The add tile has no delete action.
                if (position != getDataSize()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (position > -1) {
                                mNowImageList.remove(position);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {               //照片选择器
        Log.e("flag", "成功回调");
        ArrayList<TImage> imageList = result.getImages();       //图片选取
        for (int i = 0; i < imageList.size(); i++) {
            if (!mNowImageList.contains(imageList.get(i).getCompressPath())) {
                if (CodeUtils.BitmapFormats(imageList.get(i).getCompressPath())) {
                    mNowImageList.add(imageList.get(i).getCompressPath());
                    Log.e("未压缩", imageList.get(i).getOriginalPath() + "=========" + imageList.get(i).getCompressPath());
                }
            }
        }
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
        // The TakePhoto proxy calls this before each pick; on WAIT the call is kept so it can be
        // handed back once the user answers the permission prompt.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the answer and the kept call back to TakePhoto, which decides from the result
        // whether the paused pick goes ahead.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    //获取TakePhoto实例
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wrapping TakePhotoImpl in the invocation handler routes every pick through invoke
            // first for the permission check.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results arrive here and have to be forwarded, otherwise takeSuccess
        // would never run.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);

    }

}
