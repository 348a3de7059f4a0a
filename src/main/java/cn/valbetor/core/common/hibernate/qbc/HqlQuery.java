/*
 * Pairs the class that result rows are mapped onto with the SQL text that the service's paged
 * query runs.
 */
package cn.valbetor.core.common.hibernate.qbc;

import cn.valbetor.core.common.model.json.DataGrid;

public class HqlQuery {
	private Class<?> clazz;
	private String queryString;

	public HqlQuery(Class<?> clazz, String queryString, DataGrid dataGrid) {
		this.clazz = clazz;
		this.queryString = queryString;
	}

	public Class<?> getClazz() { return clazz; }
	public String getQueryString() { return queryString; }
}
