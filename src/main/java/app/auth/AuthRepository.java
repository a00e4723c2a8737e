/*
 * Declares the same session methods as AccountSource, plus listener registration and a user id
 * getter.
 */
package app.auth;

import task.TaskResult;

/**
 * 账号授权接口
 */
public interface AuthRepository {
    TaskResult<AuthToken> fetchSession(boolean force);

    TaskResult<AuthToken> currentSession();

    // 添加监听器
    void addListener(AuthListener listener);

    // 移除监听器
    void removeListener(AuthListener listener);

    // 获取用户id
    String getUid();
}
