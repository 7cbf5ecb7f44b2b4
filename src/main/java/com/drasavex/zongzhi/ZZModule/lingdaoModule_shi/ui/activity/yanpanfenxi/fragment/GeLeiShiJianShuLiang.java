/*
 * Shows five event counts as numbers and as rings whose fill is each count's rounded percent of
 * their sum. onCreateView inflates the layout, binds the ten view fields and starts one GET
 * request filtered by the staff member's climecode. The callback then writes all five text views
 * and rings. bs turns a count and a total into a whole percent, and onDestroyView releases the
 * bindings made in onCreateView.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.yanpanfenxi.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.bean.GeLeiNumBean;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.view.RingProgressView_xuxian;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.fragment.CommonFragment;
import com.drasavex.zongzhi.main.domain.Staff;

import java.math.BigDecimal;
import java.util.HashMap;

public class GeLeiShiJianShuLiang extends CommonFragment {

    RingProgressView_xuxian rp1;
    RingProgressView_xuxian rp2;
    RingProgressView_xuxian rp3;
    RingProgressView_xuxian rp4;
    RingProgressView_xuxian rp5;
    TextView tvNum1;
    TextView tvNum2;
    TextView tvNum3;
    TextView tvNum4;
    TextView tvNum5;
    /**
     * Holds the binding made in onCreateView so onDestroyView can clear the view fields; calling
     * unbind twice throws.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.ld_shi_ypfx_glsjsl, container, false);
        unbinder = ButterKnife.bind(this, view);
        mainsData();
        return view;

    }

    private void mainsData() {
        // Staff comes from the app configuration, and its climecode is the only request parameter.
        final Staff staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("climecode", staff.getClimecode());
        OkBase okBase = new OkBase.Builder().setRequestType("get").setRequestUrl("https://www.county.example/rest/zhihzhl/lingdt/yanpfx/gelshjshl").setParams(map).build();
        finalOkGo.request(okBase, new Callback<GeLeiNumBean>() {
            @Override
            public void onSuccess(GeLeiNumBean indexBean) {
                // Items 0 to 4 of the data list map in order to tvNum1 through tvNum5 and rp1
                // through rp5, so the order of the response list decides which count lands in
                // which view.
                tvNum1.setText(indexBean.getData().get(0).getCnt()+"");
                tvNum2.setText(indexBean.getData().get(1).getCnt()+"");
                tvNum3.setText(indexBean.getData().get(2).getCnt()+"");
                tvNum4.setText(indexBean.getData().get(3).getCnt()+"");
                tvNum5.setText(indexBean.getData().get(4).getCnt()+"");
                // The total of the five counts is the shared denominator, so each ring shows its
                // share of all five; counts 10, 20, 30, 25 and 15 give a total of 100 and ring
                // fills of 10, 20, 30, 25 and 15.
                int oneNum = indexBean.getData().get(0).getCnt()+indexBean.getData().get(1).getCnt()+indexBean.getData().get(2).getCnt()+indexBean.getData().get(3).getCnt()+indexBean.getData().get(4).getCnt();
                rp1.setCurrentProgress(bs(indexBean.getData().get(0).getCnt(),oneNum));
                rp1.setRingProgressColor(Color.rgb(229, 13, 70));
                rp1.postInvalidate();//刷新
                rp2.setCurrentProgress(bs(indexBean.getData().get(1).getCnt(),oneNum));
                rp2.setRingProgressColor(Color.rgb(226,41,186));
                rp2.postInvalidate();//刷新
                rp3.setCurrentProgress(bs(indexBean.getData().get(2).getCnt(),oneNum));
                rp3.setRingProgressColor(Color.rgb(234,187,63));
                rp3.postInvalidate();//刷新
                rp4.setCurrentProgress(bs(indexBean.getData().get(3).getCnt(),oneNum));
                rp4.setRingProgressColor(Color.rgb(0,183,225));
                rp4.postInvalidate();//刷新
                rp5.setCurrentProgress(bs(indexBean.getData().get(4).getCnt(),oneNum));
                rp5.setRingProgressColor(Color.rgb(1,224,135));
                rp5.postInvalidate();//刷新

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // On failure only pd is closed, when present and showing; the text views and rings
                // keep the values from the layout.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }
    /**
     * Returns num as a whole percent of sum, rounded half up at two decimals, which lies between 0
     * and 100 when 0 <= num <= sum.
     */
    public static int bs(int num,int sum){
        // Without this guard, 0/0 gives NaN in float division, and new BigDecimal(NaN) throws
        // NumberFormatException.
        if (sum == 0) {
            return 0;
        }
        // The cast applies to num before dividing, so the division is done in float; integer
        // division would give 0 for any num below sum.
        float a = (float)num/sum;
        // Example: 2 of 3 gives about 0.6666667, which rounds to 0.67 and shifts to 67; 1 of 3
        // gives 33, so three equal shares add up to 99, not 100.
        int b = new BigDecimal(a).setScale(2, BigDecimal.ROUND_HALF_UP).movePointRight(2).intValue();
        return b;//四舍五入
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views once the view hierarchy is torn down, since the fragment instance
        // can outlive its view.
        unbinder.unbind();
    }
}
