/*
 * Maps one annotated entity class to one database table through Spring's JdbcTemplate, building
 * INSERT, UPDATE, DELETE and SELECT statements by reflection over the entity's declared fields.
 * The entity type comes from the subclass's generic argument. @Table supplies the table name, the
 * id property and the id column; every other property maps to a column through @Column or a
 * camel-case to snake-case conversion. Writes read values through getters, and reads turn each row
 * back into an entity by matching column labels to fields, converting values with castValue or a
 * DBEnum lookup, then calling setters. Each entity-level method calls getTableAnnotation first,
 * which also fills the cached entityClass that later steps read directly.
 */
package com.selratra.dao;

import com.selratra.dao.annotation.Column;
import com.selratra.dao.annotation.Persist;
import com.selratra.dao.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.PreparedStatementCreator;
import org.springframework.jdbc.core.PreparedStatementSetter;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

/**
 * dao 实现类，继承这个类
 * 
 *
 * @param <T>
 */
public class BaseDaoImpl<T> implements BaseDao<T>{
	/**
	 * Reflection failures on getters and setters are logged here rather than thrown, so a property
	 * that was not written or read shows up only in the log.
	 */
	private static Logger logger = LoggerFactory.getLogger(BaseDaoImpl.class);
	
	@Autowired
	protected JdbcTemplate jdbcTemplate;
	
	/**
	 * Used by load and the get methods; resolveOne reads only the first row and gives null when
	 * the result is empty.
	 */
	protected ResultSetExtractor<T> defaultEntityResultSetExtractor = new ResultSetExtractor<T>() {
		@Override
		public T extractData(ResultSet rs) throws SQLException,
				DataAccessException {
			return resolveOne(rs);
		}
	};
	
	/**
	 * Used by the list and page methods; resolve gives an empty list when no row comes back.
	 */
	protected ResultSetExtractor<List<T>> defaultListResultSetExtractor = new ResultSetExtractor<List<T>>() {
		@Override
		public List<T> extractData(ResultSet rs) throws SQLException,
				DataAccessException {
			return resolve(rs);
		}
	};
	
	/**
	 * Filled lazily by getEntityClass. Methods that read this field directly (add, update,
	 * getInsertSql, getInsertParam) rely on getTableAnnotation having run first in the same call.
	 */
	@SuppressWarnings("unchecked")
	protected Class<T> entityClass = null;
	
	@SuppressWarnings({ "unchecked", "static-access" })
	protected Class<T> getEntityClass(){
		if(null == this.entityClass){
		    Class<?> c = getClass();
			this.entityClass =  (Class<T>)((ParameterizedType)c.getGenericSuperclass()).getActualTypeArguments()[0];
		}
		return entityClass;
	}

	@Override
	public T add(T t) {
		Table table = getTableAnnotation();
		final String idName = table.id();
		
		StringBuilder valueSql = new StringBuilder();
		StringBuilder sql= new StringBuilder("INSERT INTO `");
		sql.append(table.table()).append("` (");
		Field[] fields = entityClass.getDeclaredFields();
		final List<Object> values = new ArrayList<Object>();
		// The column list depends on which getters return non-null, so two entities of the same
		// class can produce different statements. For example, name="a" with age=null gives INSERT
		// INTO `t` (`name`) VALUES (?), and the age column falls back to its table default.
		for (int i = 0; i < fields.length; i++) {
			Field field = fields[i];
			String fieldName = field.getName();
			if(idName.equals(fieldName) ||"createTime".equals(fieldName) || "updateTime".equals(fieldName) || Modifier.isStatic(field.getModifiers())) continue;//如果是ID / createTime // updateTime
			
			Persist persist = field.getAnnotation(Persist.class);
			if(null != persist){//如果有注解，则检查是否支持插入
				String[] persistValues = persist.value();
				boolean uninsertable = false;
				for (int j = 0; j < persistValues.length; j++) {
					if("unInsertable".equals(persistValues[j])){
						uninsertable = true;
						break;
					}
				}
				if(uninsertable) continue;
			}
			//检查是否存在"Column"注解,如果不存在则自动转换字段名：userName->user_name
			String columnName = null;
			Column column = field.getAnnotation(Column.class);
			if(null != column){
				columnName = column.value();
			}else{
				columnName = translateField2Column(fieldName);
			}
			
			try {
				// The getter is looked up only among the entity class's own declared methods, not
				// its superclasses. Any lookup or invoke failure is logged, and the field is left
				// out of the statement.
				Object value = entityClass.getDeclaredMethod(getGetter(fieldName)).invoke(t);
				if(null != value){
				    // A DBEnum is stored as its getDBValue() code, the same value resolve matches
				    // against when reading rows back.
				    if(value instanceof DBEnum){
				        value = DBEnum.class.cast(value).getDBValue();
				    }
					values.add(value);
					sql.append("`").append(columnName).append("`,");
					valueSql.append("?,");
				}
			} catch (Exception e) {
				logger.error("调用[" + entityClass.getName() + "#" + fieldName + "]的Getter方法异常");
			} 
		}
		
		//删除最后一个逗号
		int len = sql.length() - 1;
		// If no column was appended, the builder still ends with "(", so the last character is not
		// a comma and the method throws before any SQL runs.
		if(sql.lastIndexOf(",") != len) throw new RuntimeException("没有要插入的数据");
		sql.deleteCharAt(len);
		//删除最后一个逗号
		valueSql.deleteCharAt(valueSql.length() - 1);
		// valueSql holds one "?," per value added, so the placeholders line up one-to-one with the
		// values list and the column order.
		sql.append(") VALUES (").append(valueSql).append(")");
		final String insertSql = sql.toString();
		// The id is read from the insert's own generated keys, so it comes from the connection
		// that did the insert, whichever connection the DataSource hands out next.
		KeyHolder keyHolder = new GeneratedKeyHolder();
		jdbcTemplate.update(new PreparedStatementCreator(){
			@Override
			public PreparedStatement createPreparedStatement(Connection con) throws SQLException {
				// RETURN_GENERATED_KEYS is what lets keyHolder receive the auto-increment key;
				// values are bound 1-based in list order.
				PreparedStatement ps = con.prepareStatement(insertSql, Statement.RETURN_GENERATED_KEYS);
				for(int i = 0; i < values.size(); i++){
					ps.setObject(i+1, values.get(i));
				}
				return ps;
			}
		}, keyHolder);
		try{
			// The id setter must take an Integer parameter. If the lookup or the key fails, the
			// error is only logged and the entity is returned without its id.
			entityClass.getDeclaredMethod(getSetter(idName), Integer.class).invoke(t, keyHolder.getKey().intValue());
		}catch(Exception e){
			logger.error("回设ID失败[" + entityClass.getName() + "#" + idName + "]：" + e.getMessage());
		}
		
		// Returns the same instance it was given, now carrying the generated id when the setter
		// call succeeded.
		return t;
	}
	
	
	@Override
	public void batchAdd(List<T> ts) {
		// Uses a default of 2000 rows per executeBatch and commit.
		batchAdd(ts, 2000);
	}
	
	
	@Override
	public void batchAdd(List<T> ts, int batchSize) {
	    
	    Connection connection = null;
	    PreparedStatement statement = null;
	    
	    try {
	        // The connection is taken straight from the DataSource rather than through
	        // JdbcTemplate, so this method runs its own transaction: it commits by hand and closes
	        // the connection in finally.
	        connection = jdbcTemplate.getDataSource().getConnection();
	        connection.setAutoCommit(false);//关闭自动提交
	        // One statement serves every row. getInsertSql lists every insertable column whatever
	        // its value, unlike add, so each entity binds the same number of placeholders.
	        statement = connection.prepareStatement(getInsertSql());
	        
            int count = 0;
            for(T t : ts){
                // getInsertParam applies the same filters as getInsertSql, giving one value per
                // placeholder in the same order; null values are bound through setObject.
                List<Object> values = getInsertParam(t);
                for (int i = 0; i < values.size(); i++) {
                    statement.setObject(i+1, values.get(i));
                }
                statement.addBatch();
                ++count;
                // With 4500 entities and batchSize 2000, batches run and commit at 2000 and 4000,
                // and the executeBatch after the loop sends the last 500.
                if(count % batchSize == 0){
                    statement.executeBatch();
                    connection.commit();
                }
            }
            // Sends whatever the loop did not flush; for an empty list no batch was added and the
            // commit has nothing to write.
            statement.executeBatch();
            connection.commit();
        } catch (SQLException e) {
            logger.error(e.getMessage(), e);
            // Batches committed before the failure stay; the failed batch is rolled back and the
            // caller gets the error.
            if(connection != null){
                try {
                    connection.rollback();
                } catch (SQLException ex) {
                    logger.error(ex.getMessage(), ex);
                }
            }
            // Translating through the template's exception translator lets callers catch the same
            // DataAccessException hierarchy that the JdbcTemplate-based methods throw.
            throw jdbcTemplate.getExceptionTranslator().translate("batchAdd", null, e);
        }finally{
        	// The statement is closed before the connection, and each close failure is only
        	// logged, so the other close still runs.
        	if(statement != null){
				try {
					statement.close();
				} catch (SQLException e) {
					logger.error(e.getMessage(), e);
				}
			}

        	if(connection != null){
				try {
					connection.close();
				} catch (SQLException e) {
					logger.error(e.getMessage(), e);
				}
			}
        }
	  
	}

	@Override
	public void update(T t) {
		// Writes every updatable property, nulls included, so a null property sets its column to
		// NULL.
		update(t, false);
	}

	@Override
	public void updateNotNull(T t) {
		// Skips null properties, so their columns keep their stored values.
		update(t, true);
	}
	
	/**
	 * Builds UPDATE `table` SET `col`=?,... WHERE idColumn=? using the same skip rules as add, but
	 * with "unUpdatable" instead of "unInsertable". With name="a", age=null and id=5, the full
	 * update binds [a, null, 5], while the not-null variant produces SET `name`=? and binds [a,
	 * 5].
	 */
	private void update(T t, boolean updateNotNull){
		Table table = getTableAnnotation();
		final String idName = table.id();
		StringBuilder sql = new StringBuilder("UPDATE `");
		sql.append(table.table()).append("` SET ");
		
		Field[] fields = entityClass.getDeclaredFields();
		final List<Object> values = new ArrayList<Object>();
		for (int i = 0; i < fields.length; i++) {
			Field field = fields[i];
			String fieldName = field.getName();
			if(idName.equals(fieldName) || "createTime".equals(fieldName) || "updateTime".equals(fieldName) || Modifier.isStatic(field.getModifiers())) continue;//如果是ID/createTime // updateTime
			
			Persist persist = field.getAnnotation(Persist.class);
			if(null != persist){//如果有注解，则检查是否支持更新
				String[] persistValues = persist.value();
				boolean unupdatable = false;
				for (int j = 0; j < persistValues.length; j++) {
					if("unUpdatable".equals(persistValues[j])){
						unupdatable = true;
						break;
					}
				}
				if(unupdatable) continue;
			}
			String columnName = null;
			Column column = field.getAnnotation(Column.class);
			if(null != column){
				columnName = column.value();
			}else{
				columnName = translateField2Column(fieldName);
			}
			
			try {
				Object value = entityClass.getDeclaredMethod(getGetter(fieldName)).invoke(t);
				// A null is kept and bound as SQL NULL unless updateNotNull is set, in which case
				// the column is left out of SET.
				if(null == value){
					if(updateNotNull) continue;
				}else{
				    if(value instanceof DBEnum){
	                    value = DBEnum.class.cast(value).getDBValue();
	                }
				}
				values.add(value);
				sql.append("`").append(columnName).append("`=?,");
			} catch (Exception e) {
				logger.error("调用[" + entityClass.getName() + "#" + fieldName + "]的Getter方法异常：" + e.getMessage());
			} 
		}
		
		//删除最后一个逗号
		int len = sql.length() - 1;
		// Throws when every field was filtered out, since "SET " followed by WHERE would not be
		// valid SQL.
		if(sql.lastIndexOf(",") != len) throw new RuntimeException("没有要更新的数据");
		sql.deleteCharAt(len);
		// The id column comes from @Table idField; the converted id property name is used only
		// when idField is null.
		String idColumn = table.idField();
		if(null == idColumn) idColumn = translateField2Column(idName);
		try {
			// The id is appended after all SET values, so it binds to the final placeholder in the
			// WHERE clause.
			values.add(entityClass.getDeclaredMethod(getGetter(idName)).invoke(t));
		} catch (Exception e) {
			logger.error("获取ID失败[" + entityClass.getName() + "#" + idName + "]：" + e.getMessage());
		}
		sql.append(" WHERE ").append(idColumn).append("=?");
		jdbcTemplate.update(sql.toString(), new PreparedStatementSetter(){
			@Override
			public void setValues(PreparedStatement ps) throws SQLException {
				for(int i = 0; i < values.size(); i++){
					ps.setObject(i+1, values.get(i));
				}
			}
		});
	}
	
	@Override
	public void merge(T t) {
		// Chooses between insert and update from the current id. A failure to read the id is
		// rethrown, because without it neither path can be chosen.
		Table table = getTableAnnotation();
		String idName = table.id();
		Object id = null;
		try {
			id = entityClass.getDeclaredMethod(getGetter(table.id())).invoke(t);
		} catch (Exception e) {
			logger.error("获取ID失败[" + entityClass.getName() + "#" + idName + "]：" + e.getMessage());
			throw new RuntimeException(e);//ID未知，不能判断新增还是更新
		}
		if(id != null){
			// Only an Integer zero counts as unsaved: id 0 or null goes to add, while id 7 goes to
			// update, which writes all fields including nulls.
			if(Integer.valueOf(0).equals(id)) id = null;
		}
		if(null == id){
			add(t);
		}else{
			update(t);
		}
	}

	@Override
	public void delete(final Integer id) {
		Table table = getTableAnnotation();
		String idColumn = table.idField();
		if(null == idColumn) idColumn = translateField2Column(table.id());	
		// Builds DELETE FROM `table` WHERE `idColumn`=?, quoting the id column.
		StringBuilder sql = new StringBuilder("DELETE FROM `").append(table.table()).append("` WHERE `").append(idColumn).append("`=?");
		jdbcTemplate.update(sql.toString(),new PreparedStatementSetter() {
			
			@Override
			public void setValues(PreparedStatement ps) throws SQLException {
				// setInt unboxes the id, so a null id throws NullPointerException here.
				ps.setInt(1, id);
			}
		});
	}
	
	@Override
	public T load(final Integer id) {
		Table table = getTableAnnotation();
		String idColumn = table.idField();
		if(null == idColumn) idColumn = translateField2Column(table.id());	
		// SELECT * returns every column; any column without a matching field is logged by
		// resolveOne and skipped.
		StringBuilder sql = new StringBuilder("SELECT * FROM `").append(table.table()).append("` WHERE `").append(idColumn).append("`=?");
		return jdbcTemplate.query(sql.toString(),new Object[]{id}, defaultEntityResultSetExtractor);
	}
	
	@Override
	public T get(String sql){
		
		// Runs caller-supplied SQL and maps only the first row, giving null when there is none.
		return jdbcTemplate.query(sql, defaultEntityResultSetExtractor);
	}
	
	@Override
	public T get(String sql, Object... params) {
		return jdbcTemplate.query(sql, params, defaultEntityResultSetExtractor);
	}
	
	@Override
	public T get(String sql,Map<String, Object> params) {
		// Accepts :name placeholders; each call wraps the shared JdbcTemplate in a new
		// NamedParameterJdbcTemplate.
		return new NamedParameterJdbcTemplate(jdbcTemplate).query(sql, params, defaultEntityResultSetExtractor);
	}
	
	@Override
	public void update(String sql){
		jdbcTemplate.update(sql);
	}

	@Override
	public void update(String sql, Object... params) {
		jdbcTemplate.update(sql, params);
	}
	
	@Override
	public void update(String sql, Map<String, Object> params){
		new NamedParameterJdbcTemplate(jdbcTemplate).update(sql, params);
	}

	@Override
	public List<T> list(String sql) {
		// Each row becomes a new entity through resolve, using the same column-to-field rules as
		// load.
		return jdbcTemplate.query(sql, defaultListResultSetExtractor);
	}
	
	@Override
	public List<T> list(String sql, Object... params) {
		return jdbcTemplate.query(sql, params, defaultListResultSetExtractor);
	}
	
	@Override
	public List<T> list(String sql,Map<String, Object> params) {
		return new NamedParameterJdbcTemplate(jdbcTemplate).query(sql, params, defaultListResultSetExtractor);
	}

	@Override
	public Page<T> page(String sql, int page, int limit,Object... params) {
		// A page below 1 becomes 1, and a limit below 1 becomes 10.
		if(page < 1)page = 1;
		if(limit < 1)limit = 10;
		Page<T> result = new Page<T>(page,limit);
		Object[] _params = null;
		// The caller's parameters are copied into a new array with two extra slots at the end for
		// the offset and row count. A null varargs array gives just those two slots.
		if(params != null){
			_params = new Object[params.length + 2];
			for(int i = 0; i < params.length; i++){
				_params[i] = params[i];
			}
		}else{
			_params = new Object[2];
		}
		
		// The offset is (page - 1) * limit: page 3 with limit 10 binds 20 and 10 to the appended
		// LIMIT ?,?, giving rows 21 to 30. The caller's SQL must therefore not carry its own
		// LIMIT.
		_params[_params.length - 2] = (page - 1) * limit;
		_params[_params.length -1] = limit;
		// Only the data list is filled; the Page object otherwise holds just the page and limit
		// passed to its constructor.
		result.setData(list(sql + " LIMIT ?,?",_params));
		return result;
	}

	@Override
	public Integer count() {

		Table table = getTableAnnotation();
		// Counts the non-null values of the @Table idField column, reading the result back through
		// the alias c.
		return jdbcTemplate.query("SELECT COUNT(" + table.idField() +") AS c FROM " + table.table(), new ResultSetExtractor<Integer>() {
			@Override
			public Integer extractData(ResultSet rs) throws SQLException,
					DataAccessException {
				// An empty result gives 0 instead of null.
				if(!rs.next())return 0;
				return rs.getInt("c");
			}
		});
	}
	
	@Override
	public Integer count(String sql, Object... params) {
		// Returns the first column of the first row, or 0 when no row comes back; getInt also
		// gives 0 for an SQL NULL.
		return jdbcTemplate.query(sql, params, new ResultSetExtractor<Integer>() {
			@Override
			public Integer extractData(ResultSet rs) throws SQLException,
					DataAccessException {
				if(!rs.next())return 0;
				return rs.getInt(1);
			}
		});
	}

    @Override
    public Long sum(String sql, Object... params) {
        // getLong gives 0 for an SQL NULL, so a SUM over no matching rows also returns 0.
        return jdbcTemplate.query(sql, params, new ResultSetExtractor<Long>() {
            @Override
            public Long extractData(ResultSet rs) throws SQLException, DataAccessException {
                if(!rs.next()) return 0L;
                return rs.getLong(1);
            }
        });
    }
	
	/**
	 * 根据实体创建预编译sql：INSERT INTO`table`(`field1`,`field2`,...) VALUES (?,?,...)
	 * 	和batchAdd 方法一起使用
	 * 
	 * @return
	 */
	protected String getInsertSql(){
	    // Lists every insertable column without looking at any values; fields id, name and age
	    // with id as the key give INSERT INTO `t` (`name`,`age`) VALUES (?,?).
	    Table table = getTableAnnotation();
        String idName = table.id();
        StringBuilder sql= new StringBuilder("INSERT INTO `");
        sql.append(table.table()).append("` (");
        int fieldCount = 0;
        Field[] fields = entityClass.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            String fieldName = field.getName();
            if(idName.equals(fieldName) ||"createTime".equals(fieldName) || "updateTime".equals(fieldName) || Modifier.isStatic(field.getModifiers())) continue;//如果是ID / createTime // updateTime
            Persist persist = field.getAnnotation(Persist.class);
            if(null != persist){//如果有注解，则检查是否支持插入
                String[] persistValues = persist.value();
                boolean uninsertable = false;
                for (int j = 0; j < persistValues.length; j++) {
                    if("unInsertable".equals(persistValues[j])){
                        uninsertable = true;
                        break;
                    }
                }
                if(uninsertable) continue;
            }
            //检查是否存在"Column"注解,如果不存在则自动转换字段名：userName->user_name
            String columnName = null;
            Column column = field.getAnnotation(Column.class);
            if(null != column){
                columnName = column.value();
            }else{
                columnName = translateField2Column(fieldName);
            }
            sql.append("`").append(columnName).append("`,");
            ++fieldCount;
        }
        // Throws when no column survived filtering, so the column list is never empty.
        if(fieldCount == 0) throw new RuntimeException("没有要插入的数据");
        sql.deleteCharAt(sql.length()-1);
        // Writes the first placeholder, then fieldCount - 1 more: three columns give (?,?,?).
        sql.append(") VALUES (?");
        for(int i=1;i<fieldCount;++i)
            sql.append(",?");
        sql.append(")");
        return sql.toString();
	}
	
	/**
	 * 获取INSERT的参数值  该方法应与getInsertSql方法同时使用
	 * @param t
	 * @return
	 */
	protected List<Object> getInsertParam(T t){
	    // Must mirror getInsertSql's filter order exactly, because batchAdd binds this list
	    // positionally to that statement's placeholders.
	    Table table = getTableAnnotation();
        String idName = table.id();
	    List<Object> values = new ArrayList<Object>();
	    Field[] fields = entityClass.getDeclaredFields();
	    for (int i = 0; i < fields.length; i++) {
	        Field field = fields[i];
	        String fieldName = field.getName();
	        if(idName.equals(fieldName) ||"createTime".equals(fieldName) || "updateTime".equals(fieldName) || Modifier.isStatic(field.getModifiers())) continue;//如果是ID / createTime // updateTime
            Persist persist = field.getAnnotation(Persist.class);
            if(null != persist){//如果有注解，则检查是否支持插入
                String[] persistValues = persist.value();
                boolean uninsertable = false;
                for (int j = 0; j < persistValues.length; j++) {
                    if("unInsertable".equals(persistValues[j])){
                        uninsertable = true;
                        break;
                    }
                }
                if(uninsertable) continue;
            }
            try {
                Object value = entityClass.getDeclaredMethod(getGetter(fieldName)).invoke(t);
                if(null != value){
                    if(value instanceof DBEnum){
                        value = DBEnum.class.cast(value).getDBValue();
                    }
                }
                // Unlike add, a null value is kept, so the list length always equals the
                // placeholder count.
                values.add(value);
            } catch (Exception e) {
                logger.error("调用[" + entityClass.getName() + "#" + fieldName + "]的Getter方法异常");
                // getInsertSql has a placeholder for this column, so it is bound to null
                values.add(null);
            } 
        }
        return values;
	}
	
	/**
	 * Every entity-level method goes through here; the call to getEntityClass is what makes
	 * entityClass non-null for the rest of the calling method.
	 */
	protected Table getTableAnnotation(){
		getEntityClass();
		
		Table table = this.entityClass.getAnnotation(Table.class);
		if(null == table) throw new RuntimeException(this.entityClass.getName() + "不符合实体规范，请添加@Table注解!");
		String tableName = table.table();
		// The table name and id are rejected when blank or when they contain a space, since both
		// are spliced into SQL text. idField is not checked.
		if(null == tableName || "".equals(tableName.trim()) || tableName.indexOf(" ") != -1) throw new RuntimeException(this.entityClass.getName() + "不符合实体规范，请检查@Table注解的table值:不能为空,不能包含空格");
		String idName = table.id();
		if(null == idName || "".equals(idName.trim()) || idName.indexOf(" ") != -1) throw new RuntimeException(this.entityClass.getName() + "不符合实体规范，请检查@Table注解的id值:不能为空,不能包含空格");
		return table;
	}
	
	
	/**
	 * Reads at most one row; the caller's extractor ignores any rows after it.
	 */
	protected T resolveOne(ResultSet rs) throws SQLException{
		
		// next() is called once, so extra rows from a broad query are ignored.
		if (!rs.next()) {
			return null;
		} else {
			T t = null;
			try {
				// Needs a no-argument constructor that reflection can call; any failure is wrapped
				// in a RuntimeException.
				t = getEntityClass().newInstance();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			
			Table table = getTableAnnotation();
			String idName = table.id();
			Map<String,Field> columnFieldMap = new HashMap<String,Field>();//映射字段名称
			Field[] fields = entityClass.getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				Field field = fields[i];
				if(Modifier.isStatic(field.getModifiers())) continue;
				String fieldName = field.getName();
				// The id field is keyed by @Table idField rather than its converted name, so any
				// @Column on the id field is not used when reading.
				if(idName.equals(fieldName)){
					columnFieldMap.put(table.idField(), field);
				}else{
					//检查是否存在"Column"注解
					String column = null;
					Column columnAnnotation = field.getAnnotation(Column.class);
					if(null == columnAnnotation){
						column = translateField2Column(fieldName);//自动转换字段名：userName->user_name
					}else{
						column = columnAnnotation.value();//注解字段名
					}		
					columnFieldMap.put(column, field);
				}
			}
			
			// Columns are matched by label through an exact-case HashMap lookup: create_time finds
			// field createTime with no @Column, while an alias such as CREATE_TIME finds nothing.
			ResultSetMetaData metaData = rs.getMetaData();
			int columnCount = metaData.getColumnCount();
			for(int i = 1; i<= columnCount; i++){
				Object value = rs.getObject(i);
				// An SQL NULL is skipped, so the field keeps whatever value the constructor gave
				// it.
				if(null == value) continue;
				String columnName = metaData.getColumnLabel(i);
				Field field = columnFieldMap.get(columnName);
				if(null == field){
					logger.error("Class[" + entityClass.getName() + "]中未发现数据库列[" + columnName + "]对应的字段!");
				}else{
					String fieldName = field.getName();
					Class<?> fieldType = field.getType();
					Class<?> valueType = value.getClass();
					
					//判断字段类型是否继承自DBEnum
					boolean isDBEnum = false;
					// getInterfaces returns only the interfaces the field type declares directly,
					// so an enum that reaches DBEnum through another interface is not treated as
					// one.
					Class<?>[] interfaces = fieldType.getInterfaces();//获取fieldType实现的所有接口
					for(int j=0;j<interfaces.length;j++){
						if(interfaces[j] == DBEnum.class){
							isDBEnum = true;
							break;
						}
					}
					if(isDBEnum){//由于实现了com.btzh.dao.DBEnum则字段类型必是枚举
						if(!fieldType.isEnum()){
							logger.error("Field[" + fieldName +"]的类型为["+ fieldType.toString() +"]，该类型实现了com.btzh.dao.DBEnum，但不是枚举!");
							continue;
						}
						Object[] enumConstants = fieldType.getEnumConstants();
						// The match uses equals on the stored code, so the value's Java type must
						// match too (Integer 1 does not equal Long 1). If nothing matches, the raw
						// value stays, the setter call fails, and the failure is logged.
						for(int j = 0;j < enumConstants.length; j++){
							DBEnum object = (DBEnum) enumConstants[j];
							if(object.getDBValue().equals(value )){
								value = object;// 枚举
								break;
							}
						}
					}else{//值类型与字段类型不匹配，尝试转换
						// Conversion runs outside the setter's try block, so a parse failure in
						// castValue, such as a non-numeric string, propagates out of the
						// extraction.
						if(fieldType != valueType){
							value = castValue(fieldType, valueType, value);
						}
					}
					
					try {
						// The setter is found by exact parameter type, so it must take the field's
						// declared type.
						entityClass.getDeclaredMethod(getSetter(fieldName),fieldType).invoke(t, value);
					} catch (Exception e) {
						logger.error("调用["+ entityClass.getName() + "#" + fieldName + "]的Setter方法异常：" + e.getMessage());
					} 
				}
			}
			return t;
		}
	}
	
	/**
	 * ResultSet -> javabean列表
	 * 
	 * @param rs
	 * @return
	 * @throws SecurityException
	 * @throws SQLException
	 */
	@SuppressWarnings({"unchecked" })
	protected List<T> resolve(ResultSet rs) throws SecurityException, SQLException{
		// The column-to-field map is built once per call and reused for every row, with the same
		// rules as resolveOne.
		getEntityClass();
		Table table = getTableAnnotation();
		String idName = table.id();
		Map<String,Field> columnFieldMap = new HashMap<String,Field>();//映射字段名称
		Field[] fields = this.entityClass.getDeclaredFields();
		
		for (int i = 0; i < fields.length; i++) {
			Field field = fields[i];
			if(Modifier.isStatic(field.getModifiers())) continue;
			String fieldName = field.getName();
			if(idName.equals(fieldName)){
				columnFieldMap.put(table.idField(), field);
			}else{
				//检查是否存在"Column"注解
				String column = null;
				Column columnAnnotation = field.getAnnotation(Column.class);
				if(null == columnAnnotation){
					column = translateField2Column(fieldName);//自动转换字段名：userName->user_name
				}else{
					column = columnAnnotation.value();//注解字段名
				}		
				columnFieldMap.put(column, field);
			}
		}
		
		List<T> result = new ArrayList<T>();
		while (rs.next()) {
			T t = null;
			try {
				t = this.entityClass.newInstance();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			
			// Metadata is read again for each row, though the column set does not change within
			// one result.
			ResultSetMetaData metaData = rs.getMetaData();
			int columnCount = metaData.getColumnCount();
			for(int i = 1; i<= columnCount; i++){
				Object value = rs.getObject(i);
				if(null == value) continue;
				String columnName = metaData.getColumnLabel(i);
				Field field = columnFieldMap.get(columnName);
				if(null == field){
					logger.error("Class[" + this.entityClass.getName() + "]中未发现数据库列[" + columnName + "]对应的字段!");
				}else{
					String fieldName = field.getName();
					Class<?> fieldType = field.getType();
					Class<?> valueType = value.getClass();
					
					//判断字段类型是否继承自DBEnum
					boolean isDBEnum = false;
					Class<?>[] interfaces = fieldType.getInterfaces();//获取fieldType实现的所有接口
					for(int j=0;j<interfaces.length;j++){
						if(interfaces[j] == DBEnum.class){
							isDBEnum = true;
							break;
						}
					}
					if(isDBEnum){//由于实现了com.btzh.dao.DBEnum则字段类型必是枚举
						if(!fieldType.isEnum()){
							logger.error("Field[" + fieldName +"]的类型为["+ fieldType.toString() +"]，该类型实现了com.btzh.dao.DBEnum，但不是枚举!");
							continue;
						}
						Object[] enumConstants = fieldType.getEnumConstants();
						for(int j = 0;j < enumConstants.length; j++){
							DBEnum object = (DBEnum) enumConstants[j];
							if(object.getDBValue().equals(value )){
								value = object;// 枚举
								break;
							}
						}
					}else{//值类型与字段类型不匹配，尝试转换
						if(fieldType != valueType){
							value = castValue(fieldType, valueType, value);
						}
					}
					
					try {
						this.entityClass.getDeclaredMethod(getSetter(fieldName),fieldType).invoke(t, value);
					} catch (Exception e) {
						logger.error("调用["+ this.entityClass.getName() + "#" + fieldName + "]的Setter方法异常：" + e.getMessage());
					} 
				}
			}
			// Each row yields a new entity, even when none of its columns matched a field.
			result.add(t);
		}
		
		return result;
	}
	
	@SuppressWarnings("unchecked")
    protected Object castValue(Class<?> fieldType, Class<?> valueType, Object value){
		if(fieldType == Integer.class){
			if(Long.class == valueType){
				// A Long 42 becomes Integer 42; a BigDecimal 12.7 becomes 12 through intValue,
				// which drops the fraction.
				value = Long.class.cast(value).intValue();
			}else if(Float.class == valueType){
				value = Float.class.cast(value).intValue();
			}else if(Double.class == valueType){
				value = Double.class.cast(value).intValue();
			}else if(BigDecimal.class == valueType){
				value = BigDecimal.class.cast(value).intValue();
			}else if(Timestamp.class == valueType){
				value = (int)Date.class.cast(value).getTime();
			}else if(String.class == valueType){
				// Integer.valueOf accepts only a whole decimal number; "12.5" or "abc" throws
				// NumberFormatException.
				value = Integer.valueOf(String.class.cast(value));
			}else if(Boolean.class == valueType){
				value = Boolean.class.cast(value) ? 1 : 0;
			}else if(BigInteger.class == valueType){
				value = BigInteger.class.cast(value).intValue();
			}
		}else if(fieldType == Long.class){
			if(Integer.class == valueType){
				value = Integer.class.cast(value).longValue();
			}else if(Float.class == valueType){
				value = Float.class.cast(value).longValue();
			}else if(Double.class == valueType){
				value = Double.class.cast(value).longValue();
			}else if(BigDecimal.class == valueType){
				value = BigDecimal.class.cast(value).longValue();
			}else if(Timestamp.class == valueType){
				// A Timestamp becomes its milliseconds since the epoch.
				value = Date.class.cast(value).getTime();
			}else if(String.class == valueType){
				value = Long.valueOf(String.class.cast(value));
			}else if(Boolean.class == valueType){
				value = Boolean.class.cast(value) ? 1L : 0L;
			}else if(BigInteger.class == valueType){
				value = BigInteger.class.cast(value).longValue();
            }
		}else if(fieldType == Float.class){
			if(Integer.class == valueType){
				value = Integer.class.cast(value).floatValue();
			}else if(Long.class == valueType){
				value = Long.class.cast(value).floatValue();
			}else if(Double.class == valueType){
				value = Double.class.cast(value).floatValue();
			}else if(BigDecimal.class == valueType){
				value = BigDecimal.class.cast(value).floatValue();
			}else if(Timestamp.class == valueType){
				value = Float.valueOf(Date.class.cast(value).getTime());
			}else if(String.class == valueType){
				value = Float.valueOf(String.class.cast(value));
			}else if(Boolean.class == valueType){
				value = Boolean.class.cast(value) ? 1F : 0F;
			}else if(BigInteger.class == valueType){
				value = BigInteger.class.cast(value).floatValue();
			}
		}else if(fieldType == Double.class){
			if(Float.class == valueType){
				value = Float.class.cast(value).doubleValue();
			}else if(BigDecimal.class == valueType){
				value = BigDecimal.class.cast(value).doubleValue();
			}else if(Integer.class == valueType){
				value = Integer.class.cast(value).doubleValue();
			}else if(Long.class == valueType){
				value = Long.class.cast(value).doubleValue();
			}else if(Timestamp.class == valueType){
				value = Double.valueOf(Date.class.cast(value).getTime());
			}else if(String.class == valueType){
				value = Double.valueOf(String.class.cast(value));
			}else if(Boolean.class == valueType){
				value = Boolean.class.cast(value) ? 1D : 0D;
			}else if(BigInteger.class == valueType){
				value = BigInteger.class.cast(value).doubleValue();
			}
			
		}else if(fieldType == BigDecimal.class){
			if(Integer.class == valueType){
				value = BigDecimal.valueOf(Integer.class.cast(value));
			}else if(Long.class == valueType){
				value = BigDecimal.valueOf(Long.class.cast(value));
			}else if(Float.class == valueType){
				value = BigDecimal.valueOf(Float.class.cast(value));
			}else if(Double.class == valueType){
				value = BigDecimal.valueOf(Double.class.cast(value));
			}else if(Timestamp.class == valueType){
				value = BigDecimal.valueOf(Date.class.cast(value).getTime());
			}else if(String.class == valueType){
				// A String target goes through Double first: "12.50" becomes Double 12.5, and
				// BigDecimal.valueOf gives 12.5.
				value = BigDecimal.valueOf(Double.valueOf(String.class.cast(value)));
			}else if(Boolean.class == valueType){
				value = BigDecimal.valueOf(Boolean.class.cast(value) ? 1L : 0L);
			}else if(BigInteger.class == valueType){
				value = BigDecimal.valueOf(BigInteger.class.cast(value).doubleValue());
			}
		}else if(fieldType == BigInteger.class){
			if(Integer.class == valueType){
				value = BigInteger.valueOf(Integer.class.cast(value));
			}else if(Long.class == valueType){
				value = BigInteger.valueOf(Long.class.cast(value));
			}else if(Float.class == valueType){
				value = BigInteger.valueOf(Float.class.cast(value).intValue());
			}else if(Double.class == valueType){
				value = BigInteger.valueOf(Double.class.cast(value).longValue());
			}else if(Timestamp.class == valueType){
				value = BigInteger.valueOf(Date.class.cast(value).getTime());
			}else if(String.class == valueType){
				// The string is parsed as a double and truncated: "3.9" becomes 3.
				value = BigInteger.valueOf(Double.valueOf(String.class.cast(value)).longValue());
			}else if(Boolean.class == valueType){
				value = BigInteger.valueOf(Boolean.class.cast(value) ? 1L : 0L);
			}else if(BigDecimal.class == valueType){
				value = BigInteger.valueOf(BigDecimal.class.cast(value).longValue());
			}
		}else if(fieldType == Date.class){
			if(Integer.class == valueType){
				value = new Date(Integer.class.cast(value));
			}else if(Long.class == valueType){
				value = new Date(Long.class.cast(value));
			}else if(Float.class == valueType){
				value = new Date(Float.class.cast(value).longValue());
			}else if(Double.class == valueType){
				value = new Date(Double.class.cast(value).longValue());
			}else if(String.class == valueType){
				// Uses the Date(String) constructor's own parsing rules, which throw
				// IllegalArgumentException for text they cannot read.
				value = new Date(String.class.cast(value));
			}else if(Boolean.class == valueType){
				// true becomes the current time and false becomes null.
				value = Boolean.class.cast(value) ? new Date() : null;
			}else if(BigDecimal.class == valueType){
				value = new Date(BigDecimal.class.cast(value).longValue());
			}
		}else if(fieldType == String.class){
			// Any source type becomes its toString(); Integer 5 becomes "5".
			value = value.toString();
		}
		return value;
	}
	
	private static String getGetter(String fieldName){
		// Upper-cases the first letter: "userName" gives "getUserName", and a field "isGood" gives
		// "getIsGood".
		return "get" + fieldName.substring(0,1).toUpperCase() + fieldName.substring(1);
	}
	
	private static String getSetter(String fieldName){
		// Built the same way as getGetter: "userName" gives "setUserName".
		return "set" + fieldName.substring(0,1).toUpperCase() + fieldName.substring(1);
	}
	
	/**
	 * 驼峰字符转下划线，例如:
	 * 
	 * <pre>
	 * translateField2Column("userName"); 		  ->return "user_name";
	 * translateField2Column("createTime");		  ->return "create_time";
	 * translateField2Column("isGoodPerson");	  ->return "is_good_person";
	 * translateField2Column("address");		  ->return "address";
	 * </pre>
	 * 
	 * @param name
	 * @return
	 */
	private static String translateField2Column(String name){
		// Shifting a char by 32 turns ASCII A-Z into a-z. Each later capital gets an underscore
		// before it, so "URL" becomes "u_r_l"; a leading capital is lowered without an underscore,
		// and characters outside A-Z are copied as they are.
		StringBuilder result = new StringBuilder();
		char[] chars = name.toCharArray();
		for(int i=0;i<chars.length;i++){
			char c = chars[i];
			if(i == 0){
				if(c >= 'A' && c<='Z'){
					result.append((char)(chars[i] + 32));
				}else{
					result.append(c);
				}
			}else{
				if(c >= 'A' && c<='Z'){
					result.append("_").append((char)(chars[i] + 32));
				}else{
					result.append(c);
				}
			}
		}
		return result.toString();
	}
}
