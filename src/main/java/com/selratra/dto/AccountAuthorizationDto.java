/*
 * Carries one authorization entry as a plain serializable bean. The five-argument constructor
 * fills the descriptive values and the numeric authorization, and granted is left for a caller to
 * set afterwards.
 */
package com.selratra.dto;

import java.io.Serializable;

public class AccountAuthorizationDto implements Serializable {

    /**
     * Keeps serialized instances matched to this class; changing it makes previously serialized
     * forms fail to deserialize.
     */
    private static final long serialVersionUID = 7640653893783659354L;

    private String type; //类型
    private String name; //名称
    private String level; //级别
    private Long authorization; //权限
    private String force; //备注

    private Boolean granted; //是否有相关权限

    public AccountAuthorizationDto() {
    }

    /**
     * Sets every field except granted, which stays null until setGranted is called, so readers of
     * getGranted must handle null as well as true and false.
     */
    public AccountAuthorizationDto(String type, String name, String level, Long authorization, String force) {
        this.type = type;
        this.name = name;
        this.level = level;
        this.authorization = authorization;
        this.force = force;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public Long getAuthorization() {
        return authorization;
    }

    public void setAuthorization(Long authorization) {
        this.authorization = authorization;
    }

    public String getForce() {
        return force;
    }

    public void setForce(String force) {
        this.force = force;
    }

    public Boolean getGranted() {
        return granted;
    }

    public void setGranted(Boolean granted) {
        this.granted = granted;
    }

}
