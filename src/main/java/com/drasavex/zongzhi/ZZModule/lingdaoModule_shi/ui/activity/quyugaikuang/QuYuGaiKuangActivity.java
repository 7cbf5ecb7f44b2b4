/*
 * Shows a region summary. onCreate loads the Staff config, takes its climecode as the current
 * region code and requests three figures for it, which mainsData writes into three text views.
 * Tapping the search box opens one of three address choosers, picked by the length of the staff's
 * code, and passes the stored region names and codes as extras. A MaodunAddressBean received over
 * EventBus replaces those stored values and, when it carries a code, refreshes the figures. Four
 * tiles open detail screens, three of them with the current code.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.addressUtils.ShengAddressChooseActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.addressUtils.ShiAddressChooseActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.addressUtils.XianAddressChooseActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.bean.MaodunAddressBean;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.bean.QuYuGaiKuangBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonActivity;
import com.drasavex.zongzhi.main.domain.Staff;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuYuGaiKuangActivity extends CommonActivity {

    @BindView(R.id.sousuo)
    FrameLayout sousuo;
    @BindView(R.id.txt_sousuo)
    TextView txtSousuo;
    @BindView(R.id.img_sousuo)
    ImageView imgSousuo;
    @BindView(R.id.id_tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_nannvbili)
    TextView tv_nannvbili;
    @BindView(R.id.tv_renkou)
    TextView tv_renkou;
    @BindView(R.id.tv_zhufang)
    TextView tv_zhufang;


    /**
     * Current region code. It is sent as climecode in the summary request and passed to the detail
     * screens; it starts as the staff's code and changes on each event that carries a code.
     */
    String code="";
    /**
     * These per-level name and code pairs are filled only from received events and are forwarded
     * to the address choosers, so empty strings are sent until an event sets them.
     */
    String shicode="";
    String shiname="";
    String xiancode="";
    String xianname="";
    String xiangcode="";
    String xiangname="";
    String cuncode="";
    String cunname="";
    String addressname="";
    String shengcode="";
    String shengname="";
    String address="";

    BottomSheetDialog dialog;

    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            dialog.dismiss();
        }
    };

    private Staff staff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_shi_quyugaikuang);
        ButterKnife.bind(this);
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception; onDestroy undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitle("");
        setSupportActionBar(toolbar);

        // staff must be non-null here, because its code and name are read at once and again on
        // each search tap.
        staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);

        code=staff.getClimecode();
        txtSousuo.setText(staff.getClimename());
        address=staff.getClimename();
        // The first request uses the staff's own code; later requests come from onEventMainThread.
        mainsData(code);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.sousuo)
    public void onViewClicked() {
        // The staff code's length picks the chooser level: 2 opens the Sheng chooser, 4 the Shi
        // chooser, 6 the Xian chooser, and any other length does nothing. For example, a code of
        // length 4 sends the staff's name and code as the shi level, plus the stored xian, xiang
        // and cun values. The choice depends on the staff's code, not on the current code, which
        // still goes in the code extra.
        if(staff.getClimecode().length()==2){
            Intent intent =new Intent(this, ShengAddressChooseActivity.class);
            intent.putExtra("code",code);
            intent.putExtra("shengname",staff.getClimename());
            intent.putExtra("shengcode",staff.getClimecode());
            intent.putExtra("shiname",shiname);
            intent.putExtra("shicode",shicode);
            intent.putExtra("xianname",xianname);
            intent.putExtra("xiancode",xiancode);
            intent.putExtra("xiangname",xiangname);
            intent.putExtra("xiangcode",xiangcode);
            intent.putExtra("cunname",cunname);
            intent.putExtra("cuncode",cuncode);
            startActivity(intent);
        }else
        if(staff.getClimecode().length()==4){
            Intent intent =new Intent(this, ShiAddressChooseActivity.class);
            intent.putExtra("code",code);
            intent.putExtra("shiname",staff.getClimename());
            intent.putExtra("shicode",staff.getClimecode());
            intent.putExtra("xianname",xianname);
            intent.putExtra("xiancode",xiancode);
            intent.putExtra("xiangname",xiangname);
            intent.putExtra("xiangcode",xiangcode);
            intent.putExtra("cunname",cunname);
            intent.putExtra("cuncode",cuncode);
            startActivity(intent);
        }else
        if(staff.getClimecode().length()==6){
            Intent intent =new Intent(this, XianAddressChooseActivity.class);
            intent.putExtra("code",code);
            intent.putExtra("xianname",staff.getClimename());
            intent.putExtra("xiancode",staff.getClimecode());
            intent.putExtra("xiangname",xiangname);
            intent.putExtra("xiangcode",xiangcode);
            intent.putExtra("cunname",cunname);
            intent.putExtra("cuncode",cuncode);
            startActivity(intent);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Runs on the main thread, so the text views can be updated directly. Each field is replaced
     * only when the event's value is non-null, so an event that carries only some levels keeps the
     * others from earlier events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MaodunAddressBean event){

        if(event.getCode()!=null){
            // A new code triggers another summary request at once; the display name is updated
            // separately below.
            code=event.getCode();
            mainsData(code);
        }
        if(event.getName()!=null){
            addressname=event.getName();
            txtSousuo.setText(addressname);
        }
        if(event.getShengcode()!=null){
            shengcode=event.getShengcode();
        }
        if(event.getShengname()!=null){
            shengname=event.getShengname();
        }
        if(event.getShicode()!=null){
            shicode=event.getShicode();
        }
        if(event.getShiname()!=null){
            shiname=event.getShiname();
        }
        if(event.getXiancode()!=null){
            xiancode=event.getXiancode();
        }
        if(event.getXianname()!=null){
            xianname=event.getXianname();
        }
        if(event.getXiangcode()!=null){
            xiangcode=event.getXiangcode();
        }
        if(event.getXiangname()!=null){
            xiangname=event.getXiangname();
        }
        if(event.getCuncode()!=null){
            cuncode=event.getCuncode();
        }
        if(event.getCunname()!=null){
            cunname=event.getCunname();
        }
        if(event.getAddressname()!=null){
            // Drops the last character of addressname, so "ABC," becomes "ABC". addressname must
            // be non-empty, because an empty string gives substring(0, -1), which throws.
            address=event.getAddressname().substring(0,event.getAddressname().length()-1);
        }
    }

        //index_data
    private void mainsData(String code) {
        // Sends a GET with the region code as the climecode parameter; the callback fills the
        // three text views on success.
        Map<String, Object> params = new HashMap<>();
        params.put("climecode", code);
        OkBase request = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://grid.example/rest/zhihzhl/lingdt/quygk/index")
                .setParams(params)
                .build();
        finalOkGo.request(request, new Callback<QuYuGaiKuangBean>() {
            @Override
            public void onSuccess(QuYuGaiKuangBean indexBean) {
                // Appending an empty string turns each value into text, so a numeric value is
                // shown as written rather than passed to setText(int) as a resource id.
                tv_zhufang.setText(indexBean.getZhuf()+"");
                tv_renkou.setText(indexBean.getRenk().getRenk()+"");
                tv_nannvbili.setText(indexBean.getNann().getBili()+"");

            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // On failure the text views keep their previous values; only the inherited pd
                // dialog is dismissed, and only if it is showing.
                if (pd != null && pd.isShowing()){
                    pd.dismiss();
                }
            }
        });

    }
    /**
     * 初始化滚动控件
     *
     * @param data 选项列表
     * @param title 显示所选项的文本框
     */
    private void initPicker(List<String> data, final TextView title) {

        // Builds a wheel picker over data; the title view supplies the preselected item and
        // receives the confirmed one.
        final OptionPicker pickerxl = new OptionPicker(this, data);

        View headerview = View.inflate(this, R.layout.picker_top, null);
        LinearLayout lin1 = (LinearLayout) headerview.findViewById(R.id.lin1);
        Drawable drawable = getResources().getDrawable(R.drawable.background_top_white_10dp);
        lin1.setBackground(drawable);
        View footerview = View.inflate(this, R.layout.picker_header, null);
        TextView picker_sub = (TextView) footerview.findViewById(R.id.picker_sub);
        picker_sub.setTextColor(Color.rgb(107, 113, 126));
        pickerxl.setHeaderView(headerview);
        // An empty title leaves the picker's default selection; otherwise the title's text is
        // preselected.
        if (!title.getText().toString().equals("")){
            pickerxl.setSelectedItem(title.getText().toString());
        }
        pickerxl.setTextSize(22);
        pickerxl.setAnimationStyle(R.style.Animation_Popup);
        pickerxl.setCycleDisable(true);
        pickerxl.setOffset(2);
        pickerxl.setDividerColor(getResources().getColor(R.color.line_color));
        pickerxl.setTextColor(getResources().getColor(R.color.ty_color9));

        // Picks are not applied here; the selection reaches the title only through the footer
        // button below.
        pickerxl.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
            }
        });
        footerview.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming copies the selection into title and closes the picker. It then
                // switches the search box to left-aligned text without the search icon, indented
                // by 20 pixels.
                title.setText(pickerxl.getSelectedItem());
                pickerxl.dismiss();
                imgSousuo.setVisibility(View.GONE);
                txtSousuo.setGravity( Gravity.LEFT | Gravity.CENTER_VERTICAL);
                txtSousuo.setPadding(20,0,0,0);
            }
        });
        pickerxl.setFooterView(footerview);
        pickerxl.show();

    }

    /**
     * Each tile passes the current code to its screen except lin_hushu, which opens DiTuActivity
     * with no extras.
     */
    @OnClick({R.id.lin_zhufang, R.id.lin_hushu, R.id.lin_renkou, R.id.lin_nannvbili})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_zhufang://住房总数
                startActivity(new Intent(this,QuYuGaiKuang_ZhuFangActivity.class).putExtra("code",code));
                break;
            case R.id.lin_renkou://人口
                startActivity(new Intent(this,QuYuGaiKuang_RenKouActivity.class).putExtra("code",code));
                break;
            case R.id.lin_hushu://户数
                startActivity(new Intent(this,DiTuActivity.class));
                break;
            case R.id.lin_nannvbili://男女比例
                startActivity(new Intent(this,QuYuGaiKuang_NanNvBiLiActivity.class).putExtra("code",code));
                break;
        }
    }
}
