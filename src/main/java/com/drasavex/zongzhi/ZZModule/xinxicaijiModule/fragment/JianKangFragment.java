/*
 * Shows, saves and deletes one health record tied to a person id and a residence id. When the view
 * is created, it reads both ids from the arguments and fetches any existing record by residence
 * id. A returned id is kept in mid and switches the screen to edit mode. Saving posts the form,
 * with mid as id when present, and stores the id that comes back. Deleting sends mid and resets
 * the form. Both results are broadcast on EventBus as a SaveInfoEvent with tag "jiankang".
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.qqtheme.framework.picker.OptionPicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.JianKangBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.RtnID;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.SaveInfoEvent;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.util.DialogUtil;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.util.JiaZaiDialog;
import com.drasavex.zongzhi.packageModule.url.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*健康*/
public class JianKangFragment extends Fragment {

    Unbinder unbinder;
    ImageView hujiImg;
    RelativeLayout hujiRel;
    EditText jkXuexing;
    TextView jkJibingtype;
    EditText jkShengao;
    EditText jkTizhong;
    EditText jkYaowu;
    EditText jkTijiancishu;
    EditText jkNianzhichu;
    EditText dyJiangchengqingkuang;
    LinearLayout hujiLay;
    TextView delect;
    TextView baocun;
    RelativeLayout fragmentHuji;

    /**
     * Loading dialog, shown at the start of each request and dismissed in both the success and
     * failure callbacks.
     */
    protected JiaZaiDialog pd;
    /**
     * Created once per fragment instance; the null check in onCreateView stops a recreated view
     * from building a second one.
     */
    protected FinalOkGo finalOkGo;
    private Staff mStaff;
    String renkouid = "";
    /**
     * Residence id, used both to fetch the record and as zhuFId when saving.
     */
    String zhufangid = "";
    /**
     * True while the section body is expanded; it starts expanded, which matches the arrow image
     * set in onCreateView.
     */
    boolean flag1 = true;
    /**
     * Empty until a record is loaded or saved, and reset to empty after a delete; initSubmit sends
     * it as id only when it is non-empty.
     */
    private String mid = "";

    public static JianKangFragment newInstance(String renkouid, String zhufangid) {
        JianKangFragment fragment = new JianKangFragment();
        fragment.renkouid = renkouid;
        fragment.zhufangid = zhufangid;
        // The ids also go into the arguments Bundle because a fragment recreated by the system
        // loses its fields but keeps its arguments.
        Bundle args = new Bundle();
        args.putString("renkouid", renkouid);
        args.putString("zhufangid", zhufangid);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jian_kang, container, false);
        unbinder = ButterKnife.bind(this, view);
        hujiImg.setImageResource(R.mipmap.xiajiantou);
        // Current staff configuration; its id is sent as clientStaffId on save.
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        pd = new JiaZaiDialog(getActivity());
        // Tapping outside cannot dismiss the loading dialog while a request runs.
        pd.setCanceledOnTouchOutside(false);
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(getActivity());
        }
        // The arguments override the fields set in newInstance, so a restored fragment reads the
        // same ids.
        if (getArguments() != null) {
            renkouid = getArguments().getString("renkouid");
            zhufangid = getArguments().getString("zhufangid");
        }
        // The fetch runs every time the view is created, including when returning from the back
        // stack.
        initdata(zhufangid);
        return view;
    }

    /**
     * Loads the existing record for the given residence id. A bean with a non-null id fills every
     * field and switches the buttons to edit mode. A null bean or a missing id leaves the empty
     * form as it is.
     */
    private void initdata(String id) {
        HashMap<String, Object> map = new HashMap<>();
        pd.show();
        map.put("zhuFId", id);
        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl(Urls.getJianKDAByZhFId)
                .setParams(map)
                .build();
        // Caching is turned off before each request. setCacheMode is called on the class, so the
        // setting is not tied to this fragment's finalOkGo instance.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(base, new Callback<JianKangBean>() {
            @Override
            public void onSuccess(JianKangBean bean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (bean != null && bean.getId() != null) {
                    // mid is stored before the view check, so the id is kept even if the view was
                    // torn down while the request ran.
                    mid = bean.getId();
                    // The callback can arrive after the view or activity is gone. delect being
                    // null or getActivity() returning null means there is no screen to update, and
                    // getResources() below needs the activity.
                    if (delect == null || getActivity() == null) {
                        return;
                    }
                    jkXuexing.setText(bean.getXueX());
                    jkJibingtype.setText(bean.getJiBLX());
                    jkShengao.setText(bean.getShenG());
                    jkTizhong.setText(bean.getTiZh());
                    jkYaowu.setText(bean.getFuYYW());
                    jkTijiancishu.setText(bean.getTiJCSh());
                    jkNianzhichu.setText(bean.getNianYLZhCh());
                    dyJiangchengqingkuang.setText(bean.getBeiZh());
                    // Enabling delete and relabelling the save button together mark edit mode; the
                    // same steps repeat after a successful save.
                    delect.setEnabled(true);
                    delect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
                    baocun.setText("修改健康信息");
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
     * Single click handler for the bound views, dispatching on view id; any id not listed is
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.baocun://保存
                // The disease type is the only required field; every other field may be saved
                // empty.
                if (jkJibingtype.getText().toString().equals("")) {
                    ToastUtils.showShortToast("疾病类型未选择！");
                } else {
                    initSubmit();
                }
                break;
            case R.id.delect://删除
                // delect() runs from the dialog callback, not directly from the click.
                DialogUtil.getBasicDialog(getActivity(), null, getString(R.string.tips_str), "确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        delect();
                    }
                }).show();
                break;
            case R.id.jk_jibingtype:
                // The options are rebuilt on each click, and initPicker preselects the current
                // text when it is non-empty.
                List<String> list = new ArrayList<>();
                list.add("无");
                list.add("高血压");
                list.add("糖尿病");
                list.add("心脏病");
                list.add("精神疾病");
                list.add("传染病");
                list.add("其他");
                initPicker(list, jkJibingtype);
                break;
            case R.id.huji_Rel:
                // Toggles the section: true shows the body, false hides it with GONE so it takes
                // no layout space, and the arrow image swaps to match.
                flag1 = !flag1;
                hujiLay.setVisibility(flag1 ? View.VISIBLE : View.GONE);
                hujiImg.setImageResource(flag1 ? R.mipmap.xiajiantou : R.mipmap.youjiantou);
                break;
        }
    }

    /**
     * Posts the whole form, with text fields sent as typed, including empty strings. On success,
     * the returned id replaces mid and a SaveInfoEvent("1", "jiankang") is posted. The screen then
     * switches to edit mode if its views still exist.
     */
    private void initSubmit() {
        HashMap<String, Object> map = new HashMap<>();
        pd.show();
        if (!mid.equals("")) {
            map.put("id", mid);
        }
        map.put("clientStaffId", mStaff.getId());
        map.put("renKV.id", renkouid);
        map.put("zhuFId", zhufangid);
        map.put("xueX", jkXuexing.getText().toString());
        map.put("jiBLX", jkJibingtype.getText().toString());
        map.put("shenG", jkShengao.getText().toString());
        map.put("tiZh", jkTizhong.getText().toString());
        map.put("fuYYW", jkYaowu.getText().toString());
        map.put("tiJCSh", jkTijiancishu.getText().toString());
        map.put("nianYLZhCh", jkNianzhichu.getText().toString());
        map.put("beiZh", dyJiangchengqingkuang.getText().toString());
        OkBase base = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl(Urls.postJKDA)
                .setParams(map)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(base, new Callback<RtnID>() {
            @Override
            public void onSuccess(RtnID rtnID) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (rtnID != null) {
                    // From now on, saves and deletes use the id that came back from this save.
                    mid = rtnID.getId();
                    ToastUtils.showShortToast("保存成功！");
                    // Posted before the view check, so listeners learn of the save even when this
                    // view is gone.
                    EventBus.getDefault().post(new SaveInfoEvent("1", "jiankang"));
                    if (delect != null && getActivity() != null) {
                        delect.setEnabled(true);
                        delect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
                        baocun.setText("修改健康信息");
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A save failure shows the error message, while load and delete failures only
                // close the dialog.
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    /**
     * Deletes the record identified by mid with a POST carrying _method=DELETE, the usual form of
     * HTTP method override. On success it posts SaveInfoEvent("0", "jiankang"), clears mid and
     * empties every field. It then greys out the delete button and restores the save label.
     */
    private void delect() {
        HashMap<String, Object> map = new HashMap<>();
        pd.show();
        map.put("id", mid);
        map.put("_method", "DELETE");
        OkBase base = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl(Urls.DELJKDA)
                .setParams(map)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(base, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("删除成功！");
                EventBus.getDefault().post(new SaveInfoEvent("0", "jiankang"));
                // Cleared before the view check, so the next save omits the id even if the view is
                // gone.
                mid = "";
                if (delect == null || getActivity() == null) {
                    return;
                }
                jkXuexing.setText("");
                jkJibingtype.setText("");
                jkShengao.setText("");
                jkTizhong.setText("");
                jkYaowu.setText("");
                jkTijiancishu.setText("");
                jkNianzhichu.setText("");
                dyJiangchengqingkuang.setText("");
                delect.setEnabled(false);
                delect.setBackgroundColor(getActivity().getResources().getColor(R.color.gray_color));
                baocun.setText("保存健康信息");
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
     * Shows a wheel picker over the given options and writes the chosen item into the view only
     * from the picker_sub button in the footer. Closing the picker any other way leaves the text
     * unchanged.
     */
    private void initPicker(List<String> xllist, final TextView view) {
        final OptionPicker pickerxl = new OptionPicker(getActivity(), xllist);
        View v1 = View.inflate(getActivity(), R.layout.picker_top, null);
        View v2 = View.inflate(getActivity(), R.layout.picker_header, null);
        pickerxl.setFooterView(v2);
        pickerxl.setHeaderView(v1);
        if (!view.getText().toString().equals("")) {
            pickerxl.setSelectedItem(view.getText().toString());
        }
        pickerxl.setTextSize(22);
        pickerxl.setAnimationStyle(R.style.Animation_Popup);
        // With cycling disabled, the wheel stops at the first and last options instead of wrapping
        // around.
        pickerxl.setCycleDisable(true);
        pickerxl.setOffset(2);
        pickerxl.setDividerColor(getResources().getColor(R.color.picker_line));
        pickerxl.setTextColor(getResources().getColor(R.color.ty_color9));
        v2.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setText(pickerxl.getSelectedItem());
                pickerxl.dismiss();
            }
        });
        pickerxl.show();
    }

    /**
     * Releases the view references, but the fragment instance and fields such as mid remain, so a
     * later onCreateView binds again and fetches again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
