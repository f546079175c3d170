/*
 * Links one app to one app group and records its position, using three nullable Integer values
 * with no checks.
 */
package com.selratra.entity;

import java.io.Serializable;

public class AppOfGroup implements Serializable {

    private static final long serialVersionUID = 385338107411439426L;

    private Integer appGroupId; //应用组ID
    private Integer appId; //应用ID
    /**
     * Boxed, so an unset order is null, and sorting by it must handle null to avoid a
     * NullPointerException on unboxing.
     */
    private Integer orderNo; //应用组和应用的顺序

    public Integer getAppGroupId() {
        return appGroupId;
    }

    public void setAppGroupId(Integer appGroupId) {
        this.appGroupId = appGroupId;
    }

    public Integer getAppId() {
        return appId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public Integer getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Integer orderNo) {
        this.orderNo = orderNo;
    }

}
