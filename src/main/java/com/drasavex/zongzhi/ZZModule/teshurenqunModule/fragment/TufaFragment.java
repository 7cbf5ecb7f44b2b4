/*
 * Records one emergency-event entry for a person. The form is filled from the arguments and the
 * logged-in staff record, checked by isComplete, then saved by initSubmit. Saving runs in two
 * phases: postImage uploads each picked image on its own, the returned ids collect in ImageList,
 * and initSubmit is called with the joined ids only when their count equals mNowImageList's size.
 * Images come from TakePhoto, whose calls pass through invoke for runtime permissions and whose
 * results reach takeSuccess via onActivityResult. MapUtil fills the address through
 * OnLoctionResponse.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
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
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.ImageBean;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain.TuFaBean;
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
import com.drasavex.zongzhi.main.util.LoctionResponse;
import com.drasavex.zongzhi.main.util.MapUtil;
import com.drasavex.zongzhi.packageModule.adapter.ImagePublishAdapter;
import com.drasavex.zongzhi.packageModule.ui.activity.ImagePagerActivity;
import com.drasavex.zongzhi.packageModule.url.Urls;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 突发事件情况：事件时间、内容、变化情况、结果、地点（定位）和最多 3 张图片，图片上传后再保存
 */
public class TufaFragment extends CommonFragment implements TakePhoto.TakeResultListener, InvokeListener, LoctionResponse {
    /**
     * View fields are set by ButterKnife.bind in onCreateView and cleared by unbinder.unbind() in
     * onDestroyView, so code running outside that window must not rely on them.
     */
    ImageView teshuImg;
    RelativeLayout hujiRel;
    TextView jbenName;
    TextView teshuShenfenzheng;
    TextView teshuDizhi;
    TextView teshuFuwuriqi;
    EditText teshuFuwuneirong;
    EditText teshuBianhua;
    TextView teshuTianbao;
    TextView teshuRiqi;
    LinearLayout jibenLay;
    TextView baocun;
    EditText teshuJieguo;
    TextView teshuAddress;
    MapView mMapview;
    NestedGridView mGridview;
    Unbinder unbinder;

    /**
     * Identity of the person the entry belongs to. The first two are sent with the save and the
     * last three are only displayed; they stay empty strings when no arguments are given.
     */
    String renYid = "", renYLX = "", getName = "", getShenfenId = "", getAdddress = "";
    private Staff mStaff;
    private MapUtil mapUtil;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private ImagePublishAdapter mAdapter;
    /**
     * Local paths of the picked, compressed images, kept at three or fewer. The grid adapter is
     * built around this list, so replacing the list also needs a new adapter.
     */
    private ArrayList<String> mNowImageList = new ArrayList<>();
    /**
     * Server ids of the images uploaded for the current save, in the order the uploads finish. It
     * is reset at the start of every save so that its size can be compared with mNowImageList.
     */
    private List<String> ImageList = new ArrayList<>();

    /**
     * Sets the fields directly and also stores them in the arguments Bundle. A fragment recreated
     * by the system gets its arguments back but not its fields, so onCreate reads them again.
     */
    public static TufaFragment getInstance(String renYid, String renYLX, String getName, String getShenfenId, String getAdddress) {
        TufaFragment fragment = new TufaFragment();
        fragment.renYid = renYid;
        fragment.renYLX = renYLX;
        fragment.getName = getName;
        fragment.getShenfenId = getShenfenId;
        fragment.getAdddress = getAdddress;
        Bundle args = new Bundle();
        args.putString("renYid", renYid);
        args.putString("renYLX", renYLX);
        args.putString("getName", getName);
        args.putString("getShenfenId", getShenfenId);
        args.putString("getAdddress", getAdddress);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null only when the fragment was created without getInstance; the empty-string defaults
        // then stay.
        Bundle args = getArguments();
        if (args != null) {
            renYid = args.getString("renYid");
            renYLX = args.getString("renYLX");
            getName = args.getString("getName");
            getShenfenId = args.getString("getShenfenId");
            getAdddress = args.getString("getAdddress");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tufa, null);
        unbinder = ButterKnife.bind(this, view);
        // The staff record must already be in the app config. Its name fills the reporter field
        // here, and its name and id are sent with the save.
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        teshuTianbao.setText(mStaff.getName());
        jbenName.setText(getName);
        teshuShenfenzheng.setText(getShenfenId);
        teshuDizhi.setText(getAdddress);
        teshuRiqi.setText(today());
        mapUtil = new MapUtil(mMapview, getActivity());
        // Registers this fragment so that location results arrive in OnLoctionResponse.
        mapUtil.addResponseListener(this);
        initImageSelecter();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. Callbacks that arrive later must allow for this, as
        // OnLoctionResponse does with its null check and initSubmit's success path does with
        // getView().
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.teshu_fuwuriqi:
            // Both date fields share one picker, and the tapped view is the one that receives the
            // chosen date.
            case R.id.teshu_riqi:
                initDataPick((TextView) view);
                break;
            case R.id.baocun:
                if (isComplete()) {
                    // The progress dialog stays up until initSubmit's callback or an upload error
                    // dismisses it.
                    pd.show();
                    // Reset before any upload starts, because postImage compares this list's size
                    // with the image count.
                    ImageList = new ArrayList<>();
                    // With no images, the save goes straight to initSubmit and the loop below does
                    // nothing. Otherwise every upload starts at once, and the last one to finish
                    // triggers the save.
                    if (mNowImageList.size() == 0) {
                        initSubmit();
                    }
                    for (String path : mNowImageList) {
                        postImage(path);
                    }
                }
                break;
        }
    }

    /**
     * 点地点：定位，结果在 OnLoctionResponse 中填入
     */
    public void onViewClicked() {
        mapUtil.stardw();
    }

    @Override
    public void OnLoctionResponse(Boolean bDef, BDLocation location) {
        // teshuAddress is null once the view is unbound, so a location arriving after
        // onDestroyView is dropped.
        if (location != null && teshuAddress != null) {
            teshuAddress.setText(location.getAddrStr());
        }
    }

    /**
     * Checks the fields in screen order and stops at the first empty one with a toast naming it;
     * address and images are optional. Only exactly empty text fails, and teshuRiqi starts out
     * filled with today's date.
     */
    public boolean isComplete() {
        if (teshuFuwuriqi.getText().toString().equals("")) {
            ToastUtils.showShortToast("事件时间未选择！");
            return false;
        }
        if (teshuFuwuneirong.getText().toString().equals("")) {
            ToastUtils.showShortToast("事件内容未填写！");
            return false;
        }
        if (teshuBianhua.getText().toString().equals("")) {
            ToastUtils.showShortToast("事件变化情况未填写！");
            return false;
        }
        if (teshuJieguo.getText().toString().equals("")) {
            ToastUtils.showShortToast("处理结果未填写！");
            return false;
        }
        if (teshuRiqi.getText().toString().equals("")) {
            ToastUtils.showShortToast("填报日期未选择！");
            return false;
        }
        return true;
    }

    /**
     * Builds the save request from the form. attchId is added only when ImageList holds ids, so an
     * entry without images leaves that key out.
     */
    private void initSubmit() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("renYid", renYid);
        params.put("renYLX", renYLX);
        params.put("tianBRY", mStaff.getName());
        params.put("clientStaffId", mStaff.getId());
        // Dates are sent as the text shown. today() gives zero-padded parts, while the picker
        // joins its selected parts with hyphens.
        params.put("tianBRQ", teshuRiqi.getText().toString());
        params.put("shiJ", teshuFuwuriqi.getText().toString());
        // The three free-text fields are trimmed; the date and address text are sent as shown.
        params.put("neiR", teshuFuwuneirong.getText().toString().trim());
        params.put("shiJBHQK", teshuBianhua.getText().toString().trim());
        params.put("jieG", teshuJieguo.getText().toString().trim());
        params.put("diD", teshuAddress.getText().toString());
        if (ImageList.size() > 0) {
            StringBuilder ids = new StringBuilder();
            for (String id : ImageList) {
                // The separator is skipped before the first id, so ids a and b become "a,b".
                ids.append(ids.length() == 0 ? "" : ",").append(id);
            }
            params.put("attchId", ids.toString());
        }
        OkBase base = new OkBase.Builder().setRequestType("post").setRequestUrl(Urls.ADDtfsjqk).setParams(params).build();
        // Cache mode is set through a static call just before the request so that the save is not
        // served from cache.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(base, new Callback<TuFaBean>() {
            @Override
            public void onSuccess(TuFaBean tuFaBean) {
                // The dialog is dismissed on any successful response, but the form is reset only
                // when the server returned a non-empty id.
                pd.dismiss();
                if (tuFaBean.getId() != null && !tuFaBean.getId().equals("")) {
                    ToastUtils.showLongToast("保存成功");
                    // The save may finish after the view is destroyed; without this check, the
                    // setText calls below would hit unbound fields.
                    if (getView() == null) {
                        return;
                    }
                    // Event time, content, change and result are cleared. The report date, the
                    // address and the header fields keep their values for the next entry.
                    teshuFuwuriqi.setText("");
                    teshuFuwuneirong.setText("");
                    teshuBianhua.setText("");
                    teshuJieguo.setText("");
                    // A new list needs a new adapter, so the grid is rebuilt around it.
                    mNowImageList = new ArrayList<>();
                    initImageSelecter();
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // Guarded because the dialog may already have been dismissed.
                if (pd != null && pd.isShowing()) pd.dismiss();
                ToastUtils.showLongToast(error.getMsg());
            }
        });
    }

    //上传图片，全部上传完再保存
    private void postImage(String path) {
        List<File> mFiles = new ArrayList<>();
        mFiles.add(new File(path));
        OkGo.post(Urls.mUploadFile)
                .addFileParams("file_data", mFiles)
                .params("saveType", "1")
                .params("folder", "/uploads/tsrq/tfsj")
                .params("plicyType", "uuid")
                .params("folderPolicy", "2")
                .params("fileExt", "png;jpg")
                .params("access_token", RefreshTokenUtils.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The response body is parsed as ImageBean, and only its id is kept.
                        ImageList.add(GsonUtil.stringToObject(s, ImageBean.class).getId());
                        // For example, with three images the third id to arrive makes both sizes 3
                        // and starts the save; earlier arrivals only add their id.
                        if (ImageList.size() == mNowImageList.size()) {
                            initSubmit();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed upload adds no id, so the sizes do not match and initSubmit is
                        // not called for this save. Pressing save again resets ImageList and
                        // restarts every upload.
                        if (pd != null && pd.isShowing()) pd.dismiss();
                        ToastUtils.showShortToast("图片上传失败");
                    }
                });
    }

    /**
     * Calendar.MONTH counts from 0, hence the +1. For day 5 of month 3, this yields the year
     * followed by -03-05.
     */
    private String today() {
        Calendar c = Calendar.getInstance();
        return String.format("%d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Shows a wheel date picker that runs from year 2010, month 1, day 1 up to today and starts on
     * today. Only the confirm button in the footer view writes the result, so closing the picker
     * any other way leaves the text unchanged.
     */
    private void initDataPick(final TextView textView) {
        Calendar c = Calendar.getInstance();
        final DatePicker picker = new DatePicker(getActivity());
        View header = View.inflate(getActivity(), R.layout.picker_top, null);
        View footer = View.inflate(getActivity(), R.layout.picker_header, null);
        picker.setFooterView(footer);
        picker.setHeaderView(header);
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        // Wheels stop at the range ends instead of wrapping around.
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(getActivity(), 10));
        // The month is converted from Calendar's 0-based value to the 1-based value the picker
        // takes, matching setRangeStart(2010, 1, 1).
        picker.setRangeEnd(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        picker.setRangeStart(2010, 1, 1);
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        picker.setResetWhileWheel(false);
        footer.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the selected year, month and day with hyphens and writes them into the
                // tapped view.
                textView.setText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                picker.dismiss();
            }
        });
        picker.show();
    }

    /**
     * 图片选择：最后一格为添加，其余点开大图
     */
    private void initImageSelecter() {
        mAdapter = new ImagePublishAdapter(getActivity(), mNowImageList);
        mGridview.setAdapter(mAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With two images, position 2 is the add cell, and positions 0 and 1 open the
                // pager at that image.
                if (position == mNowImageList.size()) {
                    // Caps the list at three images; at the cap, the add cell still responds but
                    // only shows a toast.
                    if (mNowImageList.size() >= 3) {
                        ToastUtils.showShortToast("最多3张");
                        return;
                    }
                    // Camera output goes to a file named by the current time in a subfolder of the
                    // app's external cache; mkdirs creates the folder on first use.
                    File file = new File(getActivity().getExternalCacheDir(), "/jcgv/" + System.currentTimeMillis() + ".jpg");
                    file.getParentFile().mkdirs();
                    final Uri imageUri = Uri.fromFile(file);
                    // Compression to at most 50 * 1024 = 51200 bytes and 800 pixels applies to
                    // both camera and gallery picks; takeSuccess stores the compressed path.
                    final CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
                    new AlertDialog.Builder(getActivity()).setTitle("选项").setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The first dialog item captures into imageUri with the camera. Any
                            // other item picks from the gallery, limited to the free slots; for
                            // example, one image already chosen allows two more.
                            getTakePhoto().onEnableCompress(compressConfig, true);
                            if (which == 0) {
                                getTakePhoto().onPickFromCapture(imageUri);
                            } else {
                                getTakePhoto().onPickMultiple(3 - mNowImageList.size());
                            }
                        }
                    }).show();
                } else {
                    Bundle bundle = new Bundle();
                    // The viewer gets the local paths and the index that was tapped.
                    bundle.putStringArrayList("image_urls", mNowImageList);
                    bundle.putInt("image_index", position);
                    bundle.putString("tag", "shangbao");
                    startActivity(ImagePagerActivity.class, bundle);
                }
            }
        });
        mAdapter.setOnClickListener(new ImagePublishAdapter.OnClickListener() {
            @Override
            public void OnClick(int position) {
                // Keeps the remove from running for a position outside the list, such as the add
                // cell.
                if (position < mNowImageList.size()) {
                    mNowImageList.remove(position);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        for (TImage image : result.getImages()) {
            if (!mNowImageList.contains(image.getCompressPath())) {
                mNowImageList.add(image.getCompressPath());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Failures and cancels leave the image list unchanged.
     */
    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the stored invokeParam back to the library, which uses the permission result to
        // decide whether to run the pending operation.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    public TakePhoto getTakePhoto() {
        // Created lazily and wrapped by TakePhotoInvocationHandler, so calls go through invoke for
        // the permission check first.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards camera and gallery results to TakePhoto, which answers through takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }
}
