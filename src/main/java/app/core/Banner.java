/*
 * Holds a banner block's base dye color, raw pattern list and optional custom name, loaded either
 * from an item stack through setItemValues or from saved data through readFromNbt. Both loaders
 * clear the derived pattern, color and hash caches and mark the data valid, and the getters then
 * rebuild those caches lazily through initPatternData. writeToNbt writes the same fields back and
 * also feeds the update tag and packet, while the static helpers read or edit an item stack's
 * BlockEntityTag without needing an instance.
 */
package app.core;

import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

public class Banner extends BlockEntity implements Describable
{
    private String customName;
    private DyeColor baseColor = DyeColor.BLACK;
    /**
     * Raw pattern entries, each read by initPatternData for a Pattern name and a Color value.
     */
    private NbtList patterns;
    /**
     * Starts false, so until one of the loaders runs, initPatternData builds no lists.
     */
    private boolean dataValid;
    private List<TextureFrame> patternList;
    private List<DyeColor> colorList;
    private String patternHash;

    public void setItemValues(ItemStack stack, boolean isBlock)
    {
        // Cleared first so that a stack without a pattern list does not keep the previous banner's
        // patterns.
        this.patterns = null;
        CompoundTag compoundnbt = stack.getTagElement("BlockEntityTag");

        if (compoundnbt != null && compoundnbt.hasTagOfType("Patterns", 9))
        {
            this.patterns = compoundnbt.getList("Patterns", 10).copy();
        }

        if (isBlock)
        {
            this.baseColor = getBaseColorFromItem(stack);
        }
        else
        {
            this.baseColor = BannerItem.getBaseColor(stack);
        }

        // Nulling the lists makes initPatternData rebuild all three caches on the next getter
        // call, even though the hash is set to empty here.
        this.patternList = null;
        this.colorList = null;
        this.patternHash = "";
        this.dataValid = true;
        this.customName = stack.hasCustomHoverName() ? stack.getHoverName() : null;
    }

    @Override
    public String getName()
    {
        // isHidden is true exactly when a non-empty custom name exists, so this returns that name,
        // and otherwise the fixed key banner.
        return this.isHidden() ? this.customName : "banner";
    }

    @Override
    public boolean isHidden()
    {
        return this.customName != null && !this.customName.isEmpty();
    }

    @Override
    public ConfigNode getSpecialUpdatePacket()
    {
        // A custom name is wrapped as literal text, while the fallback banner key is wrapped as
        // translatable text.
        return this.isHidden() ? new TextComponent(this.getName()) : new TranslatableText(this.getName());
    }

    @Override
    public CompoundTag writeToNbt(CompoundTag compound)
    {
        super.writeToNbt(compound);

        compound.putInt("Base", this.baseColor.getMeta());

        if (this.patterns != null)
        {
            compound.put("Patterns", this.patterns);
        }

        if (this.isHidden())
        {
            compound.putString("CustomName", this.customName);
        }

        return compound;
    }

    @Override
    public void readFromNbt(CompoundTag compound)
    {
        super.readFromNbt(compound);

        // If the tag lacks CustomName, the name already held is kept rather than cleared.
        if (compound.hasTagOfType("CustomName", 8))
        {
            this.customName = compound.getString("CustomName");
        }

        this.baseColor = DyeColor.byMeta(compound.getInt("Base"));
        this.patterns = compound.getList("Patterns", 10);
        this.patternList = null;
        this.colorList = null;
        this.patternHash = null;
        this.dataValid = true;
    }

    @Override
    @Nullable
    public BlockActionPacket getUpdatePacket()
    {
        return new BlockActionPacket(this.pos, 6, this.getUpdateTag());
    }

    @Override
    public CompoundTag getUpdateTag()
    {
        return this.writeToNbt(new CompoundTag());
    }

    public static int getPatternCount(ItemStack stack)
    {
        CompoundTag compoundnbt = stack.getTagElement("BlockEntityTag");
        return compoundnbt != null && compoundnbt.contains("Patterns") ? compoundnbt.getList("Patterns", 10).size() : 0;
    }

    public List<TextureFrame> getPatterns()
    {
        this.initPatternData();
        return this.patternList;
    }

    public List<DyeColor> getColors()
    {
        this.initPatternData();
        return this.colorList;
    }

    public String getPatternHash()
    {
        this.initPatternData();
        return this.patternHash;
    }

    private void initPatternData()
    {
        // A rebuild runs when any one cache is null; once all three are set, later getters return
        // the same lists without reading the patterns again.
        if (this.patternList == null || this.colorList == null || this.patternHash == null)
        {
            if (!this.dataValid)
            {
                // Without valid data only the hash is reset, so the lists stay null and
                // getPatterns and getColors return null.
                this.patternHash = "";
            }
            else
            {
                this.patternList = Lists.newArrayList();
                this.colorList = Lists.newArrayList();
                // Index 0 always holds the base layer and the base color, so pattern entries start
                // at index 1 in both lists.
                this.patternList.add(TextureFrame.BASE);
                this.colorList.add(this.baseColor);
                this.patternHash = "b" + this.baseColor.getMeta();
                
                if (this.patterns != null)
                {
                    for (int i = 0; i < this.patterns.size(); ++i)
                    {
                        CompoundTag compoundnbt = this.patterns.get(i);
                        TextureFrame bannerpattern = TextureFrame.fromName(compoundnbt.getString("Pattern"));

                        // Entries with an unknown name are left out of all three caches, which
                        // keeps the two lists the same length. For example, base color meta 14 and
                        // one known pattern with Color 0 give a hash of b14, then that pattern's
                        // hash, then 0.
                        if (bannerpattern != null)
                        {
                            this.patternList.add(bannerpattern);
                            int j = compoundnbt.getInt("Color");
                            this.colorList.add(DyeColor.byMeta(j));
                            this.patternHash = this.patternHash + bannerpattern.getHash() + j;
                        }
                    }
                }
            }
        }
    }

    public static void removeLastPattern(ItemStack stack)
    {
        CompoundTag compoundnbt = stack.getTagElement("BlockEntityTag");

        if (compoundnbt != null && compoundnbt.hasTagOfType("Patterns", 9))
        {
            NbtList listnbt = compoundnbt.getList("Patterns", 10);

            if (!listnbt.isEmpty())
            {
                // Drops only the newest pattern; when that empties the list, the whole
                // BlockEntityTag is removed, and an item tag left empty is set to null.
                listnbt.remove(listnbt.size() - 1);

                if (listnbt.isEmpty())
                {
                    stack.getTag().remove("BlockEntityTag");

                    if (stack.getTag().isEmpty())
                    {
                        stack.setTag((CompoundTag)null);
                    }
                }
            }
        }
    }

    public ItemStack getItemStack()
    {
        ItemStack itemstack = BannerItem.createBannerStack(this.baseColor, this.patterns);

        if (this.isHidden())
        {
            itemstack.setHoverName(this.getName());
        }

        return itemstack;
    }

    public static DyeColor getBaseColorFromItem(ItemStack stack)
    {
        CompoundTag compoundnbt = stack.getTagElement("BlockEntityTag");
        // Falls back to BLACK when the stack has no BlockEntityTag or no Base entry.
        return compoundnbt != null && compoundnbt.contains("Base") ? DyeColor.byMeta(compoundnbt.getInt("Base")) : DyeColor.BLACK;
    }
}
