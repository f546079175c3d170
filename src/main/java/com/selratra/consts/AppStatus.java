/*
 * Seven app statuses, each with a stored integer from getDBValue and a display name. getByDBValue
 * turns a stored integer back into a status.
 */
package com.selratra.consts;

import com.selratra.dao.DBEnum;

public enum AppStatus implements DBEnum {
    EDIT {
        public Integer getDBValue() {
            return 0;
        }
        public String getName() {
            return "开发中";
        }
    },
    AUDIT {
        public Integer getDBValue() {
            return 1;
        }
        public String getName() {
            return "待审核";
        }
    },
    REJECT {
        public Integer getDBValue() {
            return 2;
        }
        public String getName() {
            return "审核不通过";
        }
    },
    WAIT {
        public Integer getDBValue() {
            return 3;
        }
        public String getName() {
            return "待上线";
        }
    },
    UPTIME {
        public Integer getDBValue() {
            return 4;
        }
        public String getName() {
            return "正常运行";
        }
    },
    DOWNTIME {
        public Integer getDBValue() {
            return 5;
        }
        public String getName() {
            return "下线";
        }
    },
    /**
     * DELETE is stored as 9, not 6, so 6 to 8 are unused. getByDBValue returns null for them, as
     * it does for any unlisted number.
     */
    DELETE {
        public Integer getDBValue() {
            return 9;
        }
        public String getName() {
            return "删除";
        }
    };

    abstract public String getName();

    /**
     * Compares by unboxing dbValue against int literals, so the argument must be non-null. For
     * example, 4 returns UPTIME and 7 returns null.
     */
    public static AppStatus getByDBValue(Integer dbValue) {
        if(dbValue == 0) { return EDIT; }
        if(dbValue == 1) { return AUDIT; }
        if(dbValue == 2) { return REJECT; }
        if(dbValue == 3) { return WAIT; }
        if(dbValue == 4) { return UPTIME; }
        if(dbValue == 5) { return DOWNTIME; }
        if(dbValue == 9) { return DELETE; }
        return null;
    }
}
