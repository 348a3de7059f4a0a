<%@ page contentType="text/html;charset=UTF-8" %>
<form id="f">品牌 <input name="moedlBrand"> 品牌代码 <input name="brandCode"> <button>查询</button>
<input type="hidden" name="page" value="1"><input type="hidden" name="rows" value="10"></form>
<table border="1" id="t"></table>
共 <span id="n"></span> 条 <button onclick="go(-1)">上一页</button> <button onclick="go(1)">下一页</button>
<a href="lableController?addorupdate">添加</a>
<script>
function go(d) { f.page.value = Math.max(1, +f.page.value + d); load(); }
function load() {
	fetch('lableController?datagrid&' + new URLSearchParams(new FormData(f))).then(r => r.json()).then(g => {
		n.textContent = g.total;
		t.innerHTML = '<tr><th>品牌<th>品牌代码' + g.rows.map(r => '<tr><td>' + r.moedlBrand + '<td>' + r.brandCode).join('');
	});
}
f.onsubmit = function() { f.page.value = 1; load(); return false; };
load();
</script>
