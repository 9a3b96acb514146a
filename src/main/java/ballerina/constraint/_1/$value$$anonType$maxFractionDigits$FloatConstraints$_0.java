/*
 * Holds a record value as a map whose two fields, value (a long) and message (a BString), live in
 * Java fields, while any other key goes to the MapValueImpl backing map. Each map operation turns
 * the BString key into a Java string and switches on it. The two field names are served from the
 * fields, and every other name is passed to the superclass. The entrySet, values and getKeys views
 * list the two fields first and then the backing entries, and size adds 2 for the fields. $init
 * runs ConstraintRecord's initializer on the value before this type's resumable init function,
 * which keeps its state on a Strand's frame stack.
 */
package ballerina.constraint._1;

import ballerina.constraint._1.frames.$frame$$anonType$maxFractionDigits$FloatConstraints$_0$gen$$0046$0060init$0062;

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
import java.util.Map;
import java.util.Set;

public class $value$$anonType$maxFractionDigits$FloatConstraints$_0<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Stored unboxed. get and the views box it to Long, and putValue converts whatever it receives
     * through TypeChecker.anyToInt.
     */
    long value;
    /**
     * Null until it is set, yet containsKey still reports it as present.
     */
    BString message;

    @Override
    public V get(Object key) {

        // The key must be a BString, because any other key type fails on this cast with a
        // ClassCastException.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "value":
                return this.value;
            case "message":
                return this.message;
        }

        // Names other than the two fields are looked up in the backing map.
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {

        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "value":
                // The old value is boxed before it is overwritten so that it can be returned; for
                // example, putting 5 over 3 returns 3.
                Long oldValue = this.value;
                this.value = TypeChecker.anyToInt(value);
                return oldValue;
            case "message":
                BString oldMessage = this.message;
                // This is only a cast, so a value that is not a BString throws a
                // ClassCastException here and the old message stays in place.
                this.message = (BString) value;
                return oldMessage;
        }

        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {

        // LinkedHashSet keeps insertion order, so the two field entries come before the backing
        // map's entries.
        LinkedHashSet set = new LinkedHashSet();
        addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }

    private void addEntry(LinkedHashSet set) {

        // Each entry is a snapshot, so calling setValue on it changes only the entry and does not
        // write back to the fields.
        set.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("value"), Long.valueOf(this.value)));
        set.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("message"), this.message));
    }

    @Override
    public boolean containsKey(Object key) {

        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "value":
                // Both field names report true even while message is still null, because the
                // fields always exist.
                return true;
            case "message":
                return true;
        }

        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {

        // The field values come first, value and then message, followed by the backing map's
        // values.
        ArrayList list = new ArrayList();
        values(list);
        list.addAll(super.values());
        return list;
    }

    private void values(Collection list) {

        list.add(Long.valueOf(this.value));
        list.add(this.message);
    }

    @Override
    public int size() {

        // The two fields are not stored in the backing map, so they are counted here; a backing
        // map with one entry gives a size of 3.
        return super.size() + 2;
    }

    @Override
    public void clear() {

        // Always throws, because the two field entries cannot be removed.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {

        String fieldName = ((BString) key).getValue();
        // The freeze check runs before the name is examined, so a frozen map fails even for an
        // ordinary key.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {

        switch (fieldName) {
            case "value":
                // Both fields are fixed members of the record, so removing either one always
                // throws.
                throw new UnsupportedOperationException();
            case "message":
                throw new UnsupportedOperationException();
        }

        return super.remove(key);
    }

    public K[] getKeys() {

        LinkedHashSet keys = new LinkedHashSet();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The array is typed BString[] and sized to the combined count of field and backing keys.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {

        keys.add(StringUtils.fromString("value"));
        keys.add(StringUtils.fromString("message"));
    }

    @Override
    protected void populateInitialValues(BMapInitialValueEntry[] initialValues) {

        // Only delegates to the superclass and adds nothing for the two fields.
        super.populateInitialValues(initialValues);
    }

    public $value$$anonType$maxFractionDigits$FloatConstraints$_0(TypedescValue type) {

        super(type);
    }

    public $value$$anonType$maxFractionDigits$FloatConstraints$_0(Type type) {

        super(type);
    }

    public static void $init(Strand strand, MapValue self) {

        // The parent record's initializer runs first, and then this type's own init runs on the
        // same value.
        $value$ConstraintRecord.$init(strand, self);
        $anonType$maxFractionDigits$FloatConstraints$_0$gen$$0046$0060init$0062(strand, self);
    }

    // Resumable init state machine: restores a saved frame when resuming, saves one when yielding.
    public static Object $anonType$maxFractionDigits$FloatConstraints$_0$gen$$0046$0060init$0062(Strand strand, MapValue self) {

        Object result = null;
        int state = 0;
        $frame$$anonType$maxFractionDigits$FloatConstraints$_0$gen$$0046$0060init$0062 frame;
        String yieldLocation = null;
        String yieldStatus = null;
        int invocation;
        boolean running = true;
        // A resumeIndex above zero means a saved frame waits on strand.frames; otherwise this is a
        // fresh call, and it takes the next invocation number.
        if(strand.resumeIndex <= 0) {
            invocation = strand.functionInvocation++;
        } else {
            --strand.resumeIndex;
            // Pops this call's frame and restores result, self, state and invocation from it.
            $frame$$anonType$maxFractionDigits$FloatConstraints$_0$gen$$0046$0060init$0062 cFrame = ($frame$$anonType$maxFractionDigits$FloatConstraints$_0$gen$$0046$0060init$0062)strand.frames.pop();
            result = cFrame._1;
            self = cFrame.$__self;
            state = cFrame.state;
            invocation = cFrame.functionInvocation;
        }

        // A cancelled strand fails here, before any state runs.
        if(strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        } else {
            while(running) {
                // Cleared before the switch, so the loop makes a single pass.
                running = false;
                switch(state) {
                // States 0 and 1 fall through into 2, which returns; a fresh call starts in state
                // 0, sets result to null and returns null.
                case 0:
                    state = 0;
                    result = null;
                case 1:
                    state = 1;
                case 2:
                    return result;
                default:
                    // Reached only for a restored state outside 0 to 2. It saves the locals in a
                    // new frame and pushes it so that a later resume can pop it.
                    frame = new $frame$$anonType$maxFractionDigits$FloatConstraints$_0$gen$$0046$0060init$0062();
                    frame._1 = result;
                    frame.$__self = self;
                    frame.state = state;
                    frame.functionInvocation = invocation;
                    frame.yieldLocation = yieldLocation;
                    frame.yieldStatus = yieldStatus;
                    strand.frames.push(frame);
                    // Counts the pushed frame so that the next call resumes instead of starting
                    // fresh.
                    ++strand.resumeIndex;
                }
            }

            // Reached only after the default branch has saved a frame.
            return result;
        }
    }
}
