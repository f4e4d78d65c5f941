<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Method profile report</title></head><body>
<h1>Method profile report</h1>
<%@ include file="../../common/messages.jspf" %>
<c:set var="base" value="${contextPath}${servletPath}/methodprofile/report?mp_id=${param.mp_id}"/>
<table border="1">
<tr>
<th><a href="<c:out value='${base}'/>&amp;sortField=4&amp;operate_type=1">Method</a></th>
<th><a href="<c:out value='${base}'/>&amp;sortField=5&amp;operate_type=1">Total CPU time</a></th>
<th><a href="<c:out value='${base}'/>&amp;sortField=6&amp;operate_type=1">Total elapsed time</a></th>
<th><a href="<c:out value='${base}'/>&amp;sortField=7&amp;operate_type=1">Hits</a></th>
<th><a href="<c:out value='${base}'/>&amp;sortField=8&amp;operate_type=1">Average response time</a></th>
<th><a href="<c:out value='${base}'/>&amp;sortField=9&amp;operate_type=1">Average elapsed time</a></th>
<th>Snapshot</th><th>Duration</th><th>Server</th>
</tr>
<c:forEach var="row" items="${mp_report_page.reportList}">
<tr class="row"><td><c:out value="${row.methodName}"/></td><td>${row.totalCPUTime}</td><td>${row.totalElapsedTime}</td><td>${row.totalHits}</td>
<td>${row.avgResponseTime}</td><td>${row.avgElapsedTime}</td><td>${row.snapshot}</td><td>${row.duration}</td><td><c:out value="${row.serverName}"/></td></tr>
</c:forEach>
</table>
<c:set var="ph" value="${mp_pagination_helper}"/><c:set var="pageUrl" value="${base}"/>
<%@ include file="../../common/pagination.jspf" %>
</body></html>
