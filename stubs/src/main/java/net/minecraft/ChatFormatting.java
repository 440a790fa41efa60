// Host API stand-in.
package net.minecraft;

public enum ChatFormatting {
    AQUA, GRAY
}
