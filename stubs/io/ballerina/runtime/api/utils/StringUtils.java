// Stand-in for the host runtime, which loads and calls this module; only what the module calls.
package io.ballerina.runtime.api.utils;

import io.ballerina.runtime.api.values.BString;

public class StringUtils {
    public static BString fromString(String s) {
        return s == null ? null : new BString(s);
    }
}
