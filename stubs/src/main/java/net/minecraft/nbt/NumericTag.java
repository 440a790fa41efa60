// Host API stand-in.
package net.minecraft.nbt;

public class NumericTag implements Tag {
    private final Number value; private final byte id;
    NumericTag(Number value, byte id) { this.value = value; this.id = id; }
    public byte getId() { return id; }
    public NumericTag copy() { return this; }
    public String getAsString() { return value.toString(); }
    public int getAsInt() { return value.intValue(); }
    public long getAsLong() { return value.longValue(); }
    public byte getAsByte() { return value.byteValue(); }
    public float getAsFloat() { return value.floatValue(); }
    public double getAsDouble() { return value.doubleValue(); }
    public boolean equals(Object o) { return o instanceof NumericTag t && t.id == id && t.value.equals(value); }
    public int hashCode() { return value.hashCode() * 31 + id; }
    public static NumericTag of(byte v) { return new NumericTag(v, TAG_BYTE); }
    public static NumericTag of(long v) { return new NumericTag(v, TAG_LONG); }
    public static NumericTag of(float v) { return new NumericTag(v, TAG_FLOAT); }
    public static NumericTag of(double v) { return new NumericTag(v, TAG_DOUBLE); }
}
