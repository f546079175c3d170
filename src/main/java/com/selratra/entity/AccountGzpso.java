/*
 * Holds one user record taken from an external account center, together with its link to a local
 * account ID. The upper-case JSON keys on the setters let Jackson fill the remote profile fields
 * straight from an incoming response. The row ID, the account link, pullTime, updateTime,
 * psoUserId, error and state have no such key, so calling code sets them. Error and state also
 * carry @Persist flags that the other fields lack, so code that reads that annotation treats them
 * differently from the rest.
 */
package com.selratra.entity;

import com.selratra.dao.annotation.Persist;
import com.selratra.dao.annotation.Table;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@Table(table = "account_gzpso", id = "accountGzpsoId", idField = "account_gzpso_id")
public class AccountGzpso implements Serializable {

    private static final long serialVersionUID = -8401418038779516052L;

    private Integer accountGzpsoId; //账户中心用户关联ID
    private Integer accountId; //账户ID
    private String userId; //广州市账户中心用户ID
    private String loginName; //广州市账户中心用户登录名
    private String loginPwd; //广州市账户中心用户登录密码
    private String userName; //广州市账户中心用户姓名
    private String mobile; //广州市账户中心用户手机号
    private String cardType; //广州市账户中心用户证件类型
    private String cardNo; //广州市账户中心用户证件号
    private Integer realAuth; //广州市账户中心用户是否实名
    private Integer sex; //广州市账户中心用户性别
    private String birthday; //广州市账户中心用户生日
    private String email; //广州市账户中心用户邮箱
    private String bankNo; //广州市账户中心用户银行卡号
    private String socialCard; //广州市账户中心用户社保卡号
    private String fundCard; //广州市账户中心用户公积金卡号
    private String carCard; //广州市账户中心用户行驶证号
    private Integer registerType; //广州市账户中心用户注册类型
    private String province; //广州市账户中心用户所在省
    private String city; //广州市账户中心用户所在市
    private String district; //广州市账户中心用户所在地区
    private String street; //广州市账户中心用户所在街道
    /**
     * Kept as the Long sent under CREATE_TIME rather than converted to a Date like pullTime and
     * updateTime, so comparing it with them needs an explicit conversion.
     */
    private Long createTime; //广州市账户中心用户在广州市账户中心注册时间
    /**
     * No JSON key maps here, so a freshly deserialized record has this null until calling code
     * sets it.
     */
    private Date pullTime; //第一次从广州市账户中心拉取该用户的时间
    private Date updateTime; //最后一次从广州市账户中心更新该用户的时间
    /**
     * Separate from userId and without a JSON key, so it is filled only through setPsoUserId and
     * is not kept equal to the USER_ID value by this class.
     */
    private String psoUserId; //该条信息中广州市账户中心用户ID

    /**
     * Has no JSON key, so it is set only through setError; it shares these flags with state below.
     */
    @Persist(value = {"unInsertable", "unUpdatable"})
    private String error; //该条广州市账户中心用户信息拉取/更新时的报错信息
    @Persist(value = {"unInsertable", "unUpdatable"})
    private String state; //该条广州市账户中心用户信息状态

    public Integer getAccountGzpsoId() {
        return accountGzpsoId;
    }

    public void setAccountGzpsoId(Integer accountGzpsoId) {
        this.accountGzpsoId = accountGzpsoId;
    }

    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Putting the name on the setter makes Jackson read the USER_ID key of incoming JSON into
     * userId, and the other upper-case setters below follow the same pattern. If the center
     * renames a key, the new key is an unknown property, which a default ObjectMapper rejects
     * unless it is configured to ignore unknown properties.
     */
    @JsonProperty("USER_ID")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLoginName() {
        return loginName;
    }

    @JsonProperty("LOGIN_NAME")
    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    @JsonProperty("LOGIN_PWD")
    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public String getUserName() {
        return userName;
    }

    @JsonProperty("USER_NAME")
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    @JsonProperty("MOBILE")
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCardType() {
        return cardType;
    }

    @JsonProperty("CARD_TYPE")
    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardNo() {
        return cardNo;
    }

    @JsonProperty("CARD_NO")
    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public Integer getRealAuth() {
        return realAuth;
    }

    /**
     * Stored as the raw integer sent under REAL_AUTH. SEX and REGISTER_TYPE are likewise kept as
     * plain codes, and this class maps none of them to names.
     */
    @JsonProperty("REAL_AUTH")
    public void setRealAuth(Integer realAuth) {
        this.realAuth = realAuth;
    }

    public Integer getSex() {
        return sex;
    }

    @JsonProperty("SEX")
    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * Kept as the string sent under BIRTHDAY with no date parsing, so its format is whatever the
     * response uses.
     */
    @JsonProperty("BIRTHDAY")
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    @JsonProperty("EMAIL")
    public void setEmail(String email) {
        this.email = email;
    }

    public String getBankNo() {
        return bankNo;
    }

    @JsonProperty("BANK_NO")
    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getSocialCard() {
        return socialCard;
    }

    @JsonProperty("SOCIAL_CARD")
    public void setSocialCard(String socialCard) {
        this.socialCard = socialCard;
    }

    public String getFundCard() {
        return fundCard;
    }

    @JsonProperty("FUND_CARD")
    public void setFundCard(String fundCard) {
        this.fundCard = fundCard;
    }

    public String getCarCard() {
        return carCard;
    }

    @JsonProperty("CAR_CARD")
    public void setCarCard(String carCard) {
        this.carCard = carCard;
    }

    public Integer getRegisterType() {
        return registerType;
    }

    @JsonProperty("REGISTER_TYPE")
    public void setRegisterType(Integer registerType) {
        this.registerType = registerType;
    }

    public String getProvince() {
        return province;
    }

    @JsonProperty("PROVINCE")
    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    @JsonProperty("CITY")
    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    @JsonProperty("DISTRICT")
    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    @JsonProperty("STREET")
    public void setStreet(String street) {
        this.street = street;
    }

    public Long getCreateTime() {
        return createTime;
    }

    @JsonProperty("CREATE_TIME")
    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Date getPullTime() {
        return pullTime;
    }

    /**
     * Unlike the setters above, this one has no JSON key; Jackson still matches a lower-case
     * pullTime key by default, but the upper-case response keys never reach it.
     */
    public void setPullTime(Date pullTime) {
        this.pullTime = pullTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getPsoUserId() {
        return psoUserId;
    }

    public void setPsoUserId(String psoUserId) {
        this.psoUserId = psoUserId;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

}
