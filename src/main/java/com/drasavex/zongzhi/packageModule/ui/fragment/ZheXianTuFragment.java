/*
 * On each resume this fragment reads the stored Staff config, fills the header with the name, the
 * avatar and a unit or grid label, then requests a per-category list for the staff id. On success
 * the JSON body replaces the shared list field and initData builds a RecyclerView adapter over it.
 * Each row shows a category name, a pending count, a compare percentage with an up or down arrow,
 * and a LineChart drawn from that row's arr points. Tapping a row opens ShangBaoListActivity with
 * the row's lx, and long-pressing confirms and then removes the row. Views come from ButterKnife
 * in onCreateView and are released in onDestroyView.
 */
package com.drasavex.zongzhi.packageModule.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.gonggaomodule.ui.GongGaoListActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.ShangBaoListActivity;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.ui.fragment.CommonFragment;
import com.drasavex.zongzhi.common.util.DialogUtil;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.util.CircleImageView;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.drasavex.zongzhi.packageModule.domain.LineChartBean;
import com.drasavex.zongzhi.packageModule.ui.activity.UserActivity;
import com.drasavex.zongzhi.common.commonModule.chartModule.item.LineChartItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
* 功能描述：折线图
*/
public class ZheXianTuFragment extends CommonFragment {
    /**
     * Assigned by ZheXianTuFragment_ViewBinding during bind and set back to null by unbind, so
     * they are usable only between onCreateView and onDestroyView.
     */
    RecyclerView mAppRecycleView;
    CircleImageView mIvUserHead;
    TextView mTvName;
    TextView mTvDwmc;
    Unbinder unbinder;
    /**
     * Rebuilt for every row that initView charts, so these hold only the points of the row drawn
     * last.
     */
    List<Entry> values;
    List<String> xLists;
    /**
     * Starts empty and is replaced by each successful response; the adapter and the click listener
     * both read this field.
     */
    List<LineChartBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_line_chart_list, container, false);
        // Binding here makes the view fields non-null before onResume calls init.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the header and the network request refresh each time the
        // fragment comes back to the foreground.
        init();
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mAppRecycleView.setLayoutManager(layoutManager);

        Staff user = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        // The header is filled only for a stored user whose password is non-empty, but the label
        // and request below still run for any non-null user.
        if (user != null && !user.getPassword().equals("")) {
            mTvName.setText(user.getName());
            if (user.getSex()!=null){
                // Sex code "2" selects the jbxx_nv fallback image; "1", any other code or null
                // select jbxx_nan. The image address is a fixed server base followed by getHead().
                if (user.getSex().equals("1")) {
                    Glide.with(getActivity()).load("https://www.grid-service.example/"+user.getHead())
                            .error(R.mipmap.jbxx_nan).into(mIvUserHead);
                } else if (user.getSex().equals("2")) {
                    Glide.with(getActivity()).load("https://www.grid-service.example/"+user.getHead())
                            .error(R.mipmap.jbxx_nv).into(mIvUserHead);
                } else {
                    Glide.with(getActivity()).load("https://www.grid-service.example/"+user.getHead())
                            .error(R.mipmap.jbxx_nan).into(mIvUserHead);
                }
            }else {
                Glide.with(getActivity()).load("https://www.grid-service.example/"+user.getHead())
                        .error(R.mipmap.jbxx_nan).into(mIvUserHead);
            }
        }
        // Returning here keeps getYongHLB() and zheXianTu(), which both dereference user, from
        // running without a stored user.
        if (user == null) {
            return;
        }
        // Category "1" shows the grid name and "2" shows the unit name; any other value leaves
        // mTvDwmc as it was.
        if (user.getYongHLB().equals("1")) {
            mTvDwmc.setText("管辖网格：" + user.getClimename());
        } else if (user.getYongHLB().equals("2")) {
            mTvDwmc.setText("责任单位：" + user.getDanWMCh());
        }

        zheXianTu();

    }

    /**
     * Called only after a successful response, so each response gets a new adapter over the newly
     * parsed list.
     */
    private void initData() {
        MyQuickAdapter adapter = new MyQuickAdapter<LineChartBean>(R.layout.activity_line_chart, list) {
            @Override
            public void convert(BaseViewHolder recyclerHolder, final LineChartBean resultBean) {

                recyclerHolder.setText(R.id.tv_fenlei, resultBean.getLxname());
                recyclerHolder.setText(R.id.tv_daiban, "待办 " + resultBean.getDaib() + " 件");
                // The compare string is shown with "% " appended; for example "+12" gives "+12% "
                // with the rising icon and color, while "-5", or any value without a "+", gets the
                // falling ones.
                recyclerHolder.setText(R.id.tv_shengjiang, resultBean.getCompare() + "% ");
                TextView shengjiang = recyclerHolder.getView(R.id.tv_shengjiang);
                if (resultBean.getCompare().contains("+")) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.main_shangsheng);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    shengjiang.setCompoundDrawables(null, null, drawable, null);//只放右边
                    shengjiang.setTextColor(getResources().getColor(R.color.main_title3_shangsheng));
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.main_xiajiang);

                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    shengjiang.setCompoundDrawables(null, null, drawable, null);//只放右边
                    shengjiang.setTextColor(getResources().getColor(R.color.main_title3_xiajiang));
                }

                final ImageView mIvPhoto = recyclerHolder.getView(R.id.img_icon);
                // lx has to be a numeric string for Integer.valueOf. Codes 1 to 5 and 99 load a
                // category icon; any other code loads nothing, so the ImageView keeps whatever it
                // already shows.
                switch (Integer.valueOf(resultBean.getLx())) {
                    case 1:
                        Glide.with(getActivity()).load(R.mipmap.class_maodunjiufen).into(mIvPhoto);
                        break;
                    case 2:
                        Glide.with(getActivity()).load(R.mipmap.class_zhongdianzhengzhi).into(mIvPhoto);
                        break;
                    case 3:
                        Glide.with(getActivity()).load(R.mipmap.class_anquanyinhuan).into(mIvPhoto);
                        break;
                    case 4:
                        Glide.with(getActivity()).load(R.mipmap.class_tufashijian).into(mIvPhoto);
                        break;
                    case 5:
                        Glide.with(getActivity()).load(R.mipmap.class_shefaxinfang).into(mIvPhoto);
                        break;
                    case 99:
                        Glide.with(getActivity()).load(R.mipmap.class_qitashijian).into(mIvPhoto);
                        break;
                    default:
                        break;
                }
                LineChart lineChart = recyclerHolder.getView(R.id.mLineChart);
                initView(lineChart, resultBean.getArr());
            }
        };

        mAppRecycleView.setAdapter(adapter);
        // Removing before adding keeps repeated initData calls, one per response, from registering
        // the listener twice. A double registration would open the activity twice per tap.
        mAppRecycleView.removeOnItemTouchListener(listener);
        mAppRecycleView.addOnItemTouchListener(listener); // item点击事件
    }

    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            Bundle bundle = new Bundle();
            bundle.putString("name", "待办");
            // The tapped row's lx is passed as "tag" alongside a fixed "name", read from the
            // current list field at the tapped position.
            bundle.putString("tag", list.get(position).getLx());
            ZheXianTuFragment.this.startActivity(ShangBaoListActivity.class, bundle);
        }

        @Override
        public void onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {

            DialogUtil.getBasicDialog(getActivity(), null, getString(R.string.tips_str),
                    "确定要移除吗", 0, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Runs only when the dialog's confirming button is pressed; the whole
                            // list is then redrawn by notifyDataSetChanged.
                            list.remove(list.get(position));
                            adapter.notifyDataSetChanged();
                        }
                    }).show();
            // Called right after the dialog is shown, before the user answers.
            super.onItemLongClick(adapter, view, position);
        }
    };

    /**
     * Each point's index becomes its x value, getCnt() its y value, and getRiq() its x-axis label.
     * For example, three points with counts 4, 7 and 2 give entries (0,4), (1,7) and (2,2).
     */
    private void initView(LineChart mChart, List<LineChartBean.ArrBean> resultBean) {

        values = new ArrayList<>();
        xLists = new ArrayList<>();

        for (LineChartBean.ArrBean bean : resultBean) {
        }

        for (int i = 0; i < resultBean.size(); i++) {
            values.add(new Entry(i, resultBean.get(i).getCnt()));  // y轴的显示数组，
            xLists.add(resultBean.get(i).getRiq());
        }
        // The builder is configured first and show() comes last in the chain, after the data and
        // target chart are set.
        LineChartItem.getInstance().Content(getActivity())
                .YValue(values)
                .XValue(xLists)
                .setWidget(mChart)
                .setCubic(true)// 平滑曲线
                .setText("")//标题
                .setLimitLines(false)//设置限制线以及限制线针对的Y轴
                .showMean(50f).show();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Wired by the binding class to three views; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_zixun:
                startActivity(XinWenActivity.class);
                break;
            case R.id.img_gonggao:
                startActivity(GongGaoListActivity.class);
                break;
            case R.id.rel_jbxx:
                startActivity(UserActivity.class);
                break;
        }
    }

    private void zheXianTu() {
        // pd is dismissed in both callbacks below, whether the request succeeds or fails.
        pd.show();
        // Called from init only after the null check there, so user is non-null at this point.
        Staff user = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);

        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("staffid", user.getId());

        OkBase mOkBase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://www.grid-service.example/rest/case/client/list")
                .setParams(mParams)
                .build();

        finalOkGo.request(mOkBase, new Callback<String>() {
            @Override
            public void onSuccess(String body) {
                // The previous adapter keeps the old list until initData installs a new adapter on
                // this one.
                list = GsonUtil.stringToList(body, LineChartBean.class);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                initData();
            }

            @Override
            public void onFailed(ErrorInfo error) {
                // On failure the list and adapter are left unchanged.
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

}
