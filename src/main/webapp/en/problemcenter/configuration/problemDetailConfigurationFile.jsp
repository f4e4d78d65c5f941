<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Configuration files</title></head><body>
<h1>Configuration files</h1>
<%@ include file="../../common/messages.jspf" %>
<c:if test="${ConfigurationPage != null}">
<c:set var="base" value="${contextPath}${servletPath}/problemcenter/configurationFile?probeId=${ConfigurationPage.fullProbeId}&serverCloneId=${param.serverCloneId}&problemTime=${param.problemTime}&timeFilter=${ConfigurationPage.timeFilter}"/>
<table border="1">
<tr>
<th><a href="<c:out value='${base}'/>&amp;orderBy=0&amp;order=${1 - ConfigurationPage.order}">Name</a></th>
<th><a href="<c:out value='${base}'/>&amp;orderBy=1&amp;order=${1 - ConfigurationPage.order}">Folder</a></th>
<th><a href="<c:out value='${base}'/>&amp;orderBy=2&amp;order=${1 - ConfigurationPage.order}">Size</a></th>
<th><a href="<c:out value='${base}'/>&amp;orderBy=3&amp;order=${1 - ConfigurationPage.order}">Modified</a></th>
</tr>
<c:set var="ph" value="${paginationHelper}"/>
<c:forEach var="file" items="${ConfigurationPage.configurationList}" begin="${ph.currentRecord}" end="${ph.currentRecord + ph.numPerPage - 1}">
<tr class="row"><td><c:out value="${file.name}"/></td><td><c:out value="${file.path}"/></td><td>${file.size}</td><td>${file.modifiedTime}</td></tr>
</c:forEach>
</table>
<c:set var="pageUrl" value="${base}&orderBy=${ConfigurationPage.orderBy}&order=${ConfigurationPage.order}"/>
<%@ include file="../../common/pagination.jspf" %>
</c:if>
</body></html>
