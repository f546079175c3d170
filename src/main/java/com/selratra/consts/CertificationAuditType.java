/*
 * Two audit types that use their own getValue instead of DBEnum. getByDBValue maps 0 and 1 back to
 * them and returns null otherwise.
 */
package com.selratra.consts;

public enum CertificationAuditType {
    OWN {
        public Integer getValue() {
            return 0;
        }
    },
    ZHIMA {
        public Integer getValue() {
            return 1;
        }
    };

    abstract public Integer getValue();

    public static CertificationAuditType getByDBValue(Integer dbValue) {
        if(dbValue == 0) { return OWN; }
        if(dbValue == 1) { return ZHIMA; }
        return null;
    }
}
