// Host API stand-in.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.energy.*;
import net.minecraftforge.items.*;

public class ForgeCapabilities {
    public static final Capability<IEnergyStorage> ENERGY = new Capability<>("energy");
    public static final Capability<IItemHandler> ITEM_HANDLER = new Capability<>("item_handler");
}
