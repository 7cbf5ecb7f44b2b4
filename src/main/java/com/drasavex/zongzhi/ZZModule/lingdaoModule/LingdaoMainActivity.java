/*
 * Shows a staffing dashboard for one area code: headline counts, a percentage, and several pie and
 * bar charts, all filled from one GET request. onCreate takes the signed-in Staff's code and name,
 * and initData fetches a ChartBean for that code and hands each non-null list to its chart
 * builder. Tapping a legend row or a bar picks a child area: it updates the shared code and
 * selection fields and calls initData again. The header text opens a picker chosen by the length
 * of the staff code. The picker reports back through an EventBus MaodunAddressBean event, which
 * also reloads the data.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.addressUtils.ShengAddressChooseActivity2;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.addressUtils.ShiAddressChooseActivity2;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.addressUtils.XianAddressChooseActivity2;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.bean.ChartBean;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.bean.MaodunAddressBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.chartModule.item.BarChartsItem;
import com.drasavex.zongzhi.common.commonModule.chartModule.item.CustomBarChart;
import com.drasavex.zongzhi.common.commonModule.chartModule.item.CustomPieChart;
import com.drasavex.zongzhi.common.commonModule.chartModule.item.PieChartsItemTest;
import com.drasavex.zongzhi.common.commonModule.chartModule.utils.ColorTemplate;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.util.MyRecycleView;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LingdaoMainActivity extends CommonWithToolbarActivity {


    @BindView(R.id.gongzuorenyuan)
    TextView gongzuorenyuan;
    @BindView(R.id.zaibianrenshu)
    TextView zaibianrenshu;
    @BindView(R.id.zaibianzaibi)
    TextView zaibianzaibi;
    @BindView(R.id.mZZZBTv)
    TextView mZZZBTv;
    @BindView(R.id.mZZZBPieChart)
    CustomPieChart mZZZBPieChart;
    @BindView(R.id.mZZZBRecyclerView)
    MyRecycleView mZZZBRecyclerView;
    @BindView(R.id.mZZZBBarChart)
    CustomBarChart mZZZBBarChart;
    @BindView(R.id.mBZLXPieChart)
    CustomPieChart mBZLXPieChart;
    @BindView(R.id.mBZLXRecyclerView)
    MyRecycleView mBZLXRecyclerView;
    @BindView(R.id.mXBJGPieChart)
    CustomPieChart mXBJGPieChart;
    @BindView(R.id.mXBJGRecyclerView)
    MyRecycleView mXBJGRecyclerView;
    @BindView(R.id.mNLJGBarChart)
    CustomBarChart mNLJGBarChart;
    @BindView(R.id.mXLJGPieChart)
    CustomPieChart mXLJGPieChart;
    @BindView(R.id.mXLJGRecyclerView)
    MyRecycleView mXLJGRecyclerView;
    //地区点击
    List<BarEntry> yVals2 = new ArrayList<BarEntry>();
    /**
     * X-axis labels for the area bar chart, kept at the same index as yVals2 so a tapped bar's x
     * value can be turned back into its area name.
     */
    List<String> xVals2 = new ArrayList<String>();
    //综治人员占比
    private List<PieEntry> ZZZBpieEntries = new ArrayList<>();
    /**
     * The same area entries as ZZZBpieEntries, but zero-valued areas are kept here. The legend
     * grid is built from this list, so every area gets a tappable row even when it has no slice in
     * the pie.
     */
    private List<PieEntry> ZZZBpieEntriesre = new ArrayList<>();
    //编制类型
    private List<PieEntry> BZLXpieEntries = new ArrayList<>();
    //性别结构
    private List<PieEntry> XBJGpieEntries = new ArrayList<>();

    //年龄结构
    List<BarEntry> yVals1 = new ArrayList<BarEntry>();
    List<String> xVals = new ArrayList<String>();
    //学历结构
    private List<PieEntry> XLJGpieEntries = new ArrayList<>();

    /**
     * Background colours for legend rows, looked up by row position. It holds PIE_COLORS_TRA twice
     * over, so it covers up to twice that template's length in rows.
     */
    private ArrayList<Integer> mColorTraList;
    /**
     * Text colours for legend rows, looked up by the same row position as mColorTraList and filled
     * the same way from PIE_COLORS.
     */
    private ArrayList<Integer> mColorTvList;
    /**
     * Adapter for the legend grid. It is replaced each time the pie view of the area chart is
     * rebuilt.
     */
    private MyQuickAdapter<PieEntry> adapter;

    @BindView(R.id.sheng)
    TextView sheng;
    /**
     * Name of the area currently shown. It is the pie chart's centre text and changes whenever a
     * child area is tapped or an event arrives.
     */
    private String provice;
    /**
     * Filled only by initSpinner's success callback.
     */
    List<ShiBeen.DataBean> spinnerlist = new ArrayList<>();

    /**
     * Code of the area currently shown. Tap handlers and events overwrite it, and onViewClicked
     * passes it to the picker as "code".
     */
    String code = "";
    String addressname = "";

    /**
     * The sheng, shi, xian, xiang and cun code/name pairs record the last choice at each level.
     * They are only ever overwritten, never cleared, and onViewClicked forwards them as extras to
     * the picker.
     */
    String shengcode = "";
    String shengname = "";

    String shicode = "";
    String shiname = "";

    String xiancode = "";
    String xianname = "";

    String xiangcode = "";
    String xiangname = "";

    String cuncode = "";
    String cunname = "";
    /**
     * Signed-in staff record read once in onCreate. Its code length decides which picker
     * onViewClicked opens.
     */
    private Staff staff;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lingdao_main);
        ButterKnife.bind(this);

        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setCenterText("综治队伍");
        // The staff record gives the starting area. Its code drives the first request, and its
        // name becomes the header text and the pie centre text.
        staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        provice = staff.getClimename();
        code = staff.getClimecode();
        initData(code);
        sheng.setText(provice);
    }


    private void initSpinner(String climecode) {
        spinnerlist = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("climeCode", climecode);
        OkBase okbase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://zongzhi.example/rest/wggl/rkzf/xxcj/getSubClime")
                .setParams(params)
                .build();

        finalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okbase, new Callback<ShiBeen>() {
            @Override
            public void onSuccess(ShiBeen t) {
                ShiBeen.DataBean dataBean = new ShiBeen.DataBean();
                dataBean.setClimename("山西省");
                dataBean.setClimecode("14");
                spinnerlist.add(0, dataBean);
                spinnerlist.addAll(t.getData());
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) pd.dismiss();
            }
        });
    }

    /**
     * Shows the progress dialog if there is one, then requests statistics for the given code. The
     * code is appended to the URL path and no query parameters are sent. On success it fills the
     * three text views and rebuilds each chart whose list is present.
     */
    private void initData(final String code) {
        HashMap<String, Object> params = new HashMap<>();
        if (null != pd) {
            pd.show();
        }
        OkBase okbase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://zongzhi.example/rest/lingd/jgdw/" + code)
                .setParams(params)
                .build();
        // Caching is turned off so that every area switch fetches fresh figures instead of a
        // stored response.
        finalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okbase, new Callback<ChartBean>() {
            @Override
            public void onSuccess(ChartBean t) {
                if (t != null) {
                    pd.dismiss();
                    gongzuorenyuan.setText(t.getTotal() + "");
                    zaibianrenshu.setText(t.getOrg() + "");
                    NumberFormat numberFormat = NumberFormat.getInstance();
                    // 设置精确到小数点后2位
                    numberFormat.setMaximumFractionDigits(2);
                    // Guards the division. A total of zero shows a plain "0" with no percent sign.
                    if (t.getTotal() == 0) {
                        zaibianzaibi.setText("0");
                    } else {
                        // Computes org over total as a percentage with up to two decimals. For
                        // example, 45 of 120 gives 37.5 and shows "37.5%", and 1 of 3 gives
                        // 33.333… and shows "33.33%".
                        String result = numberFormat.format((float) t.getOrg() / (float) t.getTotal() * 100);
                        zaibianzaibi.setText(result + "%");
                    }
                    // A chart is rebuilt only when its list is non-null. When a list is missing,
                    // the chart from the previous area stays on screen.
                    if (t.getClimepie() != null) {
                        initZZZBPieChart(t.getClimepie(), code);
                    }
                    if (t.getOrgpie() != null) {
                        initBZLXPieChart(t.getOrgpie());
                    }
                    if (t.getSexualpie() != null) {
                        initXBJGPieChart(t.getSexualpie());
                    }
                    if (t.getAgebar() != null) {
                        initNLJGBarChart(t.getAgebar());
                    }
                    if (t.getEdupie() != null) {
                        initXLJGPieChart(t.getEdupie());
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) pd.dismiss();
            }
        });
    }

    /**
     * Draws the area breakdown in one of two forms, chosen by the length of the code that was
     * requested. Codes shorter than 6 characters, such as "14", get a pie with a tappable
     * six-column legend grid. Codes of 6 or more, such as "140100", get a bar chart whose bars can
     * be tapped.
     */
    private void initZZZBPieChart(final List<ChartBean.ClimepieMyMessageBean> climepie, final String code1) {
        // The pie view and the bar view share one title and one card, so each branch hides the
        // other branch's widgets.
        if (code1.length() < 6) {
            mZZZBTv.setText("— 各地综治人员占比 —");
            mZZZBBarChart.setVisibility(View.GONE);
            mZZZBRecyclerView.setVisibility(View.VISIBLE);
            ZZZBpieEntries = new ArrayList<>();
            ZZZBpieEntriesre = new ArrayList<>();
            if (climepie.size() > 0) {
                for (int i = 0; i < climepie.size(); i++) {
                    // Zero values are left out of the pie so that no empty slices are drawn, but
                    // they still go into ZZZBpieEntriesre for the legend.
                    if (climepie.get(i).getValue() != 0) {
                        ZZZBpieEntries.add(new PieEntry(climepie.get(i).getValue(), climepie.get(i).getName(), climepie.get(i).getCode()));
                    }
                    ZZZBpieEntriesre.add(new PieEntry(climepie.get(i).getValue(), climepie.get(i).getName(), climepie.get(i).getCode()));
                }
            }
            this.mColorTraList = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                for (int color : ColorTemplate.PIE_COLORS_TRA) {
                    mColorTraList.add(color);
                }
            }
            // The legend is a 6-column grid. Nested scrolling is off so the grid scrolls with the
            // page rather than on its own.
            mZZZBRecyclerView.setLayoutManager(new GridLayoutManager(this, 6));
            mZZZBRecyclerView.setNestedScrollingEnabled(false);
            PieChartsItemTest.getInstance().Content(this)
                    .setWidget(mZZZBPieChart)//控件
                    .setValue(ZZZBpieEntries)//值
                    .setCenterEnabled(true)//中间空心
                    .setLegendEnabled(false)//列表
                    .setRotationEnabled(true)//转动
                    .setDrawHoleEnabled(true)//空心
                    .setRecyclerEnabled(true)
                    .setCenterText(provice)//中间文字
                    .show();
            mZZZBPieChart.setVisibility(View.VISIBLE);

            this.mColorTvList = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                for (int color : ColorTemplate.PIE_COLORS) {
                    mColorTvList.add(color);
                }
            }
            adapter = new MyQuickAdapter<PieEntry>(R.layout.piechart_color_item, ZZZBpieEntriesre) {
                @Override
                protected void convert(BaseViewHolder helper, final PieEntry item) {
                    super.convert(helper, item);
                    TextView mtv = (TextView) helper.getView(R.id.note);
                    // Row colours are picked by layout position, so row n uses the n-th entry of
                    // both colour lists.
                    mtv.setTextColor(mColorTvList.get(helper.getLayoutPosition()));
                    helper.setText(R.id.note, item.getLabel());
                    LinearLayout mLin = (LinearLayout) helper.getView(R.id.lin);
                    GradientDrawable mGroup = (GradientDrawable) mLin.getBackground();
                    mGroup.setColor(mColorTraList.get(helper.getLayoutPosition()));
                    mLin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only area codes under 12 characters are tappable. The length picks
                            // which selection field is updated: lengths 3, 5 and 7 have their
                            // first character dropped, while 4 and 6 are kept as they are. For
                            // example, data "A1234" (length 5) sets code and shicode to "1234".
                            if (item.getData().toString().length() < 12) {
                                if (item.getData().toString().length() == 3) {
                                    code = item.getData().toString().substring(1, item.getData().toString().length());
                                    shengcode = item.getData().toString().substring(1, item.getData().toString().length());
                                    shengname = item.getLabel();
                                } else if (item.getData().toString().length() == 4) {
                                    code = item.getData().toString();
                                    shicode = item.getData().toString();
                                    shiname = item.getLabel();
                                } else if (item.getData().toString().length() == 5) {
                                    code = item.getData().toString().substring(1, item.getData().toString().length());
                                    shicode = item.getData().toString().substring(1, item.getData().toString().length());
                                    shiname = item.getLabel();
                                } else if (item.getData().toString().length() == 6) {
                                    code = item.getData().toString();
                                    xiancode = item.getData().toString();
                                    xianname = item.getLabel();
                                } else if (item.getData().toString().length() == 7) {
                                    code = item.getData().toString().substring(1, item.getData().toString().length());
                                    xiancode = item.getData().toString().substring(1, item.getData().toString().length());
                                    xianname = item.getLabel();
                                }
                                // The request uses the full data string, not the trimmed code just
                                // stored. The header and centre text then switch to the tapped
                                // label.
                                initData(item.getData().toString());
                                sheng.setText(item.getLabel());
                                provice = item.getLabel();
                            }
                        }
                    });
                }
            };
            mZZZBRecyclerView.setAdapter(adapter);
        } else {
            // New lists are created for each rebuild, so the bar listener reads labels belonging
            // to the current chart.
            yVals2 = new ArrayList<BarEntry>();
            xVals2 = new ArrayList<String>();
            mZZZBTv.setText("— 各地综治人员统计 —");
            mZZZBPieChart.setVisibility(View.GONE);
            mZZZBRecyclerView.setVisibility(View.GONE);
            if (climepie.size() > 0) {
                for (int i = 0; i < climepie.size(); i++) {
                    // Each bar carries its area code as entry data. The selection listener reads
                    // it back to decide which level was tapped and what to request next.
                    yVals2.add(new BarEntry(i, climepie.get(i).getValue(), climepie.get(i).getCode()));
                    xVals2.add(climepie.get(i).getName());
                }
            }
            BarChartsItem.getInstance()
                    .setWidget(mZZZBBarChart)//控件
                    .Content(this)
                    .addYValue(yVals2)//y轴对应的值
                    .XValue(xVals2)//x轴对应的数组标题
                    .setMarker(1)
                    .ColorList(new int[]{getResources().getColor(R.color.barColor)})//柱子颜色
                    .setList(new String[]{"地区"})//标题
                    .setLimitLines(false)//折线柱
                    .showMean(13.2f)//平均值横线以及flaot值
                    .groupSpace(0.6)//每个组之间的间隔
                    .setLocation(BarChartsItem.BOTTOM)
                    .show();
            mZZZBBarChart.setVisibility(View.VISIBLE);
            mZZZBBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // This branch only runs when code1 has 6 or more characters, so this check
                    // lets a tap through only when code1 is exactly 6 long. Bars with data of
                    // length 7 have their first character dropped and set the xian fields. Length
                    // 6 sets the xian fields unchanged. Length 9 sets the xiang fields.
                    if (code1.length() <= 6) {
                        if (e.getData().toString().length() == 7) {
                            code = e.getData().toString().substring(1, e.getData().toString().length());
                            xiancode = e.getData().toString().substring(1, e.getData().toString().length());
                            // The bar's x value is its index in xVals2, because BarEntry x was set
                            // from the loop index.
                            xianname = xVals2.get((int) e.getX());
                        } else if (e.getData().toString().length() == 6) {
                            code = e.getData().toString();
                            xiancode = e.getData().toString();
                            xianname = xVals2.get((int) e.getX());
                        } else if (e.getData().toString().length() == 9) {
                            code = e.getData().toString();
                            xiangcode = e.getData().toString();
                            xiangname = xVals2.get((int) e.getX());
                        }
                        // The request is sent with the bar's untrimmed data, and the bar's label
                        // becomes the new header and centre text.
                        initData(e.getData() + "");
                        sheng.setText(xVals2.get((int) e.getX()));
                        provice = xVals2.get((int) e.getX());
                    }
                }

                @Override
                public void onNothingSelected() {

                }
            });

        }
    }

    //编制类型
    private void initBZLXPieChart(List<ChartBean.OrgpieMyMessageBean> orgpie) {
        // Only non-zero categories become slices. A category list that is empty or all zero gives
        // an empty pie.
        BZLXpieEntries = new ArrayList<>();
        for (int i = 0; i < orgpie.size(); i++) {
            if (orgpie.get(i).getValue() != 0) {
                BZLXpieEntries.add(new PieEntry(orgpie.get(i).getValue(), orgpie.get(i).getName(), orgpie.get(i).getCode()));
            }
        }
        PieChartsItemTest.getInstance().Content(this)
                .setWidget(mBZLXPieChart)//控件
                .setValue(BZLXpieEntries)//值
                .setCenterEnabled(true)//中间空心
                .setLegendEnabled(false)//列表
                .setRotationEnabled(true)//转动
                .setDrawHoleEnabled(true)//空心
                .setRecyclerEnabled(false)
                .setCenterText("在编\n人员")//中间文字
                .show();
        // Unlike the other two pie builders, this one also makes its chart visible explicitly
        // after drawing.
        mBZLXPieChart.setVisibility(View.VISIBLE);
    }

    //性别结构
    private void initXBJGPieChart(List<ChartBean.SexualpieMyMessageBean> sexualpie) {
        XBJGpieEntries = new ArrayList<>();
        for (int i = 0; i < sexualpie.size(); i++) {
            if (sexualpie.get(i).getValue() != 0) {
                XBJGpieEntries.add(new PieEntry(sexualpie.get(i).getValue(), sexualpie.get(i).getName(), sexualpie.get(i).getCode()));
            }
        }
        PieChartsItemTest.getInstance().Content(this)
                .setWidget(mXBJGPieChart)//控件
                .setValue(XBJGpieEntries)//值
                .setCenterEnabled(true)//中间空心
                .setLegendEnabled(false)//列表
                .setRotationEnabled(true)//转动
                .setDrawHoleEnabled(true)//空心
                .setRecyclerEnabled(false)
                .setCenterText("综治\n队伍")//中间文字
                .show();
    }

    //年龄结构
    private void initNLJGBarChart(List<ChartBean.AgebarMyMessageBean> agebar) {
        // Both lists are replaced on each rebuild so that bars and labels stay index-aligned.
        yVals1 = new ArrayList<BarEntry>();
        xVals = new ArrayList<String>();
        for (int i = 0; i < agebar.size(); i++) {
            // Each bar's height is the bracket's value. Its entry data is a two-line text holding
            // the getNan and getNv counts after the 男 and 女 labels.
            yVals1.add(new BarEntry(i, agebar.get(i).getValue(), "男" + agebar.get(i).getNan() + "\n" + "女" + agebar.get(i).getNv()));
            xVals.add(agebar.get(i).getName());
        }
        BarChartsItem.getInstance()
                .setWidget(mNLJGBarChart)//控件
                .Content(this)
                .addYValue(yVals1)//y轴对应的值
                .XValue(xVals)//x轴对应的数组标题
                .setMarker(0)
                .ColorList(new int[]{getResources().getColor(R.color.barColor)})//柱子颜色
                .setList(new String[]{"消费"})//标题
                .setLimitLines(false)//折线柱
                .showMean(13.2f)//平均值横线以及flaot值
                .groupSpace(0.6)//每个组之间的间隔
                .setLocation(BarChartsItem.BOTTOM)
                .show();
    }


    //学历结构
    private void initXLJGPieChart(List<ChartBean.EdupieMyMessageBean> edupie) {
        // Same pattern as the other pie builders: zero values are dropped, and the chart is drawn
        // with a hollow centre and no legend.
        XLJGpieEntries = new ArrayList<>();
        for (int i = 0; i < edupie.size(); i++) {
            if (edupie.get(i).getValue() != 0) {
                XLJGpieEntries.add(new PieEntry(edupie.get(i).getValue(), edupie.get(i).getName(), edupie.get(i).getCode()));
            }
        }
        PieChartsItemTest.getInstance().Content(this)
                .setWidget(mXLJGPieChart)//控件
                .setValue(XLJGpieEntries)//值
                .setCenterEnabled(true)//中间空心
                .setLegendEnabled(false)//列表
                .setRotationEnabled(true)//转动
                .setDrawHoleEnabled(true)//空心
                .setRecyclerEnabled(false)
                .setCenterText("综治\n队伍")//中间文字
                .show();
    }

    /**
     * Opens a picker matched to the staff code's length: 2, 4 or 6 characters. Any other length
     * does nothing. The staff's own code and name fill the top level, and deeper levels carry the
     * last selections so the picker can start from them.
     */
    @OnClick(R.id.sheng)
    public void onViewClicked() {
        if (staff.getClimecode().length() == 2) {
            Intent intent = new Intent(LingdaoMainActivity.this, ShengAddressChooseActivity2.class);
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
            Intent intent = new Intent(LingdaoMainActivity.this, ShiAddressChooseActivity2.class);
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
            Intent intent = new Intent(LingdaoMainActivity.this, XianAddressChooseActivity2.class);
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

    /**
     * Receives the picker's result on the main thread. Only non-null fields are applied, so any
     * field the event leaves null keeps its previous value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MaodunAddressBean event) {
        // A non-null code reloads the whole dashboard for that area, even if it matches the area
        // already shown.
        if (event.getCode() != null) {
            code = event.getCode();
            initData(code);
        }
        // The name updates both the header text and the pie centre text used on the next rebuild.
        if (event.getName() != null) {
            addressname = event.getName();
            sheng.setText(addressname);
            provice = addressname;
        }

        if (event.getShengcode() != null) {
            shengcode = event.getShengcode();
        }
        if (event.getShengname() != null) {
            shengname = event.getShengname();

        }
        if (event.getShicode() != null) {
            shicode = event.getShicode();
        }
        if (event.getShiname() != null) {
            shiname = event.getShiname();

        }
        if (event.getXiancode() != null) {
            xiancode = event.getXiancode();
        }
        if (event.getXianname() != null) {
            xianname = event.getXianname();

        }
        if (event.getXiangcode() != null) {
            xiangcode = event.getXiangcode();
        }
        if (event.getXiangname() != null) {
            xiangname = event.getXiangname();
        }
        if (event.getCuncode() != null) {
            cuncode = event.getCuncode();
        }
        if (event.getCunname() != null) {
            cunname = event.getCunname();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so events do not reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
