// Stand-in for Minecraft's CompoundTag: named values kept in memory; a missing key reads as 0, false or empty.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public Tag m_128365_(String key, Tag tag) { values.put(key, tag); return tag; }
    public void m_128379_(String key, boolean value) { values.put(key, value); }
    public void m_128405_(String key, int value) { values.put(key, value); }
    public void m_128362_(String key, UUID value) { values.put(key, value); }
    public void putString(String key, String value) { values.put(key, value); }
    public void putDouble(String key, double value) { values.put(key, value); }

    public boolean m_128441_(String key) { return values.containsKey(key); }
    public boolean m_128403_(String key) { return values.get(key) instanceof UUID; }
    public UUID m_128342_(String key) { return (UUID) values.get(key); }
    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean b && b; }
    /**
     * The game reads any numeric tag here; this stub reads only an Integer.
     */
    public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
    public double getDouble(String key) { return values.get(key) instanceof Double d ? d : 0; }
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    /** getList: the list under the key when its elements are of the asked type (10 = compounds), else empty. */
    public ListTag m_128437_(String key, int type) {
        // Types other than 10 pass unchecked here; the game gives an empty list unless the
        // elements match.
        if (values.get(key) instanceof ListTag list
                && list.stream().allMatch(t -> type != 10 || t instanceof CompoundTag)) return list;
        return new ListTag();
    }
}
