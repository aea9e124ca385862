// Stand-in for Minecraft's DamageSource: a message id, the direct entity and flags named in a string
// such as "fire magic".
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
    public static final DamageSource field_76379_h = new DamageSource("fall", null, ""), field_76367_g = new DamageSource("cactus", null, ""),
            field_188406_j = new DamageSource("flyIntoWall", null, ""), field_180137_b = new DamageSource("lightningBolt", null, "");

    private final String id, flags;
    private final Entity direct;

    /**
     * Flags are parsed from a string here. Minecraft's constructor takes only the id and turns
     * flags on through separate setter calls.
     */
    public DamageSource(String id, Entity direct, String flags) {
        this.id = id;
        this.direct = direct;
        this.flags = flags;
    }

    public String func_76355_l() { return id; }

    public Entity func_76364_f() { return direct; }

    public boolean func_76357_e() { return flags.contains("bypass"); }

    public boolean func_76352_a() { return flags.contains("projectile"); }

    public boolean func_94541_c() { return flags.contains("explosion"); }

    public boolean func_76347_k() { return flags.contains("fire"); }

    public boolean func_82725_o() { return flags.contains("magic"); }
}
