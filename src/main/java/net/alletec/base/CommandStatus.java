package net.alletec.base;

/**
 * Outcome of one probe command or of a whole trace.
 */
public enum CommandStatus {
    CMD_STATUS_SUCCESSFUL,
    CMD_STATUS_FAILED,
    CMD_STATUS_NETWORK_ERROR,
    CMD_STATUS_USER_STOP
}
