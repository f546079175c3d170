/*
 * A single target type, ACCOUNT, stored as 0; getByDBValue returns it for 0 and null for any other
 * number.
 */
package com.selratra.consts;

import com.selratra.dao.DBEnum;

public enum MessageTargetType implements DBEnum {
    ACCOUNT {
        public Integer getDBValue() {
            return 0;
        }
    },
    ;

    public static MessageTargetType getByDBValue(Integer dbValue) {
        if(dbValue == 0) { return MessageTargetType.ACCOUNT; }
        return null;
    }
}
