/*
 * Records one admin action on a data element: the element type and data ID, the operation type,
 * optional content and the acting admin. Two constructors cover logs with and without content, and
 * the log ID and creation time are left for later assignment. typeName and adminUsername are extra
 * text values with @Persist flags, set only through their setters.
 */
package com.selratra.entity;

import com.selratra.consts.ElementType;
import com.selratra.consts.OperationType;
import com.selratra.dao.annotation.Persist;
import com.selratra.dao.annotation.Table;

import java.io.Serializable;
import java.util.Date;

@Table(table = "operation_log", id = "operationLogId", idField = "operation_log_id")
public class OperationLog implements Serializable {

    private static final long serialVersionUID = -2931550487973737934L;

    private Integer operationLogId; //日志ID
    private ElementType elementType; //数据元素类型
    private Integer dataId; //数据ID
    private OperationType type; //操作类型
    private String content; //备注内容
    private Integer adminId; //管理员ID
    private Date createTime; //创建时间
    /**
     * Nothing in this class derives it from type, so it stays null unless set, even when type is
     * present.
     */
    @Persist(value = {"unInsertable", "unUpdatable"})
    private String typeName; //操作类型名称
    @Persist(value = {"unInsertable", "unUpdatable"})
    private String adminUsername; //管理员用户名

    public OperationLog() {
    }

    /**
     * Sets only the five caller-supplied values; operationLogId, createTime, typeName and
     * adminUsername stay null.
     */
    public OperationLog(ElementType elementType, Integer dataId, OperationType type, String content, Integer adminId) {
        this.elementType = elementType;
        this.dataId = dataId;
        this.type = type;
        this.content = content;
        this.adminId = adminId;
    }

    /**
     * Same as the five-argument form, but content stays null, so a log built here has no remark
     * unless setContent is called afterwards.
     */
    public OperationLog(ElementType elementType, Integer dataId, OperationType type, Integer adminId) {
        this.elementType = elementType;
        this.dataId = dataId;
        this.type = type;
        this.adminId = adminId;
    }

    public Integer getOperationLogId() {
        return operationLogId;
    }

    public void setOperationLogId(Integer operationLogId) {
        this.operationLogId = operationLogId;
    }

    public ElementType getElementType() {
        return elementType;
    }

    public void setElementType(ElementType elementType) {
        this.elementType = elementType;
    }

    public Integer getDataId() {
        return dataId;
    }

    public void setDataId(Integer dataId) {
        this.dataId = dataId;
    }

    public OperationType getType() {
        return type;
    }

    public void setType(OperationType type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getAdminId() {
        return adminId;
    }

    public void setAdminId(Integer adminId) {
        this.adminId = adminId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getAdminUsername() {
        return adminUsername;
    }

    public void setAdminUsername(String adminUsername) {
        this.adminUsername = adminUsername;
    }

}
