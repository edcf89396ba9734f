// Stand-in for NeoForge: posted on the mod bus when the game makes the registries' entries.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
}
