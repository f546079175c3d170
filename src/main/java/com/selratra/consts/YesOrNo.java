/*
 * Gives NO the code 0 and YES the code 1 through getDBValue. It has no display labels and no
 * reverse lookup.
 */
package com.selratra.consts;

import com.selratra.dao.DBEnum;

/**
 * 是 否表示，用于提升好懂，代替1和0
 * 
 *
 */
public enum  YesOrNo implements DBEnum{

    NO {
        @Override
        public Integer getDBValue() {
            return 0;
        }
    },

    YES{
        @Override
        public Integer getDBValue() {
            return 1;
        }
    }
}
