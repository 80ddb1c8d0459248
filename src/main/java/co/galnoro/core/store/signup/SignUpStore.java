/*
 * Store for sign-up state, adding no members beyond the generic Store.
 */
package co.galnoro.core.store.signup;

import co.galnoro.core.base.store.Store;

public interface SignUpStore extends Store<SignUpState> {

}
