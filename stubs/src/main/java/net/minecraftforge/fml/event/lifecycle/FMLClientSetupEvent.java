// Host API stand-in.
package net.minecraftforge.fml.event.lifecycle;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();
    public CompletableFuture<Void> enqueueWork(Runnable r) { CompletableFuture<Void> done = new CompletableFuture<>(); work.add(() -> { r.run(); done.complete(null); }); return done; }
    /**
     * Has no Forge counterpart; Forge's loader runs enqueued work itself after the event.
     */
    public void runQueuedWork() { work.forEach(Runnable::run); work.clear(); }
}
