// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

public class CreatureSpawnEvent {

    public enum SpawnReason {
        NATURAL, SPAWNER_EGG
    }

    private final Object entity;
    private final SpawnReason reason;
    private boolean cancelled;

    public CreatureSpawnEvent(Object entity, SpawnReason reason) {
        this.entity = entity;
        this.reason = reason;
    }

    /**
     * Gives a plain Object, where Bukkit's event gives a LivingEntity.
     */
    public Object getEntity() {
        return entity;
    }

    public SpawnReason getSpawnReason() {
        return reason;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
