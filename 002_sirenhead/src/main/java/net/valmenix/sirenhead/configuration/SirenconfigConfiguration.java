/*
 * Declares a Forge config spec with two boolean options, SHOCKWAVE and BREAKLEAVES, under the
 * "General" section, both defaulting to true, and builds SPEC from them in the static block.
 */
package net.valmenix.sirenhead.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class SirenconfigConfiguration {
   public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
   public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<Boolean> BREAKLEAVES;
     public static final ForgeConfigSpec.ConfigValue<Boolean> SHOCKWAVE;

    static {
        // The push and pop bracket both define calls, so both keys live under "General"; the
        // quoted key strings are the stored names, so editing them changes which saved entry each
        // option reads.
        BUILDER.push("General");
        BREAKLEAVES = BUILDER.comment("Should siren head break leaves | reduces spawn frequency in dense forested areas").define("Break leaves", true);
        SHOCKWAVE = BUILDER.comment("Should Siren Head cause some destruction while doing melee attacks(won't destroy chests)").define("Destroy Blocks wwith melee", true);
        BUILDER.pop();
        // SPEC is built only after both values are defined; a define added after this call would
        // not be part of SPEC.
        SPEC = BUILDER.build();
    }
}
