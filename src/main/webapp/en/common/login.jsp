<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Log in</title></head><body>
<h1>Log in</h1>
<c:if test="${sessionScope.validLicense != 'true' && empty errorList}"><p class="licence"><c:out value="${sessionScope.validLicense}"/></p></c:if>
<%@ include file="messages.jspf" %>
<form method="post" action="${contextPath}${servletPath}/login">
<input type="hidden" name="dest" value="<c:out value='${dest}'/>">
<p>User name <input name="username" value="<c:out value='${sessionScope.veusername}'/>"></p>
<p>Password <input type="password" name="password"></p>
<p><input type="submit" value="Log in"></p>
</form>
<p class="version">Version ${ITCAM_RELEASE_VERSION} build ${ITCAM_BUILD_NUMBER} (${ITCAM_BUILD_DATE})</p>
</body></html>
