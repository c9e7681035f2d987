/*
 * Tests the entity registry in an empty anonymous world, with the bootstrap run before each test.
 * It covers saving and loading a zombie by its namespaced id, looking up a class's registered id,
 * and parrot imitation sounds keyed by registry ids. It also covers an armour stand whose pose
 * survives saving and then drives its renderer's model.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.Test;

public class EntityRegistryTest {
   private final World world = new World() {
   };

   @Before
   public void setUp() {
      Bootstrap.register();
   }

   @Test
   public void aZombieSavedAndLoadedByItsIdComesBackAZombie() {
      ZombieEntity zombie = new ZombieEntity(this.world);
      zombie.setPosition(4.5D, 64.0D, -2.5D);
      CompoundTag saved = new CompoundTag();
      // writeToTag returns true once the entity has written itself, and the id it writes is the
      // key the loader uses.
      assertTrue(zombie.writeToTag(saved));
      assertEquals("minecraft:zombie", saved.getString("id"));

      // With true as the last argument the loaded entity also ends up in the world's loaded list,
      // as the check below shows.
      Entity loaded = EntityLoader.load(saved, this.world, true);
      assertSame(ZombieEntity.class, loaded.getClass());
      assertEquals(zombie.getUniqueID(), loaded.getUniqueID());
      assertEquals(4.5D, loaded.posX, 0.0D);
      assertTrue(this.world.loadedEntityList.contains(loaded));
      // The id is looked up from the class alone, with no instance needed.
      assertEquals("minecraft:zombie_pigman", EntityRegistry2.getEntityId(PigZombie.class).toString());
   }

   @Test
   public void aParrotImitatesTheRegisteredMobsOnly() {
      // Variants are found by the numeric id the registry gave each class, so a sound matches only
      // the class registered under that id.
      assertSame(SoundEvents.imitateWitch, VariantCreature.getVariantById(EntityRegistry2.registry.getId(Biome2.class)));
      assertSame(SoundEvents.imitateZombie, VariantCreature.getVariantById(EntityRegistry2.registry.getId(ZombieEntity.class)));
      assertTrue(new EntityClassPredicate().apply(new Creeper(this.world)));
      // A pig has no imitation, so a parrot leaves it alone.
      assertFalse(new EntityClassPredicate().apply(new SaddlePig(this.world)));
   }

   @Test
   public void anArmourStandIsMadeSavedAndDrawn() {
      ArmorStand stand = new ArmorStand(this.world);
      // The pose is in degrees: 90 on Y.
      stand.setBodyPose(new Rotations(0.0F, 90.0F, 0.0F));
      CompoundTag saved = new CompoundTag();
      stand.writeToTag(saved);
      assertEquals("minecraft:armor_stand", saved.getString("id"));

      ArmorStand loaded = (ArmorStand)EntityLoader.load(saved, this.world, false);
      assertEquals(90.0F, loaded.getBodyPose().getY(), 0.0F);
      TextureManager textures = new TextureManager();
      AbstractEntityRenderer<ArmorStand> renderer = new EntityRenderDispatcher(textures, null).getEntityRenderer(loaded);
      renderer.doRender(loaded, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
      assertSame(ArmorStandRenderer.WOOD_TEXTURE, textures.boundTexture);
      // The renderer turns the pose into radians, so 90 degrees becomes pi/2 on the waist's Y
      // rotation.
      assertEquals((float)Math.PI / 2.0F, ((ArmorStandRenderer)renderer).getMainModel().waist.rotateAngleY, 1.0E-6F);
   }

   @Test
   public void aBabyZombieIsAChild() {
      ZombieEntity zombie = new ZombieEntity(this.world);
      // A new zombie starts as an adult.
      assertFalse(zombie.isChild());
      zombie.setChild(true);
      assertTrue(zombie.isChild());
   }
}
