/*
 * Dispatches a call by function name to a static method in $_init, init or constraint. Each target
 * gets the caller's strand, and any arguments are taken from the array by position. Targets that
 * return nothing are mapped to null, so every case yields an Object.
 */
package ballerina.constraint._1.creators;

import ballerina.constraint._1.$_init;
import ballerina.constraint._1.constraint;
import ballerina.constraint._1.init;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.TypedescValue;

public class $_function_calls {
    public static Object call(Strand strand, String functionName, Object[] $args$) {
         switch (functionName) {

        case "init" :{
            init.init(strand);
            return null;
        }

        case "validate" :{
            // Needs at least two arguments, the second a TypedescValue; a shorter array or another
            // type fails with the usual Java exceptions.
            return constraint.validate(strand, $args$[0], ((TypedescValue)$args$[1]));
        }

        case "$gen$$0046$0060init$0062" :{
            return $_init.$gen$$0046$0060init$0062(strand);
        }

        case "$gen$$0046$0060start$0062" :{
            return $_init.$gen$$0046$0060start$0062(strand);
        }

        case "$gen$$0046$0060stop$0062" :{
            $_init.$gen$$0046$0060stop$0062(strand);
            return null;
        }

        case "setModule" :{
            init.setModule(strand);
            return null;
        }

        case "$validate_td" :{
            // Only the first argument is used, so any extra array entries are ignored.
            return constraint.$validate_td(strand, $args$[0]);
        }

        case "$moduleInit" :{
            return $_init.$moduleInit(strand);
        }

        case "$moduleStart" :{
            return $_init.$moduleStart(strand);
        }

        case "$moduleExecute" :{
            return $_init.$moduleExecute(strand);
        }

        // Unknown or misspelled names are thrown as an ErrorValue naming the function, never
        // returned.
        default: throw new ErrorValue(StringUtils.fromString("No such function: " + functionName));
    }
    }
}
