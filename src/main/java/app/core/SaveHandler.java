package app.core;

import java.io.File;

import javax.annotation.Nullable;

public interface SaveHandler {
   @Nullable
   LevelData getActiveSave();

   void saveAll() throws DecodeException;

   ChunkSource getSaveLoader(DimensionSkyInfo dimensionInfo);

   void saveWorldInfo(LevelData levelData, CompoundTag tag);

   void unloadWorld(LevelData levelData);

   ChunkEntryAccess getChunkLoader();

   void flushData();

   File getDataDirectory();

   File getFile(String name);

   StructureTemplateStorage getPlayerDataManager();
}
