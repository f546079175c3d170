/*
 * Checks that ConfiguredObjectMapper reads upper-case, underscore-separated JSON keys into entity
 * properties and skips keys it cannot map. It also checks that entities are written with unset
 * values left out. The writing test parses its own output back with the same mapper so it can
 * inspect single fields.
 */
package com.selratra.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.fasterxml.jackson.databind.JsonNode;
import com.selratra.consts.ElementType;
import com.selratra.consts.OperationType;
import com.selratra.entity.AccountGzpso;
import com.selratra.entity.ImgButton;
import com.selratra.entity.ImgButtonGroup;
import com.selratra.entity.OperationLog;

import org.junit.jupiter.api.Test;

class ConfiguredObjectMapperTest {

    private final ConfiguredObjectMapper mapper = new ConfiguredObjectMapper();

    @Test
    void readsAccountCentreJson() throws Exception {
        // The user name holds a raw tab, which standard JSON forbids inside a string, so this read
        // succeeds only if the mapper accepts unescaped control characters; NOT_A_FIELD holds a
        // nested object that must be skipped without error.
        String json = "{\"USER_ID\":\"u-1\",\"USER_NAME\":\"张\t三\",\"LOGIN_NAME\":\"zhang\",\"MOBILE\":\"13800000000\","
                + "\"SEX\":1,\"REAL_AUTH\":0,\"CREATE_TIME\":1700000000000,\"CITY\":\"广州\",\"NOT_A_FIELD\":{\"x\":1}}";
        AccountGzpso account = mapper.readValue(json, AccountGzpso.class);
        assertEquals("u-1", account.getUserId());
        assertEquals("张\t三", account.getUserName());
        assertEquals("zhang", account.getLoginName());
        assertEquals("13800000000", account.getMobile());
        assertEquals(1, account.getSex());
        assertEquals(0, account.getRealAuth());
        assertEquals(1700000000000L, account.getCreateTime());
        assertEquals("广州", account.getCity());
        assertNull(account.getAccountId());
    }

    @Test
    void writesEntitiesWithoutNulls() throws Exception {
        // The constructor sets four values, so id, content and creation time must be absent rather
        // than written as null; enums come out as their names.
        JsonNode log = mapper.readTree(mapper.writeValueAsString(new OperationLog(ElementType.APP, 5, OperationType.APP_GRANT, 7)));
        assertEquals("APP", log.get("elementType").asText());
        assertEquals("APP_GRANT", log.get("type").asText());
        assertEquals(5, log.get("dataId").asInt());
        assertEquals(7, log.get("adminId").asInt());
        assertFalse(log.has("content"));
        assertFalse(log.has("operationLogId"));
        assertFalse(log.has("createTime"));

        ImgButtonGroup group = new ImgButtonGroup();
        group.setDescription("首页按钮");
        group.addImgButton(new ImgButton());
        JsonNode written = mapper.readTree(mapper.writeValueAsString(group));
        // The test never sets elementType, yet it is written, so the group supplies it itself.
        assertEquals("IMG_BUTTON_GROUP", written.get("elementType").asText());
        assertEquals("首页按钮", written.get("description").asText());
        assertEquals(1, written.get("imgButtons").size());
        // A fresh ImgButton writes as an empty object: with nothing set, every property is left
        // out.
        assertEquals(0, written.get("imgButtons").get(0).size());
        assertFalse(written.has("config"));
        assertFalse(written.has("template"));
    }
}
