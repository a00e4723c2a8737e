/*
 * Contract for getting a session token, with a force flag, or the current one.
 */
package app.auth;

import task.TaskResult;

public interface AccountSource {
    TaskResult<AuthToken> fetchSession(boolean force);

    TaskResult<AuthToken> currentSession();
}
