/*
 * Opens the event statistics screen of LingdaoTongJiActivity preset to event type "01", the staff
 * member's own area code and name, and a range from yesterday to today. Both dates are put on the
 * intent twice: as dotted display strings and as Date values.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule;

import android.os.Bundle;

import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.main.domain.Staff;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 矛盾纠纷：事件统计页面，事件类型固定为矛盾纠纷（01），区域为本人辖区，日期为昨天到今天
 */
public class LingdaoMaodunActivity extends LingdaoTongJiActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Staff staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        String today = format.format(c.getTime());
        // Calendar rolls across month and year boundaries, so yesterday is correct even on the
        // first of a month.
        c.add(Calendar.DAY_OF_MONTH, -1);
        String before = format.format(c.getTime());
        // Extras are written before super.onCreate, so they are already on the intent when the
        // parent's onCreate runs.
        getIntent().putExtra("shijlx", "01");
        getIntent().putExtra("code", staff.getClimecode());
        getIntent().putExtra("name", staff.getClimename());
        // The display strings swap dashes for dots (yyyy.MM.dd); the Date extras below are parsed
        // from the dashed form.
        getIntent().putExtra("todaySt", today.replace("-", "."));
        getIntent().putExtra("beforSt", before.replace("-", "."));
        getIntent().putExtra("mStartdate", MyDateUtils.StringToData(before));
        getIntent().putExtra("mEnddate", MyDateUtils.StringToData(today));
        super.onCreate(savedInstanceState);
    }
}
