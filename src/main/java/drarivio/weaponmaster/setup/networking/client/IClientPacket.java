package drarivio.weaponmaster.setup.networking.client;

import net.minecraft.class_8710;

/**
 * Implemented by packets that hand over a class_8710 payload for sending.
 */
public interface IClientPacket {

    /**
     * Returns the data to be sent.
     *
     * @return class_8710
     */
    class_8710 passedData();
}
