/*
 * Stand-in for Flutter's io.flutter.plugin.common.StandardMessageCodec (the Flutter embedding is not
 * served). It does not write bytes; transfer() checks a value the way writeValue does and returns the
 * copy the other side reads: null, Boolean, Integer (also from Short and Byte), Long, Double (also
 * from Float), String (from any CharSequence, and BigInteger as hex), byte/int/long/float/double arrays,
 * List (as ArrayList) and Map (as HashMap) of those. Anything else throws as the real codec does.
 */
package io.flutter.plugin.common;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandardMessageCodec {
    public static Object transfer(Object value) {
        if (value == null || value instanceof Boolean || value instanceof Integer || value instanceof Long
                || value instanceof Double || value instanceof String || value instanceof byte[]
                || value instanceof int[] || value instanceof long[] || value instanceof double[]
                || value instanceof float[]) {
            return value;
        } else if (value instanceof Short || value instanceof Byte) {
            return ((Number) value).intValue();
        } else if (value instanceof Float) {
            return ((Float) value).doubleValue();
        } else if (value instanceof BigInteger) {
            return ((BigInteger) value).toString(16);
        } else if (value instanceof Number) {
            throw new IllegalArgumentException("Unsupported Number type: " + value.getClass());
        } else if (value instanceof CharSequence) {
            return value.toString();
        } else if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) list.add(transfer(item));
            return list;
        } else if (value instanceof Map) {
            Map<Object, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(transfer(entry.getKey()), transfer(entry.getValue()));
            }
            return map;
        }
        throw new IllegalArgumentException(
                "Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
    }
}
