// Stand-in for the host runtime, which loads and calls this module; only what the module calls.
package io.ballerina.runtime.api.creators;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BString;

import java.lang.reflect.InvocationTargetException;

public class ErrorCreator {
    /**
     * Creates the error through the module's own error creator, in the package named from the
     * module's org, name and major version.
     */
    public static BError createError(Module module, String errorTypeName, BString message, BError cause,
                                     Object details) {
        String pkg = module.getOrg() + "." + module.getName().replace(".", "$0046") + "._"
                + module.getVersion().split("\\.")[0];
        try {
            return (BError) Class.forName(pkg + ".creators.$_errors")
                    .getMethod("createErrorValue", String.class, BString.class, BError.class, Object.class)
                    .invoke(null, errorTypeName, message, cause, details);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                    : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no error creator in module " + pkg, e);
        }
    }
}
