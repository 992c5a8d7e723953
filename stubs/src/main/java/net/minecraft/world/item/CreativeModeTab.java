// Stand-in for Minecraft's CreativeModeTab; 1.19.2 names its tabs as fields.
package net.minecraft.world.item;

public class CreativeModeTab {
	/** TAB_MISC (1.19.2) */
	public static final CreativeModeTab f_40753_ = new CreativeModeTab("misc");
	public final String name;

	public CreativeModeTab(String name) {
		this.name = name;
	}

	/** CreativeModeTab.Output */
	public interface Output {
		/** accept */
		void m_246326_(Item item);
	}
}
