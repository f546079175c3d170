/*
 * Lists the role codes ORG 0, ADMIN 1, ALL 2 and NONE 9. getByDBValue maps an Integer code back to
 * its constant.
 */
package com.selratra.consts;

import com.selratra.dao.DBEnum;

/**
 * 角色
 * 
 *
 */
public enum RoleType implements DBEnum{

    ORG{
        @Override
        public Integer getDBValue() {
            return 0;
        }
    },

    ADMIN{
        @Override
        public Integer getDBValue() {
            return 1;
        }
    },

    ALL{
        @Override
        public Integer getDBValue() {
            return 2;
        }
    },

    NONE{//啥都还没有具有者


        @Override
        public Integer getDBValue() {
            return 9;
        }
    };

    /**
     * Unboxes value for each comparison, so null throws NullPointerException. The codes 3 to 8,
     * and any other unlisted value, return null.
     */
    public static RoleType getByDBValue(Integer value){
        if(value == 0){
            return ORG;
        }
        if(value == 1){
            return ADMIN;
        }
        if(value==2){
            return ALL;
        }
        if(value==9){
            return NONE;
        }
        return null;
    }
}
