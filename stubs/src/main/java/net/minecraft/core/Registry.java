// Stand-in for the host API.
package net.minecraft.core;

public interface Registry<T> {}
