/*
 * Adds to FunctionFrame an Object slot _1, a MapValue $__self, and the int fields state and
 * functionInvocation.
 */
package ballerina.constraint._1.frames;

import io.ballerina.runtime.internal.scheduling.FunctionFrame;
import io.ballerina.runtime.internal.values.MapValue;

public class $frame$$anonType$length$ArrayConstraints$_0$gen$$0046$0060init$0062 extends FunctionFrame {
    public Object _1;
    public MapValue $__self;
    public int state;
    public int functionInvocation;
}
