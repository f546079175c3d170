/*
 * Pairs a banner with a banner group and stores its position in that group; every field is a boxed
 * Integer, so any of them may be null.
 */
package com.selratra.entity;

import java.io.Serializable;

public class BannerOfGroup implements Serializable {

    private static final long serialVersionUID = -6738669689336114767L;

    private Integer bannerGroupId; //轮播图组ID
    private Integer bannerId; //轮播图ID
    /**
     * Nothing here keeps orders unique within a group, so two links may share one orderNo.
     */
    private Integer orderNo; //轮播图组和轮播图的顺序

    public Integer getBannerGroupId() {
        return bannerGroupId;
    }

    public void setBannerGroupId(Integer bannerGroupId) {
        this.bannerGroupId = bannerGroupId;
    }

    public Integer getBannerId() {
        return bannerId;
    }

    public void setBannerId(Integer bannerId) {
        this.bannerId = bannerId;
    }

    public Integer getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Integer orderNo) {
        this.orderNo = orderNo;
    }

}
