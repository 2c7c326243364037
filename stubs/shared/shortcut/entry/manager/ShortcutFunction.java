// Stand-in for shortcut functions.
package shared.shortcut.entry.manager;

public enum ShortcutFunction {
    GARBAGE_CLEAN, VIRUS_KILL, POWER_SAVING, NOTIFICATION_CLEANING, WIFI_ACCELERATION,
    CPU_COOLING, MEMORY_ACCELERATION, WECHAT_CLEAN, VIDEO_CLEAN
}
