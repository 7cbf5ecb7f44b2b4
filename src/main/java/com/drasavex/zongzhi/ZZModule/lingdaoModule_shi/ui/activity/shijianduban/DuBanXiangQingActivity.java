/*
 * Shows one case's details and supervision history and lets the user submit a new supervision
 * opinion for it. onCreate reads the "name" and "id" extras and the staff config, then sends two
 * independent GET requests. One request fills the detail text views and stores deptId; the other
 * fills the recycler with past supervision entries or shows the empty placeholder. Tapping the
 * submit text opens a dialog whose confirm button posts the typed opinion with shijianid and
 * deptId. On code "0" the screen finishes and a SuccessBean is posted on EventBus.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianduban;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.EmailModule.bean.SuccessBean;
import com.drasavex.zongzhi.ZZModule.dubanModule.domain.DuBanBean;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.ui.TimeUtil;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.CodeBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.NewDaiBanDeatilBean;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class DuBanXiangQingActivity extends CommonWithToolbarActivity {

    @BindView(R.id.lin_dbly)
    LinearLayout linDbly;
    @BindView(R.id.tv_woyaoduban)
    TextView tvWoyaoduban;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;
    @BindView(R.id.tv_chuangjianshijian)
    TextView tvChuangjianshijian;
    @BindView(R.id.tv_jinjichengdu)
    TextView tvJinjichengdu;
    @BindView(R.id.tv_shijianmiaoshu)
    TextView tvShijianmiaoshu;
    @BindView(R.id.tv_lianxiren)
    TextView tvLianxiren;
    @BindView(R.id.tv_lianxidianhua)
    TextView tvLianxidianhua;
    @BindView(R.id.tv_weizhimiaoshu)
    TextView tvWeizhimiaoshu;
    @BindView(R.id.tv_shijianleixing)
    TextView tvShijianleixing;
    /**
     * Staff config read once in onCreate; its id is sent as clientStaffId by the detail request
     * and the submit post.
     */
    Staff mStaff;
    /**
     * Case id from the "id" extra; it ends the path of both GET requests and is sent as shiJXXId
     * when submitting.
     */
    String shijianid;
    /**
     * Set only by the detail response and sent as duBDeptId; if a submit happens before that
     * response arrives, it is still null.
     */
    String deptId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_shi_shijianduban_xq);
        ButterKnife.bind(this);
        // Assumes the launching intent carries extras; "name" serves as both the toolbar title and
        // the mode selector below.
        String name = getIntent().getExtras().getString("name");
        shijianid = getIntent().getExtras().getString("id");
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        setTitle("");
        setCenterText(name);

        // The supervision area is shown only in the supervision detail mode
        switch (name) {
            case "督办详情":
                linDbly.setVisibility(View.VISIBLE);
                tvWoyaoduban.setVisibility(View.GONE);
                break;
            case "事件详情":
                linDbly.setVisibility(View.GONE);
                tvWoyaoduban.setVisibility(View.VISIBLE);
                break;
        }
        // Titles other than the two cases leave both the supervision area and the submit text at
        // their layout visibility.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both requests call pd.show(), and each callback dismisses pd only while it is showing,
        // so whichever response arrives first hides it.
        shijaindetails();
        beginRequest();
    }

    /**
     * Loads the case detail for shijianid and copies its fields into the header text views.
     */
    public void shijaindetails() {
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientStaffId", mStaff.getId());
        OkBase okBase = new OkBase.Builder().setRequestType("get").setRequestUrl("https://www.casehub.example/rest/casemanage/detail/" + shijianid).setParams(map).build();
        finalOkGo.request(okBase, new Callback<NewDaiBanDeatilBean>() {
            @Override
            public void onSuccess(NewDaiBanDeatilBean envelBack) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Kept for initDuban, which needs the department the case belongs to.
                deptId = envelBack.getDeptId();
                // Creation time arrives as a 14-digit yyyyMMddHHmmss string and is shown in dashed
                // date and colon time form.
                tvChuangjianshijian.setText(TimeUtil.formatTime(envelBack.getChuangJShJ(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
                tvJinjichengdu.setText(envelBack.getJinJChD());
                tvShijianmiaoshu.setText(envelBack.getShiJMSh());
                tvLianxiren.setText(envelBack.getLianXRName());
                tvLianxidianhua.setText(envelBack.getLianXRPhone());
                tvWeizhimiaoshu.setText(envelBack.getShiFWZhMSh());
                tvShijianleixing.setText(envelBack.getShiJLX());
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
     * Loads the supervision records for this case; the request runs whatever the screen mode is,
     * so the list is filled even when its container is hidden.
     */
    private void beginRequest() {
        pd.show();
        // Reads the staff config again rather than reusing mStaff; the id sent is the same
        // config's id.
        Staff config = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientStaffId", config.getId());
        OkBase okBase = new OkBase.Builder().setRequestType("get").setRequestUrl("https://www.casehub.example/rest/case/dub/list/" + shijianid).setParams(map).build();
        finalOkGo.request(okBase, new Callback<DuBanBean>() {
            @Override
            public void onSuccess(final DuBanBean duBanBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Null and empty data both count as no records: the placeholder is shown and the
                // list hidden.
                if ( duBanBean.getData() == null || duBanBean.getData().size() == 0) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    mImgNodata.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // The adapter is built even when data is null or empty, so the list is replaced on
                // every response.
                MyQuickAdapter adapter = new MyQuickAdapter<DuBanBean.DataMyMessageBean>(R.layout.dubanliyou_item, duBanBean.getData()) {
                    @Override
                    protected void convert(BaseViewHolder view, final DuBanBean.DataMyMessageBean bean) {
                        super.convert(view, bean);
                        // Each row shows the opinion text and the supervision time, which is
                        // converted with the same 14-digit pattern as the header.
                        view.setText(R.id.tv_liyou, bean.getDuBYJ());
                        view.setText(R.id.tv_dubanshijian, TimeUtil.formatTime(bean.getDuBShJ(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
                    }
                };
                recyclerView.setAdapter(adapter);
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
     * Opens an input dialog; only the confirm view submits, and dismissing the dialog any other
     * way sends nothing.
     */
    @OnClick(R.id.tv_woyaoduban)
    public void onViewClicked() {
        View inview = LinearLayout.inflate(this,R.layout.ld_shi_shijiandubanliyou_edittext,null);
        AlertDialog show = new AlertDialog.Builder(this).setView(inview).show();
        EditText edit = inview.findViewById(R.id.edit);
        TextView queding = inview.findViewById(R.id.queding);
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before the request, but the EditText still holds its text,
                // so the read on the next line is unaffected.
                show.dismiss();
                // The text is sent as typed; an empty field posts an empty opinion.
                initDuban(edit.getText().toString());
            }
        });
    }

    /**
     * Posts a new supervision opinion for this case, its department and the current staff member.
     */
    private void initDuban(String dbly) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shiJXXId", shijianid);
        map.put("duBYJ", dbly);
        map.put("duBDeptId", deptId);
        map.put("clientStaffId",mStaff.getId());
        OkBase okBase = new OkBase.Builder().setRequestType("post").setRequestUrl("https://www.casehub.example/rest/case/dub").setParams(map).build();
        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean et) {
                // This request never shows pd itself; the isShowing check keeps the dismiss
                // harmless when nothing is showing.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Only code "0" is treated as success; any other code leaves the screen open
                // without a message.
                if ("0".equals(et.getCode())) {
                    ToastUtils.showShortToast("事件督办成功");
                    finish();
                    // Posted after finish() so subscribers to SuccessBean learn that a submission
                    // went through.
                    EventBus.getDefault().post(new SuccessBean("1", "1"));
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Shows the failure message from ErrorInfo; the dialog is already gone and the
                // screen stays open.
                Toast.makeText(DuBanXiangQingActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }
}
