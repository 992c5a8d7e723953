// Stand-in for Minecraft's EntityRenderer: a frame shows the entity's texture, which must exist.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
	protected EntityRenderer(EntityRendererProvider.Context context) {
	}

	/** getTextureLocation */
	public abstract ResourceLocation m_5478_(T entity);

	/** Draws one frame; says what it shows. */
	public String render(T entity) {
		return "texture " + checked(m_5478_(entity));
	}

	static ResourceLocation checked(ResourceLocation id) {
		if (Minecraft.m_91087_().resource(id) == null)
			throw new IllegalStateException("missing resource " + id);
		return id;
	}
}
