/*
 * Shows a tree of house-address nodes fetched from the server, plus the device's current street
 * address. onCreate binds the views and starts location tracking through MapUtil with this
 * activity as the listener. It then requests the tree. The JSON reply is parsed into ProjectBean,
 * and showTree inflates one row per node into the tree_view container. Rows expand on tap, one
 * level at a time. Location results reach OnLoctionResponse, are stored in saddress, and are
 * posted to handler2, which writes them into mAddress.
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
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.XSInfoListActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.ProjectBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.util.LoctionResponse;
import com.drasavex.zongzhi.main.util.MapUtil;

import java.util.HashMap;
import java.util.List;

public class FangWuAddressActivity extends CommonWithToolbarActivity implements LoctionResponse {
    TextView mAddress;
    MapView mMapview;
    Unbinder unbinder;
    /**
     * Holds the last composed address; it starts empty, so handler2 leaves mAddress unchanged
     * until a location has arrived.
     */
    String saddress="";
    private MapUtil mapUtil;
    /**
     * The binding class calls this when the address view is tapped; with an empty body the tap has
     * no effect.
     */
    public void onViewClicked() {
    }
    private LayoutInflater inflater;
    /**
     * Starts as the top-level tree_view container that the server reply fills; each row tap
     * reassigns it to the tapped row's own child container.
     */
    private LinearLayout child;
    private Staff staff;
    /**
     * Nothing in this class sets this to true, so every row hides its sure label.
     */
    private Boolean showsure=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_project);
        // Binding must follow setContentView so the views exist, and it must come before MapUtil
        // is built, which receives mMapview.
        unbinder=ButterKnife.bind(this);
        inflater = LayoutInflater.from(this);
        if (null==mapUtil){
            mapUtil = new MapUtil(mMapview,this);
        }
        mapUtil.addResponseListener(this);
        // Starts location requests; each result comes back through OnLoctionResponse because this
        // activity was registered as the listener just above.
        mapUtil.stardw();
        setCenterText("房屋地址");
        staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        child = (LinearLayout) findViewById(R.id.tree_view);
        // Called last because the response callback uses both inflater and child, which are
        // assigned above.
        initOkgo();
    }
    /**
     * Reads the stored Staff config and sends its climecode and site id as request parameters; the
     * progress dialog shown here is dismissed in both callbacks.
     */
    private void initOkgo() {
        Staff config = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String, Object> hashMap = new HashMap<>();
        pd.show();
        hashMap.put("climecode",config.getClimecode());
        // The clientstaffid parameter is filled from getSiteId, not from a staff id getter.
        hashMap.put("clientstaffid",config.getSiteId());
        OkBase okBase = new OkBase.Builder().setRequestType("getForString")
                .setRequestUrl("https://www.grid-service.example/rest/wggl/rkzf/xxcj/getAllFangWXX")
                .setParams(hashMap)
                .build();
        // Turns off response caching so the tree is fetched fresh rather than served from cache.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback<String>() {
            @Override
            public void onSuccess(String response) {
                if (null != pd && pd.isShowing()) pd.dismiss();
                ProjectBean projectBeans = GsonUtil.getInstance().fromJson(response,
                        ProjectBean.class);

                // If getData returns null or an empty list, showTree adds no rows and the screen
                // stays blank.
                showTree(inflater,projectBeans.getData(),child);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // On failure only the dialog is closed; no rows are added and no retry is made.
                super.onFailed(errorInfo);
                if (null != pd && pd.isShowing()) pd.dismiss();
            }
        });

    }
    /**
     * Inflates one tree_nodetem row per node and appends it to parentView; a null or empty list
     * adds nothing. Children are not built here but on the first tap of a row, by calling this
     * method again on that row's tree_child container.
     */
    public void showTree(final LayoutInflater inflater,List<ProjectBean.DataBean> list, final LinearLayout parentView) {
        if(null!=list&&!list.isEmpty()){
            for (final ProjectBean.DataBean t : list) {
                final View nodeItem = inflater.inflate(R.layout.tree_nodetem, null);

                final RelativeLayout rl = (RelativeLayout) nodeItem.findViewById(R.id.tree_item);
                TextView groupName = (TextView) nodeItem.findViewById(R.id.groupName);
                TextView sure = (TextView) nodeItem.findViewById(R.id.sure);
                if (!showsure){
                    sure.setVisibility(View.GONE);
                }else {
                    sure.setVisibility(View.VISIBLE);
                }

                groupName.setText(t.getName());
                final ImageView img = (ImageView) nodeItem.findViewById(R.id.isExpand);
                // Leaf nodes get the dot icon; leaves whose id has 6 or fewer characters hide the
                // icon but keep its space (for example, id "123456" is hidden, "1234567" shows the
                // dot).
                if (t.getSubList().size() == 0){
                    img.setImageResource(R.mipmap.yuandians);
                    if (t.getId().length()<=6){
                        img.setVisibility(View.INVISIBLE);
                    }
                }
                rl.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Navigation happens only for ids longer than 6 characters: clickable "1"
                        // opens a detail screen and "0" shows a toast; any other value does
                        // neither. In every case the expand and collapse toggle below still runs.
                        if (t.getClickable().equals("1")){
                            if(t.getId().length()>6){
                                // A type extra of "1" opens XinxiCaijiActivity and any other value
                                // opens XSInfoListActivity; both receive the node id as mId.
                                if (getIntent().getStringExtra("type").equals("1")){
                                    Intent intent=new Intent(FangWuAddressActivity.this, XinxiCaijiActivity.class);
                                    intent.putExtra("mId",t.getId());
                                    startActivity(intent);
                                }else {
                                    Intent intent=new Intent(FangWuAddressActivity.this,XSInfoListActivity.class);
                                    intent.putExtra("mId",t.getId());
                                    startActivity(intent);
                                }

                            }
                        }else if(t.getClickable().equals("0")){
                          if(t.getId().length()>6){
                              ToastUtils.showShortToast("没有房屋信息");
                          }
                        }
                        child = (LinearLayout) nodeItem.findViewById(R.id.tree_child);
                        // If the child container is hidden, its rows are inflated now and shown;
                        // otherwise they are removed. Each reopening therefore rebuilds them from
                        // getSubList.
                        if (View.GONE == child.getVisibility()) {
                            showTree(inflater,t.getSubList(), child);
                            img.setImageResource(R.mipmap.xiajiantou);
                            child.setVisibility(View.VISIBLE);
                            // Re-applies the leaf icon after the arrow is set, so a leaf never
                            // keeps the down or right arrow.
                            if (t.getSubList().size() == 0){
                                img.setImageResource(R.mipmap.yuandians);
                                if (t.getId().length()<=6){
                                    img.setVisibility(View.INVISIBLE);
                                }
                            }
                        } else {
                            img.setImageResource(R.mipmap.youjiantou);
                            if (t.getSubList().size() == 0){
                                img.setImageResource(R.mipmap.yuandians);
                                if (t.getId().length()<=6){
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

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears mAddress and mMapview and detaches the address click listener.
        unbinder.unbind();
    }

    @Override
    public void OnLoctionResponse(Boolean bool, BDLocation bdLocation) {
        // Ignores failed fixes, a null location, and a location without an address string.
        if (!Boolean.TRUE.equals(bool) || bdLocation == null || bdLocation.getAddrStr() == null) {
            return;
        }
        String content = bdLocation.getSemaAptag();
        if (content == null) {
            content = "";
        }
        // Cuts the tag at the last occurrence of the marker text; for example, "A附近B附近" becomes
        // "A附近B".
        if (content.contains("附近")){
            int endindex = content.lastIndexOf("附近");
            content = content.substring(0,endindex);
        }
        saddress = bdLocation.getAddrStr().toString()+content;
        // handler2 was created with the activity on its main thread, so mAddress is set there
        // whatever thread delivered the location.
        handler2.sendEmptyMessage(1);
    }
    private Handler handler2 = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1){
                // Only message 1 is handled, and only a non-empty address replaces the text.
                if (!saddress.equals("") && saddress!=null)
                    mAddress.setText(saddress);
            }
        }
    };
}
