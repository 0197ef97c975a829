/*
 * Declares the Forge mod entry class, keyed by MODID.
 */
package com.ixvarex;

import net.minecraftforge.fml.common.Mod;

@Mod(IxvaRex.MODID)
public class IxvaRex {
    public static final String MODID = "alexsmobsandcavesoptimization";

}
