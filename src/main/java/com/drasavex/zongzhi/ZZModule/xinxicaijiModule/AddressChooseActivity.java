/*
 * Lets the user pick a household-registration place one level at a time. Each tab load asks the
 * server for the children of the code chosen on the tab before it. Tapping an entry stores its
 * code in selCodes and moves on to the next tab, and the confirm button sends the result over
 * EventBus. selCodes and the tab texts are kept in step: a tab shows the chosen name once its
 * level is set and its default name otherwise.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.HuJiEvent;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

/**
 * 选择户籍地：省份、城市、县区、乡镇街办、村社区五级，每级一个选项卡（编码长度 2、4、6、9、12）。
 * 至少选到县区后点“确定”，发出 HuJiEvent(各级名称, 最末一级编码) 并关闭
 */
public class AddressChooseActivity extends CommonWithToolbarActivity {
    /**
     * The indexes line up: DEFAULT_NAMES[i], CODE_LENGTHS[i], selCodes[i] and tab i all describe
     * the same level.
     */
    private static final String[] DEFAULT_NAMES = {"省份", "城市", "县区", "乡镇街办", "村社区"};
    private static final int[] CODE_LENGTHS = {2, 4, 6, 9, 12};

    private TabLayout mTabLayout;
    private RecyclerView rvList;
    /**
     * 每一级选中的编码，未选为 null
     */
    private final String[] selCodes = new String[DEFAULT_NAMES.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose);
        mTabLayout = findViewById(R.id.mTabLayout);
        rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        setCenterText("选择户籍地");
        for (String name : DEFAULT_NAMES) {
            mTabLayout.addTab(mTabLayout.newTab().setText(name));
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab index is the level. A level above 0 loads only when the level above it
                // has a code; otherwise a toast appears and the list keeps showing the previous
                // level.
                int level = tab.getPosition();
                if (level == 0) {
                    initDistrict(null);
                } else if (selCodes[level - 1] == null) {
                    ToastUtils.showShortToast("请您先选择" + DEFAULT_NAMES[level - 1]);
                } else {
                    initDistrict(selCodes[level - 1]);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Loads the provinces at start because the first tab is selected as it is added, before
        // the listener exists, so no selection event fires for it.
        initDistrict(null);

        setRightText("确定");
        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Levels 0 and 2 must be set; levels 3 and 4 are optional.
                if (selCodes[0] == null) {
                    ToastUtils.showShortToast("请选择户籍地");
                    return;
                }
                if (selCodes[2] == null) {
                    ToastUtils.showShortToast("请选择至县区");
                    return;
                }
                StringBuilder names = new StringBuilder();
                String code = null;
                // Joins the tab texts of every set level without a separator and keeps the code of
                // the deepest one. For example, with levels 0 to 2 set, the province, city and
                // county names are concatenated and the 6-character county code is sent.
                for (int i = 0; i < selCodes.length; i++) {
                    if (selCodes[i] != null) {
                        names.append(mTabLayout.getTabAt(i).getText());
                        code = selCodes[i];
                    }
                }
                EventBus.getDefault().post(new HuJiEvent(names.toString(), code));
                finish();
            }
        });
    }

    /**
     * 列出 climeCode 的下一级，climeCode 为 null 时列出省份
     */
    private void initDistrict(String climeCode) {
        HashMap<String, Object> map = new HashMap<>();
        if (climeCode != null) {
            map.put("climeCode", climeCode);
        }
        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://gov-portal.example/rest/wggl/rkzf/xxcj/getSubClime")
                .setParams(map)
                .build();
        // The response replaces the list adapter. A failure shows the error message and keeps the
        // old list.
        finalOkGo.request(base, new Callback<ShiBeen>() {
            @Override
            public void onSuccess(ShiBeen been) {
                initAdapter(been.getData());
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    private void initAdapter(List<ShiBeen.DataBean> data) {
        rvList.setAdapter(new MyQuickAdapter<ShiBeen.DataBean>(R.layout.item_address_text, data) {
            @Override
            protected void convert(BaseViewHolder helper, final ShiBeen.DataBean item) {
                super.convert(helper, item);
                helper.setText(R.id.itemTvTitle, item.getClimename());
                RelativeLayout layout = helper.getView(R.id.layout);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choose(item);
                    }
                });
            }
        });
    }

    /**
     * 选中一级：记下编码和名称，清空更下面的各级，再转到下一级的选项卡
     */
    private void choose(ShiBeen.DataBean item) {
        // The level comes from the code's length; for example, a 9-character code is level 3. A
        // length not in CODE_LENGTHS leaves the level at -1, and the tap is ignored.
        int level = -1;
        for (int i = 0; i < CODE_LENGTHS.length; i++) {
            if (item.getClimecode().length() == CODE_LENGTHS[i]) {
                level = i;
            }
        }
        if (level < 0) {
            return;
        }
        selCodes[level] = item.getClimecode();
        mTabLayout.getTabAt(level).setText(item.getClimename());
        // Resets every deeper level, so a changed parent cannot keep children from another branch.
        for (int i = level + 1; i < selCodes.length; i++) {
            selCodes[i] = null;
            mTabLayout.getTabAt(i).setText(DEFAULT_NAMES[i]);
        }
        // There is no tab after level 4, so picking a 12-character code only updates its own tab.
        if (level + 1 < selCodes.length) {
            TabLayout.Tab next = mTabLayout.getTabAt(level + 1);
            // Calling select() on a tab that is already selected only reaches onTabReselected,
            // which does nothing, so the children are loaded directly here.
            if (next.isSelected()) {
                initDistrict(selCodes[level]);
            } else {
                next.select();
            }
        }
    }
}
