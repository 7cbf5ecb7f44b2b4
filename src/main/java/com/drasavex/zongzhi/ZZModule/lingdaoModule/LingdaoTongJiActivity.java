/*
 * Shows incident counts for a region and date range. The header holds a total and five per-status
 * counts, each mirrored by a progress bar scaled to that total, and a two-column grid shows the
 * same figures for each sub-item. onCreate reads the region code, type and dates from the
 * launching intent and calls initData, which sends a GET to the totals endpoint and fills the
 * header and grid from the result. A new date range from the dialog, a day tap on the week
 * calendar, or a MaodunAddressBean event with a region code each re-runs initData with the shared
 * fields code, mStartdate, mEnddate and shijlx. Tapping a grid item whose code has two characters
 * opens another instance of this activity filtered by that code.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loonggg.weekcalendar.view.WeekCalendar;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.addressUtils.ShengAddressChooseActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.addressUtils.ShiAddressChooseActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.addressUtils.XianAddressChooseActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.bean.MaodunAddressBean;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.bean.TongJiBean;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.ui.DoubleTimeSelectDialog;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonActivity;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.util.AddressDialog;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each instance is launched with the extras read in onCreate, and the grid click builds the same
 * set of extras when it opens a deeper level.
 */
public class LingdaoTongJiActivity extends CommonActivity {
    @BindView(R.id.img_fanhui)
    ImageView imgFanhui;
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_month_day)
    TextView mTextMonthDay;
    @BindView(R.id.sheng)
    TextView sheng;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.shangbaonum)
    TextView shangbaonum;
    @BindView(R.id.shangbaoProgressBar)
    RoundCornerProgressBar shangbaoProgressBar;
    @BindView(R.id.wuxiaonum)
    TextView wuxiaonum;
    @BindView(R.id.wuxiaoProgressBar)
    RoundCornerProgressBar wuxiaoProgressBar;
    @BindView(R.id.shoulinum)
    TextView shoulinum;
    @BindView(R.id.shouliProgressBar)
    RoundCornerProgressBar shouliProgressBar;
    @BindView(R.id.chuzhinum)
    TextView chuzhinum;
    @BindView(R.id.chuzhiProgressBar)
    RoundCornerProgressBar chuzhiProgressBar;
    @BindView(R.id.daichuzhinum)
    TextView daichuzhinum;
    @BindView(R.id.daichuzhiProgressBar)
    RoundCornerProgressBar daichuzhiProgressBar;
    @BindView(R.id.week_calendar)
    WeekCalendar weekCalendar;
    /**
     * Replaced by a new adapter on every successful load that returns data.
     */
    MyQuickAdapter adapter;
    PopupWindow popupWindow;

    List<TongJiBean.DataMyMessageBean> mDataList = new ArrayList<>();
    List<ShiBeen.DataBean> spinnerlist = new ArrayList<>();
    /**
     * Passed to the time dialog only when it is first built; because the dialog is created once,
     * later changes to these fields do not reach it.
     */
    public String defaultWeekBegin;
    public String defaultWeekEnd;

    /**
     * The current range, already converted by MyDateUtils.StringToData; region changes reload with
     * it and drill-down passes it on unchanged.
     */
    String mStartdate, mEnddate;
    /**
     * Text shown by AddressDialog. It starts as the staff's name and is replaced from address
     * events.
     */
    String address = "";
    /**
     * The region code sent as climecode on every request and forwarded to the address choosers and
     * child screens.
     */
    String code = "";//地域code
    String addressname = "";//地域name
    /**
     * Last chooser selection per level, from province down to village; it is sent back when a
     * chooser is opened so it can start from the previous choice.
     */
    String shengcode = "";
    String shengname = "";
    String shicode = "";
    String shiname = "";
    String xiancode = "";
    String xianname = "";
    String xiangcode = "";
    String xiangname = "";
    String cuncode = "";//村
    String cunname = "";//村
    private Staff staff;
    /**
     * Type filter sent as shijlx on every request; a drill-down child receives the tapped item's
     * code here.
     */
    private String shijlx = "";//类型
    /**
     * Dotted display forms of the range end and start, shown in centerText and forwarded to child
     * screens.
     */
    private String todaySt = "";
    private String beforSt = "";
    private DoubleTimeSelectDialog mDoubleTimeSelectDialog;

    public boolean ispop = false;//判断是否弹出

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lingdao_maodun);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        // EventBus throws if a subscriber registers twice, hence the check here and in onResume.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅
        }

        todaySt = getIntent().getStringExtra("todaySt");
        beforSt = getIntent().getStringExtra("beforSt");
        // getStringExtra returns null for a missing extra, which string concatenation renders as
        // the text null.
        centerText.setText(beforSt + " - " + todaySt);
        weekCalendar.setOnCurrentMonthDateListener(new WeekCalendar.OnCurrentMonthDateListener() {
            @Override
            public void onCallbackMonthDate(String year, String month) {
                mTextMonthDay.setText(month);
            }
        });
        weekCalendar.setOnDateClickListener(new WeekCalendar.OnDateClickListener() {
            @Override
            public void onDateClick(String date) {
                // A day tap sends that single date as startdate with an empty enddate, but it does
                // not update mStartdate or mEnddate, so a later region change reloads the stored
                // range.
                initData(code, MyDateUtils.StringToData(date), "", shijlx);
            }
        });
        // The staff's region code decides which chooser onViewClicked opens, and its name is the
        // initial address label.
        staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        shijlx = getIntent().getStringExtra("shijlx");
        mStartdate = getIntent().getStringExtra("mStartdate");
        mEnddate = getIntent().getStringExtra("mEnddate");
        code = getIntent().getStringExtra("code");
        String name = getIntent().getStringExtra("name");
        sheng.setText(name);
        address = staff.getClimename();
        // First load uses only intent values; the fields set above must be assigned before this
        // call.
        initData(code, mStartdate, mEnddate, shijlx);
    }

    private void initData(String climecode, String startdate, String enddate, String shijlx) {
        // pd comes from the base activity and may be null; every path that shows it also dismisses
        // it in the callback.
        if (pd != null) {
            pd.show();
        }
        // All four parameters are always sent, including empty strings such as the blank enddate
        // from a day tap.
        HashMap<String, Object> map = new HashMap<>();
        map.put("climecode", climecode);
        map.put("startdate", startdate);
        map.put("enddate", enddate);
        map.put("shijlx", shijlx);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://api.example/rest/lingd/shij/total")
                .setParams(map)
                .build();

        finalOkGo.request(okBase, new Callback<TongJiBean>() {

            @Override
            public void onSuccess(TongJiBean maodunbean) {

                // Any name containing that label is shortened to the label alone; every other name
                // is shown as received.
                if (maodunbean.getName().contains("其他事件")) {
                    name.setText("其他事件");
                } else {
                    name.setText(maodunbean.getName());
                }

                // Counts are appended to an empty string because TextView.setText(int) would treat
                // the number as a string resource id.
                total.setText(maodunbean.getTotal() + "");
                // All five bars share the total as their maximum, so each shows its count as a
                // share; for example, a total of 20 with a shangbaonum of 5 fills a quarter of the
                // bar.
                shangbaoProgressBar.setMax(maodunbean.getTotal());
                wuxiaoProgressBar.setMax(maodunbean.getTotal());
                shouliProgressBar.setMax(maodunbean.getTotal());
                chuzhiProgressBar.setMax(maodunbean.getTotal());
                daichuzhiProgressBar.setMax(maodunbean.getTotal());

                shangbaonum.setText(maodunbean.getShangbaonum() + "");
                shangbaoProgressBar.setProgress(maodunbean.getShangbaonum());

                wuxiaonum.setText(maodunbean.getWuxiaonum() + "");
                wuxiaoProgressBar.setProgress(maodunbean.getWuxiaonum());

                shoulinum.setText(maodunbean.getShoulinum() + "");
                shouliProgressBar.setProgress(maodunbean.getShoulinum());

                chuzhinum.setText(maodunbean.getChuzhinum() + "");
                chuzhiProgressBar.setProgress(maodunbean.getChuzhinum());

                daichuzhinum.setText(maodunbean.getDaichuzhinum() + "");
                daichuzhiProgressBar.setProgress(maodunbean.getDaichuzhinum());

                // When the response has no data list, the previous grid and adapter are left as
                // they were.
                if (maodunbean.getData() != null) {
                    initAdapter(maodunbean.getData());
                }
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo e) {
                super.onFailed(e);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    private void initAdapter(final List<TongJiBean.DataMyMessageBean> data) {
        recyclerView.setNestedScrollingEnabled(false);
        // Builds a new two-column layout manager and adapter on every load instead of updating the
        // existing adapter.
        recyclerView.setLayoutManager(new GridLayoutManager(LingdaoTongJiActivity.this, 2));
        adapter = new MyQuickAdapter<TongJiBean.DataMyMessageBean>(R.layout.lingdao_item_maodun, data) {

            @Override
            protected void convert(final BaseViewHolder baseViewHolder, TongJiBean.DataMyMessageBean mDataList) {
                super.convert(baseViewHolder, mDataList);
                //基本信息
                baseViewHolder.setText(R.id.name, mDataList.getName());
                baseViewHolder.setText(R.id.total, mDataList.getTotal() + "");


                // These local bars belong to the cell view and shadow the header bars held in the
                // activity's fields.
                RoundCornerProgressBar shangbaoProgressBar = (RoundCornerProgressBar) baseViewHolder.getView(R.id.shangbaoProgressBar);
                RoundCornerProgressBar shouliProgressBar = (RoundCornerProgressBar) baseViewHolder.getView(R.id.shouliProgressBar);
                RoundCornerProgressBar chuzhiProgressBar = (RoundCornerProgressBar) baseViewHolder.getView(R.id.chuzhiProgressBar);
                RoundCornerProgressBar wuxiaoProgressBar = (RoundCornerProgressBar) baseViewHolder.getView(R.id.wuxiaoProgressBar);
                RoundCornerProgressBar daichuzhiProgressBar = (RoundCornerProgressBar) baseViewHolder.getView(R.id.daichuzhiProgressBar);
                // Each cell scales its bars to its own total, the same way the header uses the
                // overall total.
                shangbaoProgressBar.setMax(mDataList.getTotal());
                shouliProgressBar.setMax(mDataList.getTotal());
                chuzhiProgressBar.setMax(mDataList.getTotal());
                wuxiaoProgressBar.setMax(mDataList.getTotal());
                daichuzhiProgressBar.setMax(mDataList.getTotal());

                baseViewHolder.setText(R.id.shangbaonum, mDataList.getShangbaonum() + "");
                shangbaoProgressBar.setProgress(mDataList.getShangbaonum());

                baseViewHolder.setText(R.id.shoulinum, mDataList.getShoulinum() + "");
                shouliProgressBar.setProgress(mDataList.getShoulinum());

                baseViewHolder.setText(R.id.chuzhinum, mDataList.getChuzhinum() + "");
                chuzhiProgressBar.setProgress(mDataList.getChuzhinum());

                baseViewHolder.setText(R.id.wuxiaonum, mDataList.getWuxiaonum() + "");
                wuxiaoProgressBar.setProgress(mDataList.getWuxiaonum());

                baseViewHolder.setText(R.id.daichuzhinum, mDataList.getDaichuzhinum() + "");
                daichuzhiProgressBar.setProgress(mDataList.getDaichuzhinum());

                RelativeLayout layout = (RelativeLayout) baseViewHolder.getView(R.id.layout);
                // The click reads the row position from the holder when the tap happens, so a
                // recycled cell resolves to the item it currently shows in this list.
                final List<TongJiBean.DataMyMessageBean> finalData = data;
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // NoFastClickUtils filters out a tap that follows the previous one too
                        // quickly, so repeated taps do not start duplicate screens.
                        if (!NoFastClickUtils.isFastClick()) {//判断是否连续点击

                            // Only items with a two-character code open a deeper screen; taps on
                            // any other item do nothing. The child keeps this screen's region,
                            // label and dates and uses the item code as its type.
                            if (finalData.get(baseViewHolder.getLayoutPosition()).getCode().length() == 2) {
                                Intent intent = new Intent(LingdaoTongJiActivity.this, LingdaoTongJiActivity.class);
                                intent.putExtra("shijlx", finalData.get(baseViewHolder.getLayoutPosition()).getCode());
                                intent.putExtra("code", code);
                                intent.putExtra("name", sheng.getText().toString());
                                intent.putExtra("todaySt", todaySt);
                                intent.putExtra("beforSt", beforSt);
                                intent.putExtra("mStartdate", mStartdate);
                                intent.putExtra("mEnddate", mEnddate);
                                // Region events go only to the screen on top; registration is restored in onResume.
                                EventBus.getDefault().unregister(LingdaoTongJiActivity.this);
                                startActivity(intent);
                            }
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.sheng)
    public void onViewClicked() {
        // The length of the staff's region code picks the chooser level: two characters open the
        // province chooser, four the city chooser, and six the county chooser, each with the
        // staff's own region as its top level and the stored lower-level picks. Any other length
        // opens nothing.
        if (staff.getClimecode().length() == 2) {
            Intent intent = new Intent(LingdaoTongJiActivity.this, ShengAddressChooseActivity.class);
            intent.putExtra("code", code);
            intent.putExtra("shengname", staff.getClimename());
            intent.putExtra("shengcode", staff.getClimecode());
            intent.putExtra("shiname", shiname);
            intent.putExtra("shicode", shicode);
            intent.putExtra("xianname", xianname);
            intent.putExtra("xiancode", xiancode);
            intent.putExtra("xiangname", xiangname);
            intent.putExtra("xiangcode", xiangcode);
            intent.putExtra("cunname", cunname);
            intent.putExtra("cuncode", cuncode);
            startActivity(intent);
        } else if (staff.getClimecode().length() == 4) {
            Intent intent = new Intent(LingdaoTongJiActivity.this, ShiAddressChooseActivity.class);
            intent.putExtra("code", code);
            intent.putExtra("shiname", staff.getClimename());
            intent.putExtra("shicode", staff.getClimecode());
            intent.putExtra("xianname", xianname);
            intent.putExtra("xiancode", xiancode);
            intent.putExtra("xiangname", xiangname);
            intent.putExtra("xiangcode", xiangcode);
            intent.putExtra("cunname", cunname);
            intent.putExtra("cuncode", cuncode);
            startActivity(intent);
        } else if (staff.getClimecode().length() == 6) {
            Intent intent = new Intent(LingdaoTongJiActivity.this, XianAddressChooseActivity.class);
            intent.putExtra("code", code);
            intent.putExtra("xianname", staff.getClimename());
            intent.putExtra("xiancode", staff.getClimecode());
            intent.putExtra("xiangname", xiangname);
            intent.putExtra("xiangcode", xiangcode);
            intent.putExtra("cunname", cunname);
            intent.putExtra("cuncode", cuncode);
            startActivity(intent);
        }
    }

    @OnClick(R.id.img_fanhui)
    public void onViewClickedClose() {
        // Closes this screen only; onDestroy then unregisters it from EventBus.
        finish();
    }

    @OnClick({R.id.center_text})
    public void onViewClickedChooseTime() {
        showCustomTimePicker();
    }

    public void showCustomTimePicker() {
        // Built lazily on first use and reused afterwards, so its listeners and initial values are
        // set only once.
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleTimeSelectDialog(this, "2017-01-01", defaultWeekBegin, defaultWeekEnd);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleTimeSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String startTime, String endTime) {
                    // The label uses dots while requests use the StringToData form; both forms are
                    // stored so later reloads and drill-down use the new range.
                    centerText.setText(startTime.replace("-", ".") + " - " + endTime.replace("-", "."));
                    mStartdate = MyDateUtils.StringToData(startTime);
                    mEnddate = MyDateUtils.StringToData(endTime);
                    beforSt = startTime.replace("-", ".");
                    todaySt = endTime.replace("-", ".");
                    // Reloads with the current region and type as soon as a range is chosen.
                    initData(code, MyDateUtils.StringToData(startTime), MyDateUtils.StringToData(endTime), shijlx);
                }
            });
            mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
        }

        // Skips the call if the dialog is already on screen, so a second tap does not show it
        // again.
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.recoverButtonState();
            mDoubleTimeSelectDialog.show();
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the views below can be updated
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MaodunAddressBean bean) {
        // Only non-null fields of the event overwrite stored values, so a partial event keeps
        // earlier selections. Only a new code triggers a reload, using the stored range and type.
        if (bean.getCode() != null) {
            code = bean.getCode();
            initData(code, mStartdate, mEnddate, shijlx);
        }
        if (bean.getName() != null) {
            addressname = bean.getName();
            sheng.setText(addressname);
        }
        if (bean.getShengcode() != null) {
            shengcode = bean.getShengcode();
        }
        if (bean.getShengname() != null) {
            shengname = bean.getShengname();
        }
        if (bean.getShicode() != null) {
            shicode = bean.getShicode();
        }
        if (bean.getShiname() != null) {
            shiname = bean.getShiname();
        }
        if (bean.getXiancode() != null) {
            xiancode = bean.getXiancode();
        }
        if (bean.getXianname() != null) {
            xianname = bean.getXianname();
        }
        if (bean.getXiangcode() != null) {
            xiangcode = bean.getXiangcode();
        }
        if (bean.getXiangname() != null) {
            xiangname = bean.getXiangname();
        }
        if (bean.getCuncode() != null) {
            cuncode = bean.getCuncode();
        }
        if (bean.getCunname() != null) {
            cunname = bean.getCunname();
        }
        if (bean.getAddressname() != null) {
            // Drops the last character of the name; for example, abc; becomes abc. An empty name
            // would make substring(0, -1) throw.
            address = bean.getAddressname().substring(0, bean.getAddressname().length() - 1);
        }

    }

    @OnClick(R.id.right_img)
    public void onViewDialogClicked() {
        // Shows the current address label, which starts as the staff's name and is updated by
        // address events.
        new AddressDialog(this, address).show();
    }

    @OnClick(R.id.center_text)
    public void onViewClickedDate() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers when this screen returns to the top after the drill-down click unregistered
        // it; the check avoids a second registration on the first resume after onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops events from reaching this screen after it is destroyed, when its views can no
        // longer be updated.
        EventBus.getDefault().unregister(this);
    }

}
