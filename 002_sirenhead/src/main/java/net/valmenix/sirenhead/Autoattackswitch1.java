package net.valmenix.sirenhead;

import net.valmenix.sirenhead.init.SirenHeadModAttributes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class Autoattackswitch1 {
	/**
	 * False while the Siren Head is frozen ("birdo" above 0) or despawning (DESPAWN above 0).
	 */
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !(entity.getPersistentData().m_128459_("birdo") > 0) && !(((LivingEntity) entity).m_21051_(SirenHeadModAttributes.DESPAWN.get()).m_22115_() > 0);
	}
}
