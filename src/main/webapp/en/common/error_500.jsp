<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Error</title></head><body>
<h1>Error</h1>
<%@ include file="messages.jspf" %>
<p><a href="${contextPath}/index.jsp">Home</a></p>
</body></html>
