/*
 * Holds one health item with its unit and status, plus four today_ readings kept as strings (bp,
 * hr, bs, step). The only constructor takes item, unit and status, so the today_ fields start as
 * null until their setters are called. There is no no-argument constructor.
 */
package com.galneren.xiaoitv.bean;

public class OldHealthDataBean extends BaseBean {

    private String item;
    private String unit;
    private String status;
    /**
     * Readings are stored as raw strings, so any number parsing or unit handling happens in the
     * caller.
     */
    private String today_bp;
    private String today_hr;
    private String today_bs;
    private String today_step;

    public OldHealthDataBean(String item, String unit, String status) {
        this.item = item;
        this.unit = unit;
        this.status = status;
    }

    public String getToday_bp() {
        return today_bp;
    }

    public void setToday_bp(String today_bp) {
        this.today_bp = today_bp;
    }

    public String getToday_hr() {
        return today_hr;
    }

    public void setToday_hr(String today_hr) {
        this.today_hr = today_hr;
    }

    public String getToday_bs() {
        return today_bs;
    }

    public void setToday_bs(String today_bs) {
        this.today_bs = today_bs;
    }

    public String getToday_step() {
        return today_step;
    }

    public void setToday_step(String today_step) {
        this.today_step = today_step;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
