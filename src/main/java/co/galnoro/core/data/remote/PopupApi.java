package co.galnoro.core.data.remote;

import co.galnoro.core.data.model.SendActionForPopupRequestBodyEntity;

import kotlin.coroutines.Continuation;

/**
 * sendActionForPopup passes all its data in one request body entity.
 */
public interface PopupApi {
    Object getPopupSettings(Continuation continuation);

    Object sendActionForPopup(SendActionForPopupRequestBodyEntity sendActionForPopupRequestBodyEntity, Continuation continuation);
}
