// Stand-in for Fabric API's PacketSender: the mod's receivers never answer through it.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
