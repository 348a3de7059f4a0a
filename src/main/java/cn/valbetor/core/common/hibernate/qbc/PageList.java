/*
 * Wraps the raw-typed row list returned by the service's paged query.
 */
package cn.valbetor.core.common.hibernate.qbc;

import java.util.List;

public class PageList {
	private List resultList;

	public PageList(List resultList) {
		this.resultList = resultList;
	}

	public List getResultList() { return resultList; }
}
