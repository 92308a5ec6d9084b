/*
 * Handles the player using this item on an entity. On the server side it either switches
 * Fight/Wait on a mob the user already owns, or tames a class_1588 mob for the user. All tamed
 * state is kept on the mob through TamedMobAccessor, which the mob mixin implements. This item
 * only sets those fields and renames the mob, while the mixin's tick and NBT hooks act on them.
 * The mode is the plain string "Fight" or "Wait", and the tooltip adds usage lines.
 */
package lorsara.item;

import java.util.function.Consumer;

import lorsara.api.TamedMobAccessor;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Monster Pet Tamer Item - Tames hostile mobs and toggles them between Fight and Wait mode.
 */
public class MonsterPetTamerItem extends class_1792 {

    // Keys for NBT data storage
    private static final String TAMED_KEY = "MonsterPetTamer_Tamed";
    private static final String OWNER_KEY = "MonsterPetTamer_Owner";
    private static final String MODE_KEY = "MonsterPetTamer_Mode";

    public MonsterPetTamerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Tames a hostile mob, or toggles the mode of a mob already tamed by the user.
     */
    @Override
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        class_1937 world = user.method_37908();
        // On the client side this returns field_5812 at once and changes nothing. Taming and
        // switching modes run only where field_9236 is false, which is the same side the mixin's
        // tick acts on.
        if (world.field_9236) {
            return class_1269.field_5812;
        }

        // Ownership is checked before hostility, so a mob the user owns switches mode instead of
        // being tamed again. A class_1588 mob owned by another player fails this check, so it is
        // tamed again below with the user as its new owner.
        if (entity instanceof class_1308 mob) {
            // Check if already tamed by this player
            if (isTamedByPlayer(mob, user)) {
                // Toggle Fight/Wait mode
                toggleMode(mob, user);
                return class_1269.field_5812;
            }

            // Tame the mob if it is hostile
            if (entity instanceof class_1588) {
                tameMob(mob, user, world);
                return class_1269.field_5812;
            }
        }

        // Reached when the entity is not a class_1308, or when it is one the user doesn't own and
        // isn't a class_1588.
        return class_1269.field_5811;
    }

    /**
     * Whether the mob is tamed and owned by the given player.
     */
    private boolean isTamedByPlayer(class_1308 mob, class_1657 player) {
        if (mob instanceof TamedMobAccessor accessor) {
            // A tamed mob whose owner UUID is null never matches, because equals(null) returns
            // false.
            return accessor.getMonsterPetTamer_isTamed() &&
                    player.method_5667().equals(accessor.getMonsterPetTamer_ownerUuid());
        }
        return false;
    }

    /**
     * Tames the mob for the given player, starting in Fight mode.
     */
    private void tameMob(class_1308 mob, class_1657 player, class_1937 world) {
        if (mob instanceof TamedMobAccessor accessor) {
            accessor.setMonsterPetTamer_tamed(true);
            accessor.setMonsterPetTamer_ownerUuid(player.method_5667());
            accessor.setMonsterPetTamer_mode("Fight");

            // Clear all AI goals; the mixin drives the mob from now on
            accessor.getMonsterPetTamer_goalSelector().method_35113(goal -> true);
            // Both selectors are emptied with an always-true predicate. In Fight mode the mixin's
            // tick then adds its own class_1366 goal at priority 1 and sets the target itself.
            accessor.getMonsterPetTamer_targetSelector().method_35113(goal -> true);

            // Set tamed state
            mob.method_5665(class_2561.method_43470("Fight").method_27692(class_124.field_1060));
            // The mixin's NBT read repeats these calls, the coloured name and the goal clearing
            // for tamed mobs that are loaded again, so any change here should be made there too.
            mob.method_5880(true);
            mob.method_5971();

            // Play a sound for feedback
            world.method_43128(null, mob.method_23317(), mob.method_23318(), mob.method_23321(),
                    class_3417.field_14627, class_3419.field_15248, 1.0f, 1.0f);

            player.method_7353(class_2561.method_43470("Monster tamed! Right-click to toggle Fight/Wait mode.").method_27692(class_124.field_1060), false);
        }
    }

    /**
     * Toggles between Fight and Wait modes
     */
    private void toggleMode(class_1308 mob, class_1657 player) {
        if (mob instanceof TamedMobAccessor accessor) {
            String currentMode = accessor.getMonsterPetTamer_mode();
            // Any mode other than exactly "Fight" becomes "Fight". For example, "Fight" gives
            // "Wait", while "Wait" or null gives "Fight".
            String newMode = "Fight".equals(currentMode) ? "Wait" : "Fight";
            accessor.setMonsterPetTamer_mode(newMode);

            // field_1060 goes with Fight and field_1061 with Wait, the same pairing that tameMob
            // and the mixin's NBT read use for the mob's name.
            class_124 color = "Fight".equals(newMode) ? class_124.field_1060 : class_124.field_1061;
            mob.method_5665(class_2561.method_43470(newMode).method_27692(color));

            // Play feedback sound
            player.method_37908().method_43128(null, mob.method_23317(), mob.method_23318(), mob.method_23321(),
                    class_3417.field_15015.comp_349(), class_3419.field_15248, 0.5f, 1.0f);

            player.method_7353(class_2561.method_43470("Mode changed to: " + newMode).method_27692(color), false);
        }
    }

    /**
     * Always renders the enchantment glint.
     */
    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    /**
     * Adds usage information to the item tooltip.
     */
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        // Each key is built from MOD_ID and the "lorsara" item path used at registration, so the
        // keys must change if either of those does.
        textConsumer.accept(class_2561.method_43471("item.monster-pet-tamer-invye7bh.lorsara.tooltip").method_27692(class_124.field_1075));
        textConsumer.accept(class_2561.method_43471("item.monster-pet-tamer-invye7bh.lorsara.tooltip.usage").method_27692(class_124.field_1054));
        textConsumer.accept(class_2561.method_43470("").method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.monster-pet-tamer-invye7bh.lorsara.tooltip.detail1").method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.monster-pet-tamer-invye7bh.lorsara.tooltip.detail2").method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.monster-pet-tamer-invye7bh.lorsara.tooltip.detail3").method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.monster-pet-tamer-invye7bh.lorsara.tooltip.modes").method_27692(class_124.field_1060));
        textConsumer.accept(class_2561.method_43471("item.monster-pet-tamer-invye7bh.lorsara.tooltip.fight_mode").method_27692(class_124.field_1077));
        textConsumer.accept(class_2561.method_43471("item.monster-pet-tamer-invye7bh.lorsara.tooltip.wait_mode").method_27692(class_124.field_1061));

        // Additional tooltip information when in advanced tooltip mode
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470("").method_27692(class_124.field_1080));
            textConsumer.accept(class_2561.method_43470("Advanced Info:").method_27695(class_124.field_1064, class_124.field_1067));
            // The 15-block figures match the mixin: its 225.0 squared-distance threshold for
            // teleporting (15 × 15) and the 15.0 expansion of the owner's box used to find
            // targets.
            textConsumer.accept(class_2561.method_43470("• Follow Range: 15 blocks").method_27692(class_124.field_1064));
            textConsumer.accept(class_2561.method_43470("• Attack Range: 15 blocks").method_27692(class_124.field_1064));
            textConsumer.accept(class_2561.method_43470("• Teleport Distance: >15 blocks").method_27692(class_124.field_1064));
            textConsumer.accept(class_2561.method_43470("• Works on: All hostile entities").method_27692(class_124.field_1064));
        }
    }
}
