/*
 * Holds a map value whose "value" key (an integer) and "message" key (a string) live in two Java
 * fields, while any other key goes to the storage inherited from MapValueImpl. Each keyed
 * operation casts the key to BString, switches on its text, and either handles one of the two
 * fields or hands the call to the superclass. Listing operations put the two fixed fields first
 * and the inherited entries after them. $init runs $value$ConstraintRecord.$init on self and then
 * the strand-aware init function on the same self.
 */
package ballerina.constraint._1;

import ballerina.constraint._1.frames.$frame$$anonType$maxIntegerDigits$NumberConstraints$_0$gen$$0046$0060init$0062;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class $value$$anonType$maxIntegerDigits$NumberConstraints$_0<K, V> extends MapValueImpl<K, V>  implements MapValue<K, V> {

    /**
     * Backing store for "value"; as a Java long it reads 0 until a put sets it, and it never
     * appears in the inherited storage or its size.
     */
    long value;
    /**
     * Backing store for "message"; it stays null until set, yet containsKey and getKeys still
     * treat the key as present.
     */
    BString message;

    /**
     * Runs on the strand so it can be suspended and resumed: a fresh call starts in state 0, which
     * clears returnValue and returns null, while a resumed call first restores its locals from the
     * frame popped off strand.frames.
     */
    public static Object $anonType$maxIntegerDigits$NumberConstraints$_0$gen$$0046$0060init$0062(Strand strand, MapValue self) {
    int state = 0;
    String yieldLocation = null;
    String yieldStatus = null;
    Object returnValue = null;
    boolean running = true;
    int invocation;
    if (strand.resumeIndex <= 0) {
        // A fresh call takes the strand's current invocation counter and advances it; a counter of
        // 4 gives invocation 4 and leaves the strand at 5.
        invocation = strand.functionInvocation++;
    } else {
        // resume from the frame saved on the strand
        strand.resumeIndex--;
        $frame$$anonType$maxIntegerDigits$NumberConstraints$_0$gen$$0046$0060init$0062 frame = ($frame$$anonType$maxIntegerDigits$NumberConstraints$_0$gen$$0046$0060init$0062) strand.frames.pop();
        returnValue = frame._1;
        self = frame.$__self;
        state = frame.state;
        invocation = frame.functionInvocation;
    }
    // Checked after any restore, so a cancelled strand fails with a cancelled-future error before
    // any state runs.
    if (strand.cancel) {
        throw ErrorUtils.createCancelledFutureError();
    }
    while (running) {
       running = false;
       switch (state) {
        case 0:
            returnValue = null;
            // falls through
        case 1:
            break;

        case 2:
            break;

        default:
            // unknown state: save the frame so the strand can resume later
            $frame$$anonType$maxIntegerDigits$NumberConstraints$_0$gen$$0046$0060init$0062 frame = new $frame$$anonType$maxIntegerDigits$NumberConstraints$_0$gen$$0046$0060init$0062();
            frame._1 = returnValue;
            frame.$__self = self;
            frame.state = state;
            frame.functionInvocation = invocation;
            frame.yieldLocation = yieldLocation;
            frame.yieldStatus = yieldStatus;
            strand.frames.push(frame);
            strand.resumeIndex++;
            // Because running was already set to false, this continue leaves the loop, and the
            // method ends through the final return with the saved returnValue.
            continue;
        }
       return returnValue;
    }

      return returnValue;  }

    public V get(Object key) {
        // Keys must be BString: any other key type fails at the cast before the switch on the key
        // text is reached.
        return (V) this.get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "value":
                // The long is boxed on return, so "value" always yields an integer object, never
                // null.
                return value;
            case "message":
                return message;
            default:
                return super.get(key);
        }
    }

    protected V putValue(K key, V value) {
        return (V) this.putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "value":
                Long oldValue = this.value;
                // TypeChecker.anyToInt turns the incoming value into a long before it is stored;
                // the previous number comes back boxed, 0 if it was never set.
                this.value = TypeChecker.anyToInt(value);
                return oldValue;
            case "message":
                BString oldMessage = this.message;
                // The cast makes a non-BString value for "message" fail here instead of being
                // stored.
                this.message = (BString) value;
                return oldMessage;
            default:
                return super.putValue((K) key, (V) value);
        }
    }

    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entrySet = new LinkedHashSet();
        this.addEntry(entrySet);
        // The two fixed entries go in first, and the LinkedHashSet keeps insertion order, so
        // iteration yields value, message, then the inherited entries.
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("value"), value));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("message"), message));
    }

    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "value":
                // Both fixed keys report true even while message is null, which keeps this in line
                // with size and getKeys.
                return true;
            case "message":
                return true;
            default:
                return super.containsKey(key);
        }
    }
    public Collection<V> values() {
        List valueList = new ArrayList();
        this.values(valueList);
        valueList.addAll(super.values());
        return valueList;
    }

    private void values(Collection valueList) {
        valueList.add(value);
        valueList.add(message);
    }
    public int size() {
        // The two fields are not in the inherited storage, so they are added on top: three keys
        // held by the superclass give a size of 5.
        return super.size() + 2;
    }

    public void clear() {
        // Clearing would have to drop the fixed fields, which remove also refuses, so the call
        // fails even when only inherited keys are present.
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before the switch, so it applies to fixed and inherited keys
        // alike.
        super.validateFreezeStatus();
        return (V) this.remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "value":
                throw new UnsupportedOperationException();
            case "message":
                throw new UnsupportedOperationException();
            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        this.getKeys(keys);
        keys.addAll(super.keySet());
        // Order is value, message, then inherited keys; one extra key "a" gives [value, message,
        // a], built as a BString array and cast to K[].
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("value"));
        keys.add(StringUtils.fromString("message"));
    }
    protected void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $value$$anonType$maxIntegerDigits$NumberConstraints$_0(TypedescValue type) {
        super(type);
    }

    public $value$$anonType$maxIntegerDigits$NumberConstraints$_0(Type type) {
        super(type);
    }

    /**
     * Order matters: $value$ConstraintRecord.$init runs on self first, then this type's own init
     * function, both on the same strand.
     */
    public static void $init(Strand strand, MapValue self) {
    $value$ConstraintRecord.$init(strand, self);
    $anonType$maxIntegerDigits$NumberConstraints$_0$gen$$0046$0060init$0062(strand, self);
    }
}
