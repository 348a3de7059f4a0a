/*
 * Serves brand and brand-code data for the `LableEntity` screens in three ways. Some endpoints
 * return JSP views, one writes an easyui grid page straight to the response, and the rest handle
 * form-style and REST-style create, read, update and delete. The grid endpoint builds Oracle
 * `rownum` paging SQL over the `vhl` table from the request's filter parameters and runs a
 * separate count query for the total. Form actions answer with an `AjaxJson` message. The REST
 * methods return `ResponseEntity` status codes and check JSON bodies with the Bean Validation
 * `validator` first. All persistence goes through `lableService`.
 */
package cn.valbetor.repair.controller;

import cn.valbetor.core.beanvalidator.BeanValidators;
import cn.valbetor.core.common.controller.BaseController;
import cn.valbetor.core.common.hibernate.qbc.HqlQuery;
import cn.valbetor.core.common.hibernate.qbc.PageList;
import cn.valbetor.core.common.model.json.AjaxJson;
import cn.valbetor.core.common.model.json.DataGrid;
import cn.valbetor.repair.entity.LableEntity;
import cn.valbetor.repair.service.LableServiceI;
import cn.valbetor.tag.core.easyui.TagUtil;

import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.ConstraintViolation;
import javax.validation.Validator;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.util.UriComponentsBuilder;
import org.springframework.util.StringUtils;

/**
 * 描述：车辆品牌款式 Controller
 *
 */
@Controller
@RequestMapping("/lableController")
public class LableController extends BaseController {

    @SuppressWarnings("unused")
    private static final Logger logger = Logger.getLogger(LableController.class);

    /**
     * Service used by every data endpoint for counts, paged SQL, loading, saving and deleting.
     */
    @Autowired
    private LableServiceI lableService;
/**
 * Bean Validation engine; only `create` and `update` use it.
 */
@Autowired
	private Validator validator;


    /**
     * Returns the grid page view; the grid itself loads its rows through `datagrid`.
     */
    @RequestMapping(params = "list")
    public ModelAndView list(HttpServletRequest request) {
        return new ModelAndView("system/repair/lable/lableList");
    }

     /**
     * easyui DataGrid请求数据
     * 
     * @param request
     * @param response
     * @param dataGrid
     * 注意 select * from (select t.*,rownum rn from(....) where rn>#{start} and rn<=#{page}
     * 
     */
    @RequestMapping(params = "datagrid")
    public void datagrid(LableEntity lable, HttpServletRequest request, HttpServletResponse response, DataGrid dataGrid) {
    	// Rows `start+1` to `end` form the requested page. For example, page 2 with 10 rows gives
    	// start 10 and end 20, so `rn` 11 to 20 is selected.
    	int start=(dataGrid.getPage()-1)*dataGrid.getRows();
        int end=dataGrid.getPage()*dataGrid.getRows();
        String moedlBrand = request.getParameter("moedlBrand");
        String brandCode = request.getParameter("brandCode");
        // Only the brand code is upper-cased before it is matched, so its `like` filter expects
        // upper-case stored codes. The brand name is matched as typed.
        if (brandCode!=null&&!"".equals(brandCode)) {
        	brandCode = brandCode.toUpperCase();
		}
        // Escaping happens after upper-casing, so the doubled quotes are not affected by the case
        // change.
        moedlBrand = escapeSql(moedlBrand);
        brandCode = escapeSql(brandCode);
        // All four statements select `distinct` brand name and brand code, with constant 1 filling
        // the other entity columns. `rownum` is assigned after the ordering in the inner query, so
        // the outer `rn` filter pages the sorted rows. The four differ only in the `where` clause:
        // none, brand name, brand code, or both.
        String  sql = "select * from (select t.*,rownum rn from(select distinct 1 id,CARBRAND moedlBrand,brandCode brandCode,1 modelCode,1 modelName,1 notes,1 crtTm,1 crtCde,1 updTm,1 updCde from vhl order by moedlBrand desc)t) where rn>'"+start+"' and rn<= '"+end+"'";
        String  sql2 = "select * from (select t.*,rownum rn from(select distinct 1 id,CARBRAND moedlBrand,brandCode brandCode,1 modelCode,1 modelName,1 notes,1 crtTm,1 crtCde,1 updTm,1 updCde from vhl where CARBRAND like '%"+moedlBrand+"%' order by moedlBrand desc)t) where rn>'"+start+"' and rn<= '"+end+"'";
        String  sql3 = "select * from (select t.*,rownum rn from(select distinct 1 id,CARBRAND moedlBrand,brandCode brandCode,1 modelCode,1 modelName,1 notes,1 crtTm,1 crtCde,1 updTm,1 updCde from vhl where brandcode like '%"+brandCode+"%' order by moedlBrand desc)t) where rn>'"+start+"' and rn<= '"+end+"'";
        String  sql4 = "select * from (select t.*,rownum rn from(select distinct 1 id,CARBRAND moedlBrand,brandCode brandCode,1 modelCode,1 modelName,1 notes,1 crtTm,1 crtCde,1 updTm,1 updCde from vhl where CARBRAND like '%"+moedlBrand+"%' and brandcode like '%"+brandCode+"%' order by moedlBrand desc)t) where rn>'"+start+"' and rn<= '"+end+"'";
        // Neither filter given (null or empty): count all distinct brand names and page over
        // `sql`.
        if(!StringUtils.hasLength(moedlBrand)&&!StringUtils.hasLength(brandCode)){
        	String countSql="select count(distinct(CARBRAND)) from vhl";
        	// The total is a count of distinct `CARBRAND` values, computed apart from the page
        	// query.
        	Long count = lableService.getCountForJdbc(countSql);
        	HqlQuery hq  = new HqlQuery(LableEntity.class,sql,dataGrid);
        	PageList rdList = lableService.getPageListBySql(hq,true);
        	// The page rows and total are stored on `dataGrid` and then written as the grid's JSON
        	// response by `TagUtil.datagrid`.
        	dataGrid.setResults(rdList.getResultList());
        	dataGrid.setTotal(count.intValue());
        	TagUtil.datagrid(response, dataGrid);
        }else if(moedlBrand!=null&&!"".equals(moedlBrand)&&(brandCode==null||"".equals(brandCode))){
        	String countSql="select count(distinct(CARBRAND)) from vhl where CARBRAND like '%"+moedlBrand+"%'";
        	Long count = lableService.getCountForJdbc(countSql);
        	HqlQuery hq  = new HqlQuery(LableEntity.class,sql2,dataGrid);
        	PageList rdList = lableService.getPageListBySql(hq,true);
        	dataGrid.setResults(rdList.getResultList());
        	dataGrid.setTotal(count.intValue());
        	TagUtil.datagrid(response, dataGrid);
        }else if(moedlBrand!=null&&(!"".equals(moedlBrand)||brandCode==null||"".equals(brandCode))){
        	if((moedlBrand!=null && !"".equals(moedlBrand))&&(brandCode!=null && !"".equals(brandCode))){
        		String countSql="select count(distinct(CARBRAND)) from vhl where CARBRAND like '%"+moedlBrand+"%' and brandcode like '%"+brandCode+"%'";
        		Long count = lableService.getCountForJdbc(countSql);
        		HqlQuery hq  = new HqlQuery(LableEntity.class,sql4,dataGrid);
        		PageList rdList = lableService.getPageListBySql(hq,true);
        		dataGrid.setResults(rdList.getResultList());
        		dataGrid.setTotal(count.intValue());
        		TagUtil.datagrid(response, dataGrid);
        	}
        }else{
        	// The remaining case is brand name null or empty with a non-empty brand code, which
        	// filters on `brandcode` through `sql3`.
        	String countSql="select count(distinct(CARBRAND)) from vhl where brandcode like '%"+brandCode+"%'";
        	Long count = lableService.getCountForJdbc(countSql);
        	HqlQuery hq  = new HqlQuery(LableEntity.class,sql3,dataGrid);
        	PageList rdList = lableService.getPageListBySql(hq,true);
        	dataGrid.setResults(rdList.getResultList());
        	dataGrid.setTotal(count.intValue());
        	TagUtil.datagrid(response, dataGrid);
        }
    }

    // 转义单引号，防止拼接进SQL字符串字面量时被注入
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Alternate list view for the same data.
     */
    @RequestMapping(params = "lableList1")
    public ModelAndView lableList1(HttpServletRequest request) {
        return new ModelAndView("system/repair/lable/lableList1");
    }
    
    /**
     * Second alternate list view.
     */
    @RequestMapping(params = "lableList2")
    public ModelAndView lableList2(HttpServletRequest request) {
        return new ModelAndView("system/repair/lable/lableList2");
    }

    /**
     * Deletes by the id bound from the request parameters and always reports success once the
     * service call returns.
     */
    @RequestMapping(params = "del")
    @ResponseBody
    public AjaxJson del(LableEntity lable, HttpServletRequest request) {
        String message = null;
        AjaxJson j = new AjaxJson();
        lableService.deleteEntityById(LableEntity.class, lable.getId());
        message = "删除成功";
        j.setMsg(message);
        return j;
    }

    @RequestMapping(params = "save")
    @ResponseBody
    public AjaxJson save(LableEntity lable, HttpServletRequest request) {
        String message = null;
        AjaxJson j = new AjaxJson();
        // A non-blank id is treated as an existing record and goes to `saveOrUpdate`. A blank or
        // missing id creates a new record with `save`.
        if (StringUtils.hasText(lable.getId())) {
            message = "更新成功";
            lableService.saveOrUpdate(lable);
        } else {
            message = "添加成功";
            lableService.save(lable);
        }
        j.setMsg(message);
        return j;
    }

    /**
     * Opens the edit form. With a non-blank id, the stored entity is placed in the request
     * attribute `lable` for the view to prefill. Without one, the form opens empty for adding.
     */
    @RequestMapping(params = "addorupdate")
    public ModelAndView addorupdate(LableEntity lable, HttpServletRequest req) {
        if (StringUtils.hasText(lable.getId())) {
            req.setAttribute("lable", lableService.get(LableEntity.class, lable.getId()));
        }
        return new ModelAndView("system/repair/lable/lable");
    }
  
	/**
	 * REST read of every `LableEntity`, returned unpaged as JSON.
	 */
	@RequestMapping(method = RequestMethod.GET)
	@ResponseBody
	public List<LableEntity> list() {
		return lableService.getList(LableEntity.class);
	}
	
	@RequestMapping(value = "/{id}", method = RequestMethod.GET)
	@ResponseBody
	public ResponseEntity<?> get(@PathVariable("id") String id) {
		// A missing id yields 404 with no body instead of a null payload.
		LableEntity lable= lableService.get(LableEntity.class, id);
		if (lable == null) {
			return new ResponseEntity<>(HttpStatus.NOT_FOUND);
		}
		return new ResponseEntity<LableEntity>(lable, HttpStatus.OK);
	}
	
	/**
	 * REST create: the JSON body is validated first, and the endpoint returns 400 with the
	 * property-to-message map from `BeanValidators` when any constraint fails.
	 */
	@RequestMapping(method = RequestMethod.POST, consumes = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public ResponseEntity<?> create(@RequestBody LableEntity lable, UriComponentsBuilder uriBuilder) {
		Set<ConstraintViolation<LableEntity>> failures = validator.validate(lable);
		if (!failures.isEmpty()) {
			return new ResponseEntity<>(BeanValidators.extractPropertyAndMessage(failures), HttpStatus.BAD_REQUEST);
		}
		lableService.save(lable);
		// The 201 `Location` header is built from the entity's id read after `save`, pointing at
		// the `/{id}` read endpoint.
		return ResponseEntity.created(uriBuilder.path("/lableController/{id}").buildAndExpand(lable.getId()).toUri()).build();
	}
	
	/**
	 * REST update: the entity comes from the JSON body, and the record saved is decided by the id
	 * inside that body.
	 */
	@RequestMapping(value = "/{id}", method = RequestMethod.PUT, consumes = MediaType.APPLICATION_JSON_VALUE)
	public ResponseEntity<?> update(@RequestBody LableEntity lable) {
		//调用JSR303 Bean Validator进行校验
		Set<ConstraintViolation<LableEntity>> failures = validator.validate(lable);
		if (!failures.isEmpty()) {
			return new ResponseEntity<>(BeanValidators.extractPropertyAndMessage(failures), HttpStatus.BAD_REQUEST);
		}
		//保存
		lableService.saveOrUpdate(lable);
		// A successful update returns 204 with no body.
		return new ResponseEntity<>(HttpStatus.NO_CONTENT);
	}

	//返回204状态.
	@RequestMapping(value = "/{id}", method = RequestMethod.DELETE)
    @ResponseStatus(HttpStatus.NO_CONTENT)
	public void delete(@PathVariable("id") String id) {
		// REST delete by path id. The `@ResponseStatus` above makes the reply 204 when no
		// exception is thrown.
		lableService.deleteEntityById(LableEntity.class, id);

	}

}
