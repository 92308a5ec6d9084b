package lorsara.api;

import java.util.UUID;

import net.minecraft.class_1355;

/**
 * Interface for accessing tamed mob data from the mixin.
 * This allows the MonsterPetTamerItem to manipulate tamed mob state.
 */
public interface TamedMobAccessor {
    /**
     * Mode values in use are "Fight" and "Wait". An owner UUID of null is treated as untamed.
     */
    boolean getMonsterPetTamer_isTamed();

    void setMonsterPetTamer_tamed(boolean tamed);

    UUID getMonsterPetTamer_ownerUuid();

    void setMonsterPetTamer_ownerUuid(UUID ownerUuid);

    String getMonsterPetTamer_mode();

    void setMonsterPetTamer_mode(String mode);

    /**
     * Returns the live selectors so callers can clear the mob's goals in place.
     */
    class_1355 getMonsterPetTamer_goalSelector();

    class_1355 getMonsterPetTamer_targetSelector();
}
