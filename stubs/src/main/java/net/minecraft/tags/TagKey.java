// Stand-in for Minecraft's TagKey: a named tag whose members are plain data a run may add to.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Set;

public class TagKey<T> {
    private final String name;
    public final Set<T> members = new HashSet<>();

    public TagKey(String name) {
        this.name = name;
    }

    public boolean contains(T value) { return members.contains(value); }

    @Override public String toString() { return "#" + name; }
}
