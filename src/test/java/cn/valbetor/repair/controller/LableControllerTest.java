/*
 * Boots the Spring MVC context from spring-mvc.xml and drives the lable controller through
 * MockMvc, seeding and checking tables with JdbcTemplate. It covers the grid endpoint with paging
 * and filters, the JSON REST endpoints, view forwarding, and the form save and delete actions.
 * Each data test clears its table first.
 */
package cn.valbetor.repair.controller;

import static org.junit.Assert.*;
import static org.springframework.http.MediaType.APPLICATION_JSON;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

import cn.valbetor.repair.entity.LableEntity;

@RunWith(SpringRunner.class)
@WebAppConfiguration
@ContextConfiguration("classpath:spring-mvc.xml")
public class LableControllerTest {
	@Autowired
	private JdbcTemplate jdbcTemplate;
	private MockMvc mvc;

	/**
	 * Spring calls this method during injection, before any test runs; UTF-8 keeps the Chinese
	 * message text intact in response bodies.
	 */
	@Autowired
	public void setUp(WebApplicationContext wac) {
		mvc = MockMvcBuilders.webAppContextSetup(wac).defaultResponseCharacterEncoding(StandardCharsets.UTF_8).build();
	}

	private MockHttpServletResponse call(RequestBuilder request) throws Exception {
		return mvc.perform(request).andReturn().getResponse();
	}

	private String body(RequestBuilder request) throws Exception {
		return call(request).getContentAsString();
	}

	// 只留 "总数,品牌,…"
	private String grid(String params) throws Exception {
		// Each match consumes text up to the next total or moedlBrand key and keeps that key's
		// word-character value plus a comma. The leftover tail matches .+ with an empty group,
		// which adds the final lone comma, so total 3 with Benz and BMW becomes 3,Benz,BMW,,.
		return body(get("/lableController?datagrid&rows=2" + params)).replaceAll(".*?\"(?:total|moedlBrand)\":\"?(\\w*)|.+", "$1,");
	}

	@Test
	public void datagrid() throws Exception {
		jdbcTemplate.update("delete from vhl");
		jdbcTemplate.update("insert into vhl values('BMW','BM'),('Benz','BZ'),('Audi','AU'),('Audi','AU')");
		// Four rows including a duplicate Audi give a total of 3. With rows=2, page 1 holds Benz
		// then BMW and page 2 holds Audi.
		assertEquals("3,Benz,BMW,,", grid(""));
		assertEquals("3,Audi,,", grid("&page=2"));
		// B matches Benz and BMW, u matches AU and z matches BZ, so the filters act as
		// case-insensitive contains, and combined filters must both match.
		assertEquals("2,Benz,BMW,,", grid("&moedlBrand=B"));
		assertEquals("1,Audi,,", grid("&brandCode=u"));
		assertEquals("1,Benz,,", grid("&moedlBrand=B&brandCode=z"));
	}

	@Test
	public void rest() throws Exception {
		// The Location header of the created resource ends in the generated id.
		String url = call(post("/lableController").contentType(APPLICATION_JSON).content("{\"moedlBrand\":\"BMW\"}")).getHeader("Location");
		String id = url.substring(url.lastIndexOf('/') + 1);
		assertTrue(body(get("/lableController")).contains(id));
		assertEquals(204, call(put(url).contentType(APPLICATION_JSON).content("{\"id\":\"" + id + "\",\"moedlBrand\":\"Audi\"}")).getStatus());
		assertTrue(body(get(url)).contains("Audi"));
		// Empty JSON fails @NotBlank on both PUT and POST, and the error body names moedlBrand.
		assertTrue(body(put(url).contentType(APPLICATION_JSON).content("{}")).contains("moedlBrand"));
		assertTrue(body(post("/lableController").contentType(APPLICATION_JSON).content("{}")).contains("moedlBrand"));
		assertEquals(204, call(delete(url)).getStatus());
		assertEquals(404, call(get(url)).getStatus());
	}

	@Test
	public void views() throws Exception {
		// Each view must forward to a JSP that exists under src/main/webapp; the path serves as
		// the assert message.
		for (String view : new String[] { "list", "lableList1", "lableList2", "addorupdate" }) {
			String jsp = call(get("/lableController?" + view)).getForwardedUrl();
			assertTrue(jsp, new File("src/main/webapp" + jsp).exists());
		}
	}

	@Test
	public void form() throws Exception {
		jdbcTemplate.update("delete from lable");
		// An empty id creates a record; the expected texts mean added, updated and deleted
		// successfully.
		assertTrue(body(post("/lableController?save").param("id", "").param("moedlBrand", "宝马")).contains("添加成功"));
		String id = jdbcTemplate.queryForObject("select id from lable", String.class);
		LableEntity lable = (LableEntity) mvc.perform(get("/lableController?addorupdate&id=" + id)).andReturn().getRequest().getAttribute("lable");
		assertEquals("宝马", lable.getMoedlBrand());
		assertTrue(body(post("/lableController?save").param("id", id).param("moedlBrand", "奔驰")).contains("更新成功"));
		assertEquals("奔驰", jdbcTemplate.queryForObject("select moedlBrand from lable", String.class));
		assertTrue(body(post("/lableController?del").param("id", id)).contains("删除成功"));
		assertEquals(0, jdbcTemplate.queryForList("select id from lable").size());
	}
}
