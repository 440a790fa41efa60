// Host API stand-in.
package net.minecraft.network.chat;

import net.minecraft.*;
import net.minecraft.locale.*;

public class MutableComponent implements Component {
    private final String text, key; private ChatFormatting style;
    MutableComponent(String text, String key) { this.text = text; this.key = key; }
    public String getString() { return key == null ? text : Language.getInstance().getOrDefault(key); }
    public MutableComponent withStyle(ChatFormatting style) { this.style = style; return this; }
}
