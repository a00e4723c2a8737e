/*
 * Single-method callback through which AuthEvent values are delivered.
 */
package app.auth;

public interface AuthListener {
    void onAuthEvent(AuthEvent event);
}
