package com.welnomex.ve.framework;

/**
 * An Action that only a logged-in user with access to its function may run.
 */
public interface AuthorizedAction extends Action
{
}
