/*
 * Lists three message sending states, UNSENDED, SENDING and SENDED, with the codes 0, 1 and 2. It
 * provides no lookup from a code back to a state.
 */
package com.selratra.consts;

import com.selratra.dao.DBEnum;

/**
 * 消息发送状态
 *
 */
public enum SendStatus implements DBEnum {

    UNSENDED{
        @Override
        public Integer getDBValue() {
            return 0;
        }
    },


    SENDING{
        @Override
        public Integer getDBValue() {
            return 1;
        }
    },

    SENDED{
        @Override
        public Integer getDBValue() {
            return 2;
        }
    }



}
