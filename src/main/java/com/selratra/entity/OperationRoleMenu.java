/*
 * Links an operation role to an operation menu as one row of operation_role_menu, keyed by its own
 * ID and stamped with a creation time.
 */
package com.selratra.entity;

import com.selratra.dao.annotation.Table;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * id and idField name the key property and its column, so both must keep matching
 * operationRoleMenuId.
 */
@XmlRootElement
@Table(table = "operation_role_menu", id = "operationRoleMenuId", idField = "operation_role_menu_id")
public class OperationRoleMenu implements Serializable {

    private static final long serialVersionUID = -3709665296007252809L;

    /**
     * Separate from the pair it links, so the same role and menu may appear in several rows unless
     * the table forbids it.
     */
    private Integer operationRoleMenuId; //OperationRoleMenu的ID
    private Integer operationRoleId; //OperationRoleMenu的OperationRole的ID
    private Integer operationMenuId; //OperationRoleMenu的OperationMenu的ID
    private Date createTime; //OperationRoleMenu的创建时间

    public OperationRoleMenu() {
    }

    /**
     * Builds an unsaved link by setting only the role and menu IDs through the setters, leaving
     * operationRoleMenuId and createTime null.
     */
    public OperationRoleMenu(Integer operationRoleId, Integer operationMenuId) {
        setOperationRoleId(operationRoleId);
        setOperationMenuId(operationMenuId);
    }

    public Integer getOperationRoleMenuId() {
        return operationRoleMenuId;
    }

    public void setOperationRoleMenuId(Integer operationRoleMenuId) {
        this.operationRoleMenuId = operationRoleMenuId;
    }

    public Integer getOperationRoleId() {
        return operationRoleId;
    }

    public void setOperationRoleId(Integer operationRoleId) {
        this.operationRoleId = operationRoleId;
    }

    public Integer getOperationMenuId() {
        return operationMenuId;
    }

    public void setOperationMenuId(Integer operationMenuId) {
        this.operationMenuId = operationMenuId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

}
