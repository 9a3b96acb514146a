// Stand-in for the host runtime, which loads and calls this module; only what the module calls.
package io.ballerina.runtime.api;

import java.util.Objects;

/**
 * Identifies a module by org, name and version; equal only when all three match.
 */
public class Module {
    private final String org;
    private final String name;
    private final String version;

    public Module(String org, String name, String version) {
        this.org = org;
        this.name = name;
        this.version = version;
    }

    public String getOrg() {
        return org;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Module && org.equals(((Module) o).org) && name.equals(((Module) o).name)
                && version.equals(((Module) o).version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(org, name, version);
    }
}
