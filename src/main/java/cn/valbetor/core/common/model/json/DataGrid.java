/*
 * Carries both the paging request and its result: page and rows default to 1 and 10, and total and
 * results are filled in before TagUtil writes the grid as JSON.
 */
package cn.valbetor.core.common.model.json;

import java.util.List;

public class DataGrid {
	private int page = 1;
	private int rows = 10;
	private int total;
	private List results;

	public int getPage() { return page; }
	public void setPage(int page) { this.page = page; }
	public int getRows() { return rows; }
	public void setRows(int rows) { this.rows = rows; }
	public int getTotal() { return total; }
	public void setTotal(int total) { this.total = total; }
	public List getResults() { return results; }
	public void setResults(List results) { this.results = results; }
}
