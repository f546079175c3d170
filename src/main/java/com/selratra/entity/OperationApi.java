/*
 * Describes one API endpoint, as a request method and URL tied to a role type, stored in the
 * operation_api table. operationRoleId carries @Persist flags that the stored fields lack, so it
 * is not one of the plain row fields and is set only through its setter.
 */
package com.selratra.entity;

import com.selratra.consts.OperationRoleType;
import com.selratra.dao.annotation.Persist;
import com.selratra.dao.annotation.Table;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The id attribute names the Java key property and idField its column; both must change together
 * if the key is renamed.
 */
@XmlRootElement
@Table(table = "operation_api", id = "operationApiId", idField = "operation_api_id")
public class OperationApi implements Serializable {

    private static final long serialVersionUID = -5208128891560993928L;

    private Integer operationApiId; //OperationApi的ID
    private OperationRoleType operationRoleType; //OperationApi的角色类型
    /**
     * Held as free text, and nothing here checks it against HTTP method names or normalizes its
     * case, so code matching requests must compare consistently.
     */
    private String method; //OperationApi的API请求方法
    private String url; //OperationApi的URL
    private Date createTime; //OperationApi的创建时间
    @Persist(value = {"unInsertable", "unUpdatable"})
    private Integer operationRoleId; //OperationApi的角色ID

    public Integer getOperationApiId() {
        return operationApiId;
    }

    public void setOperationApiId(Integer operationApiId) {
        this.operationApiId = operationApiId;
    }

    public OperationRoleType getOperationRoleType() {
        return operationRoleType;
    }

    public void setOperationRoleType(OperationRoleType operationRoleType) {
        this.operationRoleType = operationRoleType;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getOperationRoleId() {
        return operationRoleId;
    }

    public void setOperationRoleId(Integer operationRoleId) {
        this.operationRoleId = operationRoleId;
    }

}
