// Host API stand-in.
package net.minecraftforge.common.util;

import java.util.*;
import java.util.function.*;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private final Supplier<T> supplier; private T resolved; private boolean valid = true;
    private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }
    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }
    public static <T> LazyOptional<T> empty() { return EMPTY.cast(); }
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
    private T getValue() { if (!isPresent()) return null; if (resolved == null) resolved = Objects.requireNonNull(supplier.get(), "Supplier returned null"); return resolved; }
    public boolean isPresent() { return supplier != null && valid; }
    public void ifPresent(Consumer<? super T> consumer) { T value = getValue(); if (value != null) consumer.accept(value); }
    public T orElse(T other) { T value = getValue(); return value != null ? value : other; }
    /**
     * Only marks invalid; Forge's version also notifies listeners, which cannot be added here.
     */
    public void invalidate() { valid = false; }
}
