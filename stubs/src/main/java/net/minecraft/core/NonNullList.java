// Host API stand-in.
package net.minecraft.core;

import java.util.*;

/**
 * Unlike the game's list, add here accepts null.
 */
public class NonNullList<E> extends ArrayList<E> {
    public static <E> NonNullList<E> create() { return new NonNullList<>(); }
    public static <E> NonNullList<E> withSize(int size, E fill) { NonNullList<E> list = new NonNullList<>(); list.addAll(Collections.nCopies(size, fill)); return list; }
    public E set(int i, E e) { return super.set(i, Objects.requireNonNull(e)); }
}
