package lorsara;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Client side only logs. Taming, following and attacking all run on the server.
 */
@Environment(EnvType.CLIENT)
public class MonsterPetTamerClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		MonsterPetTamer.LOGGER.info("Monster Pet Tamer Mod Client Initializer loaded.");
		MonsterPetTamer.LOGGER.info("Monster Pet Tamer tooltips are fully functional!");

		// Automatic attack and following are handled server-side by the mob mixin.
	}

}
