/*
 * Shows a recursive, lazily expanded tree of house records loaded from the server for the staff
 * member's climecode, and shows the device's current address. initOkgo fetches the tree and
 * showTree renders one level into a container. Tapping a row expands or collapses its children,
 * and tapping a clickable row with an id longer than six characters opens RentHouseXinxiActivity.
 * Location results reach OnLoctionResponse and are written to the address text through handler2,
 * which runs on the main thread.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.ProjectBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.util.LoctionResponse;
import com.drasavex.zongzhi.main.util.MapUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentAddressActivity extends CommonWithToolbarActivity implements LoctionResponse {


    TextView mAddress;

    private Staff mStaff;
    Unbinder unbinder;
    MapView mMapview;

    private MapUtil mapUtil;
    String saddress = "";
    /**
     * Controls the trailing "sure" label on each row. In this code it stays false, so the label is
     * hidden.
     */
    private Boolean showsure = false;

    private LayoutInflater inflater;
    /**
     * Starts as the root tree container. Each row click reassigns it to that row's own child
     * container.
     */
    private LinearLayout child;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_address);
        unbinder = ButterKnife.bind(this);
        inflater = LayoutInflater.from(this);
        if (mapUtil == null) {
            // The map view bound by ButterKnife must already be set, so this follows bind.
            mapUtil = new MapUtil(mMapview, this);
        }
        // Registers this activity as the LoctionResponse listener, so results arrive in
        // OnLoctionResponse.
        mapUtil.addResponseListener(this);
        mapUtil.stardw();
        setCenterText("房屋地址");
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        child = (LinearLayout) findViewById(R.id.tree_view);
        // Runs after child is assigned, because the success callback renders into child.
        initOkgo();

    }

    private void initOkgo() {
        Staff kn = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        Map<String, Object> mp = new HashMap<>();
        // The progress dialog is dismissed in both the success and failure callbacks.
        pd.show();
        mp.put("climecode", kn.getClimecode());
        OkBase mOkBase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://server.example/rest/hljb/client/getAllFangWXX")
                .setParams(mp)
                .build();
        // NO_CACHE makes every opening fetch a fresh list.
        finalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(mOkBase, new Callback<String>() {
            @Override
            public void onSuccess(String successData) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ProjectBean mProjectBean = GsonUtil.getInstance().fromJson(successData, ProjectBean.class);
                showTree(inflater, mProjectBean.getData(), child);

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
     * Adds one row per entry to parentView without building children. A row's children are
     * rendered only when it is tapped.
     */
    public void showTree(final LayoutInflater inflater, List<ProjectBean.DataBean> subList, final LinearLayout parentView) {
        // A null or empty list adds nothing, which also ends the recursion at leaves.
        if (subList == null || subList.isEmpty()) return;
        for (final ProjectBean.DataBean t : subList) {
            final View nodeItem = inflater.inflate(R.layout.tree_nodetem, null);
            final RelativeLayout item = (RelativeLayout) nodeItem.findViewById(R.id.tree_item);
            final TextView nameText = (TextView) nodeItem.findViewById(R.id.groupName);
            final TextView mTextView = (TextView) nodeItem.findViewById(R.id.sure);

            //获取是否显示尾部信息
            if (!showsure) {
                mTextView.setVisibility(View.GONE);
            } else {
                mTextView.setVisibility(View.VISIBLE);
            }
            nameText.setText(t.getName());
            final ImageView img = (ImageView) nodeItem.findViewById(R.id.isExpand);
            //判断是否是末尾
            if (t.getSubList().size() == 0) {
                img.setImageResource(R.mipmap.yuandians);
                if (t.getId().length() <= 6) {
                    img.setVisibility(View.INVISIBLE);
                }
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only clickable "1" rows with ids longer than six characters open the detail
                    // screen, passing the id as extra "mId". Expanding still happens for every
                    // row.
                    if (t.getClickable().equals("1")) {
                        if (t.getId().length() > 6) {
                            Intent intent = new Intent(RentAddressActivity.this, RentHouseXinxiActivity.class);
                            intent.putExtra("mId", t.getId());
                            startActivity(intent);
                        }
                    } else {
                        if (t.getClickable().equals("0")) {
                            t.getId().length();
                        }
                    }


                    // Looks up this row's own container, so each row expands independently.
                    child = (LinearLayout) nodeItem.findViewById(R.id.tree_child);
                    // Collapsed rows render their sub-list now. Expanded rows are hidden and
                    // emptied, so the next expand rebuilds the list without duplicate rows.
                    if (View.GONE == child.getVisibility()) {
                        showTree(inflater, t.getSubList(), child);
                        img.setImageResource(R.mipmap.xiajiantou);
                        child.setVisibility(View.VISIBLE);
                        // A leaf keeps its dot icon instead of the arrow set just above.
                        if (t.getSubList().size() == 0) {
                            img.setImageResource(R.mipmap.yuandians);
                            if (t.getId().length() <= 6) {
                                img.setVisibility(View.INVISIBLE);
                            }
                        }
                    } else {
                        // The right arrow marks a collapsed row, and the down arrow above marks an
                        // expanded one.
                        img.setImageResource(R.mipmap.youjiantou);
                        if (t.getSubList().size() == 0) {
                            img.setImageResource(R.mipmap.yuandians);
                            if (t.getId().length() <= 6) {
                                img.setVisibility(View.INVISIBLE);
                            }
                        }
                        child.setVisibility(View.GONE);
                        child.removeAllViews();
                    }
                }
            });
            parentView.addView(nodeItem);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    public void onViewClicked() {

    }

    @Override
    public void OnLoctionResponse(Boolean isSuccess, BDLocation location) {
        String result = "";
        if (!Boolean.TRUE.equals(isSuccess) || location == null || location.getAddrStr() == null) {
            return;
        }
        String tag = location.getSemaAptag() == null ? "" : location.getSemaAptag();
        if (tag.contains("附近")) {
            result += tag.substring(0, tag.lastIndexOf("附近"));
        } else {
            result += tag;
        }

        saddress = location.getAddrStr().toString() + result;
        // setText is posted to handler2 instead of called here, so the text changes on the thread
        // that created the handler.
        handler2.sendEmptyMessage(1);
    }

    /**
     * The no-argument Handler binds to the looper of the thread constructing the activity, which
     * is the main thread.
     */
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Leaves the previous text in place when the built address is empty.
                if (!saddress.equals("") && saddress != null) {
                    mAddress.setText(saddress);
                }
            }
        }
    };
}
