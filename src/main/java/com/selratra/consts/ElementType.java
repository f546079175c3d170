/*
 * Element kinds, each with a stored integer, a display name and a service identifier string.
 * getByDBValue turns a stored integer back into a kind. Codes 0 to 8 follow declaration order, and
 * CITY_CHANNEL alone uses 99, so 9 to 98 map to nothing.
 */
package com.selratra.consts;

import com.selratra.dao.DBEnum;

public enum ElementType implements DBEnum {
    PAGE {
        public Integer getDBValue() {
            return 0;
        }
        public String getName() {
            return "页面";
        }
        // PAGE and CITY_CHANNEL are the only kinds whose service identifier is null, so callers of
        // getServiceBeanId must handle null for them.
        public String getServiceBeanId() {
            return null;
        }
    },
    APP {
        public Integer getDBValue() {
            return 1;
        }
        public String getName() {
            return "APP";
        }
        public String getServiceBeanId() {
            // The other kinds return a lowerCamel form of the constant name followed by Service;
            // for example, IMG_BUTTON_GROUP gives imgButtonGroupService.
            return "appService";
        }
    },
    APP_GROUP {
        public Integer getDBValue() {
            return 2;
        }
        public String getName() {
            return "APP分组";
        }
        public String getServiceBeanId() {
            return "appGroupService";
        }
    },
    BANNER {
        public Integer getDBValue() {
            return 3;
        }
        public String getName() {
            return "横幅";
        }
        public String getServiceBeanId() {
            return "bannerService";
        }
    },
    BANNER_GROUP {
        public Integer getDBValue() {
            return 4;
        }
        public String getName() {
            return "横幅分组";
        }
        public String getServiceBeanId() {
            return "bannerGroupService";
        }
    },
    IMG_BUTTON {
        public Integer getDBValue() {
            return 5;
        }
        public String getName() {
            return "图片按钮";
        }
        public String getServiceBeanId() {
            return "imgButtonService";
        }
    },
    IMG_BUTTON_GROUP {
        public Integer getDBValue() {
            return 6;
        }
        public String getName() {
            return "图片按钮分组";
        }
        public String getServiceBeanId() {
            return "imgButtonGroupService";
        }
    },
    TEXT {
        public Integer getDBValue() {
            return 7;
        }
        public String getName() {
            return "文本";
        }
        public String getServiceBeanId() {
            return "textService";
        }
    },
    WEB_VIEW {
        public Integer getDBValue() {
            return 8;
        }
        public String getName() {
            return "Web视图";
        }
        public String getServiceBeanId() {
            return "webViewService";
        }
    },
    CITY_CHANNEL {
        public Integer getDBValue() {
            return 99;
        }
        public String getName() {
            return "城市频道";
        }
        public String getServiceBeanId() {
            return null;
        }
    },;

    abstract public String getName();

    abstract public String getServiceBeanId();

    /**
     * The argument is unboxed for each == test, so null throws. 99 yields CITY_CHANNEL and 5
     * yields IMG_BUTTON, while an unlisted number such as 9 falls through every check and yields
     * null.
     */
    public static ElementType getByDBValue(Integer dbValue) {
        if(dbValue == 0) { return PAGE; }
        if(dbValue == 1) { return APP; }
        if(dbValue == 2) { return APP_GROUP; }
        if(dbValue == 3) { return BANNER; }
        if(dbValue == 4) { return BANNER_GROUP; }
        if(dbValue == 5) { return IMG_BUTTON; }
        if(dbValue == 6) { return IMG_BUTTON_GROUP; }
        if(dbValue == 7) { return TEXT; }
        if(dbValue == 8) { return WEB_VIEW; }
        if(dbValue == 99) { return CITY_CHANNEL; }
        return null;
    }
}
