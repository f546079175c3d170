-- Tables for the @Table entities in com.selratra.entity (MariaDB / MySQL).
-- Columns are named as BaseDaoImpl derives them; create_time and update_time are filled by the database.

CREATE TABLE IF NOT EXISTS `account_gzpso` (
    `account_gzpso_id` INT NOT NULL AUTO_INCREMENT,
    `account_id` INT,
    `user_id` VARCHAR(255),
    `login_name` VARCHAR(255),
    `login_pwd` VARCHAR(255),
    `user_name` VARCHAR(255),
    `mobile` VARCHAR(255),
    `card_type` VARCHAR(255),
    `card_no` VARCHAR(255),
    `real_auth` INT,
    `sex` INT,
    `birthday` VARCHAR(255),
    `email` VARCHAR(255),
    `bank_no` VARCHAR(255),
    `social_card` VARCHAR(255),
    `fund_card` VARCHAR(255),
    `car_card` VARCHAR(255),
    `register_type` INT,
    `province` VARCHAR(255),
    `city` VARCHAR(255),
    `district` VARCHAR(255),
    `street` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `pull_time` DATETIME,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `pso_user_id` VARCHAR(255),
    PRIMARY KEY (`account_gzpso_id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `img_button_group` (
    `img_button_group_id` INT NOT NULL AUTO_INCREMENT,
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `update_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    `template` INT,
    `config` TEXT,
    `description` VARCHAR(255),
    PRIMARY KEY (`img_button_group_id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `operation_api` (
    `operation_api_id` INT NOT NULL AUTO_INCREMENT,
    `operation_role_type` INT,
    `method` VARCHAR(255),
    `url` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (`operation_api_id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `operation_log` (
    `operation_log_id` INT NOT NULL AUTO_INCREMENT,
    `element_type` INT,
    `data_id` INT,
    `type` INT,
    `content` TEXT,
    `admin_id` INT,
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (`operation_log_id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `operation_role_api` (
    `operation_role_api_id` INT NOT NULL AUTO_INCREMENT,
    `operation_role_id` INT,
    `operation_api_id` INT,
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (`operation_role_api_id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `operation_role_menu` (
    `operation_role_menu_id` INT NOT NULL AUTO_INCREMENT,
    `operation_role_id` INT,
    `operation_menu_id` INT,
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (`operation_role_menu_id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `questionnaire_answer` (
    `questionnaire_answer_id` INT NOT NULL AUTO_INCREMENT,
    `questionnaire_id` INT,
    `account_id` INT,
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (`questionnaire_answer_id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `requirement_comment` (
    `requirement_comment_id` INT NOT NULL AUTO_INCREMENT,
    `requirement_id` INT,
    `account_id` INT,
    `content` TEXT,
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (`requirement_comment_id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `requirement_follow` (
    `requirement_follow_id` INT NOT NULL AUTO_INCREMENT,
    `requirement_id` INT,
    `account_id` INT,
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (`requirement_follow_id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `statistics_active` (
    `statistics_active_id` INT NOT NULL AUTO_INCREMENT,
    `active_type` INT,
    `active_num` INT,
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (`statistics_active_id`)
) DEFAULT CHARSET = utf8mb4;
