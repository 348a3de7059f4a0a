<%@ page contentType="text/html;charset=UTF-8" %>
<form method="post" action="lableController?save">
<input type="hidden" name="id" value="${lable.id}">
品牌 <input name="moedlBrand" value="${lable.moedlBrand}"><br>
品牌代码 <input name="brandCode" value="${lable.brandCode}"><br>
款式代码 <input name="modelCode" value="${lable.modelCode}"><br>
款式名称 <input name="modelName" value="${lable.modelName}"><br>
备注 <input name="notes" value="${lable.notes}"><br>
<button>保存</button></form>
