/*
 * Data holder for one day's attendance entry: a count, a day string in yyyyMMdd form and a time
 * string, filled from the month list the attendance screen downloads.
 */
package com.drasavex.zongzhi.ZZModule.QianDaoModule.bean;

public class KaoQinJiLuBean {
    private int cnt;
    private String qiandrq;
    private String qiandshj;

    public String getQiandshj() {
        return qiandshj;
    }

    public void setQiandshj(String qiandshj) {
        this.qiandshj = qiandshj;
    }

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public String getQiandrq() {
        return qiandrq;
    }

    public void setQiandrq(String qiandrq) {
        this.qiandrq = qiandrq;
    }
}
