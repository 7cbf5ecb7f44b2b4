/*
 * Holds a time string and a nested TimeBean title for one sticky-header list entry, both reachable
 * through getters and setters, with mTimeBean also public.
 */
package com.drasavex.zongzhi.ZZModule.stickyListViewHeads;

public class StickyListViewBean {

    String time;
    public TimeBean mTimeBean;

    public StickyListViewBean(String time, TimeBean mTimeBean) {
        this.time = time;
        this.mTimeBean = mTimeBean;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public TimeBean getTimeBean() {
        return mTimeBean;
    }

    public void setTimeBean(TimeBean timeBean) {
        mTimeBean = timeBean;
    }

    /**
     * Static nested holder with only a title string, created with that title and visible within
     * this package.
     */
    static class TimeBean {
        String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public TimeBean(String title) {
            this.title = title;
        }
    }
}
