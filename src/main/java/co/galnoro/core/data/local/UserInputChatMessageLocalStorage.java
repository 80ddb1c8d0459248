package co.galnoro.core.data.local;

import java.util.List;

public interface UserInputChatMessageLocalStorage {
    /**
     * Stored chat drafts. remove deletes one entry by key, while removeAll clears every entry.
     */
    List<?> getAll();

    void remove(String key);

    void removeAll();
}
