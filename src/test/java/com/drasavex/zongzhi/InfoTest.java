package com.drasavex.zongzhi;

import android.app.Activity;

import com.google.gson.JsonObject;

/** Helpers of the information collection tests: the dictionaries, a house, its people, the region choosers. */
public abstract class InfoTest extends AppTest {
    static final String HOUSE = "fw5201020010010011";

    /** The dictionaries as CommonHomeActivity caches them: the raw reply of getAllDictData under "alldictbean". */
    void cacheDicts() throws Exception {
        cache("alldictbean", "rest/wggl/rkzf/xxcj/getAllDictData");
    }

    /** Picks the rows of a region chooser's list one after another, then taps 确定. */
    void chooseRegions(Activity chooser, String... names) throws Exception {
        for (String name : names) {
            tapText(chooser, name);
        }
        click(chooser, R.id.right_text);
    }

    JsonObject person(String shenfzhh) {
        return server.store.find("people", "shenfzhh", shenfzhh);
    }
}
