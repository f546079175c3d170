/*
 * All tests share one static pool and template. The first setup drops every table in the connected
 * database and rebuilds them. Before each test, every table is truncated and a fresh
 * OperationLogDao is built, so generated ids restart at 1 and the assertions can name exact ids.
 * Each test writes through a DAO and reads back either through the DAO or with raw SQL on the
 * shared template, which shows how enums, nulls and column names reach the table.
 */
package com.selratra.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selratra.consts.ElementType;
import com.selratra.consts.OperationRoleType;
import com.selratra.consts.OperationType;
import com.selratra.dao.annotation.Column;
import com.selratra.dao.annotation.Table;
import com.selratra.entity.AccountGzpso;
import com.selratra.entity.AppOfGroup;
import com.selratra.entity.OperationApi;
import com.selratra.entity.OperationLog;
import com.zaxxer.hikari.HikariDataSource;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

/**
 * BaseDaoImpl on MariaDB, through DAOs that extend it directly as a caller's do. The tables come
 * from the shipped schema.sql. Settings: DB_URL, DB_USER, DB_PASSWORD (localhost defaults).
 */
class BaseDaoImplTest {

    /**
     * The subclass passes the template to the protected inherited field and adds nothing else, so
     * the generic argument is the only place the entity type is named; the other DAOs here follow
     * the same pattern.
     */
    static class OperationLogDao extends BaseDaoImpl<OperationLog> {
        OperationLogDao(JdbcTemplate jdbcTemplate) {
            this.jdbcTemplate = jdbcTemplate;
        }
    }

    static class OperationApiDao extends BaseDaoImpl<OperationApi> {
        OperationApiDao(JdbcTemplate jdbcTemplate) {
            this.jdbcTemplate = jdbcTemplate;
        }
    }

    static class AccountGzpsoDao extends BaseDaoImpl<AccountGzpso> {
        AccountGzpsoDao(JdbcTemplate jdbcTemplate) {
            this.jdbcTemplate = jdbcTemplate;
        }
    }

    static class AppOfGroupDao extends BaseDaoImpl<AppOfGroup> {
        AppOfGroupDao(JdbcTemplate jdbcTemplate) {
            this.jdbcTemplate = jdbcTemplate;
        }
    }

    @Table(table = "labelled_entity", id = "labelledId", idField = "labelled_id")
    public static class LabelledEntity {
        private Integer labelledId;
        @Column("label_text")
        private String label;
        private String note; // no getter
        private Long amount;

        public Integer getLabelledId() {
            return labelledId;
        }

        public void setLabelledId(Integer labelledId) {
            this.labelledId = labelledId;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public Long getAmount() {
            return amount;
        }

        public void setAmount(Long amount) {
            this.amount = amount;
        }
    }

    static class LabelledEntityDao extends BaseDaoImpl<LabelledEntity> {
        LabelledEntityDao(JdbcTemplate jdbcTemplate) {
            this.jdbcTemplate = jdbcTemplate;
        }
    }

    static HikariDataSource dataSource;
    static JdbcTemplate jdbcTemplate;
    OperationLogDao dao;

    /**
     * Drops every table of the database that DB_URL names before running schema.sql, so that
     * database's contents are lost and the script starts from an empty database.
     */
    @BeforeAll
    static void createTables() {
        dataSource = new HikariDataSource();
        dataSource.setJdbcUrl(setting("DB_URL", "jdbc:mariadb://localhost:3306/selratra_test"));
        dataSource.setUsername(setting("DB_USER", "selratra"));
        dataSource.setPassword(setting("DB_PASSWORD", "selratra"));
        jdbcTemplate = new JdbcTemplate(dataSource);
        for (String table : jdbcTemplate.queryForList("SHOW TABLES", String.class)) {
            jdbcTemplate.update("DROP TABLE `" + table + "`");
        }
        new ResourceDatabasePopulator(new ClassPathResource("schema.sql")).execute(dataSource);
        // The UNIQUE constraint on label_text is what lets the batch test force a failure with a
        // repeated label.
        jdbcTemplate.update("CREATE TABLE labelled_entity (labelled_id INT AUTO_INCREMENT PRIMARY KEY, label_text VARCHAR(255) UNIQUE, note VARCHAR(255), amount INT)");
    }

    @AfterAll
    static void closeDataSource() {
        dataSource.close();
    }

    static String setting(String name, String localDefault) {
        String value = System.getenv(name);
        return value == null || value.isEmpty() ? localDefault : value;
    }

    /**
     * TRUNCATE in MariaDB also resets AUTO_INCREMENT, which the tests rely on when they expect ids
     * 1, 2 and 3.
     */
    @BeforeEach
    void emptyTables() {
        for (String table : jdbcTemplate.queryForList("SHOW TABLES", String.class)) {
            jdbcTemplate.update("TRUNCATE TABLE `" + table + "`");
        }
        dao = new OperationLogDao(jdbcTemplate);
    }

    /**
     * Uses the five-argument constructor with content "note " plus dataId; callers read the
     * generated id from the returned object.
     */
    private OperationLog addLog(Integer dataId, Integer adminId) {
        return dao.add(new OperationLog(ElementType.APP, dataId, OperationType.PAGE_ADD, "note " + dataId, adminId));
    }

    /**
     * Straight after truncation the first two adds get ids 1 and 2; the raw query shows
     * ElementType.APP and OperationType.PAGE_ADD stored as the integer code 1, and load turns them
     * back into the constants.
     */
    @Test
    void addReadsTheIdBackAndLoadMapsTheRow() {
        OperationLog first = addLog(10, 1);
        OperationLog second = addLog(11, 1);
        assertEquals(1, first.getOperationLogId());
        assertEquals(2, second.getOperationLogId());
        assertEquals(Map.of("element_type", 1, "type", 1),
                jdbcTemplate.queryForMap("SELECT element_type, type FROM operation_log WHERE operation_log_id = 2"));

        OperationLog loaded = dao.load(second.getOperationLogId());
        assertEquals(ElementType.APP, loaded.getElementType());
        assertEquals(OperationType.PAGE_ADD, loaded.getType());
        assertEquals(11, loaded.getDataId());
        assertEquals("note 11", loaded.getContent());
        assertEquals(1, loaded.getAdminId());
        // createTime is never set on the log, so it must come from the database, checked to within
        // a minute of the local clock; typeName is expected to be null after load, and a missing
        // id gives null rather than an exception.
        assertNotNull(loaded.getCreateTime());
        assertTrue(Math.abs(loaded.getCreateTime().getTime() - System.currentTimeMillis()) < 60_000);
        assertNull(loaded.getTypeName());
        assertNull(dao.load(99));

        // A second DAO over a DriverManagerDataSource, which opens a new connection on every call,
        // writes to the same table and gets the next id, 3.
        OperationLogDao unpooled = new OperationLogDao(new JdbcTemplate(new DriverManagerDataSource(
                dataSource.getJdbcUrl(), dataSource.getUsername(), dataSource.getPassword())));
        assertEquals(3, unpooled.add(new OperationLog(ElementType.APP, 12, OperationType.PAGE_ADD, 1)).getOperationLogId());
    }

    /**
     * Checks values the database supplies or drops: operationRoleId set to 5 and AccountGzpso's
     * state are expected to be null after load, and the Long createTime written as 1 comes back as
     * epoch milliseconds near the current time.
     */
    @Test
    void loadFillsDatesAndLongsFromTheDatabaseClock() {
        OperationApiDao apiDao = new OperationApiDao(jdbcTemplate);
        OperationApi api = new OperationApi();
        api.setOperationRoleType(OperationRoleType.NONE);
        api.setMethod("GET");
        api.setUrl("/apps");
        api.setOperationRoleId(5);
        apiDao.add(api);
        OperationApi loadedApi = apiDao.list("SELECT * FROM operation_api").get(0);
        assertEquals(OperationRoleType.NONE, loadedApi.getOperationRoleType());
        assertNotNull(loadedApi.getCreateTime());
        assertNull(loadedApi.getOperationRoleId());

        AccountGzpsoDao accountDao = new AccountGzpsoDao(jdbcTemplate);
        AccountGzpso account = new AccountGzpso();
        account.setUserId("u-1");
        account.setCreateTime(1L);
        account.setState("pulled");
        accountDao.add(account);
        AccountGzpso loadedAccount = accountDao.load(account.getAccountGzpsoId());
        assertEquals("u-1", loadedAccount.getUserId());
        assertTrue(Math.abs(loadedAccount.getCreateTime() - System.currentTimeMillis()) < 60_000);
        assertNotNull(loadedAccount.getUpdateTime());
        assertNull(loadedAccount.getState());
    }

    /**
     * updateNotNull skips the null content, keeping "note 10", while it writes adminId 2; update
     * then writes every field, so the null content reaches the row, and createTime is still
     * present afterwards.
     */
    @Test
    void updateWritesNullsAndUpdateNotNullKeepsThem() {
        OperationLog log = addLog(10, 1);
        log.setContent(null);
        log.setAdminId(2);
        dao.updateNotNull(log);
        OperationLog kept = dao.load(log.getOperationLogId());
        assertEquals("note 10", kept.getContent());
        assertEquals(2, kept.getAdminId());

        log.setType(OperationType.PAGE_DELETE);
        dao.update(log);
        OperationLog written = dao.load(log.getOperationLogId());
        assertNull(written.getContent());
        assertEquals(OperationType.PAGE_DELETE, written.getType());
        assertNotNull(written.getCreateTime());
    }

    /**
     * merge inserts when the id is null or 0, which gives ids 1 and 2, and updates when an id is
     * set: the third call changes row 1's dataId to 3 and the count stays 2.
     */
    @Test
    void mergeInsertsWithoutAnIdAndUpdatesWithOne() {
        OperationLog noId = new OperationLog(ElementType.TEXT, 1, OperationType.APP_GRANT, 1);
        dao.merge(noId);
        assertEquals(1, noId.getOperationLogId());

        OperationLog zeroId = new OperationLog(ElementType.TEXT, 2, OperationType.APP_GRANT, 1);
        zeroId.setOperationLogId(0);
        dao.merge(zeroId);
        assertEquals(2, zeroId.getOperationLogId());

        noId.setDataId(3);
        dao.merge(noId);
        assertEquals(2, dao.count());
        assertEquals(3, dao.load(1).getDataId());
    }

    @Test
    void deleteRemovesTheRow() {
        OperationLog first = addLog(10, 1);
        addLog(11, 1);
        dao.delete(first.getOperationLogId());
        assertNull(dao.load(first.getOperationLogId()));
        assertEquals(1, dao.count());
    }

    /**
     * get returns the first row of the result, so ORDER BY decides which log comes back; it takes
     * positional varargs or a Map of named parameters and gives null when nothing matches, while
     * list gives an empty list.
     */
    @Test
    void getListAndUpdateBySql() {
        addLog(10, 1);
        addLog(11, 2);
        addLog(12, 2);

        assertEquals(10, dao.get("SELECT * FROM operation_log ORDER BY operation_log_id").getDataId());
        assertEquals(11, dao.get("SELECT * FROM operation_log WHERE admin_id = ? ORDER BY data_id", 2).getDataId());
        Map<String, Object> named = new HashMap<>();
        named.put("adminId", 2);
        named.put("dataId", 12);
        assertEquals(3, dao.get("SELECT * FROM operation_log WHERE admin_id = :adminId AND data_id = :dataId", named).getOperationLogId());
        assertNull(dao.get("SELECT * FROM operation_log WHERE admin_id = ?", 9));

        assertEquals(3, dao.list("SELECT * FROM operation_log").size());
        assertEquals(2, dao.list("SELECT * FROM operation_log WHERE admin_id = ?", 2).size());
        assertEquals(1, dao.list("SELECT * FROM operation_log WHERE data_id = :dataId", named).size());
        assertTrue(dao.list("SELECT * FROM operation_log WHERE admin_id = ?", 9).isEmpty());

        // The updates run in order: every row gets 'all', admin 2's rows 2 and 3 get 'two', then
        // row 3 (dataId 12) gets 'twelve', leaving all, two, twelve.
        dao.update("UPDATE operation_log SET content = 'all'");
        dao.update("UPDATE operation_log SET content = ? WHERE admin_id = ?", "two", 2);
        dao.update("UPDATE operation_log SET content = :content WHERE data_id = :dataId", Map.of("content", "twelve", "dataId", 12));
        assertEquals(Arrays.asList("all", "two", "twelve"),
                jdbcTemplate.queryForList("SELECT content FROM operation_log ORDER BY operation_log_id", String.class));
    }

    /**
     * Twelve logs with dataId 1 to 12 and adminId i % 2. Page 2 of size 5 skips 5 rows and returns
     * 6 to 10; admin 0 owns the even dataIds 2 to 12, so page 2 of size 2 returns 6 and 8.
     */
    @Test
    void pageOffsetsAndFloors() {
        for (int i = 1; i <= 12; i++) {
            addLog(i, i % 2);
        }
        Page<OperationLog> page = dao.page("SELECT * FROM operation_log ORDER BY data_id", 2, 5);
        assertEquals(2, page.getPageNo());
        assertEquals(5, page.getPageSize());
        assertEquals(Arrays.asList(6, 7, 8, 9, 10), dataIds(page.getData()));

        Page<OperationLog> withParams = dao.page("SELECT * FROM operation_log WHERE admin_id = ? ORDER BY data_id", 2, 2, 0);
        assertEquals(Arrays.asList(6, 8), dataIds(withParams.getData()));

        // Page 0 and size 0 are expected to become page 1 of size 10, which returns the first ten
        // rows; page 4 of size 5 skips 15 rows of 12 and is empty.
        Page<OperationLog> floored = dao.page("SELECT * FROM operation_log ORDER BY data_id", 0, 0);
        assertEquals(1, floored.getPageNo());
        assertEquals(10, floored.getPageSize());
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10), dataIds(floored.getData()));

        assertTrue(dao.page("SELECT * FROM operation_log", 4, 5).getData().isEmpty());
    }

    private static List<Integer> dataIds(List<OperationLog> logs) {
        List<Integer> ids = new ArrayList<>();
        for (OperationLog log : logs) {
            ids.add(log.getDataId());
        }
        return ids;
    }

    /**
     * count with no arguments counts the whole table, and gives 0 when it is empty. Admin 2 owns
     * dataId 20 and 30, so the sum is 50; SQL SUM over no rows is NULL, and sum is expected to
     * return 0 for it.
     */
    @Test
    void countAndSum() {
        assertEquals(0, dao.count());
        addLog(10, 1);
        addLog(20, 2);
        addLog(30, 2);
        assertEquals(3, dao.count());
        assertEquals(2, dao.count("SELECT COUNT(*) FROM operation_log WHERE admin_id = ?", 2));
        assertEquals(50L, dao.sum("SELECT SUM(data_id) FROM operation_log WHERE admin_id = ?", 2));
        assertEquals(0L, dao.sum("SELECT SUM(data_id) FROM operation_log WHERE admin_id = ?", 9));
    }

    /**
     * Five logs with batch size 2 go as batches of 2 and 2 plus a remainder of 1, and all five
     * must land; the one-argument overload then adds a sixth, whose four-argument constructor
     * leaves content null.
     */
    @Test
    void batchAddCommitsEveryBatchAndTheRest() {
        List<OperationLog> logs = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            logs.add(new OperationLog(ElementType.BANNER, i, OperationType.APP_GRANT, i));
        }
        dao.batchAdd(logs, 2);
        assertEquals(5, dao.count());
        dao.batchAdd(Arrays.asList(new OperationLog(ElementType.WEB_VIEW, 6, OperationType.WEB_VIEW_DELETE, 6)));
        assertEquals(6, dao.count());
        OperationLog last = dao.get("SELECT * FROM operation_log WHERE data_id = ?", 6);
        assertEquals(ElementType.WEB_VIEW, last.getElementType());
        assertEquals(OperationType.WEB_VIEW_DELETE, last.getType());
        assertNull(last.getContent());
        // element_type 3 selects exactly the five BANNER rows, so BANNER is expected to be stored
        // as 3.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), dataIds(dao.list("SELECT * FROM operation_log WHERE element_type = ? ORDER BY data_id", 3)));

        // Labels a, b, c, a, e with amounts 0 to 4 and batch size 2: the first batch, a and b,
        // commits; the second batch, c and a, hits the UNIQUE label_text and fails, so c is not
        // kept either and e is never written.
        LabelledEntityDao labelledDao = new LabelledEntityDao(jdbcTemplate);
        List<LabelledEntity> labelled = new ArrayList<>();
        for (String label : Arrays.asList("a", "b", "c", "a", "e")) {
            LabelledEntity entity = new LabelledEntity();
            entity.setLabel(label);
            entity.setAmount((long) labelled.size());
            labelled.add(entity);
        }
        assertThrows(RuntimeException.class, () -> labelledDao.batchAdd(labelled, 2));
        // Map.of compares amount as an Integer, so the driver is expected to return the INT column
        // as Integer.
        assertEquals(Arrays.asList(Map.of("label_text", "a", "amount", 0), Map.of("label_text", "b", "amount", 1)),
                jdbcTemplate.queryForList("SELECT label_text, amount FROM labelled_entity ORDER BY amount"));
    }

    @Test
    void columnAnnotationNamesTheColumn() {
        LabelledEntityDao labelledDao = new LabelledEntityDao(jdbcTemplate);
        LabelledEntity entity = new LabelledEntity();
        entity.setLabel("first");
        entity.setAmount(7L);
        labelledDao.add(entity);
        entity.setLabel("renamed");
        labelledDao.update(entity);
        assertEquals("renamed", jdbcTemplate.queryForObject("SELECT label_text FROM labelled_entity", String.class));
        LabelledEntity loaded = labelledDao.load(entity.getLabelledId());
        assertEquals("renamed", loaded.getLabel());
        assertEquals(7L, loaded.getAmount());
        assertEquals(1, labelledDao.count());
    }

    /**
     * castValue takes the target type, the source type and the value: true becomes 1 in each
     * numeric type, a Timestamp becomes its epoch milliseconds, "12.9" becomes BigInteger 12 with
     * the fraction dropped, a Long becomes a Date at that many milliseconds, and a Boolean gives
     * null for Date.
     */
    @Test
    void castValueConvertsToTheFieldType() {
        Timestamp time = new Timestamp(1_700_000_000_000L);
        assertEquals(1L, dao.castValue(Long.class, Boolean.class, true));
        assertEquals(0F, dao.castValue(Float.class, Boolean.class, false));
        assertEquals(1D, dao.castValue(Double.class, Boolean.class, true));
        assertEquals(1_700_000_000_000L, dao.castValue(Long.class, Timestamp.class, time));
        assertEquals(1.7e12F, dao.castValue(Float.class, Timestamp.class, time));
        assertEquals(1.7e12D, dao.castValue(Double.class, Timestamp.class, time));
        assertEquals(1, dao.castValue(Integer.class, Boolean.class, true));
        assertEquals(5, dao.castValue(Integer.class, Long.class, 5L));
        assertEquals(5L, dao.castValue(Long.class, BigInteger.class, BigInteger.valueOf(5)));
        assertEquals(2.5D, dao.castValue(Double.class, BigDecimal.class, new BigDecimal("2.5")));
        assertEquals(BigDecimal.valueOf(1L), dao.castValue(BigDecimal.class, Boolean.class, true));
        assertEquals(BigInteger.valueOf(12), dao.castValue(BigInteger.class, String.class, "12.9"));
        assertEquals(new Date(1000L), dao.castValue(Date.class, Long.class, 1000L));
        assertNull(dao.castValue(Date.class, Boolean.class, false));
        assertEquals("3", dao.castValue(String.class, Integer.class, 3));
        assertEquals(time, dao.castValue(Date.class, Timestamp.class, time));
    }

    @Test
    void entityRulesAreEnforced() {
        RuntimeException noTable = assertThrows(RuntimeException.class, () -> new AppOfGroupDao(jdbcTemplate).add(new AppOfGroup()));
        assertTrue(noTable.getMessage().contains("@Table"));
        RuntimeException nothing = assertThrows(RuntimeException.class, () -> dao.add(new OperationLog()));
        assertEquals("没有要插入的数据", nothing.getMessage());
        assertEquals(0, dao.count());
    }
}
