/*
 * Stores the activity passed to init in a static field for later extension calls.
 */
package main;

/**
 * Keeps the activity for the game's extension calls.
 */
public class GameExt {
	private static GameActivity activity;

	public static void init(GameActivity a) {
		activity = a;
	}
}
