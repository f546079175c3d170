/*
 * Runs a short session against MariaDB. It opens a Hikari pool from the environment settings,
 * applies schema.sql, adds two operation logs, loads the first, and prints a page of admin 100's
 * logs and the table's row count. The try-with-resources closes the pool even if a step throws.
 */
package com.selratra.example;

import com.selratra.consts.ElementType;
import com.selratra.consts.OperationType;
import com.selratra.dao.BaseDaoImpl;
import com.selratra.dao.Page;
import com.selratra.entity.OperationLog;
import com.zaxxer.hikari.HikariDataSource;

import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

/**
 * The library's example: a DAO for OperationLog on MariaDB. Settings: DB_URL, DB_USER,
 * DB_PASSWORD (localhost defaults).
 */
public class OperationLogExample {

    public static class OperationLogDao extends BaseDaoImpl<OperationLog> {
        public OperationLogDao(JdbcTemplate jdbcTemplate) {
            this.jdbcTemplate = jdbcTemplate;
        }
    }

    /**
     * An unset or empty variable falls back to the local default.
     */
    private static String setting(String name, String localDefault) {
        String value = System.getenv(name);
        return value == null || value.isEmpty() ? localDefault : value;
    }

    public static void main(String[] args) {
        try (HikariDataSource dataSource = new HikariDataSource()) {
            dataSource.setJdbcUrl(setting("DB_URL", "jdbc:mariadb://localhost:3306/selratra_test"));
            dataSource.setUsername(setting("DB_USER", "selratra"));
            dataSource.setPassword(setting("DB_PASSWORD", "selratra"));
            // Unlike the tests, nothing is dropped or truncated first, so ids and the count
            // include earlier runs' rows whenever schema.sql keeps existing tables.
            new ResourceDatabasePopulator(new ClassPathResource("schema.sql")).execute(dataSource);

            OperationLogDao dao = new OperationLogDao(new JdbcTemplate(dataSource));
            OperationLog first = dao.add(new OperationLog(ElementType.APP, 1, OperationType.APP_GRANT, "granted", 100));
            // The second log uses the four-argument constructor, which leaves content unset.
            OperationLog second = dao.add(new OperationLog(ElementType.PAGE, 2, OperationType.PAGE_ADD, 100));
            System.out.println("added ids: " + first.getOperationLogId() + ", " + second.getOperationLogId());

            OperationLog loaded = dao.load(first.getOperationLogId());
            System.out.println("loaded: " + loaded.getElementType() + " " + loaded.getType() + " \"" + loaded.getContent() + "\" at " + loaded.getCreateTime());

            // Page 1 of size 5, with 100 bound to the placeholder; DESC lists the highest id
            // first.
            Page<OperationLog> page = dao.page("SELECT * FROM operation_log WHERE admin_id = ? ORDER BY operation_log_id DESC", 1, 5, 100);
            for (OperationLog log : page.getData()) {
                System.out.println("page " + page.getPageNo() + ": #" + log.getOperationLogId() + " " + log.getType().getName());
            }
            System.out.println("count: " + dao.count());
        }
    }
}
