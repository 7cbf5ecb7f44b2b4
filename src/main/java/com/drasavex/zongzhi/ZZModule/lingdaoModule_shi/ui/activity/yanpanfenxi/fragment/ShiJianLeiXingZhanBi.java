/*
 * Shows each event category's share as a pie chart, plus a two-column list that pairs each
 * category name with its slice color. onCreateView binds the views, sets the grid layout and
 * issues a GET request filtered by climecode. onSuccess turns each item with a nonzero count into
 * a PieEntry whose value is parsed from its zhanb text. showPieChart then configures the chart and
 * builds the list adapter from the same entries. The chart and the list share one color array and
 * index it the same way, so a list row and its slice carry the same color.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.yanpanfenxi.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.bean.shijianleixingzhanbiBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.fragment.CommonFragment;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShiJianLeiXingZhanBi extends CommonFragment {

    PieChart mZZZBPieChart;
    RecyclerView recyclerView;
    Unbinder unbinder;
    /**
     * Rebuilt as a new list on every successful response, so entries from an earlier response
     * never mix into the current chart.
     */
    private List<PieEntry> ZZZBpieEntries = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.ld_shi_ypfx_sjlxzb, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A RecyclerView lays out nothing without a layout manager, so it is set here before the
        // request can deliver any rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mainsData();
        return view;

    }

    private void mainsData() {
        final Staff staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("climecode", staff.getClimecode());
        OkBase okBase = new OkBase.Builder().setRequestType("get").setRequestUrl("https://www.county.example/rest/zhihzhl/lingdt/yanpfx/gelshjzhb").setParams(map).build();
        finalOkGo.request(okBase, new Callback<shijianleixingzhanbiBean>() {
            @Override
            public void onSuccess(shijianleixingzhanbiBean indexBean) {
                ZZZBpieEntries = new ArrayList<>();
                if (indexBean.getData().size() > 0) {
                    for (int i = 0; i < indexBean.getData().size(); i++) {
                        // Zero-count categories are left out, so no empty slice or list row
                        // appears and their zhanb text is never parsed.
                        if (indexBean.getData().get(i).getCnt() != 0) {
                            // zhanb holds a percent text, and splitting on "%" keeps the number
                            // before the sign: "12.5%" becomes ["12.5"] and a slice value of
                            // 12.5f, labelled with the item's name.
                            ZZZBpieEntries.add(new PieEntry(Float.valueOf(indexBean.getData().get(i).getZhanb().split("%")[0]), indexBean.getData().get(i).getName()));
                        }
                    }
                }
                showPieChart(mZZZBPieChart, ZZZBpieEntries);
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
     * 显示饼状图表
     */
    private void showPieChart(final PieChart pieChart, final List<PieEntry> pieList) {

        // The empty label is never shown because the legend is disabled below.
        PieDataSet dataSet = new PieDataSet(pieList, "");
        final ArrayList<Integer> colors = new ArrayList<>();

        // Six colors; the chart reuses them cyclically, so a seventh slice takes the first color
        // again.
        int[] rgb = {Color.rgb(16, 239, 126), Color.rgb(20, 169, 255), Color.rgb(92, 44, 249), Color.rgb(220, 37, 228), Color.rgb(240, 68, 68), Color.rgb(233, 185, 16)};

        for (int i : rgb) {
            colors.add(i);
        }
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        Description description = new Description();
        description.setEnabled(false);
        pieChart.setDescription(description);
        pieChart.setTransparentCircleRadius(0);           //设置半透明圆环的半径, 0为透明
        pieChart.setRotationAngle(-15);                 // 初始旋转角度
        dataSet.setSliceSpace(1f);                        // 设置饼状Item之间的间隙
        dataSet.setHighlightEnabled(true);                // 设置饼状Item被选中时变化的效果
        pieChart.getLegend().setEnabled(false);           // 隐藏legend 即自定义的描述
        pieChart.setHoleRadius(15);                    // 半径
        pieChart.setExtraOffsets(26, 5, 26, 5);     // 饼状图距四周的边距
        pieChart.setRotationEnabled(false);               // 设置饼状图是否可以旋转(默认为true)
        pieChart.setHighlightPerTapEnabled(true);         // 设置piecahrt图表点击Item高亮是否可用
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);//设置pieChart图表展示动画效果
        pieChart.setDrawEntryLabels(false);  // 不显示饼状图上面的文字
        pieChart.setDrawCenterText(false);
        // PercentFormatter appends a percent sign to each slice value; the values are already
        // percentages taken from zhanb and percent mode is not switched on, so slices print those
        // numbers unchanged plus the sign.
        data.setDrawValues(true);  // 显示饼状图数据
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.WHITE);

        pieChart.setData(data);
        pieChart.postInvalidate();                              // 刷新

        // The adapter receives the same list instance as the chart, so row i describes slice i.
        MyQuickAdapter adapter = new MyQuickAdapter<PieEntry>(R.layout.shijianleixing_zhanbi_item, pieList) {

            @Override
            protected void convert(BaseViewHolder holder, PieEntry item) {
                super.convert(holder, item);
                holder.setText(R.id.txt2, item.getLabel());
                // Taking the position modulo the color count mirrors the chart's color cycle; with
                // eight rows, row 6 gets colors.get(0), just as slice 6 does.
                holder.setBackgroundColor(R.id.txt, colors.get(holder.getLayoutPosition() % colors.size()));
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings from onCreateView; the chart and recyclerView fields are null
        // afterwards.
        unbinder.unbind();
    }
}
