/*
 * Associates an image button with an image button group and its position in it, in the same shape
 * as the app and banner link classes.
 */
package com.selratra.entity;

import java.io.Serializable;

public class ImgButtonOfGroup implements Serializable {

    private static final long serialVersionUID = 3825332471648431138L;

    private Integer imgButtonGroupId; //图片按钮组ID
    private Integer imgButtonId; //图片按钮ID
    /**
     * No validation is done on set, so negative, duplicate or null orders are accepted as given.
     */
    private Integer orderNo; //图片按钮组和图片按钮的顺序

    public Integer getImgButtonGroupId() {
        return imgButtonGroupId;
    }

    public void setImgButtonGroupId(Integer imgButtonGroupId) {
        this.imgButtonGroupId = imgButtonGroupId;
    }

    public Integer getImgButtonId() {
        return imgButtonId;
    }

    public void setImgButtonId(Integer imgButtonId) {
        this.imgButtonId = imgButtonId;
    }

    public Integer getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Integer orderNo) {
        this.orderNo = orderNo;
    }

}
