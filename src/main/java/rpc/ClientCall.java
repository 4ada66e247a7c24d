/*
 * An abstract call that is started with a listener and headers, then asked for messages by count.
 */
package rpc;

/**
 * A call to a service: started with a listener and headers, then asked for messages.
 */
public abstract class ClientCall {
    public abstract void start(Object listener, WordGameWrapper headers);

    public abstract void request(int count);
}
