package rpc.core;

/**
 * A reference to a channel or subchannel in a trace event.
 */
public abstract class ChallengeTimerScreen {
}
