/*
 * Four certification states stored as 0 to 3 through getDBValue. getByDBValue maps each number
 * back, so 2 gives YES and 3 gives REJECT, and returns null for other numbers or throws on null,
 * since it unboxes.
 */
package com.selratra.consts;

import com.selratra.dao.DBEnum;

public enum CertificationStatus implements DBEnum {
    UNSUBMIT {
        public Integer getDBValue() {
            return 0;
        }
    },
    WAIT {
        public Integer getDBValue() {
            return 1;
        }
    },
    YES {
        public Integer getDBValue() {
            return 2;
        }
    },
    REJECT {
        public Integer getDBValue() {
            return 3;
        }
    };

    public static CertificationStatus getByDBValue(Integer dbValue) {
        if(dbValue == 0) { return UNSUBMIT; }
        if(dbValue == 1) { return WAIT; }
        if(dbValue == 2) { return YES; }
        if(dbValue == 3) { return REJECT; }
        return null;
    }
}
