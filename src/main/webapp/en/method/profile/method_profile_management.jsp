<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Method profiles</title></head><body>
<h1>Method profiles</h1>
<%@ include file="../../common/messages.jspf" %>
<c:set var="base" value="${contextPath}${servletPath}/methodprofile"/>
<table border="1">
<tr>
<th><a href="${base}/management?sortField=2&amp;operate_type=1">Server</a></th>
<th><a href="${base}/management?sortField=1&amp;operate_type=1">Snapshot</a></th>
<th><a href="${base}/management?sortField=3&amp;operate_type=1">Duration</a></th>
<th></th>
</tr>
<c:forEach var="row" items="${mp_management_page.reportList}">
<tr class="row"><td><c:out value="${row.serverName}"/></td><td>${row.snapshot}</td><td>${row.duration}</td>
<td><a href="${base}/report?mp_id=${row.MPId}">Report</a> <a href="${base}/delete?mp_id=${row.MPId}">Delete</a></td></tr>
</c:forEach>
</table>
<c:set var="ph" value="${mp_pagination_helper}"/><c:set var="pageUrl" value="${base}/management?operate_type=2"/>
<%@ include file="../../common/pagination.jspf" %>
</body></html>
