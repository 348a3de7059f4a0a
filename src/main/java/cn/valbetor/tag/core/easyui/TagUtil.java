/*
 * Writes a DataGrid as the JSON object easyui expects, with total and rows keys. Jackson
 * serializes only the results list, and total is concatenated in as a bare number.
 */
package cn.valbetor.tag.core.easyui;

import java.io.IOException;
import java.io.UncheckedIOException;

import javax.servlet.http.HttpServletResponse;

import com.fasterxml.jackson.databind.ObjectMapper;

import cn.valbetor.core.common.model.json.DataGrid;

/** easyui 标签工具 */
public class TagUtil {
	private static final ObjectMapper objectMapper = new ObjectMapper();

	public static void datagrid(HttpServletResponse response, DataGrid dg) {
		response.setContentType("application/json;charset=UTF-8");
		try {
			response.getWriter().write("{\"total\":" + dg.getTotal() + ",\"rows\":" + objectMapper.writeValueAsString(dg.getResults()) + "}");
		} catch (IOException e) {
			// Rethrows unchecked so that the static helper needs no throws clause.
			throw new UncheckedIOException(e);
		}
	}
}
