// Stand-in for the host API.
package net.minecraft.network;

public class Connection {}
