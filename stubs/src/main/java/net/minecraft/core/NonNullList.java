// Stand-in for Minecraft's NonNullList: a fixed-size list filled with a default element.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;

    private NonNullList(List<E> list) {
        this.list = list;
    }

    public static <E> NonNullList<E> m_122780_(int size, E defaultValue) {
        // Unlike Minecraft's fixed-size NonNullList, this one also accepts add.
        return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, defaultValue)));
    }

    /** Host: a growable list, as the menus hold their slots in. */
    public static <E> NonNullList<E> create() { return new NonNullList<>(new ArrayList<>()); }

    @Override public E get(int i) { return list.get(i); }
    @Override public E set(int i, E e) { return list.set(i, java.util.Objects.requireNonNull(e)); }
    @Override public void add(int i, E e) { list.add(i, java.util.Objects.requireNonNull(e)); }
    @Override public int size() { return list.size(); }
}
