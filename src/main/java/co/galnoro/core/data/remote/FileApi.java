package co.galnoro.core.data.remote;

import kotlin.coroutines.Continuation;

/**
 * The whole file is passed in memory as a byte array, together with its name.
 */
public interface FileApi {
    Object uploadFile(byte[] fileBytes, String fileName, Continuation continuation);
}
