/*
 * Two account kinds, each with the integer getDBValue supplies for DBEnum and a display name.
 * getByDBValue maps 0 and 1 back, returns null for other values and unboxes its argument, so null
 * input throws.
 */
package com.selratra.consts;

import com.selratra.dao.DBEnum;

public enum AccountType implements DBEnum {
    COMMON {
        public Integer getDBValue() {
            return 0;
        }
        public String getName() {
            return "普通用户";
        }
    },
    GOV {
        public Integer getDBValue() {
            return 1;
        }
        public String getName() {
            return "政务用户";
        }
    };

    abstract public String getName();

    public static AccountType getByDBValue(Integer dbValue) {
        if(dbValue == 0) { return COMMON; }
        if(dbValue == 1) { return GOV; }
        return null;
    }
}
