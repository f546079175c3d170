/*
 * Records that one account follows one requirement, as a row of requirement_follow with its own ID
 * and a creation time.
 */
package com.selratra.entity;

import com.selratra.dao.annotation.Table;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@Table(table = "requirement_follow", id = "requirementFollowId", idField = "requirement_follow_id")
public class RequirementFollow implements Serializable {

    private static final long serialVersionUID = -7076956399183960461L;

    /**
     * Row key, separate from the requirement and account pair; this class does not stop the same
     * pair from being stored twice.
     */
    private Integer requirementFollowId;  //需求关注ID
    private Integer requirementId; //需求ID
    private Integer accountId; //账户ID
    /**
     * Nothing here fills this in, so it stays null until setCreateTime is called.
     */
    private Date createTime; //关注创建时间

    public Integer getRequirementFollowId() {
        return requirementFollowId;
    }

    public void setRequirementFollowId(Integer requirementFollowId) {
        this.requirementFollowId = requirementFollowId;
    }

    public Integer getRequirementId() {
        return requirementId;
    }

    public void setRequirementId(Integer requirementId) {
        this.requirementId = requirementId;
    }

    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

}
