// Stand-in for NeoForge's IModBusEvent, written from this mod's calls.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
