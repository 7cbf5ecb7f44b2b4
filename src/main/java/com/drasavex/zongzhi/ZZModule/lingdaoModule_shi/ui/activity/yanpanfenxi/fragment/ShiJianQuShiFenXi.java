/*
 * Requests a list of rows for the signed-in staff member's climecode and shows them in a
 * RecyclerView, one item layout per row. onCreateView inflates the layout, binds it with
 * ButterKnife, attaches a vertical LinearLayoutManager and starts the request. The adapter is
 * created and attached only inside the success callback, so the list stays empty until data
 * arrives. Each row turns two percentage strings into progress bars and shifts its two count
 * labels by those same values.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.yanpanfenxi.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.bean.ShiJianQuShiFenXiBean;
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

public class ShiJianQuShiFenXi extends CommonFragment {

    RecyclerView recyclerView;
    /**
     * This field is replaced in mainsData and again by the response data. The adapter's convert
     * reads this field's current size, not a copy, to find the last row.
     */
    List<ShiJianQuShiFenXiBean.DataMyMessageBean> list = new ArrayList<>();
    MyQuickAdapter adaptersmall;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ld_shi_ypfx_sjqsfx, container, false);
        // The returned Unbinder is kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mainsData();
        return view;
    }

    private void mainsData() {
        // The Staff object comes from the app's stored config, and its climecode is sent as a
        // request parameter.
        Staff userData = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String,Object> map = new HashMap<>();
        map.put("climecode",userData.getClimecode());
        map.put("date","12");
        list = new ArrayList<>();
        // This is a GET request that sends the map as its parameters; the response is parsed into
        // ShiJianQuShiFenXiBean and passed to the callback.
        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.gridservice.example/rest/zhihzhl/lingdt/yanpfx/qush")
                .setParams(map)
                .build();
        finalOkGo.request(base, new Callback<ShiJianQuShiFenXiBean>() {

            @Override
            public void onSuccess(ShiJianQuShiFenXiBean indexBean) {
                // Because the adapter is built here rather than in onCreateView, each successful
                // response creates a fresh adapter over the new list.
                list = indexBean.getData();
                adaptersmall = new MyQuickAdapter<ShiJianQuShiFenXiBean.DataMyMessageBean>(R.layout.ld_shi_ypfx_sjqsfx_item,list) {
                    @Override
                    protected void convert(BaseViewHolder helper, ShiJianQuShiFenXiBean.DataMyMessageBean item) {
                        super.convert(helper, item);
                        // Single-digit positions are padded to two characters: position 3 shows
                        // "03", while position 12 shows "12".
                        if(helper.getLayoutPosition()<10){
                            helper.setText(R.id.txt,"0"+helper.getLayoutPosition());
                        }else{
                            helper.setText(R.id.txt,helper.getLayoutPosition()+"");
                        }
                        RoundCornerProgressBar rb = (RoundCornerProgressBar) helper.getView(R.id.shangbaoProgressBar);
                        // The text before the first percent sign is parsed as a float, so "37.5%"
                        // gives 37.5. Text that is not a number throws NumberFormatException
                        // inside convert.
                        float a = Float.valueOf(item.getShangbzhb().split("%")[0]);
                        if(a!=0){
                            rb.setProgress(a);
                        }else{
                            rb.setProgress(0);
                        }

                        RoundCornerProgressBar rb2 = (RoundCornerProgressBar) helper.getView(R.id.shangbaoProgressBar2);
                        float b = Float.valueOf(item.getChuzhzhb().split("%")[0]);
                        if(b!=0){
                            rb2.setProgress(b);
                        }else{
                            rb2.setProgress(0);
                        }

                        TextView txt1 = (TextView) helper.getView(R.id.txt_1);
                        TextView txt2 = (TextView) helper.getView(R.id.txt_2);
                        RelativeLayout two = (RelativeLayout) helper.getView(R.id.rel_di);
                        LinearLayout two1 = (LinearLayout) helper.getView(R.id.lin_di);
                        LinearLayout three = (LinearLayout) helper.getView(R.id.lin_top);
                        // The cast applies to a before the multiplication, so 37.5 becomes 37 and
                        // the right padding is 111 pixels. Larger percentages push txt1 further
                        // from its right edge, and b sets txt2's left padding the same way.
                        txt1.setPadding(0,0,(int)a*3,0);
                        txt2.setPadding((int)b*3,0,0,0);

                        txt1.setText(item.getShangbnum()+"");
                        txt2.setText(item.getChuzhnum()+"");
                        // With a single row, position 0 is also the last position. Only the bottom
                        // views are then shown, and the top view stays hidden.
                        two.setVisibility(View.GONE);
                        two1.setVisibility(View.GONE);
                        three.setVisibility(View.GONE);
                        // Hiding all three views first matters because holders are recycled:
                        // without it, a view shown for the first or last row would stay visible
                        // when its holder is reused for a middle row.
                        if(helper.getLayoutPosition()==list.size()-1){
                            two.setVisibility(View.VISIBLE);
                            two1.setVisibility(View.VISIBLE);
                        }else if(helper.getLayoutPosition()==0){
                            three.setVisibility(View.VISIBLE);
                        }
                    }

                };
                // Until this line runs, the RecyclerView has a layout manager but no adapter.
                recyclerView.setAdapter(adaptersmall);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // On failure, only the progress dialog is dismissed; the list and any earlier
                // adapter stay as they were.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
