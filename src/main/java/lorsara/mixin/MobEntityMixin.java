package lorsara.mixin;

import java.util.List;
import java.util.UUID;

import lorsara.api.TamedMobAccessor;

import net.minecraft.class_124;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1355;
import net.minecraft.class_1366;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mob mixin - stores tamed state on every mob, drives tamed mobs each tick
 * and persists the tamed state in NBT.
 */
@Mixin(class_1308.class)
public abstract class MobEntityMixin implements TamedMobAccessor {

    // Shadowed fields from the mob class
    @Shadow @Final protected class_1355 field_6201;
    /**
     * These are the same selectors the item clears when it tames the mob.
     */
    @Shadow @Final protected class_1355 field_6185;

    // Tamed state, saved to NBT
    @Unique
    private boolean monsterPetTamer_tamed = false;
    @Unique
    private UUID monsterPetTamer_ownerUuid = null;
    @Unique
    private String monsterPetTamer_mode = "Fight";

    // Shadowed method accessors
    @Shadow public abstract void method_5971();
    @Shadow public abstract void method_5980(class_1309 target);

    @Override
    public boolean getMonsterPetTamer_isTamed() {
        return monsterPetTamer_tamed;
    }

    @Override
    public void setMonsterPetTamer_tamed(boolean tamed) {
        this.monsterPetTamer_tamed = tamed;
    }

    @Override
    public UUID getMonsterPetTamer_ownerUuid() {
        return monsterPetTamer_ownerUuid;
    }

    @Override
    public void setMonsterPetTamer_ownerUuid(UUID ownerUuid) {
        this.monsterPetTamer_ownerUuid = ownerUuid;
    }

    @Override
    public String getMonsterPetTamer_mode() {
        return monsterPetTamer_mode;
    }

    @Override
    public void setMonsterPetTamer_mode(String mode) {
        this.monsterPetTamer_mode = mode;
    }

    @Override
    public class_1355 getMonsterPetTamer_goalSelector() {
        return field_6201;
    }

    @Override
    public class_1355 getMonsterPetTamer_targetSelector() {
        return field_6185;
    }

    /**
     * Injected at the start of tick.
     * Controls mob AI behavior based on tamed state.
     */
    @Inject(method = "method_5773", at = @At("HEAD"))
    private void monsterPetTamer_onTick(CallbackInfo ci) {
        class_1308 self = (class_1308) (Object) this;

        // Only process if tamed
        if (!monsterPetTamer_tamed || monsterPetTamer_ownerUuid == null) {
            // Untamed mobs and tamed mobs with no owner keep their normal tick untouched.
            return;
        }

        // Server-side only
        if (self.method_37908().field_9236) {
            return;
        }

        // Cast to the server world to look up the owner by UUID
        class_3218 serverWorld = (class_3218) self.method_37908();

        // Get the owner player
        class_1657 owner = serverWorld.method_18470(monsterPetTamer_ownerUuid);
        // The owner is looked up only in this mob's world, so a pet waits idle while its owner is
        // in another world.
        if (owner == null) {
            return; // Owner not found in this world
        }

        // Any mode other than "Fight" or "Wait" leaves the mob doing nothing each tick.
        if ("Fight".equals(monsterPetTamer_mode)) {
            // Fight mode: Follow player AND attack nearby monsters

            double distance = self.method_5858(owner);

            // If too far from player (>15 blocks = 225 squared), move to the player
            if (distance > 225.0) {
                // The distance is squared: 225 = 15², so the pet teleports to the owner once more
                // than 15 blocks away.
                self.method_5814(owner.method_23317(), owner.method_23318(), owner.method_23321());
            }
            // If within 15 blocks but not close, navigate to player
            else if (distance > 16.0) {
                // 16 = 4², so pathing starts beyond 4 blocks. Closer than that, no movement
                // command is given.
                self.method_5942().method_6335(owner, 1.0);
            }

            // Find untamed hostile mobs within 15 blocks of the owner
            List<class_1309> nearbyEntities = serverWorld.method_8390(
                    class_1309.class,
                    owner.method_5829().method_1014(15.0),
                    entity -> entity instanceof class_1588 &&
                            entity != self &&
                            !((TamedMobAccessor) entity).getMonsterPetTamer_isTamed()
            );

            // Set the first found monster as target
            if (!nearbyEntities.isEmpty()) {
                // Only the first match is targeted. The order is whatever the world query returns.
                class_1309 target = nearbyEntities.get(0);
                self.method_5980(target);
                // Use the attack goal
                if (self instanceof class_1314 pathAware) {
                    field_6201.method_6277(1, new class_1366(pathAware, 1.0, false));
                }
            }
        } else if ("Wait".equals(monsterPetTamer_mode)) {
            // Wait mode: Stand still, don't follow or attack

            // Stop any movement
            self.method_5942().method_6340();

            // Clear any target
            self.method_5980(null);
        }
    }

    /**
     * Injected at the end of writeCustomDataToNbt.
     * Save tamed state to NBT so it persists across world saves
     */
    @Inject(method = "method_5652", at = @At("TAIL"))
    private void monsterPetTamer_writeNbt(class_2487 nbt, CallbackInfo ci) {
        // Untamed mobs write none of the keys. This keeps the read side's "Tamed key present"
        // check meaningful.
        if (monsterPetTamer_tamed) {
            nbt.method_10556("MonsterPetTamer_Tamed", monsterPetTamer_tamed);
            if (monsterPetTamer_ownerUuid != null) {
                nbt.method_10582("MonsterPetTamer_Owner", monsterPetTamer_ownerUuid.toString());
            }
            nbt.method_10582("MonsterPetTamer_Mode", monsterPetTamer_mode);
        }
    }

    /**
     * Injected at the end of readCustomDataFromNbt.
     * Restore tamed state from NBT on world load
     */
    @Inject(method = "method_5749", at = @At("TAIL"))
    private void monsterPetTamer_readNbt(class_2487 nbt, CallbackInfo ci) {
        if (nbt.method_10545("MonsterPetTamer_Tamed")) {
            // A missing or mistyped flag reads as false, which leaves the mob untamed even though
            // the key exists.
            monsterPetTamer_tamed = nbt.method_10577("MonsterPetTamer_Tamed").orElse(false);
            if (nbt.method_10545("MonsterPetTamer_Owner")) {
                try {
                    monsterPetTamer_ownerUuid = UUID.fromString(nbt.method_10558("MonsterPetTamer_Owner").orElse(""));
                } catch (IllegalArgumentException e) {
                    // An owner string that UUID.fromString rejects leaves the owner null, and the
                    // tick then skips the mob.
                    monsterPetTamer_ownerUuid = null;
                }
            }
            if (nbt.method_10545("MonsterPetTamer_Mode")) {
                monsterPetTamer_mode = nbt.method_10558("MonsterPetTamer_Mode").orElse("Fight");
            }

            // Re-apply tamed appearance if entity was tamed
            if (monsterPetTamer_tamed) {
                class_1308 self = (class_1308) (Object) this;
                class_124 color = "Fight".equals(monsterPetTamer_mode) ? class_124.field_1060 : class_124.field_1061;
                self.method_5665(class_2561.method_43470(monsterPetTamer_mode).method_27692(color));
                self.method_5880(true);
                self.method_5971();
                field_6201.method_35113(goal -> true);
                field_6185.method_35113(goal -> true);
            }
        }
    }
}
