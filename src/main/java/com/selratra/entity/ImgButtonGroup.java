/*
 * Describes an image button group as a stored row plus an in-memory list of its buttons. Template,
 * config, description and element type are exposed through the Element interface. The element type
 * is set to IMG_BUTTON_GROUP at construction and has no setter. The button list carries @Persist
 * flags unlike the row fields, and is filled either whole by setImgButtons or one button at a time
 * by addImgButton.
 */
package com.selratra.entity;

import com.selratra.consts.ElementType;
import com.selratra.core.Element;
import com.selratra.dao.annotation.Persist;
import com.selratra.dao.annotation.Table;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@Table(table = "img_button_group", id = "imgButtonGroupId", idField = "img_button_group_id")
public class ImgButtonGroup implements Element, Serializable {

    private static final long serialVersionUID = 7644768421854542690L;

    private Integer imgButtonGroupId; //图片按钮组ID
    private Date createTime; //图片按钮组创建时间
    private Date updateTime; //图片按钮组最后更新时间
    private Integer template; //图片按钮组模板
    private String config; //图片按钮组配置
    private String description; //图片按钮组描述信息
    @Persist(value = {"unInsertable", "unUpdatable"})
    private ElementType elementType = ElementType.IMG_BUTTON_GROUP; //图片按钮组类型
    @Persist(value = {"unInsertable", "unUpdatable"})
    private List<ImgButton> imgButtons; //图片按钮组中的图片按钮列表

    public Integer getImgButtonGroupId() {
        return imgButtonGroupId;
    }

    public void setImgButtonGroupId(Integer imgButtonGroupId) {
        this.imgButtonGroupId = imgButtonGroupId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public Integer getTemplate() {
        return template;
    }

    public void setTemplate(Integer template) {
        this.template = template;
    }

    @Override
    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public ElementType getElementType() {
        return elementType;
    }

    /**
     * Returns null, not an empty list, until a list is set or a first button is added.
     */
    public List<ImgButton> getImgButtons() {
        return imgButtons;
    }

    public void setImgButtons(List<ImgButton> imgButtons) {
        this.imgButtons = imgButtons;
    }

    /**
     * Creates the list lazily on the first add. If a list was passed to setImgButtons, this
     * appends to that same caller-owned list, and an unmodifiable list would throw
     * UnsupportedOperationException here.
     */
    public void addImgButton(ImgButton imgButton) {
        if (null == imgButtons) {
            imgButtons = new ArrayList<>();
        }

        imgButtons.add(imgButton);
    }

}
