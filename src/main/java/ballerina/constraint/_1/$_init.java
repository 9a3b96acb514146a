/*
 * Holds the constraint module's record and error types as static fields, built once when the class
 * loads, and runs the module's init, start and stop functions as resumable state machines on a
 * caller's strand. Each state machine uses strand.resumeIndex to tell a fresh call from a
 * resumption, and on a resumption it pops its own saved frame. It then throws if the strand is
 * cancelled, and otherwise runs its single step and returns. All three machines share the strand's
 * counters and frame stack, so a frame pushed by one of them has to be popped by that same
 * function.
 */
package ballerina.constraint._1;

import ballerina.constraint._1.frames.$frame$$gen$$0046$0060init$0062;
import ballerina.constraint._1.frames.$frame$$gen$$0046$0060start$0062;
import ballerina.constraint._1.frames.$frame$$gen$$0046$0060stop$0062;
import ballerina.constraint._1.types.$_error_types;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BRecordType;

import static ballerina.constraint._1.constants.$_module_constants.$module0;

/**
 * The module's types, created (and the error types populated) when the class loads, before anything
 * uses them; and its .<init>, .<start> and .<stop> functions with the entry points that run them.
 */
public class $_init {
    public static final Type $type$Error = new BErrorType("Error", $module0);
    public static final Type $type$ValidationError = new BErrorType("ValidationError", $module0);
    public static final Type $type$TypeConversionError = new BErrorType("TypeConversionError", $module0);
    public static final Type $type$ConstraintRecord = new BRecordType("ConstraintRecord", $module0);
    public static final Type $type$ArrayConstraints = new BRecordType("ArrayConstraints", $module0);
    public static final Type $type$StringConstraints = new BRecordType("StringConstraints", $module0);
    public static final Type $type$IntConstraints = new BRecordType("IntConstraints", $module0);
    public static final Type $type$FloatConstraints = new BRecordType("FloatConstraints", $module0);
    public static final Type $type$NumberConstraints = new BRecordType("NumberConstraints", $module0);
    public static final Type $type$DateConstraints = new BRecordType("DateConstraints", $module0);
    public static final Type $type$DateRecord = new BRecordType("DateRecord", $module0);
    /**
     * These anonymous records pair a bound with a message, and the string is the type's name; the
     * host asks $_records for a value under the same int variant of this string.
     */
    public static final Type $type$$anonType$pattern$StringConstraints$_0 =
            new BRecordType("record {| ballerina/lang.string:0.0.0:RegExp value; string message; |}", $module0);
    public static final Type $type$$anonType$minValue$IntConstraints$_0 =
            new BRecordType("record {| int value; string message; |}", $module0);
    public static final Type $type$$anonType$minValue$NumberConstraints$_0 =
            new BRecordType("record {| decimal value; string message; |}", $module0);
    public static final Type $type$$anonType$minValue$FloatConstraints$_0 =
            new BRecordType("record {| float value; string message; |}", $module0);
    public static final Type $type$$anonType$option$DateConstraints$_0 =
            new BRecordType("record {| ballerina/constraint:1.5.0:DateOption value; string message; |}", $module0);

    static {
        // Java runs static initializers in source order, so the three BErrorType fields above
        // already exist when these calls run, and this block has to stay below them.
        $_error_types.$populate$type$Error();
        $_error_types.$populate$type$ValidationError();
        $_error_types.$populate$type$TypeConversionError();
    }

    public static Object $moduleInit(Strand strand) {
        return $gen$$0046$0060init$0062(strand);
    }

    public static Object $moduleStart(Strand strand) {
        return $gen$$0046$0060start$0062(strand);
    }

    /**
     * Runs .<init>, then .<start>, and returns the first error either gives.
     */
    public static Object $moduleExecute(Strand strand) {
        // When init returns a BError, start is skipped and that error is returned unchanged;
        // otherwise the result is whatever start returns.
        Object result = $moduleInit(strand);
        if (result instanceof BError) {
            return result;
        }
        return $moduleStart(strand);
    }

    // Resumable state machine of the module's .<init>: restores a saved frame when resuming, saves one
    // when yielding.
    public static Object $gen$$0046$0060init$0062(Strand strand) {

        Object result = null;
        int state = 0;
        $frame$$gen$$0046$0060init$0062 frame;
        String yieldLocation = null;
        String yieldStatus = null;
        int invocation;
        boolean running = true;
        // A resumeIndex of zero or less marks a fresh call, which takes the strand's current
        // invocation number and advances the counter for the next function.
        if(strand.resumeIndex <= 0) {
            invocation = strand.functionInvocation++;
        } else {
            // On a resume, one fewer frame is pending, and the cast assumes that the frame on top
            // was pushed by this same function.
            --strand.resumeIndex;
            $frame$$gen$$0046$0060init$0062 cFrame = ($frame$$gen$$0046$0060init$0062)strand.frames.pop();
            // The result, state and invocation come back from the frame, so a resumed run keeps
            // its first invocation number.
            result = cFrame._0;
            state = cFrame.state;
            invocation = cFrame.functionInvocation;
        }

        // Cancellation is checked only after any saved frame has been popped.
        if(strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        } else {
            // The body runs once, because running is cleared at the top and no case sets it back.
            while(running) {
                running = false;
                switch(state) {
                case 0:
                    state = 0;
                    result = null;
                    // The return value of init.init is not stored, so a fresh run ends with result
                    // null.
                    init.init(strand);
                // There are no breaks: state 0 falls through 1 into 2, which returns, and a frame
                // restored with state 1 or 2 skips the work and returns the saved result.
                case 1:
                    state = 1;
                case 2:
                    return result;
                default:
                    // Only a state outside 0 to 2 gets here. It saves the locals into a new frame,
                    // pushes it and raises resumeIndex, so the next call takes the resume branch.
                    // yieldLocation and yieldStatus are still null on this path.
                    frame = new $frame$$gen$$0046$0060init$0062();
                    frame._0 = result;
                    frame.state = state;
                    frame.functionInvocation = invocation;
                    frame.yieldLocation = yieldLocation;
                    frame.yieldStatus = yieldStatus;
                    strand.frames.push(frame);
                    ++strand.resumeIndex;
                }
            }

            return result;
        }
    }

    // Resumable state machine of the module's .<start>: restores a saved frame when resuming, saves one
    // when yielding.
    public static Object $gen$$0046$0060start$0062(Strand strand) {

        Object result = null;
        int state = 0;
        $frame$$gen$$0046$0060start$0062 frame;
        String yieldLocation = null;
        String yieldStatus = null;
        int invocation;
        boolean running = true;
        // This uses the same fresh-or-resume test as init, and the cast below accepts only this
        // function's own frame class.
        if(strand.resumeIndex <= 0) {
            invocation = strand.functionInvocation++;
        } else {
            --strand.resumeIndex;
            $frame$$gen$$0046$0060start$0062 cFrame = ($frame$$gen$$0046$0060start$0062)strand.frames.pop();
            result = cFrame._0;
            state = cFrame.state;
            invocation = cFrame.functionInvocation;
        }

        if(strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        } else {
            while(running) {
                running = false;
                switch(state) {
                case 0:
                    state = 0;
                    // The start step has no work, so a fresh run falls through and returns null.
                    result = null;
                    // Nothing to start.
                case 1:
                    state = 1;
                case 2:
                    return result;
                default:
                    frame = new $frame$$gen$$0046$0060start$0062();
                    frame._0 = result;
                    frame.state = state;
                    frame.functionInvocation = invocation;
                    frame.yieldLocation = yieldLocation;
                    frame.yieldStatus = yieldStatus;
                    strand.frames.push(frame);
                    ++strand.resumeIndex;
                }
            }

            return result;
        }
    }

    // Resumable state machine of the module's .<stop>: restores a saved frame when resuming, saves one
    // when yielding.
    public static Object $gen$$0046$0060stop$0062(Strand strand) {

        Object result = null;
        int state = 0;
        $frame$$gen$$0046$0060stop$0062 frame;
        String yieldLocation = null;
        String yieldStatus = null;
        int invocation;
        boolean running = true;
        if(strand.resumeIndex <= 0) {
            invocation = strand.functionInvocation++;
        } else {
            --strand.resumeIndex;
            // The popped frame has to be a stop frame, or the cast throws.
            $frame$$gen$$0046$0060stop$0062 cFrame = ($frame$$gen$$0046$0060stop$0062)strand.frames.pop();
            result = cFrame._0;
            state = cFrame.state;
            invocation = cFrame.functionInvocation;
        }

        if(strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        } else {
            while(running) {
                running = false;
                switch(state) {
                case 0:
                    state = 0;
                    // Stop has no work either, so result stays null unless a frame restored state
                    // 1 or 2.
                    result = null;
                    // Nothing to stop.
                case 1:
                    state = 1;
                case 2:
                    return result;
                default:
                    frame = new $frame$$gen$$0046$0060stop$0062();
                    frame._0 = result;
                    frame.state = state;
                    frame.functionInvocation = invocation;
                    frame.yieldLocation = yieldLocation;
                    frame.yieldStatus = yieldStatus;
                    strand.frames.push(frame);
                    ++strand.resumeIndex;
                }
            }

            return result;
        }
    }
}
