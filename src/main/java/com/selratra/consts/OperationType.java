/*
 * Enumerates the 32 kinds of administrative operation, such as APP_GRANT, APP review and
 * online/offline, and add, update and delete for pages, app groups, banners, banner groups, image
 * buttons and their groups, texts, city channels and web views. Each constant gives an integer
 * code through the DBEnum method getDBValue and a Chinese display label through getName. Codes run
 * from 0 to 31 without gaps in declaration order, so each code equals the constant's ordinal().
 * Nothing in this type maps a code back to a constant.
 */
package com.selratra.consts;

import com.selratra.dao.DBEnum;

/**
 * 操作类型
 *
 */
public enum  OperationType implements DBEnum{

    /**
     * APP授权
     */
    APP_GRANT {
        @Override
        public Integer getDBValue() {
            // Each code is written out in its constant rather than taken from ordinal(), so
            // reordering the constants leaves every code unchanged. A new constant must pick a
            // code that is not already used; 32 is the next free one.
            return 0;
        }

        @Override
        public String getName() {
            // The label mixes the literal APP with Chinese words, and the spaces between words are
            // part of the string, so anything comparing labels has to match them exactly.
            return "APP 授权";
        }
    },

    /**
     * 添加 页面
     */
    PAGE_ADD {
        @Override
        public Integer getDBValue() {
            // Page operations take codes 1 to 3 in add, update, delete order. The same
            // add/update/delete triple repeats from code 8 for each resource, for example banners
            // at 11 to 13 and banner groups at 14 to 16.
            return 1;
        }

        @Override
        public String getName() {
            return "添加 页面";
        }
    },
    /**
     * 修改 页面
     */
    PAGE_UPDATE {
        @Override
        public Integer getDBValue() {
            return 2;
        }

        @Override
        public String getName() {
            return "修改 页面";
        }
    },
    /**
     * 删除 页面
     */
    PAGE_DELETE {
        @Override
        public Integer getDBValue() {
            return 3;
        }

        @Override
        public String getName() {
            return "删除 页面";
        }
    },

    /**
     * APP审核 通过
     */
    APP_PASS {
        @Override
        public Integer getDBValue() {
            // APP_PASS (4) and APP_REJECT (5) are the review outcome pair, and APP_ONLINE (6) and
            // APP_OFFLINE (7) are the publish pair; these four do not follow the add/update/delete
            // triple.
            return 4;
        }

        @Override
        public String getName() {
            return "APP 审核 通过";
        }
    },
    /**
     * APP审核 不通过
     */
    APP_REJECT {
        @Override
        public Integer getDBValue() {
            return 5;
        }

        @Override
        public String getName() {
            return "APP 审核 不通过";
        }
    },

    /**
     * APP上线
     */
    APP_ONLINE {
        @Override
        public Integer getDBValue() {
            return 6;
        }

        @Override
        public String getName() {
            return "APP 上线";
        }
    },
    /**
     * APP下线
     */
    APP_OFFLINE {
        @Override
        public Integer getDBValue() {
            return 7;
        }

        @Override
        public String getName() {
            return "APP 下线";
        }
    },

    /**
     * APP分组 添加
     */
    APP_GROUP_ADD {
        @Override
        public Integer getDBValue() {
            return 8;
        }

        @Override
        public String getName() {
            // In this label the verb 添加 comes first, while the constant name puts ADD last. Labels
            // are written by hand for each constant and are not built from the constant name.
            return "添加 APP分组";
        }
    },
    /**
     * APP分组 更新
     */
    APP_GROUP_UPDATE {
        @Override
        public Integer getDBValue() {
            return 9;
        }

        @Override
        public String getName() {
            return "更新 APP分组";
        }
    },
    /**
     * APP分组 删除
     */
    APP_GROUP_DELETE {
        @Override
        public Integer getDBValue() {
            // App groups take 8 to 10, which places the first resource triple directly after the
            // four APP state codes.
            return 10;
        }

        @Override
        public String getName() {
            return "删除 APP分组";
        }
    },
    /**
     * 添加 横幅
     */
    BANNER_ADD {
        @Override
        public Integer getDBValue() {
            return 11;
        }

        @Override
        public String getName() {
            return "添加 横幅";
        }
    },
    /**
     * 更新 横幅
     */
    BANNER_UPDATE {
        @Override
        public Integer getDBValue() {
            return 12;
        }

        @Override
        public String getName() {
            return "更新 横幅";
        }
    },
    /**
     * 删除 横幅
     */
    BANNER_DELETE {
        @Override
        public Integer getDBValue() {
            return 13;
        }

        @Override
        public String getName() {
            return "删除 横幅";
        }
    },
    /**
     * 添加 横幅分组
     */
    BANNER_GROUP_ADD {
        @Override
        public Integer getDBValue() {
            return 14;
        }

        @Override
        public String getName() {
            return "添加 横幅分组";
        }
    },
    /**
     * 更新 横幅分组
     */
    BANNER_GROUP_UPDATE {
        @Override
        public Integer getDBValue() {
            return 15;
        }

        @Override
        public String getName() {
            return "更新 横幅分组";
        }
    },
    /**
     * 删除 横幅分组
     */
    BANNER_GROUP_DELETE {
        @Override
        public Integer getDBValue() {
            return 16;
        }

        @Override
        public String getName() {
            return "删除 横幅分组";
        }
    },
    /**
     * APP 添加 图片按钮
     */
    IMG_BUTTON_ADD {
        @Override
        public Integer getDBValue() {
            // Image buttons use 17 to 19 and their groups use 20 to 22, the same layout as banners
            // and banner groups.
            return 17;
        }

        @Override
        public String getName() {
            return "添加 图片按钮";
        }
    },
    /**
     * APP 修改 图片按钮
     */
    IMG_BUTTON_UPDATE {
        @Override
        public Integer getDBValue() {
            return 18;
        }

        @Override
        public String getName() {
            return "更新 图片按钮";
        }
    },
    /**
     * APP 删除 图片按钮
     */
    IMG_BUTTON_DELETE {
        @Override
        public Integer getDBValue() {
            return 19;
        }

        @Override
        public String getName() {
            return "删除 图片按钮";
        }
    },
    /**
     * APP 图片按钮 添加分组
     */
    IMG_BUTTON_GROUP_ADD {
        @Override
        public Integer getDBValue() {
            return 20;
        }

        @Override
        public String getName() {
            return "添加 图片按钮分组";
        }
    },
    /**
     * APP 修改 图片按钮 分组
     */
    IMG_BUTTON_GROUP_UPDATE {
        @Override
        public Integer getDBValue() {
            return 21;
        }

        @Override
        public String getName() {
            return "更新 图片按钮分组";
        }
    },
    /**
     * APP 删除 图片按钮 分组
     */
    IMG_BUTTON_GROUP_DELETE {
        @Override
        public Integer getDBValue() {
            return 22;
        }

        @Override
        public String getName() {
            return "删除 图片按钮分组";
        }
    },
    /**
     * APP 添加 文本
     */
    TEXT_ADD {
        @Override
        public Integer getDBValue() {
            // Texts take 23 to 25 and city channels take 26 to 28, and both follow the add,
            // update, delete order.
            return 23;
        }

        @Override
        public String getName() {
            return "添加 文本";
        }
    },
    /**
     * APP 修改 文本
     */
    TEXT_UPDATE {
        @Override
        public Integer getDBValue() {
            return 24;
        }

        @Override
        public String getName() {
            return "更新 文本";
        }
    },
    /**
     * APP 删除 文本
     */
    TEXT_DELETE {
        @Override
        public Integer getDBValue() {
            return 25;
        }

        @Override
        public String getName() {
            return "删除 文本";
        }
    },
    /**
     * APP 添加 城市频道
     */
    CITY_CHANNEL_ADD {
        @Override
        public Integer getDBValue() {
            return 26;
        }

        @Override
        public String getName() {
            return "添加 城市频道";
        }
    },
    /**
     * APP 修改 城市频道
     */
    CITY_CHANNEL_UPDATE {
        @Override
        public Integer getDBValue() {
            return 27;
        }

        @Override
        public String getName() {
            // This update label uses 修改, while most other update labels use 更新, so labels cannot
            // be matched by a shared verb.
            return "修改 城市频道";
        }
    },
    /**
     * APP 删除 城市频道
     */
    CITY_CHANNEL_DELETE {
        @Override
        public Integer getDBValue() {
            return 28;
        }

        @Override
        public String getName() {
            return "删除 城市频道";
        }
    },
    /**
     * APP 添加 Web视图
     */
    WEB_VIEW_ADD {
        @Override
        public Integer getDBValue() {
            return 29;
        }

        @Override
        public String getName() {
            return "添加 Web视图";
        }
    },
    /**
     * APP 更新 Web视图
     */
    WEB_VIEW_UPDATE {
        @Override
        public Integer getDBValue() {
            return 30;
        }

        @Override
        public String getName() {
            return "更新 Web视图";
        }
    },
    /**
     * APP 删除 Web视图
     */
    WEB_VIEW_DELETE {
        @Override
        public Integer getDBValue() {
            // WEB_VIEW_DELETE holds 31, the highest code in the type, and ends the constant list
            // with the semicolon that follows.
            return 31;
        }

        @Override
        public String getName() {
            return "删除 Web视图";
        }
    };

    /**
     * Declared abstract, so every constant must supply its own label in its body, and a constant
     * added without a getName override fails to compile. getDBValue is not declared here and comes
     * from DBEnum.
     */
    public abstract String getName();
}
