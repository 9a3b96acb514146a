/*
 * Defines the runtime value for IntConstraints records and a static init routine built as a
 * resumable state machine over the strand's frame stack. New calls number themselves from the
 * strand, resumed calls restore their state from the frame on top, and a cancelled strand throws
 * an error instead of running.
 */
package ballerina.constraint._1;

import ballerina.constraint._1.frames.$frame$IntConstraints$gen$$0046$0060init$0062;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * Record value whose fields all live in the inherited map.
 */
public class $value$IntConstraints<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    public $value$IntConstraints(Type type) {

        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        IntConstraints$gen$$0046$0060init$0062(strand, self);
    }

    // Resumable init state machine: restores a saved frame when resuming, saves one when yielding.
    public static Object IntConstraints$gen$$0046$0060init$0062(Strand strand, MapValue self) {

        Object result = null;
        int state = 0;
        $frame$IntConstraints$gen$$0046$0060init$0062 frame;
        String yieldLocation = null;
        String yieldStatus = null;
        int invocation;
        boolean running = true;
        // resumeIndex goes up when a frame is pushed and down when one is popped; at 0 or below
        // nothing waits, so the call starts afresh.
        if(strand.resumeIndex <= 0) {
            invocation = strand.functionInvocation++;
        } else {
            --strand.resumeIndex;
            $frame$IntConstraints$gen$$0046$0060init$0062 cFrame = ($frame$IntConstraints$gen$$0046$0060init$0062)strand.frames.pop();
            result = cFrame._1;
            self = cFrame.$__self;
            state = cFrame.state;
            invocation = cFrame.functionInvocation;
        }

        if(strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        } else {
            while(running) {
                running = false;
                switch(state) {
                // Fresh calls enter here and, since no case breaks, fall through to the return in
                // case 2 with result null.
                case 0:
                    state = 0;
                    result = null;
                case 1:
                    state = 1;
                case 2:
                    return result;
                default:
                    frame = new $frame$IntConstraints$gen$$0046$0060init$0062();
                    frame._1 = result;
                    frame.$__self = self;
                    frame.state = state;
                    frame.functionInvocation = invocation;
                    frame.yieldLocation = yieldLocation;
                    frame.yieldStatus = yieldStatus;
                    strand.frames.push(frame);
                    // Raising resumeIndex after the push tells the next call on this strand to pop
                    // the frame instead of starting anew.
                    ++strand.resumeIndex;
                }
            }

            // Reached only through the default case, returning the result restored from the frame.
            return result;
        }
    }
}
