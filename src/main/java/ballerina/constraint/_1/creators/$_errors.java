/*
 * Builds Ballerina error values from an error type name. createErrorValue only forwards to
 * createErrorValue0, which matches the name against three error types held in $_init and wraps the
 * message, cause and details in an ErrorValue of that type.
 */
package ballerina.constraint._1.creators;

import ballerina.constraint._1.$_init;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ErrorValue;

public class $_errors {
    public static BError createErrorValue(String errorTypeName, BString message, BError cause, Object details) {
        return createErrorValue0(errorTypeName,  message,  cause,  details);
    }

    public static BError createErrorValue0(String errorTypeName, BString message, BError cause, Object details) {
        // Names must match exactly and are case-sensitive; a null name throws a
        // NullPointerException from the switch itself.
        switch (errorTypeName) {
            case "Error":
                return new ErrorValue($_init.$type$Error, message, cause, details);
            case "ValidationError":
                return new ErrorValue($_init.$type$ValidationError, message, cause, details);
            case "TypeConversionError":
                return new ErrorValue($_init.$type$TypeConversionError, message, cause, details);
            default:
                // Any other name is thrown, not returned, as an ErrorValue that carries the
                // unknown name.
                throw new ErrorValue(StringUtils.fromString("No such error: " + errorTypeName));        }
    }
}
