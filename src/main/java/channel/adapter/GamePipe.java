/*
 * Static holder from which the channel layer reads the running GameActivity; it is null until
 * something assigns it.
 */
package channel.adapter;

import main.GameActivity;

/**
 * The running game activity, for the channel layer.
 */
public class GamePipe {
	public static GameActivity ga;
}
