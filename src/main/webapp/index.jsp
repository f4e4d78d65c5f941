<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Application Server Monitor</title></head><body>
<h1>Application Server Monitor</h1>
<ul>
<li><a href="ve/methodprofile/management">Method profiles</a></li>
<li><a href="ve/logout">Log out</a></li>
</ul>
</body></html>
