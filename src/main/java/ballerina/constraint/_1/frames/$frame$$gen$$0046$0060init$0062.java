/*
 * Adds to FunctionFrame one Object slot _0 and int fields state and functionInvocation.
 */
package ballerina.constraint._1.frames;

import io.ballerina.runtime.internal.scheduling.FunctionFrame;

public class $frame$$gen$$0046$0060init$0062 extends FunctionFrame {
    public Object _0;
    public int state;
    public int functionInvocation;
}
