<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Access denied</title></head><body>
<h1>Access denied</h1>
<%@ include file="messages.jspf" %>
<p><a href="${contextPath}/index.jsp">Home</a></p>
</body></html>
