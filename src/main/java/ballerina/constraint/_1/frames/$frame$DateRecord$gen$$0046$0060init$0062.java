/*
 * Extends FunctionFrame with the receiver map in $__self, one untyped Object slot _1, and integer
 * state and functionInvocation fields.
 */
package ballerina.constraint._1.frames;

import io.ballerina.runtime.internal.scheduling.FunctionFrame;
import io.ballerina.runtime.internal.values.MapValue;

public class $frame$DateRecord$gen$$0046$0060init$0062 extends FunctionFrame {
    public Object _1;
    public MapValue $__self;
    public int state;
    public int functionInvocation;
}
