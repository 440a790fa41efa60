// Host API stand-in.
package net.minecraft.nbt;

import java.util.*;

public class IntArrayTag implements Tag {
    private final int[] data;
    /**
     * Copies the array; the game's tag keeps and returns it.
     */
    public IntArrayTag(int[] data) { this.data = data.clone(); }
    public int[] getAsIntArray() { return data.clone(); }
    public byte getId() { return TAG_INT_ARRAY; }
    public IntArrayTag copy() { return new IntArrayTag(data); }
    public String getAsString() { return Arrays.toString(data); }
    public boolean equals(Object o) { return o instanceof IntArrayTag t && Arrays.equals(t.data, data); }
    public int hashCode() { return Arrays.hashCode(data); }
}
