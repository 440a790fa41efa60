// Host API stand-in.
package net.minecraft.network;

public class Connection {}
