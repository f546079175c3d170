/*
 * Links an operation role to an operation API as one row of the operation_role_api table, with its
 * own ID and a creation time.
 */
package com.selratra.entity;

import com.selratra.dao.annotation.Table;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@Table(table = "operation_role_api", id = "operationRoleApiId", idField = "operation_role_api_id")
public class OperationRoleApi implements Serializable {

    private static final long serialVersionUID = -6580877629947800612L;

    /**
     * Own key of the link row, distinct from the two IDs it connects; nothing here prevents two
     * rows linking the same role and API.
     */
    private Integer operationRoleApiId; //OperationRoleApi的ID
    private Integer operationRoleId; //OperationRoleApi的OperationRole的ID
    private Integer operationApiId; //OperationRoleApi的OperationApi的ID
    private Date createTime; //OperationRoleApi的创建时间

    public OperationRoleApi() {
    }

    /**
     * Assigns through the setters, so a subclass override of either setter also runs here; the row
     * ID and createTime stay null.
     */
    public OperationRoleApi(Integer operationRoleId, Integer operationApiId) {
        setOperationRoleId(operationRoleId);
        setOperationApiId(operationApiId);
    }

    public Integer getOperationRoleApiId() {
        return operationRoleApiId;
    }

    public void setOperationRoleApiId(Integer operationRoleApiId) {
        this.operationRoleApiId = operationRoleApiId;
    }

    public Integer getOperationRoleId() {
        return operationRoleId;
    }

    public void setOperationRoleId(Integer operationRoleId) {
        this.operationRoleId = operationRoleId;
    }

    public Integer getOperationApiId() {
        return operationApiId;
    }

    public void setOperationApiId(Integer operationApiId) {
        this.operationApiId = operationApiId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

}
