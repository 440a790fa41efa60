// Stand-in for the host API.
package net.minecraft;

public enum ChatFormatting {
    AQUA(0x55FFFF), GRAY(0xAAAAAA), WHITE(0xFFFFFF);
    private final int color;
    ChatFormatting(int color) { this.color = color; }
}
