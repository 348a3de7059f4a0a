<%@ include file="lableList.jsp" %>
