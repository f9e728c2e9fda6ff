package drarivio.weaponmaster.setup.playerdata;

/**
 * Implemented on every player by WMPlayerMixin.
 */
public interface IPlayerData {

    PlayerData getPlayerData();

    void setPlayerData(PlayerData playerData);
}
