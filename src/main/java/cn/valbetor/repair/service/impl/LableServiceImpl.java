/*
 * Runs entity CRUD through the Hibernate session bound to the current Spring transaction, and runs
 * count and page queries as plain SQL through JdbcTemplate. Class-level @Transactional opens the
 * transaction that getCurrentSession needs.
 */
package cn.valbetor.repair.service.impl;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import cn.valbetor.core.common.hibernate.qbc.HqlQuery;
import cn.valbetor.core.common.hibernate.qbc.PageList;
import cn.valbetor.repair.service.LableServiceI;

/** 车辆品牌款式 Service 实现 */
@Service("lableService")
@Transactional
public class LableServiceImpl implements LableServiceI {

	@Autowired
	private SessionFactory sessionFactory;
	@Autowired
	private JdbcTemplate jdbcTemplate;

	private Session getSession() {
		return sessionFactory.getCurrentSession();
	}

	public <T> List<T> getList(Class<T> clazz) {
		// The HQL is "from" plus the fully qualified class name, so it returns every mapped row
		// with no paging.
		return getSession().createQuery("from " + clazz.getName(), clazz).list();
	}

	public <T> T get(Class<T> clazz, Serializable id) {
		return getSession().get(clazz, id);
	}

	public Serializable save(Object entity) {
		return getSession().save(entity);
	}

	public void saveOrUpdate(Object entity) {
		getSession().saveOrUpdate(entity);
	}

	public void deleteEntityById(Class<?> clazz, Serializable id) {
		// Loading first makes an unknown id a silent no-op.
		Object entity = get(clazz, id);
		if (entity != null) {
			getSession().delete(entity);
		}
	}

	public Long getCountForJdbc(String sql) {
		// queryForObject throws unless the SQL yields exactly one row and one column.
		return jdbcTemplate.queryForObject(sql, Long.class);
	}

	// SQL 已用 rownum 分页，原样执行
	public PageList getPageListBySql(HqlQuery hq, boolean isToEntity) {
		// BeanPropertyRowMapper matches columns to bean properties by name, so the SQL's column
		// aliases must match the target class.
		return new PageList(jdbcTemplate.query(hq.getQueryString(), new BeanPropertyRowMapper<>(hq.getClazz())));
	}
}
