/*
 * Builds, in each instance's constructor, a list of one-character strings for the allowed username
 * characters and exposes it through validChars.
 */
package co.galnoro.core.validator;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.CharRange;
import kotlin.ranges.IntRange;

public final class UsernameValidatorImpl implements UsernameValidator {
    public final List<String> validChars;

    public UsernameValidatorImpl() {
        // Digits 0-9 followed by lower- and upper-case ASCII letters, each as a one-character string
        Iterable chars = CollectionsKt.plus(CollectionsKt.plus(new IntRange(0, 9), new CharRange('a', 'z')),
                new CharRange('A', 'Z'));
        // The combined list holds 10 + 26 + 26 = 62 elements, which presizes the result list.
        List<String> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chars, 10));
        for (Object c : chars) {
            // An Integer 5 gives "5" and a Character 'a' gives "a".
            result.add(c.toString());
        }
        validChars = result;
    }
}
