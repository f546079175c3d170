/*
 * Holds one account's answer sheet for one questionnaire, stored in questionnaire_answer with an
 * ID and creation time. The answer list, the questionnaire title, and the answering account's
 * nickname and avatar carry @Persist flags that the four plain fields lack. They are filled only
 * through their setters, so a new instance has them all null.
 */
package com.selratra.entity;

import com.selratra.dao.annotation.Persist;
import com.selratra.dao.annotation.Table;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@Table(table = "questionnaire_answer", id = "questionnaireAnswerId", idField = "questionnaire_answer_id")
public class QuestionnaireAnswer implements Serializable {

    private static final long serialVersionUID = -251973744208065143L;

    private Integer questionnaireAnswerId; //问卷调查答卷ID
    /**
     * Together with accountId this identifies whose answer to which questionnaire; nothing here
     * stops one account having several answer sheets for the same questionnaire.
     */
    private Integer questionnaireId; //问卷调查ID
    private Integer accountId; //账户ID
    private Date createTime; //问卷调查答卷创建时间
    /**
     * There is no add helper, so getAnswers returns null until setAnswers is called, and the
     * stored list is the caller's own, so the caller's later changes to it show here.
     */
    @Persist(value = {"unInsertable", "unUpdatable"})
    private List<QuestionAnswer> answers; //问题答案列表
    @Persist(value = {"unInsertable", "unUpdatable"})
    private String title; //问卷调查标题
    @Persist(value = {"unInsertable", "unUpdatable"})
    private String accountNickname; //答卷用户的昵称
    @Persist(value = {"unInsertable", "unUpdatable"})
    private String accountAvatar; //答卷用户的头像

    public Integer getQuestionnaireAnswerId() {
        return questionnaireAnswerId;
    }

    public void setQuestionnaireAnswerId(Integer questionnaireAnswerId) {
        this.questionnaireAnswerId = questionnaireAnswerId;
    }

    public Integer getQuestionnaireId() {
        return questionnaireId;
    }

    public void setQuestionnaireId(Integer questionnaireId) {
        this.questionnaireId = questionnaireId;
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

    public List<QuestionAnswer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<QuestionAnswer> answers) {
        this.answers = answers;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAccountNickname() {
        return accountNickname;
    }

    public void setAccountNickname(String accountNickname) {
        this.accountNickname = accountNickname;
    }

    public String getAccountAvatar() {
        return accountAvatar;
    }

    public void setAccountAvatar(String accountAvatar) {
        this.accountAvatar = accountAvatar;
    }

}
