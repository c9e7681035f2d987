/*
 * Registers eleven model classes at startup by passing each one to RegistryHelper.register
 * together with its own short string key. The keys are given as literals, one per class, and
 * nothing else happens here.
 */
package app.core;

public class ModelClassRegistry
{
    /**
     * Each call pairs one class with one key; adding a class means adding one more line with a key
     * not used above.
     */
    public static void registerModelClasses()
    {
        RegistryHelper.register(UnderwaterMonument.class, "OMB");
        RegistryHelper.register(RoomPiece.class, "OMCR");
        RegistryHelper.register(TileSegment.class, "OMDXR");
        RegistryHelper.register(OceanMonumentRoomPiece.class, "OMDXYR");
        RegistryHelper.register(StructureRoomPiece3.class, "OMDYR");
        RegistryHelper.register(WoodMansionPiece.class, "OMDYZR");
        RegistryHelper.register(SmallRoomPiece.class, "OMDZR");
        RegistryHelper.register(RoomPiece2.class, "OMEntry");
        RegistryHelper.register(MonumentRoomPiece2.class, "OMPenthouse");
        RegistryHelper.register(RoomPiece3.class, "OMSimple");
        RegistryHelper.register(CabinPiece.class, "OMSimpleT");
    }
}
