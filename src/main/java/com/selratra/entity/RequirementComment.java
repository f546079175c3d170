/*
 * Holds one account's comment on one requirement, stored in requirement_comment with its text and
 * creation time. The commenter's avatar and nickname carry @Persist flags, are not among the plain
 * stored fields, and are filled only through their setters.
 */
package com.selratra.entity;

import com.selratra.dao.annotation.Persist;
import com.selratra.dao.annotation.Table;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * id names the key property and idField its column; both must stay in step with
 * requirementCommentId.
 */
@XmlRootElement
@Table(table = "requirement_comment", id = "requirementCommentId", idField = "requirement_comment_id")
public class RequirementComment implements Serializable {

    private static final long serialVersionUID = -6192443969246779261L;

    private Integer requirementCommentId; //需求评价ID
    private Integer requirementId; //需求ID
    private Integer accountId; //账户ID
    /**
     * Accepted as given: no length, empty or null check is made, so any limits must come from the
     * caller or the table.
     */
    private String content; //评价内容
    private Date createTime; //评价创建时间
    /**
     * Held as a plain string on this object, not looked up through accountId, so it shows only
     * what a setter put here.
     */
    @Persist(value = {"unInsertable", "unUpdatable"})
    private String accountAvatar; //评价的用户的头像
    @Persist(value = {"unInsertable", "unUpdatable"})
    private String accountNickname; //评价的用户的昵称

    public Integer getRequirementCommentId() {
        return requirementCommentId;
    }

    public void setRequirementCommentId(Integer requirementCommentId) {
        this.requirementCommentId = requirementCommentId;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getAccountAvatar() {
        return accountAvatar;
    }

    public void setAccountAvatar(String accountAvatar) {
        this.accountAvatar = accountAvatar;
    }

    public String getAccountNickname() {
        return accountNickname;
    }

    public void setAccountNickname(String accountNickname) {
        this.accountNickname = accountNickname;
    }

}
