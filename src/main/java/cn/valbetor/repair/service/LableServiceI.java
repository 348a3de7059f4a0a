/*
 * Contract for the brand and model service: generic Hibernate CRUD by entity class and id, plus
 * two raw-SQL helpers that count rows and fetch a page of rows.
 */
package cn.valbetor.repair.service;

import java.io.Serializable;
import java.util.List;

import cn.valbetor.core.common.hibernate.qbc.HqlQuery;
import cn.valbetor.core.common.hibernate.qbc.PageList;

/** 车辆品牌款式 Service */
public interface LableServiceI {

	<T> List<T> getList(Class<T> clazz);

	<T> T get(Class<T> clazz, Serializable id);

	Serializable save(Object entity);

	void saveOrUpdate(Object entity);

	void deleteEntityById(Class<?> clazz, Serializable id);

	Long getCountForJdbc(String sql);

	PageList getPageListBySql(HqlQuery hq, boolean isToEntity);
}
