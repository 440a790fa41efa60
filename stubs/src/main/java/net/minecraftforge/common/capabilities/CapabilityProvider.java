// Host API stand-in.
package net.minecraftforge.common.capabilities;

import net.minecraft.core.*;
import net.minecraftforge.common.util.*;

public abstract class CapabilityProvider {
    private boolean valid = true;
    /**
     * Always empty; Forge's provider returns attached capabilities here.
     */
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return LazyOptional.empty(); }
    public final <T> LazyOptional<T> getCapability(Capability<T> cap) { return valid ? getCapability(cap, null) : LazyOptional.empty(); }
    public void invalidateCaps() { valid = false; }
    public void reviveCaps() { valid = true; }
}
