// Stand-in joined to ManagedBossBar: the same attribute instance under the name some files use.
package app.core;

public interface AttributeInstance extends ManagedBossBar {
}
