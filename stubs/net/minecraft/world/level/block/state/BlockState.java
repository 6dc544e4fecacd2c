// Stand-in for Minecraft's BlockState: a block by name, with LIT where it has it.
package net.minecraft.world.level.block.state;

public record BlockState(String block, Boolean lit) {
    public boolean m_60713_(BlockState other) { return block.equals(other.block); }
    public boolean m_61138_(String property) { return lit != null; }
    public Boolean m_61143_(String property) { return lit; }
    public BlockState m_61124_(String property, Boolean value) { return new BlockState(block, value); }
    public String toString() { return lit == null ? block : block + "[lit=" + lit + "]"; }
}
