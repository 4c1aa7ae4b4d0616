/*
 * Holds one plan option's period, monthly price and total, all as plain strings. The constructor
 * fills them, and the setters can replace them later. Nothing here parses or checks them, so total
 * is never worked out from pricemonth.
 */
package com.solbefen.bwom.domain.models;

public class OptionPlan {

    private String periode;
    private String pricemonth;
    private String total;

    public OptionPlan(String periode, String pricemonth, String total) {
        this.periode = periode;
        this.pricemonth = pricemonth;
        this.total = total;
    }

    public String getPeriode() {
        return periode;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public String getPricemonth() {
        return pricemonth;
    }

    public void setPricemonth(String pricemonth) {
        this.pricemonth = pricemonth;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
