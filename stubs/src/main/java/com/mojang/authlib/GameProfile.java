// Host API stand-in.
package com.mojang.authlib;

import java.util.*;

public class GameProfile {
    /**
     * Unlike authlib, this stub gives no getName for the stored name.
     */
    private final UUID id; private final String name;
    public GameProfile(UUID id, String name) { this.id = id; this.name = name; }
    public UUID getId() { return id; }
}
