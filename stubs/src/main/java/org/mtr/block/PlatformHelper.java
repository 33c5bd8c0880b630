// Stand-in for MTR's PlatformHelper, written from this mod's calls: marks a platform that screen
// doors placed on it update. Such a platform carries the door_type and side state properties.
package org.mtr.block;

public interface PlatformHelper {
}
