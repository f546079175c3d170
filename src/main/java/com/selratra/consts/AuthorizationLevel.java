/*
 * Levels that AccountAuthorization constants carry and that toDtos filters by.
 */
package com.selratra.consts;

public enum AuthorizationLevel {
    USER,// 有权限的用户级手机APP，可根据用户来解析
    ADMIN,// 配置级，由管理员进行设置
    ;
}
