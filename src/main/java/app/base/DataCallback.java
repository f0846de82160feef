/*
 * Receives the Membership that BasePresenter's request helpers emit on success.
 */
package app.base;

import app.user.Membership;

public interface DataCallback {
    void onResult(Membership membership);
}
