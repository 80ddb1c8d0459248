/*
 * A store for login state that starts from the default LoginState and keeps a login use case and a
 * success relay.
 */
package co.galnoro.core.store.login

import co.galnoro.core.base.store.BaseStore
import co.galnoro.core.domain.usecase.LoginUseCase
import co.galnoro.core.observable.FwSingleEventRelay

class LoginStore(private val loginUseCase: LoginUseCase) : BaseStore<LoginState>(LoginState()) {
    private val loginSuccess = FwSingleEventRelay<Any>()
}
